package com.mirovia;

/**
 * Finds the constant of an enum of ResultCodeProvider by its code.
 */
public final class ObjectFinder {

    /** null when no constant of type has the code. */
    public static Object find(int code, Class<?> type) {
        for (Object constant : type.getEnumConstants()) {
            if (((ResultCodeProvider) constant).getResultCode() == code) {
                return constant;
            }
        }
        return null;
    }
}

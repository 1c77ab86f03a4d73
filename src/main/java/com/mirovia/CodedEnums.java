package com.mirovia;

/**
 * Finds the constant of a CodedEnum by its code.
 */
public final class CodedEnums {

    /** null when no constant of type has the code. */
    public static Object find(int code, Class<?> type) {
        for (Object constant : type.getEnumConstants()) {
            if (((CodedEnum) constant).getCode() == code) {
                return constant;
            }
        }
        return null;
    }
}

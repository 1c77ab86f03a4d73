package com.mirovia;

/**
 * Second digit of a card's service code: how payments are authorised.
 */
public enum ServiceCodeAuthorization implements CodedEnum {
    NORMAL(0),
    ONLINE(2),
    ONLINE_UNLESS_AGREED(4);

    private final int code;

    ServiceCodeAuthorization(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}

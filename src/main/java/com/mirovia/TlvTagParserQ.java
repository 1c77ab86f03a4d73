package com.mirovia;

/**
 * Second digit of a card's service code: how payments are authorised.
 */
public enum TlvTagParserQ implements ResultCodeProvider {
    NORMAL(0),
    ONLINE(2),
    ONLINE_UNLESS_AGREED(4);

    private final int code;

    TlvTagParserQ(int code) {
        this.code = code;
    }

    @Override
    public int getResultCode() {
        return code;
    }
}

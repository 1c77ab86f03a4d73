package com.mirovia;

/**
 * First digit of a card's service code: where the card may be used, and whether by its chip.
 */
public enum TlvTagParserP implements ResultCodeProvider {
    INTERNATIONAL(1),
    INTERNATIONAL_CHIP(2),
    NATIONAL(5),
    NATIONAL_CHIP(6),
    PRIVATE(7),
    TEST(9);

    private final int code;

    TlvTagParserP(int code) {
        this.code = code;
    }

    @Override
    public int getResultCode() {
        return code;
    }
}

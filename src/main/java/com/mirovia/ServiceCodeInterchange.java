package com.mirovia;

/**
 * First digit of a card's service code: where the card may be used, and whether by its chip.
 */
public enum ServiceCodeInterchange implements CodedEnum {
    INTERNATIONAL(1),
    INTERNATIONAL_CHIP(2),
    NATIONAL(5),
    NATIONAL_CHIP(6),
    PRIVATE(7),
    TEST(9);

    private final int code;

    ServiceCodeInterchange(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}

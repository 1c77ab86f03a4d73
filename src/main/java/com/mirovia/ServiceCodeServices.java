package com.mirovia;

/**
 * Third digit of a card's service code: the services allowed, and when a PIN is needed.
 */
public enum ServiceCodeServices implements CodedEnum {
    PIN_REQUIRED(0),
    NO_RESTRICTIONS(1),
    GOODS_AND_SERVICES(2),
    ATM_ONLY(3),
    CASH_ONLY(4),
    GOODS_AND_SERVICES_PIN(5),
    PIN_IF_POSSIBLE(6),
    GOODS_AND_SERVICES_PIN_IF_POSSIBLE(7);

    private final int code;

    ServiceCodeServices(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}

/*
 * Holds a stored card's number, state and expiry date; equals compares card numbers only, and an
 * entry with a null number equals no entry, itself included.
 */
package com.mirovia;

import java.util.Date;

public class CardEntry extends BaseEntity {
    private static final long serialVersionUID = 736740432469989941L;

	public String cardNumber;

    public CardState state;

    public Date expiryDate;

    @Override
	public boolean equals(Object obj) {
        if (obj instanceof CardEntry) {
            if (cardNumber != null && cardNumber.equals(((CardEntry) obj).cardNumber)) {
                return true;
            }
        }
        return false;
    }
}

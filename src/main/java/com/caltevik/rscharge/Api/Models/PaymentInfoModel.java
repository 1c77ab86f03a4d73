/*
 * One GetPaymentMethods entry. Unlike its sibling fields, cardName starts lower-case, and so does
 * its JSON key.
 */
package com.caltevik.rscharge.Api.Models;

public class PaymentInfoModel {
    public String PaymentMethodInfo;
    public String DisplayText;
    public String cardName;
    public int PaymentMethodType;
    public boolean IsDefault;

}

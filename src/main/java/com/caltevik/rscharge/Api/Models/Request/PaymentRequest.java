package com.caltevik.rscharge.Api.Models.Request;

/**
 * Body of Payment. Amount is in minor units; ServiceID 34 is a charge, -1 a card check, -2 a store order.
 */
public class PaymentRequest {
    public int Amount;
    public int ServiceID;
    public String Token;
    public String UserIPAddress;
    public String UserToken;
    public String PaymentMethod;
    public String PaymentMethodInfo;
    public int UserCarBrandDetailRID;
}

/*
 * The nested status object of MerchantModel: an integer ID and a text value.
 */
package com.caltevik.rscharge.Api.Models;

public class MerchantStatus {
    public int ID;
    public String Value;
}

/*
 * One entry in MerchantTransactionResponse.MerchantTransactionList.
 */
package com.caltevik.rscharge.Api.Models;

public class MerchantTransaction {
    public int ServiceType;
    public String Date;
    /**
     * Amount is an int, so Jackson's default coercion truncates a fractional JSON amount.
     */
    public int Amount;
    public String ServiceImgUrl;
    public String LicensePlateNr;
    public String CustomerName;
    public ChargingDetailModel ChargingDetail;
}

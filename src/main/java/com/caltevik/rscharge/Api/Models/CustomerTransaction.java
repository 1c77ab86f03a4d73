/*
 * One GetCustomerTransactions entry. ChargingDetail is a nested object and stays null when the
 * JSON omits it.
 */
package com.caltevik.rscharge.Api.Models;

public class CustomerTransaction {
    public int ServiceType;
    public String Date;
    public double Amount;
    public String ServiceImgUrl;
    public String ServiceName;
    public String MerchantName;
    public ChargingDetailModel ChargingDetail;
}

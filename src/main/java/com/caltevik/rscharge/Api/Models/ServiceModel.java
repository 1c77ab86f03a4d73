/*
 * One service in MerchantModel.ServiceList, with a price and a nested Charge object.
 */
package com.caltevik.rscharge.Api.Models;

import com.caltevik.rscharge.Api.Models.Merchant.ChargeModel;

public class ServiceModel {
    public int ServiceID;
    public String ServiceName;
    public double ServicePrice;
    public String ServiceImgUrl;
    public ChargeModel Charge;
}

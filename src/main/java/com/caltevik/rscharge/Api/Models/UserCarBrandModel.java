/*
 * One GetCarModels element. Every number is boxed, so an absent value stays null rather than 0.
 */
package com.caltevik.rscharge.Api.Models;

public class UserCarBrandModel {
    public Integer RID;
    public Integer CarBrandRID;
    public String Name;
    public Integer Range;
    public Double BatteryKwh;
    public Double AverageConsumption;
    public Double AcChargeRate;
    public Double DcChargeRate;
}

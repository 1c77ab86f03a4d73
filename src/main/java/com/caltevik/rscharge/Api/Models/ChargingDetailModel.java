/*
 * Details of one charging service, nested as ChargingDetail in both CustomerTransaction and
 * MerchantTransaction. Dates stay as the server's strings.
 */
package com.caltevik.rscharge.Api.Models;

public class ChargingDetailModel {
    public int ServiceType;
    /**
     * Battery percentages are doubles here but ints in ChargingStatusModel, so fractional values
     * survive only in this class.
     */
    public double BatteryBeginningPercent;
    public double BatteryPercent;
    public double EnergyUsed;
    public double Amount;
    public String ServiceImgUrl;
    public String ServiceName;
    public String MerchantName;
    public String CustomerName;
    public String ServiceDate;

    public String ChargingStatusMessage;
    public String ChargingFinishDate;
    public String ChargeProcessFinishDate;
    public int ChargeProcessElapsedTime;
    public int ChargingStatus;
}

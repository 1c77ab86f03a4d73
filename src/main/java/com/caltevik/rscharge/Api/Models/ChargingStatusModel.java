/*
 * Result of GetChargingTransactionStatus. The date fields stay strings, and Jackson does not parse
 * them.
 */
package com.caltevik.rscharge.Api.Models;

public class ChargingStatusModel {
    public int Status;
    public String StatusMessage;
    public String StartDate;
    public String FinishDate;
    public double AverageKWh;
    public double EnergyUsed;
    public int TotalSeconds;
    public double Amount;
    public int BatteryBeginningPercent;
    public int BatteryPercent;

    /**
     * Jackson creates instances through this public no-arg constructor.
     */
    public ChargingStatusModel() {

    }
}

/*
 * Result of GetChargingTransactionInfo: connector code and number, plus the merchant name.
 */
package com.caltevik.rscharge.Api.Models;

public class ChargingTransactionInfo {
    public String ConnectorCode;
    public String MerchantName;
    public int ConnectorNr;
}

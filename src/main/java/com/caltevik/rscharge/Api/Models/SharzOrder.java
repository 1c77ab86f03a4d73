/*
 * Order record with totals, tax identifiers and two flags. OrderStatusType is a short, so JSON
 * values outside the short range cannot be bound.
 */
package com.caltevik.rscharge.Api.Models;

public class SharzOrder {
    public int RID;
    public int UserRID;
    public double OrderTotal;
    public double OrderTotalTax;
    public double OrderTotalDiscount;
    public short OrderStatusType;
    public String TaxOffice;
    public String TaxNr;
    public String IdentificationNr;
    public boolean IsCorporate;
    public boolean HasEInvoiceAccount;
}

/*
 * One order line: product reference, a short Quantity, price, discount, total and tax rate, each
 * bound by field name.
 */
package com.caltevik.rscharge.Api.Models;

public class SharzOrderDetail {
    public int RID;
    public int OrderRID;
    public int ProductRID;
    public String ProductCode;
    public String ProductName;
    public short Quantity;
    public double Price;
    public double DiscountPercent;
    public double DiscountTotal;
    public double Total;
    public double TaxRate;
}

/*
 * One GetSharzProducts element. The three image URL fields are separate strings rather than a
 * list, and Quantity is a short.
 */
package com.caltevik.rscharge.Api.Models;

public class SharzProduct {
    public int RID;
    public String ProductCode;
    public String ProductName;
    public String Description;
    public int StockCount;
    public short Quantity;
    public double TaxRate;
    public double Price;
    public double Discount;
    public String ImageUrl1;
    public String ImageUrl2;
    public String ImageUrl3;
}

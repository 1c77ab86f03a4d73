/*
 * Address record carrying OrderRID, district and city IDs, a postal code and address text.
 */
package com.caltevik.rscharge.Api.Models;

public class SharzOrderAddresses {
    public int RID;
    public int OrderRID;
    public int DistrictRID;
    public int CityRID;
    public String PostalCode;
    public String Address;
}

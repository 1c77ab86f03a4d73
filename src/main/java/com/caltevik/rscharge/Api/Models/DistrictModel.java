/*
 * One GetDistricts element, holding its ID, CityID and name.
 */
package com.caltevik.rscharge.Api.Models;

public class DistrictModel {
    public int ID;
    public int CityID;
    public String Name;
}

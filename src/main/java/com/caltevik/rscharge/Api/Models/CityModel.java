/*
 * One element of the GetCities result, holding a name and an integer ID.
 */
package com.caltevik.rscharge.Api.Models;

public class CityModel {
    public String Name;
    public int ID;
}

/*
 * One merchant from GetMerchantList, with location, contact data, a nested status and a service
 * list.
 */
package com.caltevik.rscharge.Api.Models;

import java.util.List;

public class MerchantModel {
    public int MerchantID;
    public String Title;
    public String MerchantName;
    public String Photos;
    public String ImageUrl;
    public MerchantStatus Status;
    public String Phone1;
    public String Phone2;
    public String TimeZone;
    /**
     * These are boxed Integers, so they stay null, not 0, when the JSON omits them or sends null.
     */
    public Integer OperatorID;
    public Integer OperatorType;
    /**
     * These are primitive doubles, so a missing coordinate becomes 0.0, not null.
     */
    public double Lat;
    public double Lon;
    public String Country;
    public String City;
    public String District;
    public String Address;
    public String Amenities;
    public String OtherOptions;
    public String StationCode;
    public String StationDescription;
    public String PayMethods;
    public List<ServiceModel> ServiceList;
    public boolean DcAvailable;
    public String WorkingHours;
    public String NearBy;
    public boolean CurrentlyOpen;

}

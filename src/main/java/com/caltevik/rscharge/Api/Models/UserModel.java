/*
 * Result of GetUserProfile, holding identity, contact, address, tax and default settings.
 */
package com.caltevik.rscharge.Api.Models;

public class UserModel {
    public int RID;
    public int UserID;
    public int DefaultServiceRID;
    public String Title;
    public String Name;
    public String Surname;
    public String EMail;
    public String GSM;
    public String Password;
    public int LanguageID;
    public int CityRID;
    public int DistrictRID;
    public String PostalCode;
    public String Address;
    public String CardNr;

    public String TaxOffice;
    public String TaxNr;
    public String IdentificationNr;
    /**
     * IsCorporate is a boxed Boolean, so unlike the primitive fields it can be null when the JSON
     * omits it or sends null.
     */
    public Boolean IsCorporate;

    public String UserToken;
    public String FBInstanceID;
    public int UserTypeID;
    public int DefaultCreditCard;
    public int DefaultVehicleRID;
}

/*
 * Result of LoginSecure. A missing JSON key leaves an int at 0, a string null, and
 * IsCarBrandRequired false.
 */
package com.caltevik.rscharge.Api.Models;

public class LoginModel {
    public int UserID;
    public int UserTypeID;
    public String Name;
    public String Surname;
    public String EMail;
    public String GsmNr;
    public String sessionID;
    public String FBInstanceID;
    public boolean IsCarBrandRequired;
    public String LastChargingRequestToken;
}

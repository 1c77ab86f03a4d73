/*
 * One GetCountryPhoneNumberStructure element. The flag field stays a string, and nothing here
 * decodes it.
 */
package com.caltevik.rscharge.Api.Models;

public class CountryModel {
    public String Constant;
    public String CountryCode;
    public String CountryName;
    public String Mask;
    public String CountryFlagAsBase64;
    public String PlaceHolder;
}

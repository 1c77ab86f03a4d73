/*
 * One GetUserCarBrandDetails entry. Unlike in UserCarBrandModel, its IDs are primitives that
 * default to 0.
 */
package com.caltevik.rscharge.Api.Models;

public class UserCarModel {
    public int RID;
    public int UserRID;
    public int CarBrandRID;
    public String CarBrandName;
    public int CarModelRID;
    public String CarModelName;
    public String Plate;
    public boolean IsDefault;
}

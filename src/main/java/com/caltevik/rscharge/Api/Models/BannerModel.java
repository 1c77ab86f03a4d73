/*
 * One element of the GetBanners result, bound field by field from JSON.
 */
package com.caltevik.rscharge.Api.Models;

public class BannerModel {
    public int ImageID;
    public String ImageLink;
    public String URL;
    public int OrderID;
}

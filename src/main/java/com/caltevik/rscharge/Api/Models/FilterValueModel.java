/*
 * One filter value. isSelected and isHeader stay false unless the JSON sets them.
 */
package com.caltevik.rscharge.Api.Models;

public class FilterValueModel {
    public int FilterType;
    public int ContentType;
    public String ImgUrl;
    public String Title;
    public int Value;
    public boolean isSelected;
    public boolean isHeader;
}

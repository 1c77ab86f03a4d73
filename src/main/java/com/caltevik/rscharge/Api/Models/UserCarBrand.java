/*
 * One GetCarBrands element. RID is a boxed Integer and may be null.
 */
package com.caltevik.rscharge.Api.Models;

public class UserCarBrand {
    public Integer RID;
    public String Name;
}

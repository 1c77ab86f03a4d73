/*
 * One extra option of a station: its type name and its value text.
 */
package com.caltevik.rscharge.Api.Models.Merchant;

public class OtherOptionModel {
    public String TypeName;
    public String Value;
}

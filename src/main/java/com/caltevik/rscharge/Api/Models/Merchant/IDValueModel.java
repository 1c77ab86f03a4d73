/*
 * A numeric ID paired with its display text, shared by the station models.
 */
package com.caltevik.rscharge.Api.Models.Merchant;

public class IDValueModel {
    public int ID;
    public String Value;
}

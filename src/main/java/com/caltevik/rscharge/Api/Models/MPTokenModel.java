/*
 * Result of GetMasterPassToken: token, order ID and reference number, all as strings.
 */
package com.caltevik.rscharge.Api.Models;

public class MPTokenModel {
    public String Token;
    public String OrderId;
    public String RefNumber;
}

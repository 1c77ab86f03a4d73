/*
 * One connector of a charge point: its power type and its price text.
 */
package com.caltevik.rscharge.Api.Models.Merchant;

public class ConnectorInfoModel {
    public IDValueModel PowerType;
    public String PriceText;
}

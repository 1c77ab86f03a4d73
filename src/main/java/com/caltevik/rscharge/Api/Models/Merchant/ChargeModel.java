package com.caltevik.rscharge.Api.Models.Merchant;

import java.util.List;

/**
 * The charging service of a station: access, power, price, status and its charge points.
 */
public class ChargeModel {
    public String AccessTypeName;
    public String PowerTypeName;
    public String PriceText;
    public String StatusName;
    public float AvgScore;
    public List<IDValueModel> ConnectorTypes;
    public List<ChargePointModel> ChargePointList;
}

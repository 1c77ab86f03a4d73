package com.caltevik.rscharge.Api.Models.Request;

import java.util.List;

/**
 * Body of GetServiceListV2: the stations within Range metres of Lat/Lon that pass the filters.
 */
public class ServiceListRequest {
    public boolean FromMap;
    public int ChargePointOperatorRID;
    public double Lat;
    public double Lon;
    public int Range;
    public List<RequestFilterValueModel> filters;
}

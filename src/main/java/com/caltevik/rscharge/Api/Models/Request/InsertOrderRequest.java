package com.caltevik.rscharge.Api.Models.Request;

import com.caltevik.rscharge.Api.Models.SharzOrder;
import com.caltevik.rscharge.Api.Models.SharzOrderAddresses;
import com.caltevik.rscharge.Api.Models.SharzOrderDetail;

import java.util.List;

/**
 * A store order as InsertOrder sends it: the order, its lines and its addresses.
 */
public class InsertOrderRequest {
    public SharzOrder Order;
    public List<SharzOrderDetail> OrderDetails;
    public List<SharzOrderAddresses> OrderAddresses;
}

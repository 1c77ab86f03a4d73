package com.caltevik.rscharge.Api.Models.Response;

import com.caltevik.rscharge.Api.Models.ChargePointStatusSum;
import com.caltevik.rscharge.Api.Models.MerchantModel;
import com.caltevik.rscharge.Api.Models.Operator;

import java.util.List;

/**
 * Result of GetServiceListV2: the stations, their operators and the charge points' status sums.
 */
public class ServiceListResponse {
    public List<MerchantModel> Services;
    public List<Operator> Operators;
    public ChargePointStatusSum ChargePointStatusSum;
}

/*
 * Merchant data plus a float distance, printed to two decimals in route rows.
 */
package com.caltevik.rscharge.UI.Route.models;

import com.caltevik.rscharge.Api.Models.MerchantModel;

public class MerchantModelDTO extends MerchantModel {
    public float distance;
}

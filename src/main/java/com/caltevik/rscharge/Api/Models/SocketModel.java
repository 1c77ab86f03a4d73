/*
 * Result of SendChargingRequest: station name, connectors, and a custom-price flag with a static
 * integer price list.
 */
package com.caltevik.rscharge.Api.Models;

import java.util.List;

public class SocketModel {
    public String StationName;
    public List<ConnectorModel> Connectors;
    public boolean IsCustomPriceActive;
    public List<Integer> StaticPriceList;

    public SocketModel() {
    }
}

/*
 * One connector inside SocketModel.Connectors, with a numeric and a text status plus a token
 * string.
 */
package com.caltevik.rscharge.Api.Models;

public class ConnectorModel {
    public int ConnectorNr;
    public int ConnectorStatus;
    public String ConnectorStatusDescription;
    public String UserTextMessage;
    public String Token;

    public ConnectorModel() {
    }
}

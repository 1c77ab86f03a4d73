/*
 * A charge point of a station: its code, model, score, operator, access, status, reservability and
 * connectors.
 */
package com.caltevik.rscharge.Api.Models.Merchant;

import java.util.List;

public class ChargePointModel {
    public String Code;
    public String Model;
    public float AvgScore;
    public IDValueModel Operator;
    public IDValueModel AccessType;
    public IDValueModel Status;
    public boolean CanReserve;
    public List<ConnectorInfoModel> ConnectorList;
}

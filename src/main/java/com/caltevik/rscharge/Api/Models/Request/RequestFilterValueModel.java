package com.caltevik.rscharge.Api.Models.Request;

/**
 * One filter of a station search: its type and the chosen values, comma-joined.
 */
public class RequestFilterValueModel {
    public int FilterType;
    public String Values;
}

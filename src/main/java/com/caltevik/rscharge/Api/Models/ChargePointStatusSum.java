/*
 * Three integer counts bound from JSON; a missing key leaves its count at 0.
 */
package com.caltevik.rscharge.Api.Models;

public class ChargePointStatusSum {
    public int Available;
    public int Maintance;
    public int Planned;
}

/*
 * One element of the GetChargeOperatorCPCodeStructure result, with every field bound by name from
 * JSON.
 */
package com.caltevik.rscharge.Api.Models;

public class ChargeOperatorStruct {
    public String Constant;
    public String Mask;
    public String OperatorName;
    public int Operator;
    public int KeyboardType;
    public int ClientPlatform;

}

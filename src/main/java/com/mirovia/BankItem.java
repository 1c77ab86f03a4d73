package com.mirovia;

import com.google.gson.annotations.SerializedName;

/**
 * One bank of a DigitalLoanListResult, bound by Gson from an entry of BankList.
 */
public class BankItem {
    @SerializedName("BankIca")
    public String bankIca;

    @SerializedName("BankName")
    public String bankName;
}

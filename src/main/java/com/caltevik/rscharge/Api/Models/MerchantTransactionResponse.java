/*
 * One GetMerchantTransactions group. Jackson skips the @JsonIgnore fields, so after parsing they
 * hold 0 or null until code assigns them.
 */
package com.caltevik.rscharge.Api.Models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class MerchantTransactionResponse {
    public String ServiceName;
    @JsonIgnore
    public double Amount;
    @JsonIgnore
    public String ServiceImgUrl;
    @JsonIgnore
    public int LineCount;
    public List<MerchantTransaction> MerchantTransactionList;
}

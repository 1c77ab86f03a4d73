/*
 * Holds the client token and reference number for a digital loan list call, and turns the
 * service's JSON reply into either a DigitalLoanListResult carrying the bank list or a
 * ServiceError. parseResponse reads Data.Body.Response.Result.TransactionBody for success and
 * Data.Body.Fault.Detail.ServiceFaultDetail for failure, and returns Object, so the caller must
 * check which type came back.
 */
package com.mirovia;

import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.DigitalLoanListResult;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DigitalLoanListRequest {

    @SerializedName("client_token")
    public String clientToken;

    @SerializedName("referenceNo")
    public String referenceNo;

    public DigitalLoanListRequest(String clientToken, String referenceNo){
        this.clientToken = clientToken;
        this.referenceNo = referenceNo;
    }

    public Object parseResponse(String serviceResponse) throws Exception{

        JSONObject object = new JSONObject(serviceResponse);

        // Both nested paths are read before the branch, so the reply must contain both the
        // Response and the Fault objects; if either key is missing, getJSONObject throws
        // JSONException and nothing is returned.
        JSONObject transactionBody = object.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");
        JSONObject detail = object.getJSONObject("Data").getJSONObject("Body").getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");

        // A present, non-empty RefNo marks success; for example "RefNo":"" or a missing RefNo
        // falls through to the fault branch.
        if(transactionBody.has("RefNo") && !transactionBody.getString("RefNo").equals("")){
            DigitalLoanListResult result = new DigitalLoanListResult();

            result.setRefNo(transactionBody.getString("RefNo"));

            JSONArray bankList = transactionBody.getJSONObject("ListItems").getJSONArray("BankList");

            Gson gson = new GsonBuilder()
                    .create();

            ArrayList<BankItem> list = new ArrayList<>();

            for(int i=0; i<bankList.length(); i++){
                JSONObject bank = bankList.getJSONObject(i);

                // Each array element is turned back into text and mapped by Gson onto BankItem, so
                // the list keeps the array's order.
                BankItem bankItem = gson.fromJson(bank.toString(), BankItem.class);
                list.add(bankItem);
            }

            result.setBanks(list);

            return result;
        }
        else{
            ServiceError result = new ServiceError();

            result.setRefNo(detail.getString("RefNo"));
            result.setResponseCode(detail.getString("ResponseCode"));
            result.setResponseDesc(detail.getString("ResponseDesc"));

            // The internal code and message are optional, so they are copied only when the fault
            // detail has them.
            if(detail.has("InternalResponseCode"))
                result.setInternalRespCode(detail.getString("InternalResponseCode"));

            if(detail.has("InternalResponseMessage"))
                result.setInternalRespDesc(detail.getString("InternalResponseMessage"));

            return result;
        }
    }
}

/*
 * Carries the fields of a digital loan URL call and maps the service's JSON reply to one of three
 * outcomes. parseResponse returns a DigitalLoanUrlResult when the transaction body has a reference
 * number. It returns a ServiceResponse when the fault detail carries a usable token, along with
 * any loan redirect URLs it has, and a ServiceError otherwise. The caller receives Object and must
 * test the runtime type to tell these apart.
 */
package com.mirovia;

import cardtek.masterpass.management.ServiceResponse;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.DigitalLoanUrlResult;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import org.json.JSONObject;

public class DigitalLoanUrlRequest {

    @SerializedName("client_token")
    public String clientToken;

    @SerializedName("bankIca")
    public String bankIca;

    @SerializedName("loanBankIca")
    public String loanBankIca;

    @SerializedName("referenceNo")
    public String referenceNo;

    @SerializedName("amount")
    public String amount;

    @SerializedName("orderNo")
    public String orderNo;

    @SerializedName("campaignCode")
    public String campaignCode;

    @SerializedName("msisdn")
    public String msisdn;

    @SerializedName("basketInfo")
    public String basketInfo;

    @SerializedName("macroMerchantId")
    public String macroMerchantId;

    /**
     * Free-form extra parameters kept exactly as passed in; the constructor stores the caller's
     * map reference itself.
     */
    @SerializedName("additionalParams")
    public HashMap<String, Object> additionalParams;

    @SerializedName("sendSms")
    public String sendSms;

    @SerializedName("language")
    public String language;

    /**
     * Parameter order differs from field order: bankIca and loanBankIca follow clientToken, and
     * addParams comes before macroMerchantId. Callers passing arguments by position must match
     * this signature, not the field list.
     */
    public DigitalLoanUrlRequest(String clientToken, String bankIca, String loanBankIca, String referenceNo, String amount,
                                 String orderNo, String campaignCode, String msisdn, String basketInfo,
                                 HashMap<String, Object> addParams, String macroMerchantId, String sendSms,String language){

        this.clientToken = clientToken;
        this.referenceNo = referenceNo;
        this.amount = amount;
        this.orderNo = orderNo;
        this.campaignCode = campaignCode;
        this.msisdn = msisdn;
        this.basketInfo = basketInfo;
        this.macroMerchantId = macroMerchantId;
        this.bankIca = bankIca;
        this.loanBankIca = loanBankIca;
        this.additionalParams = addParams;
        this.sendSms = sendSms;
        this.language = language;
    }

    public Object parseResponse(String serviceResponse) throws Exception{
        JSONObject object = new JSONObject(serviceResponse);

        // Both paths are read up front, so a reply lacking either Response.Result.TransactionBody
        // or Fault.Detail.ServiceFaultDetail throws JSONException before any branch runs.
        JSONObject transactionBody = object.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");
        JSONObject detail = object.getJSONObject("Data").getJSONObject("Body").getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");

        if(transactionBody.has("RefNo") && !transactionBody.getString("RefNo").equals("")){
            DigitalLoanUrlResult result = new DigitalLoanUrlResult();

            result.setRefNo(transactionBody.getString("RefNo"));
            // UrlLoan is read as a nested JSON object and stored as its serialized JSON text, not
            // as a plain string value.
            result.setUrl(transactionBody.getJSONObject("UrlLoan").toString());

            return result;
        } else if (detail.has("Token") && !detail.getString("Token").equals("null") && !detail.getString("Token").equals("")){
            ServiceResponse response = new ServiceResponse();

            response.setRefNo(detail.getString("RefNo"));
            response.setToken(detail.getString("Token"));
            response.setResponseCode(detail.getString("ResponseCode"));
            response.setResponseDesc(detail.getString("ResponseDesc"));

            // The three loan URLs are optional and set only when present, so any of them may stay
            // unset on the returned response.
            if(detail.has("UrlLoan"))
                response.setUrlLoan(detail.getString("UrlLoan"));

            if(detail.has("UrlLoanSuccess"))
                response.setUrlLoanSuccess(detail.getString("UrlLoanSuccess"));

            if(detail.has("UrlLoanError"))
                response.setUrlLoanError(detail.getString("UrlLoanError"));

            return response;
        } else{
            ServiceError result = new ServiceError();

            // RefNo, ResponseCode and ResponseDesc are required here; if one is missing, getString
            // throws instead of returning an error object.
            result.setRefNo(detail.getString("RefNo"));
            result.setResponseCode(detail.getString("ResponseCode"));
            result.setResponseDesc(detail.getString("ResponseDesc"));

            if(detail.has("InternalResponseCode"))
                result.setInternalRespCode(detail.getString("InternalResponseCode"));

            if(detail.has("InternalResponseMessage"))
                result.setInternalRespDesc(detail.getString("InternalResponseMessage"));

            return result;
        }
    }
}

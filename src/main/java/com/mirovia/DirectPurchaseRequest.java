/*
 * Carries card and payment fields for a direct purchase call and classifies the service's JSON
 * reply. parseResponse returns a DirectPurchaseResult marked successful when the transaction body
 * holds a real reference number. It returns a ServiceResponse, with any 3D URLs present, when the
 * fault detail still carries a token, and a ServiceError otherwise. Each outcome can also carry
 * the card's UniqueId when the reply includes it.
 */
package com.mirovia;

import cardtek.masterpass.management.ServiceResponse;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.DirectPurchaseResult;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import org.json.JSONObject;

public class DirectPurchaseRequest {

    @SerializedName("token")
    public String token;

    @SerializedName("rtaPan")
    public String rtaPan;

    @SerializedName("expiryDate")
    public String expiryDate;

    @SerializedName("amount")
    public String amount;

    @SerializedName("orderNo")
    public String orderNo;

    @SerializedName("referenceNo")
    public String referenceNo;

    @SerializedName("macroMerchantId")
    public String macroMerchantId;

    @SerializedName("cvc")
    public String cvc;

    @SerializedName("cardHolderName")
    public String cardHolderName;

    /**
     * Boxed Integer, so the installment count can be left null.
     */
    @SerializedName("installmentCount")
    public Integer installmentCount;

    @SerializedName("rewardName")
    public String rewardName;

    @SerializedName("rewardValue")
    public String rewardValue;

    @SerializedName("additionalParams")
    public HashMap<String, Object> additionalParams;

    /**
     * Parameter names and order differ from the fields: exprDate, refNo, name and instCount fill
     * expiryDate, referenceNo, cardHolderName and installmentCount. macroMerchantId comes after
     * the reward values, so callers passing arguments by position must follow this signature.
     */
    public DirectPurchaseRequest(String token, String rtaPan, String exprDate, String amount, String orderNo, String refNo,
                                 String cvc, String name, Integer instCount, String rewardName, String rewardValue,
                                 String macroMerchantId, HashMap<String, Object> addParams){
        this.token = token;
        this.rtaPan = rtaPan;
        this.expiryDate = exprDate;
        this.amount = amount;
        this.orderNo = orderNo;
        this.referenceNo = refNo;
        this.macroMerchantId = macroMerchantId;
        this.cvc = cvc;
        this.cardHolderName = name;
        this.additionalParams = addParams;
        this.installmentCount = instCount;
        this.rewardName = rewardName;
        this.rewardValue = rewardValue;
    }

    public Object parseResponse(String serviceResponse) throws Exception{
        JSONObject object = new JSONObject(serviceResponse);

        JSONObject transactionBody = object.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");
        // Both paths are read before branching, so the reply must contain both the Response and
        // the Fault objects, or JSONException is thrown.
        JSONObject detail = object.getJSONObject("Data").getJSONObject("Body").getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");

        // RefNo counts only if it is present, non-empty and not the literal text null;
        // "RefNo":"null" therefore drops through to the token check.
        if(transactionBody.has("RefNo") && !transactionBody.getString("RefNo").equals("null") && !transactionBody.getString("RefNo").equals("")){
            DirectPurchaseResult result = new DirectPurchaseResult();

            result.setResult(true);
            result.setRefNo(transactionBody.getString("RefNo"));
            // Token has no has() guard, so a successful body without Token throws JSONException
            // instead of returning a result.
            result.setToken(transactionBody.getString("Token"));

            if(transactionBody.has("UniqueId"))
                result.setCardUniqueId(transactionBody.getString("UniqueId"));

            return result;
        } else if (detail.has("Token") && !detail.getString("Token").equals("null") && !detail.getString("Token").equals("")){
            ServiceResponse response = new ServiceResponse();

            response.setRefNo(detail.getString("RefNo"));
            response.setToken(detail.getString("Token"));
            response.setResponseCode(detail.getString("ResponseCode"));
            response.setResponseDesc(detail.getString("ResponseDesc"));

            if(detail.has("Url3D"))
                response.setUrl3D(detail.getString("Url3D"));

            if(detail.has("Url3DSuccess"))
                response.setUrl3DSuccess(detail.getString("Url3DSuccess"));

            if(detail.has("Url3DError"))
                response.setUrl3DError(detail.getString("Url3DError"));

            if(detail.has("UniqueId"))
                response.setCardUniqueId(detail.getString("UniqueId"));

            return response;
        } else{
            // Fallback for any other reply: RefNo, ResponseCode and ResponseDesc must exist in the
            // fault detail, while the internal code, internal message and UniqueId are optional.
            ServiceError result = new ServiceError();

            result.setRefNo(detail.getString("RefNo"));
            result.setResponseCode(detail.getString("ResponseCode"));
            result.setResponseDesc(detail.getString("ResponseDesc"));

            if(detail.has("InternalResponseCode"))
                result.setInternalRespCode(detail.getString("InternalResponseCode"));

            if(detail.has("InternalResponseMessage"))
                result.setInternalRespDesc(detail.getString("InternalResponseMessage"));

            if(detail.has("UniqueId"))
                result.setCardUniqueId(detail.getString("UniqueId"));

            return result;
        }
    }
}

/*
 * Holds the validation code, validation reference and reference number of a validation request,
 * named for Gson by @SerializedName, and maps the JSON reply to one of three results.
 * parseResponse checks the transaction body first and the fault detail second, so a non-empty
 * RefNo in the body wins even when the fault also carries a Token.
 */
package com.mirovia;

import cardtek.masterpass.management.ServiceResponse;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.ValidateTransactionResult;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class ValidationRequest {

    @SerializedName("validationCode")
    public String validationCode;
    @SerializedName("validationRefNo")
    public String validationRefNo;
    @SerializedName("referenceNo")
    public String referenceNo;

    public ValidationRequest(String validationCode, String validationRefNo, String referenceNo) {
        this.validationCode = validationCode;
        this.validationRefNo = validationRefNo;
        this.referenceNo = referenceNo;
    }

    public Object parseResponse(String responseString) throws Exception {

        JSONObject jsonObject = new JSONObject(responseString);
        // Both the TransactionBody and ServiceFaultDetail paths must be present, as getJSONObject
        // throws JSONException for a missing key.
        JSONObject transactionBody = jsonObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");


        JSONObject fault = jsonObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");

        // A present, non-empty RefNo yields a ValidateTransactionResult; Token is then required
        // too, while CardUniqueId is optional.
        if (transactionBody.has("RefNo") && !transactionBody.getString("RefNo").equals("")) {

            ValidateTransactionResult result = new ValidateTransactionResult();
            result.setRefNo(transactionBody.getString("RefNo"));
            result.setToken(transactionBody.getString("Token"));
            if (transactionBody.has("CardUniqueId")) {
                result.setCardUniqueId(transactionBody.getString("CardUniqueId"));
            }
            return result;
        } else if (fault.has("Token") && !fault.getString("Token").equals("null") && !fault.getString("Token").equals("")) {

            ServiceResponse result = new ServiceResponse();
            result.setRefNo(fault.getString("RefNo"));
            result.setToken(fault.getString("Token"));
            result.setResponseCode(fault.getString("ResponseCode"));
            result.setResponseDesc(fault.getString("ResponseDesc"));

            if (fault.has("Url3D"))
                result.setUrl3D(fault.getString("Url3D"));
            if (fault.has("Url3DSuccess"))
                result.setUrl3DSuccess(fault.getString("Url3DSuccess"));
            if (fault.has("Url3DError"))
                result.setUrl3DError(fault.getString("Url3DError"));
            // CardUniqueId is copied into the ServiceResponse here, and into the ServiceError
            // below, whenever the fault carries it.
            if (fault.has("CardUniqueId")) {
                result.setCardUniqueId(fault.getString("CardUniqueId"));
            }

            return result;
        } else {
            // RefNo, ResponseCode and ResponseDesc must be in the fault, or getString throws.
            ServiceError err = new ServiceError();
            err.setRefNo(fault.getString("RefNo"));
            err.setResponseCode(fault.getString("ResponseCode"));
            err.setResponseDesc(fault.getString("ResponseDesc"));
            if (fault.has("InternalResponseCode")) {
                err.setInternalRespCode(fault.getString("InternalResponseCode"));
            }
            if (fault.has("InternalResponseMessage")) {
                err.setInternalRespDesc(fault.getString("InternalResponseMessage"));
            }
            if (fault.has("CardUniqueId")) {
                err.setCardUniqueId(fault.getString("CardUniqueId"));
            }

            return err;
        }
    }
}

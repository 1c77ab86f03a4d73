/*
 * Holds the token, msisdn and reference number of a token verification request, named for Gson by
 * @SerializedName, and turns the JSON reply into a result object. parseResponse decides by the
 * fault detail alone: a usable Token there yields a ServiceResponse, and anything else yields a
 * ServiceError.
 */
package com.mirovia;

import cardtek.masterpass.management.ServiceResponse;
import cardtek.masterpass.response.ServiceError;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class TokenVerifyRequest {
    @SerializedName("msisdn")
    public String msisdn;
    @SerializedName("token")
    public String token;
    @SerializedName("referenceNo")
    public String referenceNo;

    public TokenVerifyRequest(String token, String msisdn, String referenceNo) {
        this.token = token;
        this.msisdn = msisdn;
        this.referenceNo = referenceNo;
    }

    public Object parseResponse(String responseString) throws Exception {

        JSONObject jsonObject = new JSONObject(responseString);
        // Both Data.Body.Response.Result.TransactionBody and
        // Data.Body.Fault.Detail.ServiceFaultDetail must exist, since getJSONObject throws
        // JSONException on a missing key.
        JSONObject transactionBody = jsonObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");


        JSONObject fault = jsonObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");

        // A Token that is missing, empty, or the literal text null counts as absent; for example,
        // Token "null" goes to the error branch.
        if (fault.has("Token") && !fault.getString("Token").equals("null") && !fault.getString("Token").equals("")) {

            ServiceResponse result = new ServiceResponse();
            // RefNo, ResponseCode and ResponseDesc are required and throw if absent, while the
            // three Url3D fields are copied only when present.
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

            return result;
        } else {
            ServiceError err = new ServiceError();
            err.setRefNo(fault.getString("RefNo"));
            err.setResponseCode(fault.getString("ResponseCode"));
            err.setResponseDesc(fault.getString("ResponseDesc"));
            // The internal code and message are optional and set only when the fault carries them.
            if (fault.has("InternalResponseCode")) {
                err.setInternalRespCode(fault.getString("InternalResponseCode"));
            }
            if (fault.has("InternalResponseMessage")) {
                err.setInternalRespDesc(fault.getString("InternalResponseMessage"));
            }
            return err;
        }
    }
}

/*
 * Holds a request to change one value for an msisdn, with its old and new value, token and
 * reference number, named for Gson by @SerializedName. It also maps the JSON reply to a
 * ServiceResponse or a ServiceError, and the outcome depends only on whether the fault detail
 * carries a usable Token.
 */
package com.mirovia;

import cardtek.masterpass.management.ServiceResponse;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.util.ValueType;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class ValueChangeRequest {
    @SerializedName("msisdn")
    public String msisdn;
    @SerializedName("valueType")
    public String valueType;
    @SerializedName("oldValue")
    public String oldValue;
    /**
     * Sent under the JSON name theNewValue, not newValue.
     */
    @SerializedName("theNewValue")
    public String newValue;
    @SerializedName("token")
    public String token;
    @SerializedName("referenceNo")
    public String referenceNo;

    public ValueChangeRequest(String token, String msisdn, String oldValue, String newValue, ValueType valueType, String referenceNo) {
        this.token = token;
        this.msisdn = msisdn;
        this.oldValue = oldValue;
        this.newValue = newValue;
        // Stores the enum constant's name, so valueType must be non-null or name() throws.
        this.valueType = valueType.name();
        this.referenceNo = referenceNo;
    }

    public Object parseResponse(String responseString) throws Exception {

        JSONObject jsonObject = new JSONObject(responseString);
        // Both this path and the fault path below must exist, since getJSONObject throws
        // JSONException on a missing key.
        JSONObject transactionBody = jsonObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");

        JSONObject fault = jsonObject.getJSONObject("Data").getJSONObject("Body").getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");

        // A Token that is absent, empty or the text null selects the error branch; for example,
        // Token "abc" gives a ServiceResponse carrying that token.
        if (fault.has("Token") && !fault.getString("Token").equals("null") && !fault.getString("Token").equals("")) {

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

            return result;
        } else {
            ServiceError err = new ServiceError();
            err.setRefNo(fault.getString("RefNo"));
            err.setResponseCode(fault.getString("ResponseCode"));
            err.setResponseDesc(fault.getString("ResponseDesc"));
            // The internal code and message are copied only if present, while RefNo, ResponseCode
            // and ResponseDesc are required.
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

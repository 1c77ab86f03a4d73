/* Stand-in for the card-wallet SDK (cardtek.masterpass), which can't be had: written from the app's calls. */
package cardtek.masterpass;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cardtek.masterpass.attributes.MasterPassEditText;
import cardtek.masterpass.attributes.MasterPassWebView;
import cardtek.masterpass.data.MasterPassCard;
import cardtek.masterpass.interfaces.CheckMasterPassListener;
import cardtek.masterpass.interfaces.GetCardsListener;
import cardtek.masterpass.interfaces.LinkCardToClientListener;
import cardtek.masterpass.interfaces.PurchaseListener;
import cardtek.masterpass.interfaces.RegisterCardListener;
import cardtek.masterpass.interfaces.ResendOtpListener;
import cardtek.masterpass.interfaces.ValidateTransaction3DListener;
import cardtek.masterpass.interfaces.ValidateTransactionListener;
import cardtek.masterpass.management.ServiceResponse;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.CheckMasterPassResult;
import cardtek.masterpass.results.GetCardsResult;
import cardtek.masterpass.results.PurchaseResult;
import cardtek.masterpass.results.RegisterCardResult;
import cardtek.masterpass.results.ResendOtpResult;
import cardtek.masterpass.results.ValidateTransaction3DResult;
import cardtek.masterpass.results.ValidateTransactionResult;

import com.google.gson.Gson;
import com.mirovia.DirectPurchaseRequest;
import com.mirovia.MasterPassException;
import com.mirovia.MasterPassHttpClient;
import com.mirovia.TokenVerifyRequest;
import com.mirovia.ValidationRequest;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wallet's calls. Each one posts a JSON request to the wallet service (the system property
 * rscharge.wallet points at it) through MasterPassHttpClient, off the main thread, and answers its
 * listener on the main thread. The service's replies carry both Data.Body.Response.Result.
 * TransactionBody (success when it has a RefNo) and Data.Body.Fault.Detail.ServiceFaultDetail (a
 * Token there asks to verify the user first, else it is an error).
 */
public class MasterPassServices {
    private final String url = System.getProperty("rscharge.wallet", "https://wallet-api.example/");
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The last answer that asked to verify the user: the code's check and the 3D page go on with it. */
    private ServiceResponse verification;

    /** Reads one reply of the service into the callback to run. */
    private interface Answer {
        Runnable read(String reply) throws Exception;
    }

    public void checkMasterPass(String token, String msisdn, String refNo, CheckMasterPassListener listener) {
        call("checkMasterPass", new TokenVerifyRequest(token, msisdn, refNo), reply -> {
            Object answer = read(reply);
            if (answer instanceof ServiceError) return () -> listener.onServiceError((ServiceError) answer);
            CheckMasterPassResult result = new CheckMasterPassResult(((JSONObject) answer).getString("AccountStatus"));
            return () -> listener.onSuccess(result);
        }, listener::onInternalError);
    }

    public void getCards(String token, String msisdn, String refNo, GetCardsListener listener) {
        call("getCards", new TokenVerifyRequest(token, msisdn, refNo), reply -> {
            Object answer = read(reply);
            if (answer instanceof ServiceError) return () -> listener.onServiceError((ServiceError) answer);
            JSONArray cards = ((JSONObject) answer).getJSONArray("Cards");
            List<MasterPassCard> list = new ArrayList<>();
            for (int i = 0; i < cards.length(); i++) {
                list.add(new MasterPassCard(cards.getJSONObject(i).getString("MaskedPan"), cards.getJSONObject(i).getString("Name")));
            }
            return () -> listener.onSuccess(new GetCardsResult(list));
        }, listener::onInternalError);
    }

    public void linkCardToClient(String token, String msisdn, String refNo, LinkCardToClientListener listener) {
        TokenVerifyRequest request = new TokenVerifyRequest(token, msisdn, refNo);
        call("linkCardToClient", request, reply -> verifyOrError(request.parseResponse(reply), listener::onVerifyUser, listener::onServiceError), listener::onInternalError);
    }

    /** expiryDate is yyMM; the card is registered only with the terms of use accepted. */
    public void registerCard(String token, String msisdn, String refNo, MasterPassEditText number, String expiryDate, String name, boolean termsAccepted, RegisterCardListener listener) {
        if (!termsAccepted) {
            listener.onInternalError(new InternalError(1105, "The terms of use are not accepted"));
            return;
        }
        HashMap<String, String> request = new HashMap<>();
        request.put("token", token);
        request.put("msisdn", msisdn);
        request.put("referenceNo", refNo);
        request.put("rtaPan", number.getText().toString());
        request.put("expiryDate", expiryDate);
        request.put("accountAliasName", name);
        call("registerCard", request, reply -> {
            Object answer = read(reply);
            if (answer instanceof JSONObject) return () -> listener.onSuccess(new RegisterCardResult());
            return verifyOrError(answer, listener::onVerifyUser, listener::onServiceError);
        }, listener::onInternalError);
    }

    /** Pays amount (in hundredths) for orderNo with the wallet's card of that name. */
    public void purchase(String token, String refNo, String orderNo, String cardName, String amount, PurchaseListener listener) {
        HashMap<String, Object> card = new HashMap<>();
        card.put("cardName", cardName);
        DirectPurchaseRequest request = new DirectPurchaseRequest(token, null, null, amount, orderNo, refNo, null, null, null, null, null, null, card);
        call("purchase", request, reply -> {
            Object answer = request.parseResponse(reply);
            if (answer instanceof PurchaseResult) return () -> listener.onSuccess((PurchaseResult) answer);
            return verifyOrError(answer, listener::onVerifyUser, listener::onServiceError);
        }, listener::onInternalError);
    }

    /** Checks the SMS code of the transaction that last asked to verify the user. */
    public void validateTransaction(String refNo, MasterPassEditText code, ValidateTransactionListener listener) {
        ValidationRequest request = new ValidationRequest(code.getText().toString(), verification.getToken(), refNo);
        call("validateTransaction", request, reply -> {
            Object answer = request.parseResponse(reply);
            if (answer instanceof ValidateTransactionResult) return () -> listener.onSuccess((ValidateTransactionResult) answer);
            return verifyOrError(answer, listener::onVerifyUser, listener::onServiceError);
        }, listener::onInternalError);
    }

    public void resendOtp(String refNo, ResendOtpListener listener) {
        call("resendOtp", new ValidationRequest(null, verification.getToken(), refNo), reply -> {
            Object answer = read(reply);
            if (answer instanceof JSONObject) return () -> listener.onSuccess(new ResendOtpResult());
            return () -> listener.onServiceError((ServiceError) answer);
        }, listener::onInternalError);
    }

    /** Shows the bank's 3D page of the purchase that asked for it; the page ends at its success or error address. */
    public void validateTransaction3D(MasterPassWebView webView, ValidateTransaction3DListener listener) {
        ServiceResponse purchase = verification;
        webView.open(purchase.getUrl3D(), new String[]{purchase.getUrl3DSuccess(), purchase.getUrl3DError()}, address -> {
            Uri page = Uri.parse(address);
            if (address.startsWith(purchase.getUrl3DSuccess())) {
                listener.onSuccess(new ValidateTransaction3DResult(page.getQueryParameter("token")));
            } else {
                ServiceError error = new ServiceError();
                error.setResponseCode(page.getQueryParameter("ResponseCode"));
                error.setResponseDesc(page.getQueryParameter("ResponseDesc"));
                listener.onServiceError(error);
            }
        });
    }

    private Runnable verifyOrError(Object answer, Consumer<ServiceResult> verifyUser, Consumer<ServiceError> serviceError) {
        if (answer instanceof ServiceResponse) {
            return () -> {
                verification = (ServiceResponse) answer;
                verifyUser.accept((ServiceResponse) answer);
            };
        }
        return () -> serviceError.accept((ServiceError) answer);
    }

    /** A reply's TransactionBody when it has a RefNo, else its fault: a ServiceResponse with a Token, or a ServiceError. */
    private static Object read(String reply) throws JSONException {
        JSONObject body = new JSONObject(reply).getJSONObject("Data").getJSONObject("Body");
        JSONObject transaction = body.getJSONObject("Response").getJSONObject("Result").getJSONObject("TransactionBody");
        if (!transaction.optString("RefNo").isEmpty()) return transaction;
        JSONObject fault = body.getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");
        ServiceResult result = new ServiceError();
        if (!fault.optString("Token").isEmpty()) {
            ServiceResponse verify = new ServiceResponse();
            verify.setToken(fault.getString("Token"));
            result = verify;
        }
        result.setResponseCode(fault.getString("ResponseCode"));
        result.setResponseDesc(fault.getString("ResponseDesc"));
        return result;
    }

    private void call(String operation, Object request, Answer answer, Consumer<InternalError> internalError) {
        new Thread(() -> {
            Runnable callback;
            try {
                callback = answer.read(post(operation, request));
            } catch (Exception e) {
                MasterPassException error = e instanceof MasterPassException ? (MasterPassException) e : new MasterPassException(String.valueOf(e.getMessage()), e);
                callback = () -> internalError.accept(new InternalError(error.code, error.getMessage()));
            }
            main.post(callback);
        }).start();
    }

    private String post(String operation, Object request) throws Exception {
        MasterPassHttpClient client = new MasterPassHttpClient();
        client.url = url + operation;
        URL address = client.getUrl();
        client.hostName = address.getHost();
        HttpURLConnection connection = address.getProtocol().equals("https") ? client.openSecureConnection(address) : client.openConfiguredConnection(address);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new MasterPassException(connection.getResponseCode(), String.valueOf(client.readErrorStream(connection)));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(client.readStream(in), StandardCharsets.UTF_8);
        }
    }
}

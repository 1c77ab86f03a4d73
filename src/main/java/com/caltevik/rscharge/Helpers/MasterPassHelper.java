/*
 * Holds the single wallet client and the phone number and token it needs, and forwards each wallet
 * operation to MasterPassServices with them filled in. getInstance creates the helper once, and
 * the two-argument form also replaces the phone on that same instance. The forwarding calls pass
 * the token and phone fields as they stand, so they are null until setToken and setPhone have run.
 * getStatus reads an account status string, purchase and registerCard reshape the amount and
 * expiry into text, and the two validate calls pass straight through.
 */
package com.caltevik.rscharge.Helpers;

import android.content.Context;
import android.widget.CheckBox;

import cardtek.masterpass.MasterPassServices;
import cardtek.masterpass.attributes.MasterPassEditText;
import cardtek.masterpass.attributes.MasterPassWebView;
import cardtek.masterpass.interfaces.CheckMasterPassListener;
import cardtek.masterpass.interfaces.GetCardsListener;
import cardtek.masterpass.interfaces.LinkCardToClientListener;
import cardtek.masterpass.interfaces.PurchaseListener;
import cardtek.masterpass.interfaces.RegisterCardListener;
import cardtek.masterpass.interfaces.ValidateTransaction3DListener;
import cardtek.masterpass.interfaces.ValidateTransactionListener;

import java.util.Locale;

/**
 * The app's way to the card wallet: one instance that keeps the user's phone number (international,
 * without "+") and the wallet token the server handed out (GetMasterPassToken), and makes the
 * wallet SDK's calls with them.
 */
public class MasterPassHelper {
    private static MasterPassHelper mInstance;
    private final MasterPassServices masterPassServices = new MasterPassServices();
    private String phone;
    private String token;

    /**
     * The context is not read; the helper holds no Android object.
     */
    public static MasterPassHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MasterPassHelper();
        }
        return mInstance;
    }

    /**
     * Replaces the phone for every later call, because all callers share the one instance.
     */
    public static MasterPassHelper getInstance(Context context, String phone) {
        getInstance(context).setPhone(phone);
        return mInstance;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MasterPassServices getMasterPassServices() {
        return masterPassServices;
    }

    /** 0: the phone has no wallet account; 1: it has one not yet linked to this app; 2: linked. */
    public int getStatus(String accountStatus) {
        // Example: "10" gives 1, "11" gives 2 and "01" gives 0. An empty string, or "1" with no
        // second character, throws StringIndexOutOfBoundsException.
        if (accountStatus.charAt(0) != '1') {
            return 0;
        }
        return accountStatus.charAt(1) == '1' ? 2 : 1;
    }

    public void checkMasterPass(String refNo, CheckMasterPassListener listener) {
        masterPassServices.checkMasterPass(token, phone, refNo, listener);
    }

    public void getCards(String refNo, GetCardsListener listener) {
        masterPassServices.getCards(token, phone, refNo, listener);
    }

    public void linkCardToClient(String refNo, LinkCardToClientListener listener) {
        masterPassServices.linkCardToClient(token, phone, refNo, listener);
    }

    /** amount is in hundredths. */
    public void purchase(String refNo, String orderNo, String cardName, int amount, PurchaseListener listener) {
        // The amount goes out as plain digits, so 12.50 is sent as "1250". No phone is passed on
        // this call.
        masterPassServices.purchase(token, refNo, orderNo, cardName, String.valueOf(amount), listener);
    }

    public void registerCard(String refNo, MasterPassEditText number, int month, int year, String cardName, CheckBox terms, RegisterCardListener listener) {
        // The expiry becomes YYMM, two digits each: year 2027 and month 3 give "2703".
        String expiryDate = String.format(Locale.US, "%02d%02d", year % 100, month);
        // The terms box is read once, at the moment of the call; a later change to it is not sent.
        masterPassServices.registerCard(token, phone, refNo, number, expiryDate, cardName, terms.isChecked(), listener);
    }

    public void validateTransaction(String refNo, MasterPassEditText pin, ValidateTransactionListener listener) {
        // Uses neither the token nor the phone, so it works before setToken.
        masterPassServices.validateTransaction(refNo, pin, listener);
    }

    public void validateTransaction3D(MasterPassWebView webView, ValidateTransaction3DListener listener) {
        masterPassServices.validateTransaction3D(webView, listener);
    }
}

package com.caltevik.rscharge.wallet;

import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.Helpers.MasterPassHelper;
import com.caltevik.rscharge.R;

import cardtek.masterpass.attributes.MasterPassEditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

/** The wallet's tests: Deniz's wallet is linked (an SMS-code card and a 3D card); Ece's is not linked. */
abstract class WalletHost extends AppHost {
    static final String DENIZ = "+905551112233", ECE = "+905554445566";

    /** The wallet account of this number as the wallet service keeps it. */
    static JsonObject walletAccount(String gsm) {
        for (JsonElement account : backend.data.getAsJsonObject("wallet").getAsJsonArray("accounts")) {
            if (("+" + account.getAsJsonObject().get("Msisdn").getAsString()).equals(gsm)) return account.getAsJsonObject();
        }
        return null;
    }

    /** Waits until the wallet token the server handed out has reached the app's wallet helper. */
    static void waitForWalletToken() throws Exception {
        Field token = MasterPassHelper.class.getDeclaredField("token");
        token.setAccessible(true);
        MasterPassHelper helper = MasterPassHelper.getInstance(RuntimeEnvironment.getApplication());
        waitFor(() -> {
            try {
                return token.get(helper) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The code dialog in front, once the wallet's answer has opened it. */
    static DialogFragment pinDialog(FragmentActivity activity) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PinSmsFragmentTag") != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PinSmsFragmentTag");
    }

    /** Types the code the bank sent to this number and confirms it. */
    static void enterCode(DialogFragment pin, String gsm) {
        ((MasterPassEditText) pin.getView().findViewById(R.id.pin)).setText(backend.sms.get(gsm));
        ((Button) pin.getView().findViewById(R.id.btnValidate)).performClick();
    }

    /** What a browser gets for a GET (form null) or a form POST: the redirect's target, else the page. */
    static String browse(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (connection.getResponseCode() == 302) return connection.getHeaderField("Location");
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A page's text as document.body.innerText gives it. */
    static String text(String page) {
        return page.replaceAll("<[^>]*>", "");
    }
}

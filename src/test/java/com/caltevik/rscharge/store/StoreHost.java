package com.caltevik.rscharge.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caltevik.rscharge.Api.Models.SharzProduct;
import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.Helpers.PurchaseObject;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Pay3DSecureActivity;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The store's tests: Deniz shops; the seed has a cable (3 in stock), a wall box (1) and a card (none). */
abstract class StoreHost extends AppHost {
    static final String GSM = "+905551112233";
    static final int CABLE = 0, WALLBOX = 1, CARD = 2;

    static PurchaseObject basket() {
        return PurchaseObject.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The seed's product as the server lists it. */
    static SharzProduct product(int index) {
        return new Gson().fromJson(backend.list("products").get(index), SharzProduct.class);
    }

    /** A fresh row of the list, as the list would show it now. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        waitFor(() -> true);
    }

    /** What the web view does with the bank's page: shows it, the user confirms, the result page's text goes to the app. */
    static void confirmOnBankPage(Pay3DSecureActivity page) throws IOException {
        WebView webView = page.findViewById(R.id.webview);
        Matcher form = Pattern.compile("action=\"([^\"]+)\"").matcher(get(shadowOf(webView).getLastLoadedUrl()));
        assertTrue(form.find());
        pageText(page, form.group(1), get(form.group(1)));
    }

    /** A page of this address finished loading; its text reaches the console (the app asks for it on a result page). */
    static void pageText(Pay3DSecureActivity page, String url, String text) {
        WebView webView = page.findViewById(R.id.webview);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        shadowOf(webView).getWebChromeClient().onConsoleMessage(new ConsoleMessage(text, url, 1, ConsoleMessage.MessageLevel.LOG));
        waitFor(() -> true);
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

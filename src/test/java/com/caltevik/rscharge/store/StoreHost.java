package com.caltevik.rscharge.store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.caltevik.rscharge.Api.Models.SharzProduct;
import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.Helpers.PurchaseObject;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Pay3DSecureActivity;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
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

    /** What the web view does with the bank's page: shows it, the user confirms, the result page's text goes to the app. */
    static void confirmOnBankPage(Pay3DSecureActivity page) throws IOException {
        WebView webView = page.findViewById(R.id.webview);
        Matcher form = Pattern.compile("action=\"([^\"]+)\"").matcher(browse(shadowOf(webView).getLastLoadedUrl(), null));
        assertTrue(form.find());
        pageFinished(webView, form.group(1), browse(form.group(1), null));
    }
}

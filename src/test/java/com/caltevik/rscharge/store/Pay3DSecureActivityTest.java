/*
 * Drives the 3-D Secure payment screen under Robolectric. Each case opens the screen with a
 * payment URL and checks that the web view loaded it. It then feeds finished pages to the web view
 * and reads the dialog that comes up. Only a result page whose text is exactly SUCCESS gives the
 * success dialog and RESULT_OK. Any other text on a result page gives the failure dialog and ends
 * the screen, and the bank's own page raises nothing.
 */
package com.caltevik.rscharge.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Pay3DSecureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class Pay3DSecureActivityTest extends StoreHost {
    private static final String PAGE = "https://bank.example/3d/1001";
    /**
     * The same path as PAGE plus the result suffix, so the screen has to tell a result page from
     * the payment page by more than its host or path.
     */
    private static final String RESULT = "https://bank.example/3d/1001/WirecardPaymentVia3DSecure.result";

    /**
     * Signs in first, then passes the URL in the paymenturl extra. The assertion stops the test
     * early if the page never loaded.
     */
    private static Pay3DSecureActivity open() {
        signIn(GSM);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pay3DSecureActivity.class).putExtra("paymenturl", PAGE);
        Pay3DSecureActivity page = Robolectric.buildActivity(Pay3DSecureActivity.class, intent).setup().get();
        assertEquals(PAGE, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        return page;
    }

    @Test
    public void onlyAResultPageSayingExactlySuccessPays() {
        Pay3DSecureActivity page = open();
        // The bank's own page is not the result, whatever it says.
        pageFinished(page.findViewById(R.id.webview), PAGE, "SUCCESS");
        assertEquals(null, dialogMessage());
        // The text starts with SUCCESS but carries a suffix, and it still counts as a failure, so
        // the match is on the whole text.
        pageFinished(page.findViewById(R.id.webview), RESULT, "SUCCESS;1001");
        assertEquals("The payment failed.", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());

        // Each case opens a fresh activity, because the earlier one has already finished.
        page = open();
        pageFinished(page.findViewById(R.id.webview), RESULT, "SUCCESS");
        assertEquals("The payment is complete.", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // The card-add result page ends the screen with its result too.
        page = open();
        pageFinished(page.findViewById(R.id.webview), "https://bank.example/WirecardCCardAdd.result", "ERROR");
        assertEquals("The payment failed.", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(page.isFinishing());
    }
}

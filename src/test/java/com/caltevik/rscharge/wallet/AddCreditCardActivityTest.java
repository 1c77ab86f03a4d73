/*
 * Walks the card-add flow from end to end against the test backend. The activity loads the bank's
 * card-entry page; the test posts the card form to the backend's result URL itself and hands the
 * returned text to the web view as a finished page. The app then loads a 3-D check page, and the
 * test posts the SMS code the backend recorded and feeds that result back in the same way. The run
 * ends with the success dialog, the activity finishing and the masked card appearing in the
 * backend's payment methods.
 */
package com.caltevik.rscharge.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebView;

import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.AddCreditCardActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AddCreditCardActivityTest extends WalletHost {

    /** Job 33: the bank's card page, "SUCCESS;<id>", the 1-unit check through the 3D page, "SUCCESS". */
    @Test
    public void cardIsAddedThroughTheBankPages() throws Exception {
        signIn(DENIZ);
        // Lets the backend approve the check payment that the flow makes after the card is stored.
        backend.paymentsApproved = true;
        AddCreditCardActivity activity = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String entry = shadowOf(web).getLastLoadedUrl();
        assertTrue(browse(entry, null).contains("action=\"/bank/WirecardCCardAdd.result\""));
        // Posts the form with the id from the entry page's query, as the browser would submit it.
        String added = innerText(browse(backend.root() + "bank/WirecardCCardAdd.result",
                "id=" + Uri.parse(entry).getQueryParameter("id") + "&name=Deniz+Kaya&number=4111111111111111&month=12&year=2099&cvc=123"));
        pageFinished(web, backend.root() + "bank/WirecardCCardAdd.result", added);

        waitFor(() -> shadowOf(web).getLastLoadedUrl().contains("WirecardPaymentVia3DSecure?"));
        String check = shadowOf(web).getLastLoadedUrl();
        String done = innerText(browse(backend.root() + "bank/WirecardPaymentVia3DSecure.result",
                "id=" + Uri.parse(check).getQueryParameter("id") + "&code=" + backend.sms.get(DENIZ)));
        pageFinished(web, backend.root() + "bank/WirecardPaymentVia3DSecure.result", done);
        waitFor(() -> "The card was added.".equals(dialogMessage()));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(activity::isFinishing);
        JsonArray methods = backend.list("paymentMethods");
        // The newest payment method shows only the number's last four digits, 1111.
        assertEquals("**** **** **** 1111", methods.get(methods.size() - 1).getAsJsonObject().get("DisplayText").getAsString());
    }
}

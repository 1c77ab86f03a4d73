/*
 * Robolectric tests that take Deniz's payment screen and the store basket through paying with a
 * linked wallet card, against the test backend held in the shared static backend. The backend flag
 * paymentsApproved chooses between a declined and an approved payment, and backend.sms holds the
 * code typed into the code dialog. Each test waits with waitFor for the asynchronous wallet
 * answers before it clicks. It then checks which activity the screen starts, or which dialog
 * message appears.
 */
package com.caltevik.rscharge.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.caltevik.rscharge.store.BasketHomeActivityTest.step;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.caltevik.rscharge.Api.Models.SharzProduct;
import com.caltevik.rscharge.Helpers.PurchaseObject;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Charge.ChargeStatusActivity;
import com.caltevik.rscharge.UI.Charge.PaymentActivity;
import com.caltevik.rscharge.UI.Masterpass.MP3DValidationActivity;
import com.caltevik.rscharge.UI.Store.Basket.BasketHomeActivity;
import com.caltevik.rscharge.charge.PaymentTest;
import com.google.gson.Gson;

import cardtek.masterpass.attributes.MasterPassWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class WalletPaymentTest extends WalletHost {
    /**
     * Row positions in the wallet card list that the tests click; the DAILY_CARD row is the one
     * whose display text the first test checks as 552879******0008.
     */
    static final int DAILY_CARD = 0, TRAVEL_CARD = 1;

    /** Deniz's payment screen for a connector of KDK01 (50, 100 or 200), 50 chosen, with his wallet cards listed. */
    private static PaymentActivity payment() {
        PaymentActivity activity = PaymentTest.open();
        ListView cards = activity.findViewById(R.id.listviewcreditcard);
        // The card list fills in asynchronously once the wallet answers, so clicking a row before
        // both linked cards are in could hit a missing row.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2);
        ((Spinner) activity.findViewById(R.id.spinnerPriceList)).setSelection(1);
        return activity;
    }

    /** Picks the wallet card and presses start. */
    private static void payWith(PaymentActivity activity, int card) {
        // The row is clicked before start, so the payment begins with this wallet card chosen.
        row((ListView) activity.findViewById(R.id.listviewcreditcard), card).performClick();
        PaymentTest.start(activity);
    }

    /** Job 32: the bank's SMS code, then Payment with the wallet's token: declined by default, charging once approved. */
    @Test
    public void walletCardPaysTheChargeOnceTheBankApproves() {
        PaymentActivity activity = payment();
        assertEquals("552879******0008", text(row((ListView) activity.findViewById(R.id.listviewcreditcard), DAILY_CARD), R.id.textViewDisplayText));
        // The first round runs with paymentsApproved still at its default, so after the code the
        // backend declines the payment.
        payWith(activity, DAILY_CARD);
        View pin = pinDialog(activity);
        enterCode(pin, DENIZ);
        waitFor(() -> "The bank declined the payment.(05)".equals(dialogMessage()));
        // No activity is started after the decline, so a declined wallet payment leaves the user
        // on the payment screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Cancelling the dialog and waiting until its fragment is gone keeps the next pinDialog
        // lookup from finding the old dialog.
        pin.findViewById(R.id.btnCancel).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PinSmsFragmentTag") == null);

        // Approving on the same screen shows that a retry works without reopening the payment.
        backend.paymentsApproved = true;
        payWith(activity, DAILY_CARD);
        enterCode(pinDialog(activity), DENIZ);
        Intent toStatus = started(activity);
        assertEquals(ChargeStatusActivity.class.getName(), toStatus.getComponent().getClassName());
        // The status screen gets the same connector token the app saved as its last charging
        // request token.
        assertEquals(toStatus.getStringExtra("connectorToken"), config().getKeyLastchargingrequesttoken());
    }

    /**
     * Job 32 in the store: the basket's last step pays the order, of 19.99, with a wallet card and
     * its SMS code, read in another app meanwhile.
     */
    @Test
    public void walletCardPaysAStoreOrder() {
        backend.paymentsApproved = true;
        signIn(DENIZ);
        // The price is changed in the backend's product JSON before that same JSON is turned into
        // the basket item, so the order is for 19.99.
        backend.list("products").get(0).getAsJsonObject().addProperty("Price", 19.99);
        PurchaseObject.getInstance(RuntimeEnvironment.getApplication()).AddToBasket(new Gson().fromJson(backend.list("products").get(0), SharzProduct.class));
        ActivityController<BasketHomeActivity> wizard = Robolectric.buildActivity(BasketHomeActivity.class).setup();
        BasketHomeActivity home = wizard.get();
        step(home, 1, "Basket").findViewById(R.id.buttonNext).performClick();
        View contact = step(home, 2, "Contact");
        // The district list loads asynchronously, and the contact step is only continued once its
        // second entry is selected.
        waitFor(() -> ((Spinner) contact.findViewById(R.id.spinnerDistrict)).getSelectedItemPosition() == 1);
        ((CheckBox) contact.findViewById(R.id.checkboxSameAddress)).setChecked(true);
        contact.findViewById(R.id.buttonNext).performClick();
        step(home, 3, "Approve").findViewById(R.id.buttonNext).performClick();
        View payment = step(home, 4, "Payment");
        ListView cards = payment.findViewById(R.id.listviewCreditCards);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2);
        row(cards, DAILY_CARD).performClick();
        payment.findViewById(R.id.buttonPay).performClick();
        View pin = pinDialog(home);
        // Taking the wizard through pause, stop, restart, start and resume while the code dialog
        // is open acts as the user leaving to read the SMS elsewhere. The wait below lets the card
        // list refill after resume, and the code is then typed into the dialog view taken before
        // leaving.
        wizard.pause().stop().restart().start().resume();
        waitFor(() -> cards.getAdapter().getCount() == 2);
        enterCode(pin, DENIZ);
        waitFor(() -> "Your order is complete.".equals(dialogMessage()));
        // The first order in the backend is checked as paid, not just the message on screen.
        assertTrue(backend.list("orders").get(0).getAsJsonObject().get("Paid").getAsBoolean());
    }

    /** Job 31: "5010" opens the bank's 3D page; the token it ends with pays the charge, marked 3D. */
    @Test
    public void threeDPageHandsItsTokenBackToThePayment() throws Exception {
        backend.paymentsApproved = true;
        PaymentActivity activity = payment();
        payWith(activity, TRAVEL_CARD);
        // The travel card is sent to a validation activity started for a result instead of the
        // code dialog.
        ShadowActivity.IntentForResult request = startedForResult(activity);
        assertEquals(MP3DValidationActivity.class.getName(), request.intent.getComponent().getClassName());

        // The validation activity is built from the requested intent, as the system would start
        // it.
        MP3DValidationActivity validation = Robolectric.buildActivity(MP3DValidationActivity.class, request.intent).setup().get();
        MasterPassWebView page = validation.findViewById(R.id.mpwebview);
        String url = shadowOf(page).getLastLoadedUrl();
        // The page at the loaded address must contain the code field before the form is submitted.
        assertTrue(browse(url, null).contains("name=\"code\""));
        // The form is posted with the page's ref parameter and Deniz's SMS code, and the returned
        // string is handed to the web view client below as the next address the page starts
        // loading.
        String next = browse(backend.root() + "wallet/3d", "ref=" + Uri.parse(url).getQueryParameter("ref") + "&code=" + backend.sms.get(DENIZ));
        shadowOf(page).getWebViewClient().onPageStarted(page, next, null);
        // Reaching an end address finishes the validation activity with RESULT_OK.
        waitFor(validation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(validation).getResultCode());
        // The validation result is passed back to the payment screen that asked for it.
        answer(activity, request, validation);
        assertEquals(ChargeStatusActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    /** PaymentActivity:202: after a fleet card was picked and credit card chosen again, a wallet card still goes through the wallet. */
    @Test
    public void walletCardAfterAFleetCardStillGoesThroughTheWallet() {
        PaymentActivity activity = payment();
        PaymentTest.pickFleetCard(activity);
        activity.findViewById(R.id.radiobuttonCreditCard).performClick();
        payWith(activity, DAILY_CARD);
        // After a fleet card is picked and credit card is chosen again, the code dialog is looked
        // up and no activity may start. This shows that the wallet card still takes the wallet's
        // code path.
        pinDialog(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

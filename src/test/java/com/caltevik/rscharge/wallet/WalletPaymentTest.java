package com.caltevik.rscharge.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.caltevik.rscharge.Api.ApiController;
import com.caltevik.rscharge.Api.Models.SharzProduct;
import com.caltevik.rscharge.Api.Models.SocketModel;
import com.caltevik.rscharge.Helpers.PurchaseObject;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Charge.ChargeStatusActivity;
import com.caltevik.rscharge.UI.Charge.PaymentActivity;
import com.caltevik.rscharge.UI.Masterpass.MP3DValidationActivity;
import com.caltevik.rscharge.UI.Store.Basket.BasketHomeActivity;
import com.google.gson.Gson;

import cardtek.masterpass.attributes.MasterPassWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class WalletPaymentTest extends WalletHost {
    static final int DAILY_CARD = 0, TRAVEL_CARD = 1;

    /** Deniz's payment screen for a connector of KDK01 (50, 100 or 200), 50 chosen, with his wallet cards listed. */
    private static PaymentActivity payment() {
        signIn(DENIZ);
        SocketModel socket = ApiController.getInstance(RuntimeEnvironment.getApplication()).SendChargingRequest("", "KDK01", 1, 1).blockingFirst().Result;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        intent.putExtra("connectorToken", socket.Connectors.get(0).Token);
        intent.putExtra("connectorNumber", socket.Connectors.get(0).ConnectorNr);
        intent.putExtra("stationname", socket.StationName);
        intent.putExtra("StationChargePointCode", "KDK01");
        intent.putExtra("stationqr", "");
        intent.putExtra("staticpricelist", new Gson().toJson(socket.StaticPriceList));
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        ListView cards = activity.findViewById(R.id.listviewcreditcard);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2);
        ((Spinner) activity.findViewById(R.id.spinnerPriceList)).setSelection(1);
        return activity;
    }

    /** Picks the wallet card and presses start, a second after any earlier press. */
    private static void payWith(PaymentActivity activity, int card) {
        ListView cards = activity.findViewById(R.id.listviewcreditcard);
        cards.getAdapter().getView(card, null, cards).performClick();
        Button start = activity.findViewById(R.id.buttonStart);
        waitFor(start::isEnabled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        start.performClick();
    }

    /** Job 32: the bank's SMS code, then Payment with the wallet's token: declined by default, charging once approved. */
    @Test
    public void walletCardPaysTheChargeOnceTheBankApproves() {
        PaymentActivity activity = payment();
        assertEquals("552879******0008", ((android.widget.TextView) ((ListView) activity.findViewById(R.id.listviewcreditcard))
                .getAdapter().getView(DAILY_CARD, null, null).findViewById(R.id.textViewDisplayText)).getText().toString());
        payWith(activity, DAILY_CARD);
        DialogFragment pin = pinDialog(activity);
        enterCode(pin, DENIZ);
        waitFor(() -> "The bank declined the payment.(05)".equals(dialogMessage()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        pin.getView().findViewById(R.id.btnCancel).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PinSmsFragmentTag") == null);

        backend.paymentsApproved = true;
        payWith(activity, DAILY_CARD);
        enterCode(pinDialog(activity), DENIZ);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent toStatus = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeStatusActivity.class.getName(), toStatus.getComponent().getClassName());
        assertEquals(toStatus.getStringExtra("connectorToken"), config().getKeyLastchargingrequesttoken());
    }

    /** Job 32 in the store: the basket's last step pays the order with a wallet card and its SMS code. */
    @Test
    public void walletCardPaysAStoreOrder() {
        backend.paymentsApproved = true;
        signIn(DENIZ);
        PurchaseObject.getInstance(RuntimeEnvironment.getApplication()).AddToBasket(new Gson().fromJson(backend.list("products").get(0), SharzProduct.class));
        BasketHomeActivity home = Robolectric.buildActivity(BasketHomeActivity.class).setup().get();
        step(home).findViewById(R.id.buttonNext).performClick();
        View contact = step(home);
        waitFor(() -> ((Spinner) contact.findViewById(R.id.spinnerDistrict)).getSelectedItemPosition() == 1);
        ((CheckBox) contact.findViewById(R.id.checkboxSameAddress)).setChecked(true);
        contact.findViewById(R.id.buttonNext).performClick();
        step(home).findViewById(R.id.buttonNext).performClick();
        View payment = step(home);
        ListView cards = payment.findViewById(R.id.listviewCreditCards);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2);
        cards.getAdapter().getView(DAILY_CARD, null, cards).performClick();
        payment.findViewById(R.id.buttonPay).performClick();
        enterCode(pinDialog(home), DENIZ);
        waitFor(() -> "Your order is complete.".equals(dialogMessage()));
        assertTrue(backend.list("orders").get(0).getAsJsonObject().get("Paid").getAsBoolean());
    }

    private static View step(BasketHomeActivity home) {
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_containter).getView();
    }

    /** Job 31: "5010" opens the bank's 3D page; the token it ends with pays the charge, marked 3D. */
    @Test
    public void threeDPageHandsItsTokenBackToThePayment() throws Exception {
        backend.paymentsApproved = true;
        PaymentActivity activity = payment();
        payWith(activity, TRAVEL_CARD);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MP3DValidationActivity.class.getName(), request.intent.getComponent().getClassName());

        MP3DValidationActivity validation = Robolectric.buildActivity(MP3DValidationActivity.class, request.intent).setup().get();
        MasterPassWebView page = validation.findViewById(R.id.mpwebview);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(browse(url, null).contains("name=\"code\""));
        String next = browse(backend.root() + "wallet/3d", "ref=" + Uri.parse(url).getQueryParameter("ref") + "&code=" + backend.sms.get(DENIZ));
        shadowOf(page).getWebViewClient().onPageStarted(page, next, null);
        waitFor(validation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(validation).getResultCode());

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(validation).getResultIntent());
        // The 3D page's start is among the started ones too.
        waitFor(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            return started != null && ChargeStatusActivity.class.getName().equals(started.getComponent().getClassName());
        });
    }

    /** PaymentActivity:202: after a fleet card was picked and credit card chosen again, a wallet card still goes through the wallet. */
    @Test
    public void walletCardAfterAFleetCardStillGoesThroughTheWallet() {
        PaymentActivity activity = payment();
        View fleet = activity.findViewById(R.id.radiobuttonMobile);
        waitFor(() -> fleet.getVisibility() == View.VISIBLE);
        fleet.performClick();
        ListView fleetCards = activity.findViewById(R.id.listviewfleetCards);
        fleetCards.getAdapter().getView(0, null, fleetCards).performClick();
        activity.findViewById(R.id.radiobuttonCreditCard).performClick();
        payWith(activity, DAILY_CARD);
        pinDialog(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

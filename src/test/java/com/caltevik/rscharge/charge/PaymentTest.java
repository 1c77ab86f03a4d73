package com.caltevik.rscharge.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Backend;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Charge.ChargeStatusActivity;
import com.caltevik.rscharge.UI.Charge.PaymentActivity;
import com.caltevik.rscharge.UI.Charge.StationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class PaymentTest extends AppHost {

    /** Deniz's payment screen for KDK01's free connector, reached through the station screen. */
    public static PaymentActivity open() {
        signIn("+905551112233");
        StationActivity station = StationTest.open("", "KDK01", 1);
        ListView connectors = station.findViewById(R.id.listviewConnectors);
        waitFor(() -> connectors.getAdapter() != null);
        row(connectors, 0).performClick();
        Intent toPayment = shadowOf(station).getNextStartedActivity();
        // Robolectric also lists each start among those for a result; the payment's own come next.
        shadowOf(station).clearNextStartedActivities();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, toPayment).setup().get();
        waitFor(() -> ((Spinner) payment.findViewById(R.id.spinnerPlateList)).getAdapter() != null);
        return payment;
    }

    /** Pays with the first fleet card. */
    public static void pickFleetCard(PaymentActivity payment) {
        View fleet = payment.findViewById(R.id.radiobuttonMobile);
        waitFor(() -> fleet.getVisibility() == View.VISIBLE);
        fleet.performClick();
        row((ListView) payment.findViewById(R.id.listviewfleetCards), 0).performClick();
    }

    /** Presses start once it is enabled, a second after any earlier press. */
    public static void start(PaymentActivity payment) {
        Button start = payment.findViewById(R.id.buttonStart);
        waitFor(start::isEnabled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        start.performClick();
    }

    /** The charge the stand-in started for the connector's token. */
    private static double paidAmount(Intent toStatus) {
        return backend.data.getAsJsonObject("chargingRequests").getAsJsonObject(toStatus.getStringExtra("connectorToken")).get("Amount").getAsDouble();
    }

    /** Job 27: a paid charge is declined and stays on the screen; once the bank approves it the charge starts. */
    @Test
    public void paidChargeIsDeclinedThenGoesThroughOnceApproved() {
        PaymentActivity payment = open();
        ((Spinner) payment.findViewById(R.id.spinnerPriceList)).setSelection(2);
        pickFleetCard(payment);
        start(payment);
        waitFor(() -> "The bank declined the payment.".equals(dialogMessage()));
        assertNull(shadowOf(payment).getNextStartedActivity());
        assertEquals("", config().getKeyLastchargingrequesttoken());

        backend.paymentsApproved = true;
        pickFleetCard(payment);
        start(payment);
        Intent toStatus = started(payment);
        assertEquals(ChargeStatusActivity.class.getName(), toStatus.getComponent().getClassName());
        assertEquals(toStatus.getStringExtra("connectorToken"), config().getKeyLastchargingrequesttoken());
        assertEquals(100, paidAmount(toStatus), 0);
    }

    /** The price rows: "Select", each listed price with VAT, "Enter amount", which opens the amount field. */
    @Test
    public void priceIsChosenFromTheListOrTyped() {
        backend.paymentsApproved = true;
        PaymentActivity payment = open();
        Spinner prices = payment.findViewById(R.id.spinnerPriceList);
        assertEquals(5, prices.getAdapter().getCount());
        assertEquals("Select", ((TextView) prices.getAdapter().getView(0, null, prices)).getText().toString());
        assertEquals("50 (VAT included)", ((TextView) prices.getAdapter().getView(1, null, prices)).getText().toString());
        assertEquals("Enter an amount", ((TextView) prices.getAdapter().getView(4, null, prices)).getText().toString());
        EditText amount = payment.findViewById(R.id.editTextAmount);
        assertEquals(View.GONE, amount.getVisibility());

        prices.setSelection(4);
        waitFor(() -> amount.getVisibility() == View.VISIBLE);
        assertFalse(payment.findViewById(R.id.buttonStart).isEnabled());
        amount.setText("75");
        pickFleetCard(payment);
        start(payment);
        assertEquals(75, paidAmount(started(payment)), 0);
    }

    /** Without a card wallet the server's cards are listed: the default one pays with its own method and stored info. */
    @Test
    public void listedCardPaysWithItsMethod() {
        backend.data.getAsJsonObject("wallet").getAsJsonArray("accounts").remove(0);
        JsonObject[] sent = new JsonObject[1];
        backend.overrides.put("Payment", body -> {
            sent[0] = body;
            return Backend.fail(2, "The bank declined the payment.");
        });
        PaymentActivity payment = open();
        ListView cards = payment.findViewById(R.id.listviewcreditcard);
        waitFor(() -> cards.getAdapter() != null);
        assertEquals("**** **** **** 4242", text(row(cards, 0), R.id.textViewDisplayText));
        ((Spinner) payment.findViewById(R.id.spinnerPriceList)).setSelection(1);
        start(payment);
        waitFor(() -> sent[0] != null);
        assertEquals("1", sent[0].get("PaymentMethod").getAsString());
        assertEquals("card-101-1", sent[0].get("PaymentMethodInfo").getAsString());
    }
}

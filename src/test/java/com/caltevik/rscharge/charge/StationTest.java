package com.caltevik.rscharge.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Charge.PaymentActivity;
import com.caltevik.rscharge.UI.Charge.StationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StationTest extends AppHost {

    /** StationActivity as the reader opens it: a scanned token, or a typed code with operator 1. */
    static StationActivity open(String qr, String code, int operator) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationActivity.class)
                .putExtra("stationqr", qr).putExtra("StationChargePointCode", code).putExtra("ChargePointOperator", operator);
        return Robolectric.buildActivity(StationActivity.class, intent).setup().get();
    }

    private static int image(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imageViewStatus)).getDrawable()).getCreatedFromResId();
    }

    /** Job 26: the connectors with their status; only a free one opens the payment. */
    @Test
    public void connectorsShowTheirStatusAndAFreeOneOpensThePayment() {
        signIn("+905551112233");
        StationActivity station = open("", "KDK01", 1);
        ListView connectors = station.findViewById(R.id.listviewConnectors);
        waitFor(() -> connectors.getAdapter() != null);
        assertEquals("Kadikoy Pier", text(station, R.id.textViewStationName));
        assertEquals(2, connectors.getAdapter().getCount());
        View free = row(connectors, 0);
        View busy = row(connectors, 1);
        assertEquals("1", text(free, R.id.textViewNumber));
        assertEquals("Available", text(free, R.id.textViewStatusMessage));
        assertEquals(R.drawable.connectoron_3x, image(free));
        assertEquals("Charging", text(busy, R.id.textViewStatusMessage));
        assertEquals(R.drawable.connectoroff_3x, image(busy));
        // Two connectors: nothing opens by itself, and a busy one can't be taken.
        assertNull(shadowOf(station).getNextStartedActivity());
        busy.performClick();
        assertNull(shadowOf(station).getNextStartedActivity());

        free.performClick();
        Intent toPayment = shadowOf(station).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), toPayment.getComponent().getClassName());
        assertEquals(1, toPayment.getIntExtra("connectorNumber", 0));
        assertEquals("Kadikoy Pier", toPayment.getStringExtra("stationname"));
        assertEquals("KDK01", toPayment.getStringExtra("StationChargePointCode"));
        assertEquals("[50,100,200]", toPayment.getStringExtra("staticpricelist"));
        assertEquals(36, toPayment.getStringExtra("connectorToken").length());
    }

    /** A code no charge point has: the server's message shows and no connector is listed. */
    @Test
    public void unknownCodeShowsTheServersMessage() {
        signIn("+905551112233");
        // BSK01 belongs to another operator than the typed code's operator 1.
        StationActivity typed = open("", "BSK01", 1);
        waitFor(() -> "No charge point has this code.".equals(dialogMessage()));
        assertNull(((ListView) typed.findViewById(R.id.listviewConnectors)).getAdapter());
    }
}

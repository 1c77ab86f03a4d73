/*
 * Follows one free charge across the charge screens: the reader's typed code, the station screen,
 * payment and the charge status, each built from the intent the screen before it started. The
 * signed-in customer reaches the status screen with the connector token that payment stored.
 * Stopping the charge clears that stored token once a later poll sees the charge finished.
 */
package com.caltevik.rscharge.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Charge.ChargeStatusActivity;
import com.caltevik.rscharge.UI.Charge.PaymentActivity;
import com.caltevik.rscharge.UI.Charge.ReaderActivity;
import com.caltevik.rscharge.UI.Charge.StationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class ChargeFlowTest extends AppHost {

    /** Jobs 25-28: a typed code, the station's one free connector, a free charge, its status, stopped. */
    @Test
    public void freeChargeFromTypedCodeIsStartedAndStopped() {
        signIn("+905551112233");
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class).setup().get();
        type(reader, R.id.editTextCode, "ANK01");
        reader.findViewById(R.id.buttonSTART).performClick();
        // The typed code opens the station screen, and the reader finishes.
        Intent toStation = shadowOf(reader).getNextStartedActivity();
        assertEquals(StationActivity.class.getName(), toStation.getComponent().getClassName());
        assertTrue(reader.isFinishing());
        // The reader also asked the system for the camera, which is not part of this path.
        shadowOf(reader).clearNextStartedActivities();

        StationActivity station = Robolectric.buildActivity(StationActivity.class, toStation).setup().get();
        // The station's only connector is free, so the payment opens by itself.
        Intent toPayment = started(station);
        assertEquals("Ankara Kizilay", text(station, R.id.textViewStationName));
        assertEquals("ANK01", text(station, R.id.textViewqrCode));
        assertEquals(PaymentActivity.class.getName(), toPayment.getComponent().getClassName());

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, toPayment).setup().get();
        Button start = payment.findViewById(R.id.buttonStart);
        // The start button is enabled only once the payment screen has loaded.
        waitFor(start::isEnabled);
        assertEquals("Start free charge", start.getText().toString());
        // A free charge has no price list to pick from, so its spinner is disabled.
        assertFalse(payment.findViewById(R.id.spinnerPriceList).isEnabled());
        PaymentTest.start(payment);
        Intent toStatus = started(payment);
        assertEquals(ChargeStatusActivity.class.getName(), toStatus.getComponent().getClassName());
        // The token in the intent is the one stored for the last charge.
        assertEquals(toStatus.getStringExtra("connectorToken"), config().getKeyLastchargingrequesttoken());

        ChargeStatusActivity status = Robolectric.buildActivity(ChargeStatusActivity.class, toStatus).setup().get();
        // The status screen shows the charge as charging once its status arrives.
        waitFor(() -> text(status, R.id.textViewStatusMessage).equals("3 - Charging"));
        assertEquals("Ankara Kizilay", text(status, R.id.textViewStationName));
        status.findViewById(R.id.buttonCancel).performClick();
        waitFor(() -> "Charging stopped.".equals(dialogMessage()));
        // The next poll, five seconds on, finds the charge finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> text(status, R.id.textViewStatusMessage).equals("8 - Finished"));
        // The finished charge hides the cancel button and clears the stored token.
        assertEquals(View.GONE, status.findViewById(R.id.buttonCancel).getVisibility());
        assertEquals("", config().getKeyLastchargingrequesttoken());
    }
}

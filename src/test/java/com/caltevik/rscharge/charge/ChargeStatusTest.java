package com.caltevik.rscharge.charge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Charge.ChargeStatusActivity;
import com.caltevik.rscharge.UI.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChargeStatusTest extends AppHost {

    /** A charge of Deniz's Zoe (52 kWh, at 40 %) that began the given seconds ago at a connector, stopped after some seconds (0: running). */
    private static String charging(String code, int connector, int secondsAgo, int stoppedAfter, double amount, long now) {
        JsonObject request = new JsonObject();
        request.addProperty("UserID", 101);
        request.addProperty("Code", code);
        request.addProperty("ConnectorNr", connector);
        request.addProperty("StartTime", now - secondsAgo * 1000L);
        if (stoppedAfter > 0) request.addProperty("FinishTime", now - (secondsAgo - stoppedAfter) * 1000L);
        request.addProperty("Amount", amount);
        request.addProperty("Free", amount == 0);
        request.addProperty("CarModelRID", 11);
        request.addProperty("BatteryBeginningPercent", 40);
        String token = code + "-" + connector;
        backend.data.getAsJsonObject("chargingRequests").add(token, request);
        return token;
    }

    /** Job 28: Home's start tile opens the stored charge; the header comes from its info, the rest from its status. */
    @Test
    public void storedChargeShowsItsStationEnergyTimeAndBattery() {
        signIn("+905551112233");
        long now = System.currentTimeMillis();
        // A free charge on a 120 kW DC connector, 1 h 2 min 5 s ago: the Zoe took the 31.2 kWh it lacked.
        config().setKeyLastchargingrequesttoken(charging("BSK01", 1, 3725, 0, 0, now));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.clStart).performClick();
        Intent toStatus = shadowOf(home).getNextStartedActivity();
        assertEquals(ChargeStatusActivity.class.getName(), toStatus.getComponent().getClassName());

        ChargeStatusActivity status = Robolectric.buildActivity(ChargeStatusActivity.class, toStatus).setup().get();
        waitFor(() -> !text(status, R.id.textViewStatusMessage).isEmpty() && !text(status, R.id.textViewStationName).isEmpty());
        assertEquals("Besiktas Square", text(status, R.id.textViewStationName));
        assertEquals("BSK01", text(status, R.id.textViewQrCode));
        assertEquals("1", text(status, R.id.textViewConnectorNr));
        assertEquals("4 - Charge complete, unplug the vehicle", text(status, R.id.textViewStatusMessage));
        assertEquals(R.drawable.bat_4, shadowOf(((ImageView) status.findViewById(R.id.imageViewBat)).getDrawable()).getCreatedFromResId());
        assertEquals("31.20", text(status, R.id.textViewEnergyUsed));
        assertEquals("0.00", text(status, R.id.textViewPrice));
        assertEquals("01:02", text(status, R.id.textViewElapsedTime));
        assertEquals(new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(new Date(now - 3725000L)), text(status, R.id.textViewDate));
        assertEquals("%40", text(status, R.id.textViewBatStartPercent));
        assertEquals("%100", text(status, R.id.textViewBatPercent));
        assertEquals(View.VISIBLE, status.findViewById(R.id.buttonCancel).getVisibility());
    }

    /** An AC charger doesn't know the battery: both percents are hidden. A finished paid charge shows its price and ends. */
    @Test
    public void finishedAcChargeShowsItsPriceWithoutBattery() {
        signIn("+905551112233");
        // 100 paid at 7.5 a kWh on 22 kW, stopped after half an hour: 11 kWh.
        config().setKeyLastchargingrequesttoken(charging("KDK01", 1, 3600, 1800, 100, System.currentTimeMillis()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeStatusActivity.class)
                .putExtra("connectorToken", config().getKeyLastchargingrequesttoken())
                .putExtra("stationname", "Kadikoy Pier").putExtra("StationChargePointCode", "KDK01").putExtra("connectorNumber", 1);
        ChargeStatusActivity status = Robolectric.buildActivity(ChargeStatusActivity.class, intent).setup().get();
        waitFor(() -> !text(status, R.id.textViewStatusMessage).isEmpty());
        assertEquals("8 - Finished", text(status, R.id.textViewStatusMessage));
        assertEquals("11.00", text(status, R.id.textViewEnergyUsed));
        assertEquals("82.50", text(status, R.id.textViewPrice));
        assertEquals("00:30", text(status, R.id.textViewElapsedTime));
        assertEquals(View.GONE, status.findViewById(R.id.textViewBatPercent).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.textViewBatStartPercent).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.buttonCancel).getVisibility());
        assertEquals("", config().getKeyLastchargingrequesttoken());
    }

    /** The session ran out and the server no longer knows the charge: the app signs in again, and the status it then gets has no result. */
    @Test
    public void unknownChargeAfterTheSessionRanOutLeavesTheScreenOpen() {
        signIn("+905551112233");
        config().setCountryConstant("90");
        config().setUserName("5551112233");
        config().setPassword("secret1");
        backend.sessions.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeStatusActivity.class)
                .putExtra("connectorToken", "KDK01-9").putExtra("stationname", "Kadikoy Pier");
        ChargeStatusActivity status = Robolectric.buildActivity(ChargeStatusActivity.class, intent).setup().get();
        waitFor(() -> !backend.sessions.isEmpty());
        settle();
        assertEquals("", text(status, R.id.textViewStatusMessage));
        assertEquals("Kadikoy Pier", text(status, R.id.textViewStationName));
    }
}

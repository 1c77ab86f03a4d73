/*
 * Robolectric tests for ReaderActivity. The nested shadow, registered through @Config, reports
 * Play services as available, and each test signs in and holds the CAMERA permission before it
 * builds a reader. The static CameraSource.scene holds the text the camera will read, and
 * createSurface hands the preview's surface to the reader so that text is acted on. The tests then
 * check the intents the reader started, the dialogs it showed, and the backend and config state
 * that AppHost exposes.
 */
package com.caltevik.rscharge.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Charge.ReaderActivity;
import com.caltevik.rscharge.UI.Charge.StationActivity;
import com.caltevik.rscharge.UI.MyVehicles.VehicleListActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** The reader: a QR code in front of the camera, an empty code, the plate the server asks for. */
@Config(shadows = ReaderTest.PlayServicesPresent.class)
public class ReaderTest extends AppHost {

    /** The device has Play services, up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        /**
         * Returns SUCCESS whatever context it is given, so every check the reader makes takes the
         * path for a device with current Play services.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** Deniz, who has allowed the camera. */
    @Before
    public void signInWithTheCamera() {
        signIn("+905551112233");
        // The permission is granted on the application's shadow before any activity is built, so
        // checks made during setup already see it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void clearTheCamerasView() {
        // scene is static and outlives a test, so it is cleared after each one to keep a code from
        // being read again in the next test.
        CameraSource.scene = null;
    }

    /** The device's camera preview comes up, as the window system does once the screen shows. */
    private static void createSurface(ReaderActivity reader) {
        // The fake holder belongs to the reader's own SurfaceView, so the callbacks it lists are
        // the ones the activity registered.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) reader.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        // Each registered callback gets surfaceCreated with that same holder, which the window
        // system would otherwise do.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
    }

    /** Job 24: the scanned token opens its station. */
    @Test
    public void scannedQrCodeOpensItsStation() {
        // A scanned token and no typed code: the reader must find the station by this token alone.
        CameraSource.scene = "9a7c3e15-02f4-4d9b-8c6a-bsk01";
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class).setup().get();
        createSurface(reader);
        // The reader finishes once it has handed the token on, so its finishing marks the end of
        // the scan.
        waitFor(reader::isFinishing);
        Intent toStation = shadowOf(reader).getNextStartedActivity();
        assertEquals(StationActivity.class.getName(), toStation.getComponent().getClassName());
        assertEquals("9a7c3e15-02f4-4d9b-8c6a-bsk01", toStation.getStringExtra("stationqr"));
        // A scan sends an empty code and operator 0, whereas a typed code is sent with operator 1.
        assertEquals("", toStation.getStringExtra("StationChargePointCode"));
        assertEquals(0, toStation.getIntExtra("ChargePointOperator", -1));
        // Exactly one activity was started by the scan.
        assertNull(shadowOf(reader).getNextStartedActivity());

        // The station is found by the token alone, which it shows for the code.
        StationActivity station = Robolectric.buildActivity(StationActivity.class, toStation).setup().get();
        // A non-null connector adapter means the station's data has arrived.
        waitFor(() -> ((ListView) station.findViewById(R.id.listviewConnectors)).getAdapter() != null);
        assertEquals("Besiktas Square", text(station, R.id.textViewStationName));
        assertEquals("9a7c3e15-02f4-4d9b-8c6a-bsk01", text(station, R.id.textViewqrCode));
    }

    @Test
    public void emptyCodeIsRefused() {
        // No scene is set and no surface is created, so only the typed code, which is empty here,
        // is used.
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class).setup().get();
        reader.findViewById(R.id.buttonSTART).performClick();
        assertEquals("Enter the station code", dialogMessage());
        assertNull(shadowOf(reader).getNextStartedActivity());
        // The refused code leaves the reader open for another try.
        assertFalse(reader.isFinishing());
    }

    /** While the server asks for a plate nothing is scanned; the first vehicle added clears the request. */
    @Test
    public void plateRequirementHoldsTheReaderUntilAVehicleIsAdded() {
        // Index 1 is removed before index 0; the other order would shift the second car to index 0
        // and make remove(1) fail on a one-item list.
        backend.list("userCars").remove(1);
        backend.list("userCars").remove(0);
        // Config now asks for a plate while the user has no vehicle.
        config().setPlateRequired(true);
        CameraSource.scene = "9a7c3e15-02f4-4d9b-8c6a-bsk01";
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class).setup().get();
        createSurface(reader);
        // The message is matched by its opening only, and no station was opened although a code
        // was in front of the camera.
        assertTrue(dialogMessage().startsWith("Sistemimizde araç plaka bilgileriniz eksiktir."));
        assertNull(shadowOf(reader).getNextStartedActivity());

        // The positive button sends the user to the vehicle list and closes the reader.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent toVehicles = started(reader);
        assertEquals(VehicleListActivity.class.getName(), toVehicles.getComponent().getClassName());
        assertTrue(reader.isFinishing());

        // Vehicle count 0, first brand, first model; the plate has 9 characters, at least 7, so
        // addVehicle waits for the detail screen to close.
        VehiclesTest.addVehicle(0, 1, 1, "34 RS 777");
        assertFalse(config().getPlateRequired());
        assertEquals(1, backend.list("userCars").size());
        // The only vehicle saved becomes the default.
        assertTrue(backend.list("userCars").get(0).getAsJsonObject().get("IsDefault").getAsBoolean());
    }
}

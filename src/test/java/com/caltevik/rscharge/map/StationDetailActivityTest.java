/*
 * Opens the station detail screen and the full-screen photo screen straight from intents, then
 * checks what they show and which activities they start. Most tests sign in and wait until the
 * station name is filled, because the station arrives from the backend after setup. Two tests hold
 * the backend's answer behind a semaphore, destroy the screen, and only then let the answer
 * through, to show that a late answer changes nothing visible. Started activities and permission
 * requests are read back through Robolectric's activity shadow, in the order they were issued.
 */
package com.caltevik.rscharge.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.caltevik.rscharge.Api.Models.LoginModel;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.FullScreenImageActivity;
import com.caltevik.rscharge.UI.StationDetail.StationDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Semaphore;

public class StationDetailActivityTest extends MapHost {

    /**
     * Builds the screen for the given station and waits for a non-empty station name, the sign
     * that the fetched station has been bound; without the wait, the text checks would race the
     * load.
     */
    private static StationDetailActivity open(int merchantId, boolean infostation) {
        signIn("+905551112233");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationDetailActivity.class)
                .putExtra("merchantId", merchantId).putExtra("infostation", infostation);
        StationDetailActivity detail = Robolectric.buildActivity(StationDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.textViewStationName).length() > 0);
        return detail;
    }

    /**
     * Counts the entries in the adapter of the list view with the given id.
     */
    private static int rows(StationDetailActivity detail, int id) {
        return ((ListView) detail.findViewById(id)).getAdapter().getCount();
    }

    @Test
    public void stationDetailShowsTheStationAndCallsAfterThePermission() {
        StationDetailActivity detail = open(1, false);
        assertEquals("Rihtim Cad. 1", text(detail, R.id.textViewAddress));
        assertEquals("Kadikoy / Istanbul - Turkey", text(detail, R.id.textViewCityDistrict));
        assertEquals("Open", text(detail, R.id.textViewOpenStatus));
        assertEquals("0216 555 01 01", text(detail, R.id.textViewPhone1));
        assertEquals("Cafe, WC", text(detail, R.id.textViewAmenities));
        assertEquals("Credit card, Wallet", text(detail, R.id.textViewPayMethods));
        assertEquals(1, rows(detail, R.id.listviewOtherOptions));
        assertEquals(7, rows(detail, R.id.listviewWorkingHours));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imageView2).getVisibility());
        assertEquals(2, rows(detail, R.id.listviewServices));
        assertEquals("Public", text(detail, R.id.textViewAccessTypeName));
        assertEquals("AC", text(detail, R.id.textViewPowerTypeName));
        assertEquals("7.50 ₺/kWh", text(detail, R.id.textViewPrice));
        assertEquals("Type 2", text(detail, R.id.textViewConnectorTypes));
        assertEquals(2, rows(detail, R.id.listviewChargePoint));

        detail.findViewById(R.id.textViewPhone1).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // Only the permission is asked for; no call yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(detail).getNextStartedActivity().getAction());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The grant is recorded in the application shadow, then the result is delivered by hand
        // with the request code that was recorded, after which the held call goes out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.onRequestPermissionsResult(shadowOf(detail).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // tel:02165550101 is the displayed "0216 555 01 01" with its spaces removed.
        assertEquals(Uri.parse("tel:02165550101"), call.getData());

        // A twelve-digit number gets a plus and the twelve-slot mask; with the permission it is called at once.
        assertEquals("90 216 555 01 02", text(detail, R.id.textViewPhone2));
        detail.findViewById(R.id.textViewPhone2).performClick();
        assertEquals(Uri.parse("tel:+902165550102"), shadowOf(detail).getNextStartedActivity().getData());
    }

    @Test
    public void leavingBeforeTheStationArrivesLeavesTheScreenAlone() throws Exception {
        // This test signs in on its own and reads station 1 through a direct backend request, so
        // the override below can answer with a real station body.
        LoginModel user = signIn("+905551112233");
        JsonObject station = JsonParser.parseString(browse(backend.url() + "GetMerchantById",
                "{\"UserToken\":\"" + user.sessionID + "\",\"MerchantID\":1}")).getAsJsonObject();
        Semaphore answer = new Semaphore(0);
        // Each GetMerchantById request blocks until the semaphore gets a permit, and the permit is
        // put back after it is taken so any further request also passes.
        backend.overrides.put("GetMerchantById", body -> {
            answer.acquireUninterruptibly();
            answer.release();
            return station;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationDetailActivity.class).putExtra("merchantId", 1);
        ActivityController<StationDetailActivity> controller = Robolectric.buildActivity(StationDetailActivity.class, intent).setup();
        // The screen goes through pause, stop and destroy while its request is still held.
        controller.pause().stop().destroy();
        // The station answer is let through only after destruction, and the name field must still
        // be empty once it has been handled.
        answer.release();
        settle();
        assertEquals("", text(controller.get(), R.id.textViewStationName));
    }

    @Test
    public void anInfoStationOffersNeitherStartNorNavigation() {
        // Merchant 5 opened as an info point hides the reservation and start buttons and shows the
        // other text view in their place.
        StationDetailActivity detail = open(5, true);
        assertEquals(View.GONE, detail.findViewById(R.id.btnReservation).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnStartSharz).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.textviewOther).getVisibility());
    }

    @Test
    public void navigationOpensGoogleMapsOrTheStorePageOfYandex() {
        StationDetailActivity detail = open(1, false);
        // The reservation button opens a dialog of navigation choices, which the dialog helper
        // looks up.
        detail.findViewById(R.id.btnReservation).performClick();
        View dialog = dialog(detail, "ss");

        dialog.findViewById(R.id.imageViewGoogleMaps).performClick();
        Intent google = shadowOf(detail).getNextStartedActivity();
        // The maps intent uses a navigation URI with the station's coordinates and is pinned to
        // the maps app package.
        assertEquals(Uri.parse("google.navigation:q=41.0,29.025"), google.getData());
        assertEquals("com.google.android.apps.maps", google.getPackage());

        dialog.findViewById(R.id.imageViewYandexNav).performClick();
        // The other navigator's button starts a market URI for its store page rather than the app
        // itself.
        assertEquals(Uri.parse("market://details?id=ru.yandex.yandexnavi"), shadowOf(detail).getNextStartedActivity().getData());
    }

    @Test
    public void aPhotoOpensFullScreenAndCloses() {
        StationDetailActivity detail = open(1, false);
        detail.findViewById(R.id.imageView1).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The photo URL is the backend root plus the station's image path, and the same intent
        // then opens the full-screen screen.
        assertEquals(backend.root() + "images/kadikoy-1.png", intent.getStringExtra("imageurl"));

        FullScreenImageActivity photo = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        // The image loads asynchronously, so the test waits for a drawable before pressing close.
        waitFor(() -> ((ImageView) photo.findViewById(R.id.imageView)).getDrawable() != null);
        photo.findViewById(R.id.buttonClose).performClick();
        assertTrue(photo.isFinishing());
    }

    @Test
    public void aPhotoClosedBeforeItFailsToLoadShowsNoMessage() {
        Semaphore answer = new Semaphore(0);
        // The photo request is held until the semaphore is released and is then answered with
        // null, so the load fails only after the screen is gone.
        backend.overrides.put("photo.png", body -> {
            answer.acquireUninterruptibly();
            answer.release();
            return null;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageActivity.class)
                .putExtra("imageurl", backend.url() + "photo.png");
        ActivityController<FullScreenImageActivity> controller = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup();
        // The screen is closed and fully torn down before the failure arrives, and no toast may
        // follow.
        controller.get().findViewById(R.id.buttonClose).performClick();
        controller.pause().stop().destroy();
        answer.release();
        settle();
        assertNull(ShadowToast.getLatestToast());
    }
}

/*
 * Drives the station map through the shared test host. Each test opens the map with location
 * permission granted, optionally at a fixed position, then waits until the marker titles match an
 * exact ordered list. It then checks the status counters, the filters, the camera, the info
 * windows and the intents that taps start. A "You" marker appears only when a position is given.
 * Around the test position three stations are in range, and widening the range brings in two far
 * ones. Some tests first change the seeded backend stations or the saved map filter, and the map
 * then shows the effect of that change when it opens.
 */
package com.caltevik.rscharge.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.LoginActivity;
import com.caltevik.rscharge.UI.MapsActivity;
import com.caltevik.rscharge.UI.StationDetail.StationDetailActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

public class MapsActivityTest extends MapHost {

    @Test
    public void mapShowsNearbyStationsWithCountersRangeAndAvailableOnly() {
        MapsActivity activity = openMap(LAT, LON);
        // Waiting on the whole ordered title list covers the asynchronous station load, so the
        // counter checks below run only after the markers have settled.
        waitForTitles(activity, "You", "Kadikoy Pier", "Besiktas Square", "Sisli Mall");
        // With three nearby stations the counters read 2 available, 1 maintenance and 1 planned,
        // which adds up to four, so at least one station is counted under two statuses.
        assertEquals("Available : 2", text(activity, R.id.textViewAvailable));
        assertEquals("Maintenance : 1", text(activity, R.id.textViewMaintanence));
        assertEquals("Planned : 1", text(activity, R.id.textViewPlanned));
        assertEquals("2165550101~902165550102", marker(activity, "Kadikoy Pier").getSnippet());
        assertNotNull(marker(activity, "Sisli Mall").getIcon());
        assertTrue(map(activity).isMyLocationEnabled());

        // Tapping the available row turns on the available-only filter: Sisli Mall drops out and
        // the planned count falls to 0, so the counters follow the filtered stations.
        activity.findViewById(R.id.linearLayoutAvail).performClick();
        waitForTitles(activity, "You", "Kadikoy Pier", "Besiktas Square");
        assertTrue(((CheckBox) activity.findViewById(R.id.checkboxAvailFilter)).isChecked());
        assertEquals("Planned : 0", text(activity, R.id.textViewPlanned));

        // The range button widens the search to every station, which adds the two far ones while
        // the available filter still hides Sisli Mall; the icon switches to the all-range
        // drawable.
        activity.findViewById(R.id.imageViewRange).performClick();
        waitForTitles(activity, "You", "Kadikoy Pier", "Besiktas Square", "Ankara Kizilay", "Kayseri Info Point");
        assertEquals(R.drawable.ttrangeeall, shadowOf(((ImageView) activity.findViewById(R.id.imageViewRange)).getDrawable()).getCreatedFromResId());

        // A second tap on the available row switches the filter off, so all five stations show and
        // the saved filter is written back as an empty JSON array.
        activity.findViewById(R.id.linearLayoutAvail).performClick();
        waitForTitles(activity, "You", "Kadikoy Pier", "Besiktas Square", "Sisli Mall", "Ankara Kizilay", "Kayseri Info Point");
        assertEquals("[]", config().getMapFilter());
    }

    @Test
    public void stationListShowsEachStationsDistance() {
        MapsActivity activity = openMap(LAT, LON);
        waitForTitles(activity, "You", "Kadikoy Pier", "Besiktas Square", "Sisli Mall");
        // The list button opens a popup window, which Robolectric exposes as the application's
        // latest popup.
        activity.findViewById(R.id.imageViewServiceList).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.listViewPopup);
        assertEquals(3, list.getAdapter().getCount());

        // Row 2 is Sisli Mall; the expected distance uses the same platform distance call and
        // default-locale formatting, so the decimal separator matches whatever the device locale
        // uses.
        View row = row(list, 2);
        float[] metres = new float[1];
        Location.distanceBetween(LAT, LON, 41.06, 28.987, metres);
        assertEquals("Sisli Mall", text(row, R.id.textViewMerchantName2));
        assertEquals("Level -2", text(row, R.id.textViewServiceName));
        assertEquals(String.format(Locale.getDefault(), "%.02f km", metres[0] / 1000), text(row, R.id.textViewDistance));
    }

    @Test
    public void guestTappingTheInfoWindowIsSentToLogin() {
        MapsActivity activity = openMap(LAT, LON);
        waitForTitles(activity, "You", "Kadikoy Pier", "Besiktas Square", "Sisli Mall");
        GoogleMap map = map(activity);
        // Clicking a marker opens the custom info window, whose status line joins two parts with "
        // - ".
        map.clickMarker(marker(activity, "Kadikoy Pier"));
        assertEquals("Kadikoy Pier", text(map.getInfoWindow(), R.id.textViewTitle));
        assertEquals("Pier car park - Available", text(map.getInfoWindow(), R.id.textViewStatus));

        // A guest is sent to login rather than to the detail screen; the intent names the detail
        // activity to resume, and merchant id 1 differs from the default 0, which proves the extra
        // was set.
        map.clickInfoWindow();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(StationDetailActivity.class.getName(), login.getStringExtra("callActivity"));
        assertEquals(1, login.getIntExtra("merchantId", 0));
        assertFalse(login.hasExtra("infostation"));
    }

    @Test
    public void signedInUserOpensAnInfoStationsDetail() {
        // Signing in first lets the info window lead straight to the detail screen.
        signIn("+905551112233");
        MapsActivity activity = openMap(LAT, LON);
        waitForTitles(activity, "You", "Kadikoy Pier", "Besiktas Square", "Sisli Mall");
        activity.findViewById(R.id.imageViewRange).performClick();
        // Kayseri Info Point lies outside the default range, so its marker only exists after
        // widening; waiting for it keeps the click from getting a null marker.
        waitFor(() -> marker(activity, "Kayseri Info Point") != null);
        map(activity).clickMarker(marker(activity, "Kayseri Info Point"));
        map(activity).clickInfoWindow();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5, detail.getIntExtra("merchantId", 0));
        // Info points carry the infostation flag, which the detail tests show hides the start and
        // reservation actions.
        assertTrue(detail.getBooleanExtra("infostation", false));
    }

    @Test
    public void withoutALocationEveryStationIsLoaded() {
        // With no known position there is no "You" marker and every station, near or far, is
        // loaded; a dialog also shows, and four stations count as available.
        MapsActivity activity = openMap(null, null);
        waitForTitles(activity, "Kadikoy Pier", "Besiktas Square", "Sisli Mall", "Ankara Kizilay", "Kayseri Info Point");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Available : 4", text(activity, R.id.textViewAvailable));
    }

    @Test
    public void filtersOfOneTypeAreJoinedAndASwitchIsSentAsOne() {
        // AC or DC: sent as one filter "1,2", which every station passes; two filters would leave none.
        // ContentType 3 sends "1" whatever the value: the available-now switch, which Sisli Mall fails.
        config().setMapFilter("[{\"FilterType\":2,\"ContentType\":1,\"Value\":1},{\"FilterType\":2,\"ContentType\":1,\"Value\":2},"
                + "{\"FilterType\":8,\"ContentType\":3,\"Value\":7}]");
        MapsActivity activity = openMap(LAT, LON);
        waitForTitles(activity, "You", "Kadikoy Pier", "Besiktas Square");
    }

    @Test
    public void severalMarkersFarApartAreFittedIntoView() {
        MapsActivity activity = openMap(LAT, LON);
        waitForTitles(activity, "You", "Kadikoy Pier", "Besiktas Square", "Sisli Mall");
        // The expected bounds hold the device and the three nearby stations; the camera must
        // centre on their midpoint, zoomed out to between 10 and 15, with no info window open.
        LatLngBounds bounds = new LatLngBounds.Builder().include(new LatLng(LAT, LON)).include(new LatLng(41.0, 29.025))
                .include(new LatLng(41.043, 29.007)).include(new LatLng(41.06, 28.987)).build();
        CameraPosition camera = map(activity).getCameraPosition();
        assertEquals(bounds.getCenter(), camera.target);
        assertTrue(camera.zoom > 10 && camera.zoom < 15);
        assertNull(map(activity).getShownMarker());
    }

    @Test
    public void markersCloserThanOneKilometreAreCentredAtZoom15() {
        // Only Kadikoy and a second station 300 m from it; the device stands beside them.
        JsonObject kadikoy = backend.list("stations").get(0).getAsJsonObject();
        // The copy keeps Kadikoy's other fields and moves 0.0027 degrees north of its latitude of
        // 41.0, roughly 300 m.
        JsonObject near = kadikoy.deepCopy();
        near.addProperty("MerchantID", 9);
        near.addProperty("MerchantName", "Kadikoy Market");
        near.addProperty("Lat", 41.0027);
        // Index 2 is removed before index 1 so the second removal still points at the intended
        // entry; removing 1 first would shift the other entry down.
        backend.list("stations").remove(2);
        backend.list("stations").remove(1);
        backend.list("stations").add(near);
        // The device at 41.0005 lies between the two stations, so it does not stretch the bounds.
        MapsActivity activity = openMap(41.0005, 29.025);
        waitForTitles(activity, "You", "Kadikoy Pier", "Kadikoy Market");
        CameraPosition camera = map(activity).getCameraPosition();
        assertEquals(15, camera.zoom, 0);
        // The target latitude is the midpoint of 41.0 and 41.0027, that is 41.00135, and the zoom
        // stays at 15 because the points are under a kilometre apart.
        assertEquals(41.00135, camera.target.latitude, 1e-9);
    }

    @Test
    public void aSingleStationOpensItsInfoWindowAtZoom15() {
        // This saved filter leaves Besiktas Square as the only station; with one station the map
        // centres on it at zoom 15 and opens its info window.
        config().setMapFilter("[{\"FilterType\":1,\"ContentType\":1,\"Value\":3}]");
        MapsActivity activity = openMap(LAT, LON);
        waitForTitles(activity, "You", "Besiktas Square");
        Marker besiktas = marker(activity, "Besiktas Square");
        assertTrue(besiktas.isInfoWindowShown());
        assertEquals(besiktas.getPosition(), map(activity).getCameraPosition().target);
        assertEquals(15, map(activity).getCameraPosition().zoom, 0);
    }
}

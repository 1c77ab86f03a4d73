package com.caltevik.rscharge.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.HomeActivity;
import com.caltevik.rscharge.UI.Route.PlaceSearchActivity;
import com.caltevik.rscharge.UI.Route.RouteListActivity;
import com.caltevik.rscharge.UI.Route.RouteMapsActivity;
import com.caltevik.rscharge.UI.StationDetail.StationDetailActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.libraries.places.api.model.Place;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Route planning against the seed data: stations Kadikoy Pier (AC), Besiktas Square (DC), Sisli
 * Mall (AC) in Istanbul, Ankara Kizilay (DC) in Ankara; places Uskudar, Cankaya (Ankara) and
 * Kagithane (Istanbul). The directions' stand-in draws the straight line first and a bent one.
 */
public class RoutePlanningTest extends AppHost {

    /** The titles of the visible markers, in the order they were put on the map. */
    private static List<String> shown(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            if (marker.isVisible()) titles.add(marker.getTitle());
        }
        return titles;
    }

    private static RouteMapsActivity route(Intent intent) {
        RouteMapsActivity activity = Robolectric.buildActivity(RouteMapsActivity.class, intent).setup().get();
        waitFor(() -> map(activity).getPolylines().size() == 2 && map(activity).getMarkers().size() > 2);
        return activity;
    }

    /** Cankaya to Kagithane: both lines pass Ankara Kizilay, Besiktas Square and Sisli Mall. */
    private static RouteMapsActivity ankaraToIstanbul() {
        return route(new Intent(RuntimeEnvironment.getApplication(), RouteMapsActivity.class)
                .putExtra("Start", Place.builder().setName("Cankaya").setLatLng(new LatLng(39.9179, 32.8627)).build())
                .putExtra("End", Place.builder().setName("Kagithane").setLatLng(new LatLng(41.0814, 28.9725)).build()));
    }

    private static RouteListActivity list(RouteMapsActivity route) {
        route.findViewById(R.id.imageViewList).performClick();
        return Robolectric.buildActivity(RouteListActivity.class, shadowOf(route).getNextStartedActivity()).setup().get();
    }

    private static View row(RouteListActivity list, int position) {
        return row((ListView) list.findViewById(R.id.listviewRoutePoints), position);
    }

    private static List<String> rowNames(RouteListActivity list) {
        List<String> names = new ArrayList<>();
        ListView rows = list.findViewById(R.id.listviewRoutePoints);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) names.add(text(row(rows, i), R.id.textViewMerchantName2));
        return names;
    }

    private static EditText input(PlaceSearchActivity search, int container) {
        return (EditText) ((ViewGroup) search.findViewById(container)).getChildAt(0);
    }

    private static float metres(double lat1, double lng1, double lat2, double lng2) {
        float[] metres = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, metres);
        return metres[0];
    }

    @Test
    public void routeFromHomeShowsTheStationsAlongItListedAndOpened() {
        // The device stands in Uskudar, 2.9 km from Kadikoy Pier.
        standAt(41.0256, 29.0158);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.clRoute).performClick();
        PlaceSearchActivity search = Robolectric.buildActivity(PlaceSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        EditText start = input(search, R.id.autocomplete_fragment_start), end = input(search, R.id.autocomplete_fragment_end);
        waitFor(() -> "Your location".equals(start.getText().toString()));
        end.setText("cank");
        end.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "Cankaya".equals(end.getText().toString()));
        search.findViewById(R.id.buttonNext).performClick();

        RouteMapsActivity route = route(shadowOf(search).getNextStartedActivity());
        GoogleMap map = map(route);
        assertEquals(Color.BLUE, map.getPolylines().get(0).getColor());
        assertEquals(List.of("My Location", "Destination", "Kadikoy Pier", "Ankara Kizilay"), shown(map));

        RouteListActivity list = list(route);
        assertEquals("Your location", text(list, R.id.textViewStart));
        assertEquals("Cankaya", text(list, R.id.textViewEnd));
        assertEquals(List.of("Kadikoy Pier", "Ankara Kizilay", "Varış"), rowNames(list));
        // Kadikoy Pier is found at the start, so its distance is its offset from there.
        assertEquals(String.format(Locale.getDefault(), "%.02f", metres(41.0256, 29.0158, 41.0, 29.025) / 1000),
                text(row(list, 0), R.id.textViewDistance));
        row(list, 0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(StationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("merchantId", 0));
    }

    @Test
    public void onlyStationsWithinFiveKmOfARouteAreShownAndAcOrDcNarrowsThem() {
        RouteMapsActivity route = ankaraToIstanbul();
        GoogleMap map = map(route);
        // Kadikoy Pier lies inside both routes' bounds, 6.8 km from the straight line and 9.5 km
        // from the bent one; Kayseri Info Point lies far off.
        assertEquals(List.of("My Location", "Destination", "Ankara Kizilay", "Besiktas Square", "Sisli Mall"), shown(map));
        // AC shows the stations without DC; DC only those with it.
        route.findViewById(R.id.radiobuttonDc).performClick();
        assertEquals(List.of("My Location", "Destination", "Ankara Kizilay", "Besiktas Square"), shown(map));
        route.findViewById(R.id.radiobuttonAc).performClick();
        assertEquals(List.of("My Location", "Destination", "Sisli Mall"), shown(map));
        route.findViewById(R.id.radiobuttonAll).performClick();
        assertEquals(List.of("My Location", "Destination", "Ankara Kizilay", "Besiktas Square", "Sisli Mall"), shown(map));
    }

    @Test
    public void listFollowsTheChosenRouteWithDistancesAlongIt() {
        RouteMapsActivity route = ankaraToIstanbul();
        GoogleMap map = map(route);
        Polyline bent = map.getPolylines().get(1);
        map.clickPolyline(bent);
        assertEquals(Color.BLUE, bent.getColor());
        assertEquals(Color.GRAY, map.getPolylines().get(0).getColor());

        RouteListActivity list = list(route);
        // The bent line comes to Sisli Mall before Besiktas Square (the straight one the other way).
        assertEquals(List.of("Ankara Kizilay", "Sisli Mall", "Besiktas Square", "Varış"), rowNames(list));
        // The length is the bent line's; Sisli Mall's distance is how far along it the station
        // lies (the line walked to where it comes within 5 km, plus the offset from there).
        List<LatLng> points = bent.getPoints();
        double length = 0, toSisli = 0, nearest = Double.MAX_VALUE;
        for (int i = 1; i < points.size(); i++) {
            length += metres(points.get(i - 1).latitude, points.get(i - 1).longitude, points.get(i).latitude, points.get(i).longitude);
            double offset = metres(points.get(i).latitude, points.get(i).longitude, 41.06, 28.987);
            if (offset < nearest) {
                nearest = offset;
                toSisli = length;
            }
        }
        assertEquals(length / 1000, Double.parseDouble(text(list, R.id.textViewkm).replace(" km", "")), 0.01);
        assertEquals(toSisli / 1000, Double.parseDouble(text(row(list, 1), R.id.textViewDistance)), 1);
        assertTrue(toSisli > metres(39.9179, 32.8627, 41.06, 28.987) + 20000);
    }
}

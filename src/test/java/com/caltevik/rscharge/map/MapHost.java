package com.caltevik.rscharge.map;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.caltevik.rscharge.AppHost;
import com.caltevik.rscharge.UI.MapsActivity;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The station map's tests: the device stands in Istanbul's old town, 4-6 km from three seed stations. */
abstract class MapHost extends AppHost {
    static final double LAT = 41.0082, LON = 28.9784;

    static MapsActivity openMap(Double lat, Double lon) {
        return startMap(lat, lon).get();
    }

    /** Location allowed and known (when lat/lon are given), the map opened. */
    static ActivityController<MapsActivity> startMap(Double lat, Double lon) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        if (lat != null) standAt(lat, lon);
        return Robolectric.buildActivity(MapsActivity.class).setup();
    }

    static Marker marker(MapsActivity activity, String title) {
        for (Marker marker : map(activity).getMarkers()) {
            if (title.equals(marker.getTitle())) return marker;
        }
        return null;
    }

    /** The titles of the markers on the map, "You" first. */
    static List<String> titles(MapsActivity activity) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map(activity).getMarkers()) titles.add(marker.getTitle());
        return titles;
    }

    static void waitForTitles(MapsActivity activity, String... titles) {
        waitFor(() -> titles(activity).equals(List.of(titles)));
    }
}

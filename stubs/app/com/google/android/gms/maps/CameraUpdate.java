/*
 * Stand-in for the Google Maps SDK's CameraUpdate (the SDK needs a device's Play services): a move
 * of the camera, worked out against the camera it starts from and the size of the map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this move, on a map of width x height pixels (density px per dp). */
    CameraPosition apply(CameraPosition from, int width, int height, float density) {
        if (position != null) return position;
        if (bounds == null) return new CameraPosition(target, zoom != null ? zoom : from.zoom, from.tilt, from.bearing);
        // The largest zoom at which the box fits inside the map less the padding; the world is
        // 256 dp wide at zoom 0.
        double east = bounds.northeast.longitude;
        if (bounds.southwest.longitude > east) east += 360;
        double lngFraction = (east - bounds.southwest.longitude) / 360;
        double latFraction = (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) / (2 * Math.PI);
        double fit = Math.min(zoomFor(width - 2 * padding, lngFraction, density), zoomFor(height - 2 * padding, latFraction, density));
        return new CameraPosition(bounds.getCenter(), (float) Math.max(2, Math.min(21, fit)), 0, 0);
    }

    private static double mercator(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / 2;
    }

    private static double zoomFor(int pixels, double fraction, float density) {
        return fraction <= 0 ? 21 : Math.log(pixels / (256 * density * fraction)) / Math.log(2);
    }
}

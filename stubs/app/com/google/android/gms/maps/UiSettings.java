/*
 * Stand-in for the Google Maps SDK's UiSettings (the SDK needs a device's Play services): which of
 * the map's own controls are on. The stand-in map draws no controls, so these change nothing.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}

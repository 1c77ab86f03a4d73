/*
 * Stand-in for the Google Maps SDK's BitmapDescriptor (the SDK needs a device's Play services): the
 * picture a marker is drawn with; nothing draws here, so it only marks that a marker has an icon.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}

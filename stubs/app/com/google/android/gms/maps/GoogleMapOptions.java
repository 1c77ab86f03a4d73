/*
 * Stand-in for the Google Maps SDK's GoogleMapOptions (the SDK needs a device's Play services): the
 * options a map view may be created with; the app sets none.
 */
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}

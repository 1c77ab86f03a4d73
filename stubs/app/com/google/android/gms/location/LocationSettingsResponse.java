/*
 * Stand-in for Play services location's LocationSettingsResponse (the settings check is hosted by
 * a device's Play services): the answer when the settings meet the request.
 */
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}

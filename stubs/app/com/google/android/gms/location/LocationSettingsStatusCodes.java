/*
 * Stand-in for Play services location's LocationSettingsStatusCodes (the settings check is hosted
 * by a device's Play services): the common status codes, RESOLUTION_REQUIRED among them.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    private LocationSettingsStatusCodes() {
    }
}

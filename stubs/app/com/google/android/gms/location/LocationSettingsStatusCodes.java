/*
 * Stand-in for Play services location's LocationSettingsStatusCodes (the settings check is hosted
 * by a device's Play services): the common status codes plus the settings check's own.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}

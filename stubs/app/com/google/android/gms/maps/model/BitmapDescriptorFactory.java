/*
 * Stand-in for the Google Maps SDK's BitmapDescriptorFactory (the SDK needs a device's Play
 * services to turn pictures into marker icons): a descriptor for any bitmap, as nothing draws it.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) throw new NullPointerException("image");
        return new BitmapDescriptor();
    }
}

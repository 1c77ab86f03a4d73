/*
 * Stand-in for Play services' barcode (com.google.android.gms:play-services-vision): one code found
 * in a frame, with the text it holds.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int ALL_FORMATS = 0;
    public static final int QR_CODE = 256;

    public String displayValue;

    Barcode(String displayValue) {
        this.displayValue = displayValue;
    }
}

/*
 * Stand-in for Play services' barcode detector (com.google.android.gms:play-services-vision): finds
 * the QR code in a frame the camera captured, when the formats asked for include QR codes.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

public class BarcodeDetector extends Detector<Barcode> {
    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    protected SparseArray<Barcode> detect(String frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        if (!TextUtils.isEmpty(frame) && (formats == Barcode.ALL_FORMATS || (formats & Barcode.QR_CODE) != 0)) {
            found.append(0, new Barcode(frame));
        }
        return found;
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}

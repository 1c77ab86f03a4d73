/*
 * Stand-in for Play services' camera source (com.google.android.gms:play-services-vision): once
 * started on a surface it captures about ten frames a second and hands each to its detector. The
 * device's camera is the host here: a frame is whatever the host holds in front of it (scene: the
 * text of a QR code, or null for nothing).
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {
    /** What the camera sees: the text of the QR code in front of it, or null. */
    public static volatile String scene;

    private final Detector<?> detector;
    private volatile Thread capture;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** Starts capturing; a source already started stays as it is. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        if (capture != null) return this;
        Thread thread = new Thread(() -> {
            while (capture == Thread.currentThread()) {
                detector.receiveFrame(scene);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "camera");
        thread.setDaemon(true);
        capture = thread;
        thread.start();
        return this;
    }

    public void stop() {
        capture = null;
    }

    public void release() {
        stop();
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}

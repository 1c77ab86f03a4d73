/*
 * Stand-in for Play services' vision API (com.google.android.gms:play-services-vision), whose
 * detectors need the device's Play services: a detector takes the frames a CameraSource captures,
 * finds its items in each and hands them to its processor.
 */
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    /** The items this detector finds in one frame: what the camera has in front of it. */
    protected abstract SparseArray<T> detect(String frame);

    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    public void release() {
        if (processor != null) processor.release();
        processor = null;
    }

    /** Called by the camera for each frame it captures. */
    void receiveFrame(String frame) {
        Processor<T> processor = this.processor;
        if (processor != null) processor.receiveDetections(new Detections<>(detect(frame)));
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }
}

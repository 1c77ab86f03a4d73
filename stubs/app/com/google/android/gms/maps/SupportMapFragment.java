/*
 * Stand-in for the Google Maps SDK's SupportMapFragment (the SDK draws through a renderer that a
 * device's Play services host, and under a JVM host its getMapAsync never answers): a fragment
 * with a plain view that hands its GoogleMap over at once.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        if (map == null) map = new GoogleMap(view);
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) map = new GoogleMap(getView() != null ? getView() : new FrameLayout(requireContext()));
        callback.onMapReady(map);
    }
}

/*
 * Stand-in for the Places SDK's PlaceSelectionListener (the SDK finds places on Google's servers,
 * which can't be had here): told the place picked in an AutocompleteSupportFragment, or why none
 * was found.
 */
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}

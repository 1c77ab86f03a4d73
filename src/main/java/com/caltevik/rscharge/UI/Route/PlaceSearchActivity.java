/*
 * Two Places autocomplete fragments feed startPlace and endPlace through their listeners. The
 * device's last known location can also fill the start, once from onCreate and again from the
 * location icon. When the location permission is missing, useMyLocation asks for it, and
 * onRequestPermissionsResult calls it again after a grant. The next button passes on the Place
 * objects, which are parcelable.
 */
package com.caltevik.rscharge.UI.Route;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.databinding.ActivityPlaceSearchBinding;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.Objects;

/**
 * Picks the start (the current location until another place is chosen) and the destination of a
 * route, then opens RouteMapsActivity with both as the Place extras "Start" and "End".
 */
public class PlaceSearchActivity extends BaseActivity {

    /**
     * Matches the permission answer to the request made in useMyLocation.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private ActivityPlaceSearchBinding binding;
    private AutocompleteSupportFragment startFragment, endFragment;
    /**
     * Both are null until set. For the start, whichever comes last wins, a typed choice or a
     * location fix.
     */
    private Place startPlace, endPlace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_search);
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        startFragment = AutocompleteSupportFragment.newInstance();
        // The hint shows that the start defaults to the current location.
        startFragment.setHint(getString(R.string.your_location));
        startFragment.setOnPlaceSelectedListener(new Selection() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                startPlace = place;
            }
        });
        endFragment = AutocompleteSupportFragment.newInstance();
        endFragment.setOnPlaceSelectedListener(new Selection() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                endPlace = place;
            }
        });
        // The fragments are created in code and placed into the layout's two containers.
        replaceFragment(R.id.autocomplete_fragment_start, startFragment, false);
        replaceFragment(R.id.autocomplete_fragment_end, endFragment, false);

        binding.imageViewLocation.setOnClickListener(view -> useMyLocation());
        // Both places are needed: RouteMapsActivity reads them without null checks.
        binding.buttonNext.setOnClickListener(view -> {
            // If either place is missing, the tap does nothing and no message is shown.
            if (startPlace != null && endPlace != null) {
                Intent intent = new Intent(this, RouteMapsActivity.class);
                intent.putExtra("Start", startPlace);
                intent.putExtra("End", endPlace);
                startActivity(intent);
            }
        });
        // Tries the current location at once, which on first use brings up the permission request.
        useMyLocation();
    }

    /** The last known location becomes the start; without the permission it is asked for first. */
    private void useMyLocation() {
        // Without the permission the call stops after asking, and the answer arrives in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }
        // getLastLocation returns a cached fix and may give null when none is available; the start
        // then stays as it was.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                // The built Place has only a name and coordinates, with no place id or address.
                startPlace = Place.builder().setName(getString(R.string.your_location))
                        .setLatLng(new LatLng(location.getLatitude(), location.getLongitude())).build();
                // Puts the name into the start field so the user sees the location was taken.
                startFragment.setText(startPlace.getName());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty answer from a cancelled request, leaves the start unset; the user
        // can still type one.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            useMyLocation();
        }
    }

    /** A typed name that matches no place is told to the user. */
    private abstract class Selection implements PlaceSelectionListener {
        @Override
        public void onError(@NonNull Status status) {
            // The status message of the failed autocomplete request is shown briefly.
            Toast.makeText(PlaceSearchActivity.this, status.getStatusMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

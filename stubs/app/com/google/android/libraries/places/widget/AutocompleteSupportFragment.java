/*
 * Stand-in for the Places SDK's AutocompleteSupportFragment (the SDK finds places on Google's
 * servers, which can't be had here): a search field; on the keyboard's search action the typed
 * name is looked up through the Places web API's "find place from text" request at the host that
 * the system property rscharge.maps names (Google's by default). The first candidate becomes the
 * field's text and goes to the PlaceSelectionListener; no candidate or a failed request goes to
 * its onError.
 */
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class AutocompleteSupportFragment extends Fragment {
    private EditText input;
    private CharSequence hint, text;
    private PlaceSelectionListener listener;

    public static AutocompleteSupportFragment newInstance() {
        return new AutocompleteSupportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        input = new EditText(inflater.getContext());
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setHint(hint);
        input.setText(text);
        input.setOnEditorActionListener((view, actionId, event) -> {
            find(view.getText().toString());
            return true;
        });
        return input;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (input != null) input.setHint(hint);
    }

    public void setText(CharSequence text) {
        this.text = text;
        if (input != null) input.setText(text);
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    private void find(String name) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(new URL(System.getProperty("rscharge.maps", "https://maps.googleapis.com")),
                    "/maps/api/place/findplacefromtext/json?inputtype=textquery&fields=name,geometry&input="
                    + URLEncoder.encode(name, "UTF-8")).openStream()) {
                JSONArray candidates = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("candidates");
                if (candidates.length() == 0) throw new IllegalArgumentException("no place named " + name);
                JSONObject candidate = candidates.getJSONObject(0);
                JSONObject location = candidate.getJSONObject("geometry").getJSONObject("location");
                Place place = Place.builder().setName(candidate.getString("name"))
                        .setLatLng(new LatLng(location.getDouble("lat"), location.getDouble("lng"))).build();
                main.post(() -> {
                    setText(place.getName());
                    listener.onPlaceSelected(place);
                });
            } catch (Exception e) {
                main.post(() -> listener.onError(new Status(CommonStatusCodes.ERROR, e.getMessage())));
            }
        }).start();
    }
}

/*
 * Dialog that starts turn-by-turn navigation to a coordinate pair passed in its arguments, through
 * one of two navigation apps. Each button's listener builds an intent bound to one app's package
 * and shows a toast when nothing can handle it. The second button first checks whether its app is
 * installed, and if not, opens that app's store page.
 */
package com.caltevik.rscharge.UI;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.caltevik.rscharge.R;

import java.util.List;

public class NavigationSelectorFragment extends DialogFragment {
    private ImageView imageViewGoogleMaps;
    private ImageView imageViewYandexNav;
    private double longitude;
    private double latitude;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_selector, container, false);
        getDialog().setTitle(R.string.Select);
        // The arguments bundle must be set when the fragment is created; a missing key reads as
        // 0.0.
        longitude = getArguments().getDouble("longitude");
        latitude = getArguments().getDouble("latitude");
        imageViewGoogleMaps = view.findViewById(R.id.imageViewGoogleMaps);
        imageViewYandexNav = view.findViewById(R.id.imageViewYandexNav);
        imageViewGoogleMaps.setOnClickListener(GoogleMapClick());
        imageViewYandexNav.setOnClickListener(YandexNavClick());
        return view;
    }

    private View.OnClickListener GoogleMapClick() {
        return view -> {
            String latt = String.valueOf(latitude).replace(",", ".");
            String longt = String.valueOf(longitude).replace(",", ".");

            // The URI takes latitude first: latitude 41.0 and longitude 29.0 give q=41.0,29.0.
            // setPackage limits handling to that one app.
            final Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latt + "," + longt));
            intent.setPackage("com.google.android.apps.maps");

            try
            {
                startActivity(intent);
            } catch (ActivityNotFoundException ex)
            {
                Toast.makeText(getActivity(), R.string.install_amap, Toast.LENGTH_LONG).show();
            }
        };
    }

    private View.OnClickListener YandexNavClick() {
        return view -> {
            Intent intent = new Intent("ru.yandex.yandexnavi.action.BUILD_ROUTE_ON_MAP");
            intent.setPackage("ru.yandex.yandexnavi");
            // Asks the package manager whether any activity answers the route intent; if none
            // does, the intent is replaced by a store page request for that package.
            List<ResolveInfo> infos = getActivity().getPackageManager().queryIntentActivities(intent, 0);
            if (infos == null || infos.size() == 0){
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=ru.yandex.yandexnavi"));
            }
            else{
                intent.putExtra("lat_to", String.valueOf(latitude).replace(",", ".")); // широта
                intent.putExtra("lon_to", String.valueOf(longitude).replace(",", ".")); // долгота
            }

            try
            {
                // If even the store link cannot be handled, the same toast as the other button
                // appears.
                startActivity(intent);
            }
            catch (ActivityNotFoundException ex)
            {
                Toast.makeText(getActivity(), getString(R.string.install_amap), Toast.LENGTH_LONG).show();
            }
        };
    }
}

/*
 * Fills the station list from a list of merchant models and an optional reference location, both
 * fixed at construction. getView builds a new row on each call. The photo comes from the station's
 * image URL through Glide, with a bundled drawable as the fallback. The distance is computed on
 * the device with Location.distanceBetween rather than read from the model.
 */
package com.caltevik.rscharge.UI.Adapters;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.caltevik.rscharge.Api.Models.MerchantModel;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.databinding.ListviewMerchantItemBinding;

import java.util.List;
import java.util.Locale;

/**
 * Stations of the map's list popup: photo, name, description and the distance in km from the
 * given location (left empty without one).
 */
public class adapterMerchant extends BaseAdapter {
    private LayoutInflater layoutinflater;
    private List<MerchantModel> listdata;
    private Context context;
    /**
     * This is the reference point for every distance and stays fixed for the adapter's life, so a
     * new position needs a new adapter.
     */
    private Location location;

    public adapterMerchant(Context context, List<MerchantModel> listdata, Location location) {
        this.layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listdata = listdata;
        this.context = context;
        this.location = location;
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        return listdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ListviewMerchantItemBinding binding = ListviewMerchantItemBinding.inflate(layoutinflater, viewGroup, false);
        MerchantModel model = listdata.get(position);
        binding.textViewMerchantName2.setText(model.MerchantName);
        binding.textViewServiceName.setText(model.StationDescription);
        // TextUtils.isEmpty catches both a null and an empty URL, and either case gets the bundled
        // picture.
        if (!TextUtils.isEmpty(model.ImageUrl)) {
            // DiskCacheStrategy.ALL keeps both the downloaded original and the resized image on
            // disk, so showing the list again does not download the photo again.
            Glide.with(context)
                    .load(model.ImageUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.imageViewPhoto);
        } else {
            binding.imageViewPhoto.setImageResource(R.drawable.shop4_3x);
        }
        if (location != null) {
            float[] distance = new float[1];
            // distanceBetween writes the distance in metres into distance[0], so the array needs
            // at least one slot.
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), model.Lat, model.Lon, distance);
            // Metres are converted to km with two decimals, so 12500 m shows as "12.50 km".
            binding.textViewDistance.setText(String.format(Locale.getDefault(), "%.02f km", distance[0] / 1000));
        }
        return binding.getRoot();
    }
}

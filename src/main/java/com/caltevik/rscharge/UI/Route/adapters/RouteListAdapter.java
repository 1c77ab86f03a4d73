/*
 * Fills a list view with one row per MerchantModelDTO, showing its name, address, station
 * description, photo and distance, and makes each row open StationDetailActivity for its merchant
 * when tapped. The constructor keeps the given list by reference, so getCount and getView see the
 * list as it stands at each call.
 */
package com.caltevik.rscharge.UI.Route.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Route.models.MerchantModelDTO;
import com.caltevik.rscharge.UI.StationDetail.StationDetailActivity;

import java.util.List;
import java.util.Locale;

public class RouteListAdapter extends BaseAdapter {
    private LayoutInflater layoutinflater;
    private List<MerchantModelDTO> listdata;
    private Context context;
    /**
     * Holds the caller's context both to get the inflater and later to run Glide and start the
     * detail screen from a row tap.
     */
    public RouteListAdapter(Context context, List<MerchantModelDTO> listdata) {
        this.layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        // A fresh row is inflated on every call and convertView is not reused, so nothing from an
        // earlier position carries over into this row.
        row = layoutinflater.inflate(R.layout.listview_route_item, parent, false);

        TextView textViewMerchantName = row.findViewById(R.id.textViewMerchantName2);
        TextView textViewAddress = row.findViewById(R.id.textViewAddress);
        TextView textViewProp = row.findViewById(R.id.textViewProp);
        TextView textViewDistance = row.findViewById(R.id.textViewDistance);
        ImageView imageViewPhoto = row.findViewById(R.id.imageViewPhoto);
        final MerchantModelDTO data = listdata.get(position);
        // A null entry still returns a row, left with the layout's defaults and no click listener.
        if (data != null) {
            textViewMerchantName.setText(data.MerchantName);

            // A null or empty ImageUrl falls back to the bundled shop drawable; otherwise Glide
            // loads the URL and caches both the source and the resized image on disk.
            if(!TextUtils.isEmpty(data.ImageUrl)){
                Glide.with(context)
                        .load(data.ImageUrl)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(imageViewPhoto);
            }
            else {
                imageViewPhoto.setImageResource(R.drawable.shop4_3x);
            }
            textViewAddress.setText(data.Address);
            textViewProp.setText(data.StationDescription);

            // Two decimals in the device locale, e.g. 3.456 shows as 3.46, or 3,46 where the comma
            // is the decimal mark; no unit is added.
            textViewDistance.setText(String.format(Locale.getDefault(), "%.02f", data.distance));

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent myIntent = new Intent(context, StationDetailActivity.class);
                    // StationDetailActivity reads this back as an int extra and uses 0 when it is
                    // absent.
                    myIntent.putExtra("merchantId", data.MerchantID);
                    context.startActivity(myIntent);
                }
            });
        }


        return row;
    }

}

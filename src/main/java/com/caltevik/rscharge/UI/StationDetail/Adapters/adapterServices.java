/*
 * Lists a station's services. Each row holds a photo loaded from the service's image URL through
 * Glide, plus the service name. Rows are inflated anew on every getView call and filled from the
 * list given to the constructor. getItem and getItemId return the position rather than the model.
 */
package com.caltevik.rscharge.UI.StationDetail.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.caltevik.rscharge.Api.Models.ServiceModel;
import com.caltevik.rscharge.R;

import java.util.List;

public class adapterServices extends BaseAdapter {
    private LayoutInflater layoutinflater;
    private Context context;
    private List<ServiceModel> listdata;

    public adapterServices(Context context, List<ServiceModel> listdata) {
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

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        view = layoutinflater.inflate(R.layout.listview_services_item, viewGroup, false);
        ImageView imageViewServicePhoto = view.findViewById(R.id.imageViewServicePhoto);
        TextView textViewServiceName = view.findViewById(R.id.textViewServiceName);

        ServiceModel model = listdata.get(position);
        if (model != null) {
            // Glide loads the image off the main thread and sets it into the ImageView when ready.
            // DiskCacheStrategy.ALL keeps both the downloaded original and the resized result on
            // disk, so scrolling back to a row or reopening the screen can show the photo without
            // another download.
            Glide.with(context).
                    load(model.ServiceImgUrl).
                    apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).
                    into(imageViewServicePhoto);

            textViewServiceName.setText(model.ServiceName);
        }
        return view;
    }
}

/*
 * Shows each of a station's other options as a two-text row, with the type name in the day-name
 * field and the value in the hours field, reusing the working-hours row layout. The list passed in
 * is held and read directly. getItem and getItemId return the position.
 */
package com.caltevik.rscharge.UI.StationDetail.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltevik.rscharge.Api.Models.Merchant.OtherOptionModel;
import com.caltevik.rscharge.R;

import java.util.List;

public class adapterOtherOptions extends BaseAdapter {
    private LayoutInflater layoutinflater;

    private List<OtherOptionModel> listdata;

    public adapterOtherOptions(Context context, List<OtherOptionModel> listdata) {
        this.layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listdata = listdata;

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
        // A new row is inflated on every call and the recycled view argument is ignored, so
        // nothing from an earlier position carries over. Passing the parent with attach set to
        // false gives the row the ListView's layout params without adding it twice.
        view = layoutinflater.inflate(R.layout.listview_workinghour_item, viewGroup, false);
        TextView textViewDayName = view.findViewById(R.id.textViewDayName);
        TextView textViewHours = view.findViewById(R.id.textViewHours);

        OtherOptionModel model = listdata.get(position);
        // A null entry leaves the row with the layout's default text.
        if (model != null) {
            textViewDayName.setText(model.TypeName);
            textViewHours.setText(model.Value);
        }
        return view;
    }
}

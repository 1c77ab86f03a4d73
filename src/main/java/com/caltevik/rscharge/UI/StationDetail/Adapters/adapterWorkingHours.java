/*
 * Lists a station's opening hours, one row per weekday, showing the day name and an
 * opening-to-closing time range. Each getView call inflates a fresh row in the shared
 * working-hours layout and reads the model at that position from the list handed to the
 * constructor.
 */
package com.caltevik.rscharge.UI.StationDetail.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caltevik.rscharge.Api.Models.Merchant.WorkingHourModel;
import com.caltevik.rscharge.R;

import java.util.List;

public class adapterWorkingHours extends BaseAdapter {
    private LayoutInflater layoutinflater;

    private List<WorkingHourModel> listdata;

    public adapterWorkingHours(Context context, List<WorkingHourModel> listdata) {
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
        view = layoutinflater.inflate(R.layout.listview_workinghour_item, viewGroup, false);
        TextView textViewDayName = view.findViewById(R.id.textViewDayName);
        TextView textViewHours = view.findViewById(R.id.textViewHours);

        WorkingHourModel model = listdata.get(position);
        if (model != null) {
            textViewDayName.setText(model.DayOfTheWeekName);
            // Only the first WorkingHours entry is shown, so each day needs a non-null list with
            // at least one entry. For example, opening 08:00 and closing 22:00 display as "08:00 -
            // 22:00".
            textViewHours.setText(String.format("%s - %s", model.WorkingHours.get(0).OpeningTime, model.WorkingHours.get(0).ClosingTime));
        }
        return view;
    }
}

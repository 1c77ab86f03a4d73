/*
 * Backs a list view with the transaction list it is given; count, item and id come straight from
 * that list, and the id is simply the position. Each row is built in getView from one transaction
 * and its charging detail. The raw date string, the seconds of charging and the energy are turned
 * into display text, and Glide loads the service picture into the row without blocking.
 */
package com.caltevik.rscharge.UI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.caltevik.rscharge.Api.Models.CustomerTransaction;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.databinding.ListviewCustTransItemBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the customer's transactions: station, date, amount, charging time, status and
 * energy, with the service's picture.
 */
public class adapterCustomerTrans extends BaseAdapter {
    private final Context context;
    private final LayoutInflater layoutinflater;
    private final List<CustomerTransaction> listdata;
    /**
     * One formatter is shared by all rows: day, short month name, year and 24-hour time in the
     * device's language. SimpleDateFormat is not thread-safe, but getView runs only on the UI
     * thread.
     */
    private final SimpleDateFormat datetimeFormatter = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());

    public adapterCustomerTrans(Context context, List<CustomerTransaction> listdata) {
        this.context = context;
        layoutinflater = LayoutInflater.from(context);
        this.listdata = listdata;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so scrolling builds
        // fresh views each time.
        ListviewCustTransItemBinding row = ListviewCustTransItemBinding.inflate(layoutinflater, parent, false);
        CustomerTransaction transaction = listdata.get(position);
        row.textViewMerchentName.setText(transaction.MerchantName);
        row.textViewAmount.setText(Utils.formatPrice(transaction.Amount));
        Glide.with(context).load(transaction.ServiceImgUrl).into(row.imageView2);

        // The date comes as "/Date(1500000000000+0300)/": epoch milliseconds and the zone offset.
        String date = transaction.Date;
        // The digits run from just after "(" to five characters before ")", which drops the sign
        // and the four offset digits. In the example that leaves 1500000000000, formatted in the
        // device's own time zone, so the sent offset is not applied. The cut needs the offset to
        // be exactly five characters.
        row.textViewDate.setText(datetimeFormatter.format(new Date(Long.parseLong(date.substring(date.indexOf("(") + 1, date.indexOf(")") - 5)))));

        // The charging time is in seconds and shown as hours:minutes.
        int seconds = transaction.ChargingDetail.ChargeProcessElapsedTime;
        // For example, 5430 seconds give 5430 / 3600 = 1 hour and (5430 % 3600) / 60 = 1830 / 60 =
        // 30 minutes, so "01:30". Leftover seconds are dropped.
        row.textViewSharzTime.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 3600, (seconds % 3600) / 60));
        row.textViewSharzStatus.setText(transaction.ChargingDetail.ChargingStatusMessage);
        // Energy is shown with two decimals, so 7.5 becomes "7.50 kWh".
        row.textViewEnergyUsed.setText(String.format(Locale.getDefault(), "%.2f kWh", transaction.ChargingDetail.EnergyUsed));
        return row.getRoot();
    }
}

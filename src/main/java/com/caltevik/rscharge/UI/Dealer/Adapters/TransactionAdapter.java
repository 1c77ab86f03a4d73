/*
 * Feeds an expandable list with merchant transaction data. Each MerchantTransactionResponse
 * becomes a group row showing the service name, image, total amount and line count, and each entry
 * in its MerchantTransactionList becomes a child row showing customer, charge amount, elapsed
 * time, status, energy and date. The list view asks for counts through getGroupCount and
 * getChildrenCount, then calls getGroupView and getChildView. Those fetch their item through
 * getGroup and getChild and fill a recycled or newly inflated row. The adapter keeps a reference
 * to the caller's list and reads it on every call, so positions always refer to that list's
 * current contents.
 */
package com.caltevik.rscharge.UI.Dealer.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.caltevik.rscharge.Api.Models.MerchantTransaction;
import com.caltevik.rscharge.Api.Models.MerchantTransactionResponse;
import com.caltevik.rscharge.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionAdapter extends BaseExpandableListAdapter {

    /**
     * The caller's list reference is stored as is, and group positions index straight into it.
     */
    public List<MerchantTransactionResponse> list_parent;
    public Context context;
    public LayoutInflater inflater;
    final private SimpleDateFormat dateFormatter;
    /**
     * The pattern gives day, abbreviated month name, year and 24-hour clock, with month names
     * following the device locale.
     */
    final private SimpleDateFormat datetimeFormatter;
    public TransactionAdapter(Context context, List<MerchantTransactionResponse> list_parent) {
        this.context = context;
        this.list_parent = list_parent;
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        datetimeFormatter = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
    }


    @Override
    public int getGroupCount() {
        return list_parent.size();
    }

    @Override
    public int getChildrenCount(int parentPosition) {
        // The child count is the size of that group's MerchantTransactionList, so a group with an
        // empty list shows no children.
        return list_parent.get(parentPosition).MerchantTransactionList.size();
    }

    @Override
    public Object getGroup(int parentPosition) {
        return list_parent.get(parentPosition);
    }

    @Override
    public Object getChild(int parentPosition, int childPosition) {
        return list_parent.get(parentPosition).MerchantTransactionList.get(childPosition);
    }

    @Override
    public long getGroupId(int parentPosition) {
        return parentPosition;
    }

    @Override
    public long getChildId(int parentPosition, int childPosition) {
        // Only the position inside the group is returned, so children of different groups share
        // ids, which matches hasStableIds reporting false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int parentPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        // A row is inflated only when the list view offers no recycled one; otherwise the old
        // row's views are rebound below.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.elistview_merc_trans_header, null);
        }

        MerchantTransactionResponse merchantTransactionResponse = (MerchantTransactionResponse) getGroup(parentPosition);
        TextView textViewServiceName = convertView.findViewById(R.id.textViewServiceName);
        ImageView imageViewServiceImage = convertView.findViewById(R.id.imageViewServieImage);
        TextView textViewAmount = convertView.findViewById(R.id.textViewAmount);
        TextView textViewLineCount = convertView.findViewById(R.id.textViewLineCount);

        // A recycled row may still hold the previous group's image, so an empty URL sets a
        // transparent drawable instead of leaving that image in place.
        if (!TextUtils.isEmpty(merchantTransactionResponse.ServiceImgUrl))
            Glide.with(context)
                    .load(merchantTransactionResponse.ServiceImgUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(imageViewServiceImage);
        else
            imageViewServiceImage.setImageResource(android.R.color.transparent);

        textViewServiceName.setText(merchantTransactionResponse.ServiceName);
        // Two decimals with the locale's separator, for example 12.5 becomes "12,50 ₺" under a
        // locale that uses a comma.
        textViewAmount.setText(String.format(Locale.getDefault(), "%.2f ₺", merchantTransactionResponse.Amount));
        // A localized label comes from resources, giving "<label> : 3" for a LineCount of 3.
        textViewLineCount.setText(String.format(Locale.getDefault(), "%s : %d", context.getString(R.string.Transaction_Count), merchantTransactionResponse.LineCount));

        return convertView;
    }

    @Override
    public View getChildView(int parentPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.elistview_merc_trans_item, null);
        }

        MerchantTransaction transaction = (MerchantTransaction) getChild(parentPosition, childPosition);

        TextView textViewCustomerName = convertView.findViewById(R.id.textViewCustomerName);
        TextView textViewDate = convertView.findViewById(R.id.textViewDate);
        TextView textViewAmount = convertView.findViewById(R.id.textViewAmount);
        TextView textViewSharzTime = convertView.findViewById(R.id.textViewSharzTime);
        TextView textViewSharzStatus = convertView.findViewById(R.id.textViewSharzStatus);
        TextView textViewEnergyUsed = convertView.findViewById(R.id.textViewEnergyUsed);

        textViewCustomerName.setText(transaction.CustomerName);

        textViewAmount.setText(String.format(Locale.getDefault(), "%.2f ₺", transaction.ChargingDetail.Amount));
        int seconds = transaction.ChargingDetail.ChargeProcessElapsedTime;

        // The value is split into whole hours and remaining minutes, and leftover seconds are
        // dropped: 3725 gives hh 1 and mm 2, shown as "01:02".
        int hh = seconds / 3600;
        int mm = (seconds % 3600) / 60;

        textViewSharzTime.setText(String.format("%02d:%02d", hh, mm));
        textViewSharzStatus.setText(String.format("%s", transaction.ChargingDetail.ChargingStatusMessage));
        textViewEnergyUsed.setText(String.format(Locale.getDefault(), "%.2f", transaction.ChargingDetail.EnergyUsed));

        // Extracts the millisecond value between "(" and the 5-character offset before ")"
        String trTZ = transaction.Date;
        Calendar calendar = Calendar.getInstance();
        // For a value containing "(1234567890123+0100)", the cut keeps "1234567890123", which is
        // read as epoch milliseconds. The five offset characters are discarded, so the time is
        // shown in the device's default zone.
        calendar.setTimeInMillis(Long.valueOf(trTZ.substring(trTZ.indexOf("(") + 1,
                trTZ.indexOf(")") - 5)));
        Date newFormatDate = calendar.getTime();

        textViewDate.setText(datetimeFormatter.format(newFormatDate));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int parentPosition, int childPosition) {
        return true;
    }
}

/*
 * Binds a list of charge points to ListView rows, one row per point, showing its code, rating,
 * model, operator, access type, reservation state and status, plus a nested list of its
 * connectors. Each row is inflated once and its data binding object is kept as the view tag, so
 * recycled rows reuse it. getView then refills every field and rebuilds the connector children
 * from the point's ConnectorList. The row count comes straight from the list passed to the
 * constructor, which the adapter keeps by reference.
 */
package com.caltevik.rscharge.UI.StationDetail.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.caltevik.rscharge.Api.Models.Merchant.ChargePointModel;
import com.caltevik.rscharge.Api.Models.Merchant.ConnectorInfoModel;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.databinding.ListviewConnectorHeaderItemBinding;

import java.util.List;

public class adapterConnector extends BaseAdapter {
    private LayoutInflater layoutinflater;
    private Context context;
    private List<ChargePointModel> listdata;

    public adapterConnector(Context context, List<ChargePointModel> listdata) {
        this.layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    /**
     * getItem and getItemId both return the position, so callers get an index back rather than the
     * ChargePointModel and must look the model up in their own list.
     */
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
        ListviewConnectorHeaderItemBinding binding = null;
        // Only a new row is inflated and bound. Keeping the binding in the tag lets a recycled
        // view skip both steps on later calls.
        if (view == null) {
            view = layoutinflater.inflate(R.layout.listview_connector_header_item, null);
            binding = DataBindingUtil.bind(view);
            view.setTag(binding);
        } else {
            binding = (ListviewConnectorHeaderItemBinding) view.getTag();
        }

        // A null entry skips all filling, so the row keeps whatever a recycled view last showed.
        ChargePointModel model = listdata.get(position);
        if (model != null) {
            binding.textViewCode.setText(model.Code);
            binding.ratingBarScore.setRating(model.AvgScore);
            binding.textViewModel.setText(model.Model);
            // Operator, access type and status are cleared to empty text when missing, so a
            // recycled row never carries the previous point's value into this one.
            if (model.Operator != null && !TextUtils.isEmpty(model.Operator.Value)) {
                binding.textViewOperator.setText(model.Operator.Value);
            } else {
                binding.textViewOperator.setText("");
            }
            if (model.AccessType != null && !TextUtils.isEmpty(model.AccessType.Value))
                binding.textViewaccestype.setText(model.AccessType.Value);
            else
                binding.textViewaccestype.setText("");
            // Reservation shows one of two string resources, chosen only by the CanReserve flag.
            if (model.CanReserve) {
                binding.textViewReservation.setText(R.string.Available);
            } else {
                binding.textViewReservation.setText(R.string.Not_Allowed);
            }
            if (model.Status != null && !TextUtils.isEmpty(model.Status.Value))
                binding.textViewStatus.setText(model.Status.Value);
            else
                binding.textViewStatus.setText("");


            // Old children are removed first because a recycled row still holds the previous
            // point's connectors; without this they would pile up, or stay under a point that has
            // no ConnectorList.
            binding.linearLayoutInsertPoint.removeAllViews();
            if (model.ConnectorList != null) {
                for (ConnectorInfoModel item : model.ConnectorList) {
                    // Each connector gets a freshly inflated detail view. Because the view is new,
                    // a missing power type or price leaves the layout's own default text in place.
                    View child = layoutinflater.inflate(R.layout.listview_connector_detail_item, null);
                    TextView textViewPowerTypeName = child.findViewById(R.id.textViewPowerTypeName);
                    TextView textViewPriceText = child.findViewById(R.id.textViewPriceText);

                    if (item.PowerType != null && !TextUtils.isEmpty(item.PowerType.Value)) {
                        textViewPowerTypeName.setText(item.PowerType.Value);
                    }
                    if (!TextUtils.isEmpty(item.PriceText)) {
                        textViewPriceText.setText(item.PriceText);
                    }
                    binding.linearLayoutInsertPoint.addView(child);
                }
            }

        }

        return binding.getRoot();
    }
}

/*
 * Binds a list of ConnectorModel objects to rows of listview_socket_item, each showing the
 * connector number, its user text message and an on/off status icon. A tap on a row redraws the
 * list and passes that row's model, position and view to the ClickListener set through
 * setClickListener, which is read at tap time rather than when the row is built.
 */
package com.caltevik.rscharge.UI.Charge.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.caltevik.rscharge.Api.Models.ConnectorModel;
import com.caltevik.rscharge.R;

import java.util.List;
import java.util.Locale;

public class adapterConnector extends BaseAdapter {

    /**
     * Kept only so getView can look up the status drawables.
     */
    private Context context;
    private LayoutInflater layoutinflater;
    private List<ConnectorModel> listdata;
    private ClickListener clickListener;

    public adapterConnector(Context context, List<ConnectorModel> listdata) {
        // The inflater is fetched once here and reused by every getView call.
        layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the ConnectorModel, so callers needing the model must
        // read it from the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so no state from a
        // recycled row carries over.
        final View itemView = layoutinflater.inflate(R.layout.listview_socket_item, parent, false);

        final ImageView imageViewStatus = itemView.findViewById(R.id.imageViewStatus);
        final TextView textViewNumber = itemView.findViewById(R.id.textViewNumber);
        final TextView textViewStatusMessage = itemView.findViewById(R.id.textViewStatusMessage);

        // A null entry leaves the row with its layout defaults and no click handler.
        final ConnectorModel data = listdata.get(position);
        if (data != null) {
            // Formats ConnectorNr as a plain integer in the device's default locale, e.g. 3
            // becomes "3".
            textViewNumber.setText(String.format(Locale.getDefault(), "%d", data.ConnectorNr));
            textViewStatusMessage.setText(data.UserTextMessage);
            // Only status 0 shows connectoron_3x; every other value shows connectoroff_3x.
            if (data.ConnectorStatus == 0) {
                imageViewStatus.setImageDrawable(ActivityCompat.getDrawable(context, R.drawable.connectoron_3x));
            } else {
                imageViewStatus.setImageDrawable(ActivityCompat.getDrawable(context, R.drawable.connectoroff_3x));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The redraw happens before the listener runs, so any change the listener
                    // makes to the list appears on the next redraw.
                    notifyDataSetChanged();
                    clickListener.onItemClick(data, position, view);
                }
            });
        }
        return itemView;
    }

    public interface ClickListener {
        void onItemClick(ConnectorModel connectorModel, int position, View view);
    }

    public void setClickListener(adapterConnector.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}

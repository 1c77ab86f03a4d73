/*
 * Renders a list of card models as rows, each showing the card number and its info text. The add
 * button appears only when the card number has 12 or fewer characters. Add-button taps and long
 * presses on a row go to the one ClickListener set through setClickListener, and are dropped while
 * none is set.
 */
package com.caltevik.rscharge.UI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.caltevik.rscharge.Api.Models.SharzCardModel;
import com.caltevik.rscharge.R;

import java.util.List;

/**
 * The adapter reads the list it was given directly, so changes the caller makes to that list show
 * up on the next redraw.
 */
public class adapterSharzCard extends BaseAdapter {
    private final Context context;
    private int selected_cardindex = -1;

    private ClickListener clickListener;
    private LayoutInflater layoutinflater;
    private List<SharzCardModel> listdata;
    private Boolean LoadDefaultCard = false;

    public adapterSharzCard(Context context, List<SharzCardModel> listdata) {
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
        // Returns the boxed position rather than the card model; the listener callbacks are what
        // hand out the model itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is ignored, so no recycled row
        // keeps listeners or button visibility from another position.
        convertView = layoutinflater.inflate(R.layout.listview_sharzcard_item, parent, false);
        Button buttonLoad = convertView.findViewById(R.id.buttonAdd);
        TextView textView = convertView.findViewById(R.id.textViewDisplayText);
        TextView textViewPaymentMethodTypeName = convertView.findViewById(R.id.textViewPaymentMethodTypeName);
        final SharzCardModel data = listdata.get(position);
        // A null entry yields a row with the layout's default texts and no listeners attached.
        if (data != null) {
            textView.setText(data.CardNr);
            textViewPaymentMethodTypeName.setText(data.Info);

            // the add button is only offered for short card numbers
            if (data.CardNr.length() <= 12)
                buttonLoad.setVisibility(View.VISIBLE);
            else
                buttonLoad.setVisibility(View.GONE);
            // The listener captures this row's model, so the callback receives the card that was
            // tapped; a 12-character number such as "123456789012" shows the button, and a
            // 13-character one hides it.
            buttonLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemAddClick(data);
                    }
                }
            });

            convertView.setOnLongClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemLongClick(data, position, v);
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            });

        }
        return convertView;
    }

    // allows clicks events to be caught
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callers get the card model itself; the long-press callback also gets the row position and
     * the pressed view.
     */
    public interface ClickListener {
        void onItemAddClick(SharzCardModel paymentMethodModel);

        void onItemLongClick(SharzCardModel paymentMethodModel, int pos, View v);
    }

}

/*
 * Lists payment methods as rows, inflating a new view on every call and choosing the layout by
 * PaymentMethodType. The chosen row is remembered only as an index: a tap stores it and redraws
 * all rows so just that checkbox is ticked, and GetSelected turns it back into a model. Long
 * presses go only to the listener and never change the selection.
 */
package com.caltevik.rscharge.UI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.caltevik.rscharge.Api.Models.PaymentInfoModel;
import com.caltevik.rscharge.R;

import java.util.List;

/**
 * Single-choice list of the payment cards: a card row shows its number and, for a wallet card
 * (type 9), its name; the "other card" choice (type 7) has the generic row. The tapped row is the
 * selection, whether or not a listener is set.
 */
public class adapterCreditCard extends BaseAdapter {

    private LayoutInflater layoutinflater;
    private List<PaymentInfoModel> listdata;
    /**
     * -1 means nothing is chosen. It is not reset when the list changes, which is why GetSelected
     * checks the bounds.
     */
    private int selected_cardindex = -1;

    public adapterCreditCard(Context context, List<PaymentInfoModel> listdata) {
        layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PaymentInfoModel data = listdata.get(position);
        // Type 7 gets the generic layout; every other type gets the card layout.
        final View itemView = layoutinflater.inflate(data.PaymentMethodType == 7 ? R.layout.listview_creditcardgeneric_item : R.layout.listview_creditcard_item, parent, false);

        CheckBox checkBoxSelected = itemView.findViewById(R.id.checkBoxSelected);
        TextView textViewDisplayText = itemView.findViewById(R.id.textViewDisplayText);
        textViewDisplayText.setText(data.DisplayText);
        TextView textViewPaymentMethodTypeName = itemView.findViewById(R.id.textViewPaymentMethodTypeName);
        // A layout without this view gives null, and the block is skipped.
        if (textViewPaymentMethodTypeName != null) {
            // The name is visible only for type 9; for other types it is set but hidden.
            textViewPaymentMethodTypeName.setVisibility(data.PaymentMethodType == 9 ? View.VISIBLE : View.GONE);
            textViewPaymentMethodTypeName.setText(data.cardName);
        }
        // Only the row at the stored index is ticked.
        checkBoxSelected.setChecked(position == selected_cardindex);

        itemView.setOnClickListener(view -> {
            // Stored before the listener runs, so GetSelected already returns this card inside
            // onItemClick; the redraw then unticks the old row.
            selected_cardindex = position;
            notifyDataSetChanged();
            if (clickListener != null) {
                clickListener.onItemClick(data, position, view);
            }
        });
        itemView.setOnLongClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemLongClick(data, position, view);
            }
            // Returning true consumes the long press, so no tap follows it.
            return true;
        });
        return itemView;
    }

    /** The tapped card, or null before any tap. */
    public PaymentInfoModel GetSelected() {
        // An index left over from a longer list reads as null instead of throwing.
        return selected_cardindex > -1 && selected_cardindex < listdata.size() ? listdata.get(selected_cardindex) : null;
    }

    public interface ClickListener {
        void onItemClick(PaymentInfoModel paymentInfo, int position, View view);

        void onItemLongClick(PaymentInfoModel paymentInfo, int position, View view);
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

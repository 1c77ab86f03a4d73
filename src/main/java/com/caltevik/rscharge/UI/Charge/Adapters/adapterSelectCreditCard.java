/*
 * Shows PaymentInfoModel entries as rows with a checkbox and tracks a single selected position.
 * The first row drawn with IsDefault set becomes the selection, and the listener is told about it
 * if one is set by then. Later taps move the selection and redraw every row, and long presses are
 * passed to the listener. getDefaultCard returns the model at the selected position. Because
 * selection is kept by index, it points at whatever the list holds at that position.
 */
package com.caltevik.rscharge.UI.Charge.Adapters;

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

public class adapterSelectCreditCard extends BaseAdapter {

    private LayoutInflater layoutinflater;
    private List<PaymentInfoModel> listdata;
    private Context context;
    /**
     * -1 means no selection, in which case getDefaultCard returns null.
     */
    private int selected_cardindex=-1;
    /**
     * Set once the first IsDefault row has been drawn, so later redraws, including those after a
     * tap, never move the selection back to the default card.
     */
    private Boolean LoadDefaultCard=false;

    public adapterSelectCreditCard(Context context, List<PaymentInfoModel> listdata) {
        layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listdata = listdata;
        this.context=context;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView.
        final View itemView = layoutinflater.inflate(R.layout.listview_selectcreditcard_item, parent, false);

        final CheckBox checkBoxSelected=itemView.findViewById(R.id.checkBoxSelected);
        final TextView textViewDisplayText=itemView.findViewById(R.id.textViewDisplayText);
        final TextView textViewPaymentMethodTypeName=itemView.findViewById(R.id.textViewPaymentMethodTypeName);

        final PaymentInfoModel data=listdata.get(position);
        if (data!=null){
            textViewDisplayText.setText(data.DisplayText);

            // Only PaymentMethodType 9 shows the cardName line; for every other type the line is
            // GONE.
            if(data.PaymentMethodType==9){
                textViewPaymentMethodTypeName.setVisibility(View.VISIBLE);
                textViewPaymentMethodTypeName.setText(data.cardName);
            }else {
                textViewPaymentMethodTypeName.setVisibility(View.GONE);
            }

            // This check runs inside getView, so the default is only picked when that row is first
            // drawn. If it is off-screen, the selection stays -1 until the row scrolls into view.
            if(!LoadDefaultCard && data.IsDefault){
                LoadDefaultCard=true;
                selected_cardindex=position;
                if(clickListener != null){
                    clickListener.onItemClick(data, position);
                }
            }

            // The checkbox follows selected_cardindex on every draw, so after a redraw only the
            // selected row is checked.
            if(position==selected_cardindex) {
                checkBoxSelected.setChecked(true);
            }else{
                checkBoxSelected.setChecked(false);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks this row at once; notifyDataSetChanged then redraws all rows, which
                    // unchecks the row selected before.
                    checkBoxSelected.setChecked(true);
                    selected_cardindex=position;
                    notifyDataSetChanged();
                    if(clickListener != null){
                        clickListener.onItemClick(data, position);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(clickListener != null){
                        clickListener.onItemLongClick(data, position);
                    }
                    // Returning true consumes the long press, so the click handler does not also
                    // fire.
                    return true;
                }
            });
        }

        return itemView;
    }

    /**
     * Returns the current selection, whether a user tap or the automatic default, not necessarily
     * the entry whose IsDefault is true.
     */
    public PaymentInfoModel getDefaultCard(){
        if(selected_cardindex>-1){
            return listdata.get(selected_cardindex);
        }
        return null;
    }

    public interface ClickListener {
        void onItemClick(PaymentInfoModel paymentInfo, int position);
        void onItemLongClick(PaymentInfoModel paymentInfo, int position);
    }
    /**
     * May be null; every call site checks it before use.
     */
    public adapterSelectCreditCard.ClickListener clickListener;
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}

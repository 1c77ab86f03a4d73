/*
 * Shows one flat list that mixes header entries and value entries, choosing the layout for each
 * position from isHeader. Selection lives on the models: the bound checkbox mirrors isSelected,
 * selectOrDeSelectAll sets it on every value entry, and getSelecteds reads it back. The caller's
 * list therefore holds the state. A tap is only reported to the listener; the adapter itself never
 * changes isSelected on a tap.
 */
package com.caltevik.rscharge.UI.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caltevik.rscharge.Api.Models.FilterValueModel;
import com.caltevik.rscharge.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter screen's rows: a header row per filter (filter_header_item) and a value row with its
 * icon and selection (filter_item). A tap on a value row is reported through ClickListener.
 */
public class FilterRvAdapter extends RecyclerView.Adapter<FilterRvAdapter.ViewHolder> {
    /**
     * View type ids: getItemViewType returns one of these and onCreateViewHolder maps it to a
     * layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private final LayoutInflater layoutinflater;
    /**
     * Kept for the Glide loads in onBindViewHolder.
     */
    private final Context context;
    private final List<FilterValueModel> listdata;
    /**
     * May stay null, in which case taps are ignored.
     */
    private ClickListener clickListener;

    public interface ClickListener {
        void onItemClick(FilterValueModel model, int position, View view);
    }

    public FilterRvAdapter(Context context, List<FilterValueModel> listdata) {
        this.layoutinflater = LayoutInflater.from(context);
        this.context = context;
        this.listdata = listdata;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void selectOrDeSelectAll(boolean select) {
        for (FilterValueModel model : listdata) {
            // Headers keep their flag, then one full refresh redraws every row.
            if (!model.isHeader) model.isSelected = select;
        }
        notifyDataSetChanged();
    }

    /** The selected value rows; header rows are never among them. */
    public List<FilterValueModel> getSelecteds() {
        List<FilterValueModel> selecteds = new ArrayList<>();
        for (FilterValueModel model : listdata) {
            if (!model.isHeader && model.isSelected) selecteds.add(model);
        }
        return selecteds;
    }

    @Override
    public int getItemViewType(int position) {
        return listdata.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the header gets the value layout.
        int layout = viewType == TYPE_HEADER ? R.layout.filter_header_item : R.layout.filter_item;
        return new ViewHolder(layoutinflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FilterValueModel model = listdata.get(position);
        // Both layouts have textViewTitle. The icon and checkbox are touched only for value rows,
        // so the header layout need not contain them.
        holder.textViewTitle.setText(model.Title);
        if (model.isHeader) return;
        holder.checkBoxSelected.setChecked(model.isSelected);
        if (!TextUtils.isEmpty(model.ImgUrl)) {
            // Glide ties the load to the context's lifecycle and drops any earlier load into the
            // same view.
            Glide.with(context).load(model.ImgUrl).into(holder.imageViewIcon);
        } else {
            // Cleared so a recycled row does not keep the icon of another value.
            holder.imageViewIcon.setImageDrawable(null);
        }
        // The listener field is read at tap time, so a listener set after binding still gets the
        // tap.
        holder.itemView.setOnClickListener(view -> {
            // getAdapterPosition gives the row's current position, which can differ from the bound
            // one after changes, and -1 (NO_POSITION) while the row is being removed.
            if (clickListener != null) clickListener.onItemClick(model, holder.getAdapterPosition(), view);
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle;
        ImageView imageViewIcon;
        CheckBox checkBoxSelected;

        ViewHolder(View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            imageViewIcon = itemView.findViewById(R.id.imageViewIcon);
            checkBoxSelected = itemView.findViewById(R.id.checkBoxSelected);
        }
    }
}

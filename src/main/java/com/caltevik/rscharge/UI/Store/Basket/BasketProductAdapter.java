/*
 * Binds basket products to list rows, showing each one's name, image, quantity and line total
 * (price times quantity). The row buttons change the product's Quantity in place and then call the
 * registered ClickListener, so the caller sees the new quantity on the same SharzProduct object.
 * The remove icon deletes the row from the list given to the constructor before it notifies the
 * listener. The listener lives in a static field, so setClickListener must run before any row
 * button is pressed, and the last adapter to set it serves every instance.
 */
package com.caltevik.rscharge.UI.Store.Basket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.caltevik.rscharge.Api.Models.SharzProduct;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;

import java.util.List;

public class BasketProductAdapter extends BaseAdapter {

    private List<SharzProduct> listdata;

    // Constructor
    public BasketProductAdapter(Context context, List<SharzProduct> listdata) {
        this.layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty one instead of failing.
        return listdata == null ? 0 : listdata.size();
    }

    @Override
    public SharzProduct getItem(int position) {
        return listdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so ids move when a row above is removed.
        return position;
    }

    /**
     * Changes the list passed to the constructor itself, so the caller sees the removal.
     */
    private void RemoveItem(int position) {
        listdata.remove(position);
        notifyDataSetChanged();
    }

    private LayoutInflater layoutinflater;
    private static ClickListener clickListener;
    private Context context;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call instead of reusing convertView, so the listeners
        // below always belong to this position's product.
        View view = layoutinflater.inflate(R.layout.basket_product_item, parent, false);
        final Button btnAdd = view.findViewById(R.id.btnAdd);
        final Button btnRemove = view.findViewById(R.id.btnRemove);
        final ImageView imageViewProduct = view.findViewById(R.id.imageViewProduct);
        final ImageView imageViewRemove = view.findViewById(R.id.imageViewRemove);
        final TextView textViewPrice = view.findViewById(R.id.textViewPrice);
        final TextView textViewQuantity = view.findViewById(R.id.textViewQuantity);
        final TextView textViewProductName = view.findViewById(R.id.textViewProductName);
        final SharzProduct product = getItem(position);
        // Line total, e.g. price 12.5 with quantity 3 gives 37.5 before formatting.
        textViewPrice.setText(Utils.formatPrice(product.Price * product.Quantity));
        textViewProductName.setText(product.ProductName);
        textViewQuantity.setText(product.Quantity + "");

        // This only ever enables the button; at quantity 0 the button keeps whatever state the
        // layout gives it.
        if (product.Quantity > 0) {
            btnRemove.setEnabled(true);
        }

        Glide.with(context)
                .load(product.ImageUrl1)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(imageViewProduct);
        imageViewRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row leaves the list before the listener runs, so position refers to the
                // index the item had before it was removed.
                RemoveItem(position);
                clickListener.onItemRemoveClick(product, position);
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Three cases: no stock warns; below stock adds one; at stock warns. Example:
                // StockCount 3 and Quantity 3 warns, and the quantity stays at 3.
                if (product.StockCount <= 0) {
                    clickListener.onStockWarning(product, position);
                } else if (product.Quantity < product.StockCount) {
                    // The sum is an int, so it is narrowed back with a cast.
                    product.Quantity = (short)(product.Quantity + 1);
                    btnRemove.setEnabled(true);
                    textViewQuantity.setText(product.Quantity + "");
                    clickListener.onItemPlusClick(product, position);
                } else {
                    clickListener.onStockWarning(product, position);
                }
                // Runs on every branch, so the price is also redrawn when a warning left the
                // quantity unchanged.
                textViewPrice.setText(Utils.formatPrice(product.Price * product.Quantity));
            }
        });

        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subtracts one and clamps at zero. Example: 1 becomes 0, the button is disabled,
                // and the listener is told the quantity is 0.
                product.Quantity = (short)(product.Quantity - 1);
                if (product.Quantity < 0) product.Quantity = 0;
                if (product.Quantity == 0) {
                    btnRemove.setEnabled(false);
                }
                textViewQuantity.setText(product.Quantity + "");
                clickListener.onItemMinusClick(product, position);
                textViewPrice.setText(Utils.formatPrice(product.Price * product.Quantity));
            }
        });
        return view;
    }

    public void setClickListener(ClickListener clickListener) {
        // The field is static, so this replaces the listener for every adapter instance.
        BasketProductAdapter.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemPlusClick(SharzProduct sharzProduct, int position);

        void onItemMinusClick(SharzProduct sharzProduct, int position);

        void onItemRemoveClick(SharzProduct sharzProduct, int position);

        void onStockWarning(SharzProduct sharzProduct, int position);
    }
}

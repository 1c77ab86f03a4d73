/*
 * Backs a list of products, building a fresh row on every getView call without reusing
 * convertView. Each row shows price, name, description, quantity and three preview images, and
 * passes row taps and add and remove presses to the ClickListener given through setClickListener.
 * The listener does the actual cart change. Right after a plus or minus call, the row rereads the
 * count for the product's RID from the PurchaseObject singleton, stores it in item.Quantity and
 * shows it. An add press reaches the listener only while stock is positive and the cart count is
 * below StockCount; otherwise the listener gets a stock warning.
 */
package com.caltevik.rscharge.UI.Store.Home;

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
import com.caltevik.rscharge.Helpers.PurchaseObject;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;

import java.util.List;

public class ProductsAdapter extends BaseAdapter{
    private List<SharzProduct> listdata;
    private Context context;
    private LayoutInflater layoutinflater;
    /**
     * It must be set before any click, or the click throws NullPointerException.
     */
    private ClickListener clickListener;
    //Constructor
    public ProductsAdapter(Context aContext, List<SharzProduct> listdata) {

        layoutinflater = (LayoutInflater) aContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listdata = listdata;
        this.context = aContext;
    }

    @Override
    public int getCount() {
        // Unlike ImagePagerAdapter, a null list here throws NullPointerException.
        return listdata.size();
    }

    @Override
    public SharzProduct getItem(final int position) {
        return listdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids change whenever items shift in the list.
        return position;
    }


    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent)
    {

        final View view = layoutinflater.inflate(R.layout.listview_product_item, parent, false);

        final Button btnAddCart,btnRemoveCart;
        final ImageView imageViewPreview1, imageViewPreview2, imageViewPreview3;
        final TextView textViewQuantity,textViewPrice,textViewDescription,textViewProductName;

        btnAddCart = view.findViewById(R.id.btnAdd);
        btnRemoveCart = view.findViewById(R.id.btnRemove);
        imageViewPreview1 = view.findViewById(R.id.imageViewProduct1);
        imageViewPreview2 = view.findViewById(R.id.imageViewProduct2);
        imageViewPreview3 = view.findViewById(R.id.imageViewProduct3);
        textViewPrice = view.findViewById(R.id.textViewPrice);
        textViewQuantity = view.findViewById(R.id.textViewQuantity);
        textViewProductName = view.findViewById(R.id.textViewProductName);
        textViewDescription = view.findViewById(R.id.textViewDescription);

        final SharzProduct item = getItem(position);

        textViewPrice.setText(Utils.formatPrice(item.Price));
        textViewProductName.setText(item.ProductName);
        textViewDescription.setText(item.Description);
        textViewQuantity.setText(item.Quantity+"");
        // This only ever turns remove on; with a zero quantity the button keeps the state the
        // freshly inflated layout gives it.
        if(item.Quantity>0)
            btnRemoveCart.setEnabled(true);

        Glide.with(context).load(item.ImageUrl1).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(imageViewPreview1);
        Glide.with(context).load(item.ImageUrl2).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(imageViewPreview2);
        Glide.with(context).load(item.ImageUrl3).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(imageViewPreview3);

        view.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                clickListener.onItemClick(item, position);
            }

        });

        btnAddCart.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                short currentQuantity = PurchaseObject.getInstance(context).GetProductCount(item.RID);
                // For example, with StockCount 5 a cart count of 4 forwards the add and refreshes
                // the row. A count of 5, or any StockCount of 0 or less, sends onStockWarning
                // instead.
                if(item.StockCount<=0)
                {
                    clickListener.onStockWarning(item,position);
                }
                else if(currentQuantity<item.StockCount) {
                    clickListener.onItemPlusClick(item, position);

                    // The count is read back rather than incremented locally, so the label shows
                    // whatever the listener actually stored.
                    short newQuantity = PurchaseObject.getInstance(context).GetProductCount(item.RID);
                    item.Quantity = newQuantity;
                    btnRemoveCart.setEnabled(true);
                    textViewQuantity.setText(newQuantity+"");
                }
                else
                {
                    clickListener.onStockWarning(item,position);
                }
            }

        });

        btnRemoveCart.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The minus is forwarded without checking the current count, and the row then
                // shows whatever count is stored.
                clickListener.onItemMinusClick(item, position);
                short newQuantity = PurchaseObject.getInstance(context).GetProductCount(item.RID);
                item.Quantity = newQuantity;
                textViewQuantity.setText(newQuantity + "");
                // Remove is turned off once the stored count reaches zero.
                if(newQuantity==0)
                    btnRemoveCart.setEnabled(false);
            }

        });

        return view;
    }


    /**
     * Row callbacks. The adapter reads the PurchaseObject count right after plus and minus, so any
     * change these make to it shows in the row at once.
     */
    public static interface ClickListener{
        public void onItemClick(SharzProduct item, int position);
        public void onItemPlusClick(SharzProduct item, int position);
        public void onItemMinusClick(SharzProduct item, int position);
        public void onStockWarning(SharzProduct item, int position);
    }
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

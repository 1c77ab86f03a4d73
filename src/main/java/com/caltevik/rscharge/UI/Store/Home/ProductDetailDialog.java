/*
 * Shows one product in a full-screen dialog. newInstance puts the product into the arguments as a
 * JSON string. onCreate parses it back and turns each non-empty image URL into a BannerModel, and
 * onCreateView hands that list to an ImagePagerAdapter linked to dot tabs and fills in the price,
 * description and name. onCreateDialog removes the title bar, and onStart stretches the window to
 * the full screen, anchored at the top. product and images are set only when arguments exist, so
 * onCreateView relies on the dialog being built through newInstance.
 */
package com.caltevik.rscharge.UI.Store.Home;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.caltevik.rscharge.Api.Models.BannerModel;
import com.caltevik.rscharge.Api.Models.SharzProduct;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailDialog extends DialogFragment {

    private static final String ARG_PRODUCT = "product";
    private SharzProduct product;
    private List<BannerModel> images;
    public static ProductDetailDialog newInstance(SharzProduct product) {
        ProductDetailDialog fragment = new ProductDetailDialog();
        Bundle args = new Bundle();
        // Arguments survive fragment recreation, so onCreate can rebuild the product from this
        // string each time it runs.
        args.putString(ARG_PRODUCT, Utils.jsonToString(product));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The system calls this only when creating the layout in a dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The only reason you might override this method when using onCreateView() is
        // to modify any dialog characteristics. For example, the dialog includes a
        // title by default, but your custom layout might not need it. So here you can
        // remove the dialog title, but you must call the superclass to get the Dialog.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the window gets its content, which the fragment
        // supplies only after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        //safety check
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is shown embedded rather than as a dialog, and
        // there is then no window to size.
        if (dialog == null)
            return;

        dialog.getWindow().setGravity(Gravity.TOP);
        // Done here, once the dialog exists, so that both width and height fill the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            product = (SharzProduct)Utils.jsonStringToObject(getArguments().getString(ARG_PRODUCT),SharzProduct.class);
            images = new ArrayList<>();
            // Pages keep the order 1, 2, 3, with empty URLs skipped. For example, with only
            // ImageUrl1 and ImageUrl3 set the pager has two pages. No URL is set on these models,
            // so their images get no click handler.
            if(!TextUtils.isEmpty(product.ImageUrl1))
            {
                BannerModel bm = new BannerModel();
                bm.ImageLink = product.ImageUrl1;
                bm.OrderID = 0;
                images.add(bm);
            }

            if(!TextUtils.isEmpty(product.ImageUrl2))
            {
                BannerModel bm = new BannerModel();
                bm.ImageLink = product.ImageUrl2;
                bm.OrderID = 0;
                images.add(bm);
            }

            if(!TextUtils.isEmpty(product.ImageUrl3))
            {
                BannerModel bm = new BannerModel();
                bm.ImageLink = product.ImageUrl3;
                bm.OrderID = 0;
                images.add(bm);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout containing the image pager and product texts.
         View v = inflater
                .inflate(R.layout.productdialog, container, false);
        ViewPager viewPager;
         TabLayout tabLayout;
         TextView textViewPrice,textViewDescription,textViewProductName;

        viewPager = v.findViewById(R.id.imageViewPager);
        tabLayout =  v.findViewById(R.id.tabDots);
        textViewPrice =  v.findViewById(R.id.textViewPrice);
        textViewDescription = v.findViewById(R.id.textViewDescription);
        textViewProductName =  v.findViewById(R.id.textViewProductName);
        ImageView imageViewClose = v.findViewById(R.id.imageViewClose);


        // getActivity gives the adapter the context it needs to inflate pages and load images with
        // Glide.
        ImagePagerAdapter productImagePagerAdapter = new ImagePagerAdapter(getActivity(),images);
        viewPager.setAdapter(productImagePagerAdapter);
        // Creates one tab per adapter page, and the tabs serve as the page dots.
        tabLayout.setupWithViewPager(viewPager);

        textViewPrice.setText(Utils.formatPrice(product.Price));
        textViewDescription.setText(product.Description);
        textViewProductName.setText(product.ProductName);
         imageViewClose.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 dismiss();
             }
         });
        return v;
    }


}

/*
 * First basket step. It lists the PurchaseObject's products through BasketProductAdapter and
 * refreshes the total price label after every quantity change. Taking a product to zero with
 * minus, or tapping the remove icon, deletes it from the PurchaseObject, and an empty basket
 * finishes the host activity. An out-of-stock warning offers a phone call, which first asks for
 * CALL_PHONE and, once granted, is retried from onRequestPermissionsResult. Next reports step 2 to
 * the host and replaces this fragment with step two.
 */
package com.caltevik.rscharge.UI.Store.Basket;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevik.rscharge.Api.Models.SharzProduct;
import com.caltevik.rscharge.BaseFragment;
import com.caltevik.rscharge.Helpers.PurchaseObject;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;

public class Basket_s_1_Fragment extends BaseFragment {

    private InterfaceBasketStepListener mListener;
    private ListView listviewProducts;
    private TextView textViewPrice;
    private PurchaseObject purchaseObject;
    private Button buttonNext;
    /**
     * Request code that matches the permission answer in onRequestPermissionsResult to the request
     * made in callCenter.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 9876;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreateView reads purchaseObject, and onCreate always runs before it, so it is set
        // here.
        purchaseObject = PurchaseObject.getInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basket_s1, container, false);
        final ListView listviewProducts = view.findViewById(R.id.listviewProducts);
        final TextView textViewPrice = view.findViewById(R.id.textViewPrice);
        Button buttonNext = view.findViewById(R.id.buttonNext);

        final BasketProductAdapter adapter = new BasketProductAdapter(getActivity(), purchaseObject.getProducts());
        adapter.setClickListener(new BasketProductAdapter.ClickListener() {
            @Override
            public void onItemPlusClick(SharzProduct sharzProduct, int position) {
                // The adapter has already raised the product's quantity before calling this, so
                // the total is recomputed afterwards.
                textViewPrice.setText(Utils.formatPrice(purchaseObject.GetTotalNormalPrice()));
            }

            @Override
            public void onItemMinusClick(SharzProduct sharzProduct, int position) {
                // The adapter clamps at zero and reports 0 once a product reaches it; that is the
                // cue to drop the product from the basket and redraw the rows.
                if (sharzProduct.Quantity == 0) {
                    purchaseObject.DeleteFromBasket(sharzProduct.RID);
                    adapter.notifyDataSetChanged();
                    if (purchaseObject.isEmpty()) {
                        // Nothing left to buy, so the whole wizard closes.
                        activity.finish();
                    }
                }
                textViewPrice.setText(Utils.formatPrice(purchaseObject.GetTotalNormalPrice()));
            }

            @Override
            public void onItemRemoveClick(SharzProduct sharzProduct, int position) {
                // The adapter has already removed the row from its own list; this removes the
                // product from the basket and refreshes the total.
                purchaseObject.DeleteFromBasket(sharzProduct.RID);
                textViewPrice.setText(Utils.formatPrice(purchaseObject.GetTotalNormalPrice()));
                if (purchaseObject.isEmpty()) {
                    activity.finish();
                }
            }

            @Override
            public void onStockWarning(SharzProduct sharzProduct, int position) {
                Utils.showMessage(activity, R.mipmap.ic_launcher_oto,
                        getString(R.string.warning),
                        getString(R.string.outofStockMessage),
                        getString(R.string.call), getString(R.string.Cancel), new Utils.AlertDialogButtonClickInterface() {
                            @Override
                            public void yesClick() {
                                // Only the positive button starts a call; the negative one just
                                // closes the dialog.
                                callCenter();
                            }

                            @Override
                            public void NoClick() {
                            }
                        });
            }
        });
        listviewProducts.setAdapter(adapter);
        textViewPrice.setText(Utils.formatPrice(purchaseObject.GetTotalNormalPrice()));
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host's step becomes 2 before the fragment swap, so a later back press lowers
                // it to 1 together with the pop.
                mListener.OnStep(2);
                Basket_s_2_Fragment fragment = new Basket_s_2_Fragment();
                activity.replaceFragment(R.id.fragment_containter, fragment, true);
            }
        });

        return view;
    }

    @Override
    public String getFragmentName() {
        return "Basket_S_1";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here means mListener is never null once the fragment is attached, which the
        // Next button relies on.
        if (context instanceof InterfaceBasketStepListener) {
            mListener = (InterfaceBasketStepListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InterfaceBasketStepListener");
        }
    }

    private void callCenter() {
        // ACTION_CALL places the call without a dialer confirmation, which is why CALL_PHONE is
        // needed.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:05550100000"));
        // Without the permission this only asks for it and returns; the call is retried after the
        // user answers.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            try {
                // Caught in case the system still refuses the call despite the check above.
                startActivity(intent);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // An empty result counts as a denial, and only the first entry is checked because
                // just one permission was requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callCenter();
                }
                break;
        }
    }
}

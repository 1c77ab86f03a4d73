/*
 * Runs the store's home screen: a rotating banner pager, a product list whose plus and minus
 * buttons edit the basket held by PurchaseObject, and a basket icon that opens the basket screen.
 * onCreate sets up the toolbar, basket and rotation timer, and loads banners once. onStart reloads
 * products each time the screen becomes visible, and onResume refreshes the basket icon, so
 * changes made in the basket screen show on return. Both network calls observe on the main thread
 * and register in one CompositeDisposable, which onDestroy clears along with the pending rotation
 * callback.
 */
package com.caltevik.rscharge.UI.Store;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.BannerModel;
import com.caltevik.rscharge.Api.Models.SharzProduct;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.PurchaseObject;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Store.Basket.BasketHomeActivity;
import com.caltevik.rscharge.UI.Store.Home.ImagePagerAdapter;
import com.caltevik.rscharge.UI.Store.Home.ProductDetailDialog;
import com.caltevik.rscharge.UI.Store.Home.ProductsAdapter;
import com.caltevik.rscharge.databinding.ActivityStoreHomeBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

public class StoreHomeActivity extends BaseActivity {
    /**
     * onRequestPermissionsResult compares against this request code to tell this permission result
     * apart from any other.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 9876;
    private ActivityStoreHomeBinding binding;
    /**
     * Index of the banner page currently shown. Only the rotation runnable changes it.
     */
    private int position = 0;
    /**
     * Stays null until banners arrive. The runnable reads its size, which is why rotation is first
     * posted from attachImageAdapter, after this is set.
     */
    private List<BannerModel> imagearrayList;
    /**
     * Created during activity construction on the main thread, so posted runnables run on the UI
     * thread and can move the pager.
     */
    private Handler handler = new Handler();
    private PurchaseObject purchaseObject;
    private Runnable runnable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoreHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // finish() only schedules the close; the rest of onCreate still runs.
        if (!accountController.isLoggedIn()) {
            finish();
        }
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        purchaseObject = PurchaseObject.getInstance(this);
        // Expiry is checked before any basket read in this screen, including the icon update at
        // the end of onCreate.
        purchaseObject.checkIsExpired();

        // Rotates the banner pager every 7 seconds, wrapping back to the first page
        runnable = () -> {
            // With 3 banners, position runs 0, 1, 2 and then back to 0. With a single banner it
            // stays at 0.
            if (position >= imagearrayList.size() - 1) {
                position = 0;
            } else {
                position++;
            }
            binding.viewPagerStoreImage.setCurrentItem(position, true);
            // Each pass re-posts itself, so a single initial post keeps the rotation going until
            // onDestroy removes it.
            handler.postDelayed(runnable, 7000);
        };

        binding.imageViewBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the icon opens the basket only when it holds items; on an empty basket
                // the tap does nothing.
                if (!purchaseObject.isEmpty())
                    startActivity(new Intent(StoreHomeActivity.this, BasketHomeActivity.class));
            }
        });
        LoadBanners();
        checkBasketIcon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkBasketIcon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        disposables.clear();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading at every onStart means each product's Quantity is re-seeded from the basket
        // after returning from another screen.
        LoadProducts();
    }

    private void LoadProducts() {
        // The progress dialog is dismissed in both onNext and onError. A null Result still
        // dismisses it but leaves the current list untouched.
        MyProgressDialog.show(this, getString(R.string.Loading));
        apiController.GetSharzProducts().
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ApiResponse<List<SharzProduct>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets the clear in onDestroy stop delivery
                        // once the activity is gone.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponse<List<SharzProduct>> response) {
                        MyProgressDialog.dismiss();
                        if (response.Result != null) {
                            attachProductAdapter(response.Result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressDialog.dismiss();
                        Utils.showMessage(StoreHomeActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void LoadBanners() {
        MyProgressDialog.show(this, getString(R.string.Loading));
        // versionCode stays 0 if the package lookup fails, and the banner request is still sent
        // with that value.
        int versionCode = 0;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        apiController.GetBanners(-10, versionCode).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ApiResponse<List<BannerModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponse<List<BannerModel>> response) {
                        MyProgressDialog.dismiss();
                        if (response.Result != null) {
                            attachImageAdapter(response.Result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressDialog.dismiss();
                        Utils.showMessage(StoreHomeActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void checkBasketIcon() {
        // The icon tracks whether the basket is empty. It is refreshed from onCreate, from
        // onResume and after each plus or minus tap.
        if (purchaseObject.isEmpty())
            binding.imageViewBasket.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.basket_empty_3x));
        else
            binding.imageViewBasket.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.basket_full_3x));
    }

    private void attachProductAdapter(List<SharzProduct> list) {
        // Each product's Quantity is seeded from the basket count for its RID before the adapter
        // is built, so rows start with what is already in the basket.
        for (SharzProduct model : list) {
            model.Quantity = purchaseObject.GetProductCount(model.RID);
        }
        ProductsAdapter adapter = new ProductsAdapter(this, list);
        adapter.setClickListener(new ProductsAdapter.ClickListener() {
            @Override
            public void onItemPlusClick(SharzProduct model, int position) {
                // Example: with StockCount 3 and Quantity 3, 4 > 3, so nothing is added. The icon
                // is refreshed either way.
                if (model.Quantity + 1 <= model.StockCount) {
                    purchaseObject.AddToBasket(model);
                }
                checkBasketIcon();
            }

            @Override
            public void onItemMinusClick(SharzProduct model, int position) {
                purchaseObject.RemoveFromBasket(model.RID);
                checkBasketIcon();
            }

            @Override
            public void onItemClick(SharzProduct model, int position) {
                openProductDetail(model);
            }

            @Override
            public void onStockWarning(SharzProduct model, int position) {
                // The out-of-stock warning offers to open the dialer with the call button; the
                // cancel button does nothing.
                Utils.showMessage(StoreHomeActivity.this, R.mipmap.ic_launcher_oto, getString(R.string.warning), getString(R.string.outofStockMessage), getString(R.string.call), getString(R.string.Cancel), new Utils.AlertDialogButtonClickInterface() {
                    @Override
                    public void yesClick() {
                        callCenter();
                    }

                    @Override
                    public void NoClick() {

                    }
                });
            }
        });
        binding.listviewProducts.setAdapter(adapter);
    }

    private void openProductDetail(SharzProduct model) {
        FragmentManager fm = getSupportFragmentManager();
        // The tag names the dialog inside the fragment manager.
        ProductDetailDialog dialog = ProductDetailDialog.newInstance(model);
        dialog.show(fm, "ProductDetailDialog");
    }

    private void attachImageAdapter(List<BannerModel> list) {
        imagearrayList = list;
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, imagearrayList);
        binding.viewPagerStoreImage.setAdapter(adapter);
        // LoadBanners runs only from onCreate, so this starts a single chain of self-reposting
        // rotation callbacks.
        handler.postDelayed(runnable, 7000);
    }

    private void callCenter() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // starting it needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:05550000000"));
        // A SecurityException from starting the dialer, or a device without one, is logged, not fatal.
        try {
            startActivity(intent);
        } catch (SecurityException | ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The call is retried only for the matching request code with a first result that is
        // granted. An empty grantResults, as from a cancelled request, is ignored.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callCenter();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this activity instead of navigating to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

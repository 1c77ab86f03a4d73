/*
 * Builds the app's home screen: a greeting and login/logout control, a banner slider, shortcut
 * tiles that open other screens, and the app version. onCreate builds the slider runnable, starts
 * the call-center and banner requests, wires the tiles and asks for notification permission;
 * onStart then redraws the login state each time the screen becomes visible. Tiles for charging,
 * store, profile and transactions go through the login screen when no user is signed in, and pass
 * the target class name along. The banner runnable, the banner list and the slide position are
 * shared between the banner response, the runnable and onDestroy.
 */
package com.caltevik.rscharge.UI;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.BannerModel;
import com.caltevik.rscharge.Api.Models.LoginModel;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Charge.ChargeStatusActivity;
import com.caltevik.rscharge.UI.Charge.ReaderActivity;
import com.caltevik.rscharge.UI.Route.PlaceSearchActivity;
import com.caltevik.rscharge.UI.Store.Home.ImagePagerAdapter;
import com.caltevik.rscharge.UI.Store.StoreHomeActivity;
import com.caltevik.rscharge.databinding.ActivityHomeBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

public class HomeActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Request code checked in onRequestPermissionsResult; a granted result for it opens the dialer
     * through callCenter.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 9876;
    private ActivityHomeBinding binding;
    /**
     * Created with the no-argument constructor while the activity is built, so it uses that
     * thread's looper, and the slider runnable posted to it runs there.
     */
    private Handler handler = new Handler();
    private List<BannerModel> imagearrayList;
    /**
     * Index of the banner currently shown; only the slider runnable changes it.
     */
    private int position = 0;
    private Runnable runnable;
    /**
     * Empty until the call-center response sets it; the call-center dialog shows this text and
     * callCenter dials it.
     */
    private String CallCenterNumber = "";
    /**
     * Registered while the activity object is constructed, which is before it starts, as the
     * Activity Result API requires. The callback is empty, so a grant or denial changes nothing on
     * this screen.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // Advances the banner slider every 7 seconds and reposts itself, so one post keeps it
        // cycling; it wraps to 0 after the last banner. It runs only after attachImageAdapter has
        // set imagearrayList, and stops when the screen is destroyed.
        runnable = () -> {
            // With 3 banners: position 0 → 1 → 2, then 2 >= 2 resets it to 0. With one banner,
            // size - 1 is 0, so it stays on slide 0.
            if (position >= imagearrayList.size() - 1) {
                position = 0;
            } else {
                position++;
            }
            binding.viewPagerHomeSlides.setCurrentItem(position, true);
            handler.postDelayed(runnable, 7000);
        };
        // Both requests run asynchronously and results come back on the main thread. LoadBanners
        // shows the progress dialog, and either response dismisses it, whichever arrives first.
        LoadCallCenterNumber();
        LoadBanners();
        initClicks();

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // For versionName "1.2" and versionCode 15 this gives "v1.2(15)". If the package
            // lookup fails, the version label keeps its layout text.
            String version = String.format(Locale.getDefault(), "v%s(%d)", pInfo.versionName, pInfo.versionCode);
            binding.textViewVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        askNotificationPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, so a login or logout done elsewhere is reflected
        // here. Each branch sets clLogin's listener again, replacing the one set before.
        if (accountController.isLoggedIn()) {
            LoginModel user = accountController.getUser();
            binding.textViewName.setText(String.format("%s,\n%s", getString(R.string.Wellcome), user.Name));
            binding.imageViewLogin.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.newlogout));
            binding.textViewLogin.setText(R.string.Logout);
            // Logging out needs confirmation in a dialog; only the positive button calls logout.
            binding.clLogin.setOnClickListener(view -> Utils.showMessage(HomeActivity.this, R.mipmap.ic_launcher_oto,
                    getString(R.string.Warning),
                    getString(R.string.logout_confirm),
                    getString(R.string.Logout),
                    getString(R.string.Cancel),
                    new Utils.AlertDialogButtonClickInterface() {
                        @Override
                        public void yesClick() {
                            logout();
                        }

                        @Override
                        public void NoClick() {
                        }
                    }));
        } else {
            binding.textViewName.setText(String.format("%s, %s", getString(R.string.Wellcome), getString(R.string.Guest)));
            binding.imageViewLogin.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.newlogin));
            binding.textViewLogin.setText(R.string.Login);
            binding.clLogin.setOnClickListener(view -> GotoLoginActivity(""));
        }
    }

    private void logout() {
        // The server logout is fire-and-forget: every callback is empty, so its result or error
        // never reaches the user or the local session.
        apiController.Logout().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse response) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        // The local session is cleared right away, without waiting for the server call.
        accountController.logout();
        binding.textViewName.setText(String.format("%s, %s", getString(R.string.Wellcome), getString(R.string.Guest)));
        binding.imageViewLogin.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.newlogin));
        binding.textViewLogin.setText(R.string.Login);
        // Besides redrawing the guest state, this also sets a listener on imageViewLogin. onStart
        // does not do that, so the icon only opens the login screen after a logout on this screen.
        binding.imageViewLogin.setOnClickListener(view -> GotoLoginActivity(""));
        binding.clLogin.setOnClickListener(view -> GotoLoginActivity(""));
    }

    private void initClicks() {
        binding.clStart.setOnClickListener(view -> {

                    if (accountController.isLoggedIn()) {
                        // A stored last charging request token means a charge may still be
                        // running. That case opens the status screen with the token as
                        // "connectorToken", and otherwise the reader screen starts a new charge.
                        if (TextUtils.isEmpty(config.getKeyLastchargingrequesttoken())){
                            startActivity(new Intent(this, ReaderActivity.class));
                        }else{
                            Intent intent = new Intent(this, ChargeStatusActivity.class);
                            intent.putExtra("connectorToken", config.getKeyLastchargingrequesttoken());
                            startActivity(intent);
                        }
                    } else {
                        // After login, the login screen receives ReaderActivity's class name as
                        // "callActivity", not the status screen, even if a token is stored.
                        GotoLoginActivity(ReaderActivity.class.getName());
                    }

                }
        );
        binding.clStations.setOnClickListener(view -> startActivity(new Intent(this, MapsActivity.class)));
        binding.clStore.setOnClickListener(view -> {
            if (accountController.isLoggedIn()) {
                startActivity(new Intent(this, StoreHomeActivity.class));
            } else {
                GotoLoginActivity(StoreHomeActivity.class.getName());
            }
        });
        binding.imageViewProfile.setOnClickListener(view -> {
            if (accountController.isLoggedIn()) {
                startActivity(new Intent(this, CustomerProfileActivity.class));
            } else {
                GotoLoginActivity(CustomerProfileActivity.class.getName());
            }
        });
        binding.clProfile.setOnClickListener(view -> {
            if (accountController.isLoggedIn()) {
                startActivity(new Intent(this, CustomerProfileActivity.class));
            } else {
                GotoLoginActivity(CustomerProfileActivity.class.getName());
            }
        });
        binding.clTransactions.setOnClickListener(view -> {
            if (accountController.isLoggedIn()) {
                startActivity(new Intent(this, CustomerTransactionActivity.class));
            } else {
                GotoLoginActivity(CustomerTransactionActivity.class.getName());
            }
        });
        binding.clRoute.setOnClickListener(view -> startActivity(new Intent(this, PlaceSearchActivity.class)));
        // The dialog shows CallCenterNumber as it is when tapped, so it is empty if the number
        // request has not returned yet.
        binding.clCallCenter.setOnClickListener((view) -> Utils.showMessage(HomeActivity.this, R.mipmap.ic_launcher_oto,
                getString(R.string.call_center),
                CallCenterNumber,
                getString(R.string.call),
                getString(R.string.Cancel),
                new Utils.AlertDialogButtonClickInterface() {
                    @Override
                    public void yesClick() {
                        callCenter();
                    }

                    @Override
                    public void NoClick() {

                    }
                }));
        binding.clFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, FaqActivity.class));
            }
        });
    }

    /**
     * callActivity names the screen to open after login, or is "" for a plain login from the login
     * tile.
     */
    private void GotoLoginActivity(String callActivity) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("callActivity", callActivity);
        startActivity(intent);
    }

    private void callCenter() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        intent.setData(Uri.parse("tel:" + CallCenterNumber));
        try {
            // A SecurityException here is printed and ignored, so nothing happens on screen.
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void LoadBanners() {
        // Shown before either request can respond, so a dismiss from the call-center response also
        // closes it.
        MyProgressDialog.show(this, getString(R.string.Loading));
        int versionCode = 0;
        try {
            // Falls back to 0 when the package lookup fails, so the request is still sent.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        apiController.GetBanners(0, versionCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<BannerModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<BannerModel>> response) {
                        MyProgressDialog.dismiss();
                        // A null Result leaves the pager without an adapter, and the slider
                        // runnable is never posted.
                        if (response.Result != null) attachImageAdapter(response.Result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the dialog is closed and the exception message is shown, and
                        // the slider stays empty.
                        MyProgressDialog.dismiss();
                        Utils.showMessage(HomeActivity.this, R.mipmap.ic_launcher_oto_round,
                                getString(R.string.error),
                                e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void LoadCallCenterNumber() {
        apiController.GetCallCenterNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<String> response) {
                        // Dismisses the same progress dialog LoadBanners opened, even though the
                        // banners may still be loading.
                        MyProgressDialog.dismiss();
                        // Stored as returned, and read later by the call-center dialog and
                        // callCenter.
                        CallCenterNumber = response.Result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressDialog.dismiss();
                        Utils.showMessage(HomeActivity.this, R.mipmap.ic_launcher_oto_round,
                                getString(R.string.error),
                                e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The list must be set in the field before the first post, because the runnable reads its
     * size.
     */
    private void attachImageAdapter(List<BannerModel> imagearrayList) {
        this.imagearrayList = imagearrayList;
        ImagePagerAdapter adapter = new ImagePagerAdapter(this, imagearrayList);
        binding.viewPagerHomeSlides.setAdapter(adapter);
        // The first slide change comes 7 seconds after the banners load; the runnable then reposts
        // itself.
        handler.postDelayed(runnable, 7000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending slide change so the runnable does not touch the binding after the
        // screen is gone.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code is handled; a granted result goes straight to the dialer.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callCenter();
            }
        }
    }

    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request is skipped when the system says a rationale should be shown, and no
            // rationale is shown, so in that state the permission is not asked for.
            if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

}

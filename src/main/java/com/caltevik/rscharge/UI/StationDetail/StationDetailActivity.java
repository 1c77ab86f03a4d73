/*
 * Shows one charging station's details. onCreate reads the merchant id and info-mode flag from the
 * launching intent, wires the start-charging button and calls LoadMerchant, which receives the
 * answer from apiController on the main thread and hands the stored model to bindData. bindData
 * fills each section of the bound layout from merchanDetailModel, hiding sections whose lists are
 * null or empty, and then dismisses the progress dialog. Phone taps place calls with ACTION_CALL,
 * asking for CALL_PHONE first when needed and finishing the call in onRequestPermissionsResult;
 * the network subscription sits in disposables and is cleared in onDestroy.
 */
package com.caltevik.rscharge.UI.StationDetail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.Merchant.ChargeModel;
import com.caltevik.rscharge.Api.Models.Merchant.IDValueModel;
import com.caltevik.rscharge.Api.Models.Merchant.MerchanDetailModel;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Charge.ChargeStatusActivity;
import com.caltevik.rscharge.UI.Charge.ReaderActivity;
import com.caltevik.rscharge.UI.FullScreenImageActivity;
import com.caltevik.rscharge.UI.NavigationSelectorFragment;
import com.caltevik.rscharge.UI.StationDetail.Adapters.adapterConnector;
import com.caltevik.rscharge.UI.StationDetail.Adapters.adapterOtherOptions;
import com.caltevik.rscharge.UI.StationDetail.Adapters.adapterServices;
import com.caltevik.rscharge.UI.StationDetail.Adapters.adapterWorkingHours;
import com.caltevik.rscharge.databinding.ActivityStationDetailBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class StationDetailActivity extends BaseActivity {

    private ActivityStationDetailBinding binding;
    /**
     * Set only in onNext; the bind methods and every click handler read it, so they run only after
     * a successful load.
     */
    private MerchanDetailModel merchanDetailModel;
    /**
     * Id taken from the "merchantId" extra; 0 when the extra is missing, and the request is still
     * sent with that value.
     */
    private int MerchantId = 0;
    /**
     * True when launched with the "infostation" extra; bindData then hides the reservation and
     * start buttons, shows textviewOther and skips the services list.
     */
    private boolean infoStation = false;
    /**
     * Collects the network subscription so onDestroy can dispose it and no late callback writes
     * into views of a destroyed screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Two separate request codes let onRequestPermissionsResult know which of the two phone
     * numbers was tapped.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE1 = 9876;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 9877;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil sets the content view and returns the generated binding that every later
        // method writes through.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_station_detail);
        setSupportActionBar(binding.toolbar);
        // requireNonNull fails at once if the toolbar did not become the action bar; the up arrow
        // it enables is handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);


        this.MerchantId = this.getIntent().getIntExtra("merchantId", 0);
        this.infoStation = this.getIntent().getBooleanExtra("infostation", false);

        binding.btnStartSharz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty last charging request token from config sends the user to
                // ChargeStatusActivity with it as "connectorToken"; a null or empty one opens
                // ReaderActivity instead.
                if (TextUtils.isEmpty(config.getKeyLastchargingrequesttoken())) {
                    Intent myIntent = new Intent(StationDetailActivity.this, ReaderActivity.class);
                    StationDetailActivity.this.startActivity(myIntent);
                } else {
                    Intent myIntent = new Intent(StationDetailActivity.this, ChargeStatusActivity.class);
                    myIntent.putExtra("connectorToken", config.getKeyLastchargingrequesttoken());
                    StationDetailActivity.this.startActivity(myIntent);
                }
            }
        });

        // Loading starts only after the binding and listeners exist, because bindData writes into
        // that binding when the answer arrives.
        LoadMerchant();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the subscription before dismissing the dialog keeps a late answer from running
        // bindData after the screen is gone.
        disposables.clear();
        MyProgressDialog.dismiss();
    }

    /**
     * Shows the progress dialog, asks apiController for the merchant by MerchantId and routes the
     * outcome: onNext stores the result and binds it, onError logs the exception, closes the
     * dialog and shows the message.
     */
    private void LoadMerchant() {
        // Dismissed at the end of bindData, in onError, or in onDestroy when the screen is left
        // before the answer.
        MyProgressDialog.show(this, getString(R.string.Loading));

        // Results are observed on the main thread because both onNext and onError touch views and
        // show dialogs.
        apiController.GetMerchantById(this.MerchantId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<MerchanDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponse<MerchanDetailModel> apiResponse) {
                        // The model must be stored before bindData runs, since bindData and the
                        // click handlers it installs all read this field rather than a parameter.
                        StationDetailActivity.this.merchanDetailModel = apiResponse.Result;
                        bindData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressDialog.dismiss();
                        // The exception's own message becomes the text of the error dialog.
                        Utils.showMessage(StationDetailActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    // Nothing happens on completion; all work is done in onNext and onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs after each successful load on the main thread. Sections are filled in a fixed order;
     * bindServices runs only outside info mode, and bindCharge and bindChargePoint additionally
     * need a non-empty ServiceList and a charge model. The progress dialog is dismissed only after
     * all sections are bound.
     */
    private void bindData() {
        // A null or empty ImageUrl shows the bundled shop drawable; otherwise Glide loads the
        // image and caches it on disk.
        if (!TextUtils.isEmpty(merchanDetailModel.ImageUrl)) {
            Glide.with(this)
                    .load(merchanDetailModel.ImageUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.imageViewRoute);
        } else {
            binding.imageViewRoute.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shop4_3x));
        }

        binding.btnReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both coordinates must be positive for the navigation chooser to open; a latitude
                // or longitude of 0 or below makes the tap do nothing. The values are read from
                // the stored model at tap time.
                if (StationDetailActivity.this.merchanDetailModel.Lon > 0 &&
                        StationDetailActivity.this.merchanDetailModel.Lat > 0) {

                    NavigationSelectorFragment myDialog = new NavigationSelectorFragment();
                    Bundle b = new Bundle();
                    b.putDouble("longitude", StationDetailActivity.this.merchanDetailModel.Lon);
                    b.putDouble("latitude", StationDetailActivity.this.merchanDetailModel.Lat);
                    myDialog.setArguments(b);

                    // The "ss" tag is the name the dialog is registered under in the fragment
                    // manager.
                    myDialog.show(StationDetailActivity.this.getSupportFragmentManager(), "ss");

                }
            }
        });

        // Tapping the header image does exactly what the reservation button does, with the same
        // coordinate check.
        binding.imageViewRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StationDetailActivity.this.merchanDetailModel.Lon > 0 &&
                        StationDetailActivity.this.merchanDetailModel.Lat > 0) {

                    NavigationSelectorFragment myDialog = new NavigationSelectorFragment();
                    Bundle b = new Bundle();
                    b.putDouble("longitude", StationDetailActivity.this.merchanDetailModel.Lon);
                    b.putDouble("latitude", StationDetailActivity.this.merchanDetailModel.Lat);
                    myDialog.setArguments(b);

                    myDialog.show(StationDetailActivity.this.getSupportFragmentManager(), "ss");

                }
            }
        });

        binding.textViewAddress.setText(merchanDetailModel.Address);
        binding.textViewStationName.setText(merchanDetailModel.MerchantName);
        // Joins the three value fields as "District / City - Country", e.g. values A, B and C give
        // "A / B - C".
        binding.textViewCityDistrict.setText(String.format("%s / %s - %s", merchanDetailModel.District.Value, merchanDetailModel.City.Value, merchanDetailModel.Country.Value));
        // CurrentlyOpen chooses between the open and closed strings; it is set once per load and
        // not refreshed while the screen stays open.
        if (merchanDetailModel.CurrentlyOpen)
            binding.textViewOpenStatus.setText(R.string.opencloseOpen);
        else
            binding.textViewOpenStatus.setText(R.string.opencloseClose);

        if (this.infoStation) {
            binding.btnReservation.setVisibility(View.GONE);
            binding.btnStartSharz.setVisibility(View.GONE);
            binding.textviewOther.setVisibility(View.VISIBLE);
        } else {
            binding.btnReservation.setVisibility(View.VISIBLE);
            binding.btnStartSharz.setVisibility(View.VISIBLE);
            binding.textviewOther.setVisibility(View.GONE);
        }

        // The model's Lat and Lon are passed in the parameter order latitude, then longitude.
        prepareMapImage(merchanDetailModel.Lat, merchanDetailModel.Lon);

        bindPhone();
        bindAmenities();
        bindPayMethods();
        bindOtherOptions();
        bindWorkingHours();
        bindPhotos();
        if (!this.infoStation)
            bindServices();

        bindCharge();
        bindChargePoint();


        MyProgressDialog.dismiss();

    }

    private void bindPhone() {
        if (TextUtils.isEmpty(this.merchanDetailModel.Phone1) && TextUtils.isEmpty(this.merchanDetailModel.Phone2)) {
            binding.constraintLayoutPhones.setVisibility(View.GONE);
        } else
            binding.constraintLayoutPhones.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(this.merchanDetailModel.Phone1)) {
            this.merchanDetailModel.Phone1 = getCorrectPhoneNumber(this.merchanDetailModel.Phone1);
            // An 11-character number takes the "#### ### ## ##" mask; every other length takes "##
            // ### ### ## ##", e.g. a 13-character number that gained a "+".
            if (this.merchanDetailModel.Phone1.length() == 11)
                binding.editTextPhone.setMask("#### ### ## ##");
            else
                binding.editTextPhone.setMask("## ### ### ## ##");

            binding.editTextPhone.setText(this.merchanDetailModel.Phone1.replace(" ", ""));
            binding.textViewPhone1.setText(binding.editTextPhone.getText().toString());
            binding.textViewPhone1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without CALL_PHONE the tap only requests the permission; the call is then
                    // placed from onRequestPermissionsResult under this phone's request code, so
                    // the user need not tap again.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + merchanDetailModel.Phone1));
                    if (ContextCompat.checkSelfPermission(StationDetailActivity.this, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(StationDetailActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE1);
                    } else {
                        //You already have permission
                        try {
                            // A SecurityException here is printed and swallowed, so the tap simply
                            // has no effect.
                            startActivity(intent);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        // Phone2 reuses editTextPhone, so after this block that field holds Phone2's formatting;
        // textViewPhone1 already copied its text earlier.
        if (!TextUtils.isEmpty(this.merchanDetailModel.Phone2)) {
            this.merchanDetailModel.Phone2 = getCorrectPhoneNumber(this.merchanDetailModel.Phone2);
            if (this.merchanDetailModel.Phone2.length() == 11)
                binding.editTextPhone.setMask("#### ### ## ##");
            else
                binding.editTextPhone.setMask("## ### ### ## ##");

            binding.editTextPhone.setText(this.merchanDetailModel.Phone2.replace(" ", ""));

            binding.textViewPhone2.setText(binding.editTextPhone.getText().toString());
            binding.textViewPhone2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + merchanDetailModel.Phone2));
                    if (ContextCompat.checkSelfPermission(StationDetailActivity.this, Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(StationDetailActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                    } else {
                        //You already have permission
                        try {
                            startActivity(intent);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }
    }

    /**
     * Adds a leading "0" to a 10-character number and a leading "+" to a 12-character one; any
     * other length comes back unchanged. Only the length is checked, and both rules cannot apply
     * to one number, since a 10-character input becomes 11, not 12. Callers pass only non-empty
     * strings.
     */
    private String getCorrectPhoneNumber(String phoneNumber) {
        if (phoneNumber.length() == 10)
            phoneNumber = "0" + phoneNumber;
        if (phoneNumber.length() == 12)
            phoneNumber = "+" + phoneNumber;

        return phoneNumber;
    }

    /**
     * This and the list binders below treat a null list and an empty list alike, setting their
     * section to GONE; a non-empty list shows the section and fills it.
     */
    private void bindAmenities() {
        if (merchanDetailModel.Amenities != null &&
                merchanDetailModel.Amenities.size() > 0) {
            binding.constraintLayoutAmentites.setVisibility(View.VISIBLE);
            // The model builds the display text from its own amenity list.
            binding.textViewAmenities.setText(merchanDetailModel.strGetAmentites());
        } else
            binding.constraintLayoutAmentites.setVisibility(View.GONE);
    }

    private void bindPayMethods() {
        if (merchanDetailModel.PayMethods != null &&
                merchanDetailModel.PayMethods.size() > 0) {
            binding.constraintLayoutPayMethods.setVisibility(View.VISIBLE);
            binding.textViewPayMethods.setText(merchanDetailModel.strGetPayMethods());
        } else
            binding.constraintLayoutPayMethods.setVisibility(View.GONE);
    }

    private void bindOtherOptions() {
        if (merchanDetailModel.OtherOptions != null &&
                merchanDetailModel.OtherOptions.size() > 0) {
            binding.constraintLayoutOtherOptions.setVisibility(View.VISIBLE);
            // The option list is handed to adapterOtherOptions as is, one entry per row.
            binding.listviewOtherOptions.setAdapter(new adapterOtherOptions(this, merchanDetailModel.OtherOptions));
        } else
            binding.constraintLayoutOtherOptions.setVisibility(View.GONE);
    }

    private void bindWorkingHours() {
        if (merchanDetailModel.WorkingHours != null &&
                merchanDetailModel.WorkingHours.size() > 0) {
            binding.constraintLayoutWorkingHours.setVisibility(View.VISIBLE);
            // Working hours are shown through adapterWorkingHours from the model's list as is.
            binding.listviewWorkingHours.setAdapter(new adapterWorkingHours(this, merchanDetailModel.WorkingHours));
        } else
            binding.constraintLayoutWorkingHours.setVisibility(View.GONE);
    }

    /**
     * Shows at most the first two photos; with a single photo imageView2 is set INVISIBLE, so it
     * keeps its space in the layout. Each tap opens FullScreenImageActivity with that photo's URL
     * under "imageurl".
     */
    private void bindPhotos() {
        if (merchanDetailModel.Photos != null &&
                merchanDetailModel.Photos.size() > 0) {
            binding.constraintLayoutPhotos.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load(merchanDetailModel.Photos.get(0).Url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.imageView1);

            binding.imageView1.setOnClickListener(view -> {
                        Intent intent = new Intent(this, FullScreenImageActivity.class);
                        intent.putExtra("imageurl", merchanDetailModel.Photos.get(0).Url);
                        startActivity(intent);
                    }
            );
            if (merchanDetailModel.Photos.size() > 1) {
                binding.imageView2.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(merchanDetailModel.Photos.get(1).Url)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(binding.imageView2);
                binding.imageView2.setOnClickListener(view -> {
                            Intent intent = new Intent(this, FullScreenImageActivity.class);
                            intent.putExtra("imageurl", merchanDetailModel.Photos.get(1).Url);
                            startActivity(intent);
                        }
                );
            } else
                binding.imageView2.setVisibility(View.INVISIBLE);
        } else
            binding.constraintLayoutPhotos.setVisibility(View.GONE);
    }

    private void bindServices() {
        if (merchanDetailModel.ServiceList != null &&
                merchanDetailModel.ServiceList.size() > 0) {
            // Reached only outside info mode; in info mode the services section keeps its layout
            // visibility.
            binding.constraintLayoutServices.setVisibility(View.VISIBLE);

            binding.listviewServices.setAdapter(new adapterServices(this, merchanDetailModel.ServiceList));
        } else
            binding.constraintLayoutServices.setVisibility(View.GONE);
    }

    /**
     * Needs a non-empty ServiceList and a non-null getCharge() result; if either is missing the
     * charge block is set to GONE.
     */
    private void bindCharge() {
        if (merchanDetailModel.ServiceList == null ||
                merchanDetailModel.ServiceList.size() <= 0) {
            binding.constraintLayoutCharge.setVisibility(View.GONE);
            return;

        }

        ChargeModel chargeModel = merchanDetailModel.getCharge();
        if (chargeModel != null) {
            binding.constraintLayoutCharge.setVisibility(View.VISIBLE);
            binding.textViewAccessTypeName.setText(chargeModel.AccessTypeName);
            binding.ratingBarAvgScore.setRating(chargeModel.AvgScore);
            binding.textViewPowerTypeName.setText(chargeModel.PowerTypeName);
            binding.textViewPrice.setText(chargeModel.PriceText);
            binding.textviewStatus.setText(chargeModel.StatusName);

            if (chargeModel.ConnectorTypes != null) {
                // Joins connector type values with ", " and trims the trailing separator, e.g.
                // values Type2 and CCS build "Type2, CCS, " which is cut to "Type2, CCS". An empty
                // list leaves length 0, so the text view is not set.
                String str = "";
                for (IDValueModel val : chargeModel.ConnectorTypes) {
                    str += val.Value + ", ";
                }
                if (str.length() > 2)
                    binding.textViewConnectorTypes.setText(str.substring(0, str.length() - 2));
            }
        } else
            binding.constraintLayoutCharge.setVisibility(View.GONE);
    }

    /**
     * Same guard as bindCharge; the charge point list of that charge model feeds adapterConnector.
     */
    private void bindChargePoint() {
        if (merchanDetailModel.ServiceList == null ||
                merchanDetailModel.ServiceList.size() <= 0) {
            binding.constraintLayoutChargePoint.setVisibility(View.GONE);
            return;

        }

        ChargeModel chargeModel = merchanDetailModel.getCharge();
        if (chargeModel != null) {
            binding.constraintLayoutChargePoint.setVisibility(View.VISIBLE);
            binding.listviewChargePoint.setAdapter(new adapterConnector(this, chargeModel.ChargePointList));
        } else
            binding.constraintLayoutChargePoint.setVisibility(View.GONE);
    }

    /**
     * Builds a static map request centred on the station at zoom 17 and loads it into
     * imageViewPhoto. When either coordinate is 0 or negative nothing is loaded and the view is
     * left untouched.
     */
    private void prepareMapImage(double latitude, double longitude) {
        String googleApiStaticMapStringRequest;
        if (latitude > 0 && longitude > 0) {
            String MAP_API_KEY = "YOUR_MAPS_API_KEY";
            // The query needs "." as the decimal separator, zoom 17 and a 400x400 roadmap image.
            // The system property rscharge.maps points it at another server.
            googleApiStaticMapStringRequest = System.getProperty("rscharge.maps", "https://maps.googleapis.com/") + "maps/api/staticmap" +
                    "?center=" + String.valueOf(latitude).replace(",", ".") + "," + String.valueOf(longitude).replace(",", ".") + "&zoom=17&size=400x400&maptype=roadmap" +
                    "&key=" + MAP_API_KEY;

            // The map image is disk-cached like the other images, so a later visit to the same
            // station can reuse it.
            Glide.with(this)
                    .load(googleApiStaticMapStringRequest)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.imageViewPhoto);
        }
    }

    private byte[] decodeBase64(String coded) {
        byte[] valueDecoded = Base64.decode(coded.getBytes(), Base64.NO_WRAP);
        return valueDecoded;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as Back; any other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only a granted first result places the call; a denial does nothing, and the user has to
        // tap the number again.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // The number is read from the model at result time, already normalised by
                    // bindPhone.
                    intent.setData(Uri.parse("tel:" + this.merchanDetailModel.Phone1));

                    startActivity(intent);
                }
                break;
            }
            case MY_PERMISSIONS_REQUEST_CALL_PHONE2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // Same as the first case, but dials the normalised second number.
                    intent.setData(Uri.parse("tel:" + this.merchanDetailModel.Phone2));

                    startActivity(intent);
                }
                break;
            }
        }
    }

}

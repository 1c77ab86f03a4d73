/*
 * Shows the live state of one charging session, identified by the connector token from the
 * launching intent, and lets the user stop it. onCreate leaves at once if the user is not logged
 * in; otherwise it fills the header from intent extras and asks the server for header info when
 * the station name is missing. Status is fetched at start and then polled every 5 seconds by the
 * checkStatus runnable on the handler, and each reply redraws the figures, battery icon and cancel
 * button. Polling ends when status 8 arrives, on up navigation, or in onDestroy, which also
 * cancels pending requests through the shared CompositeDisposable.
 */
package com.caltevik.rscharge.UI.Charge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.ChargingStatusModel;
import com.caltevik.rscharge.Api.Models.ChargingTransactionInfo;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.AccountController;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.HomeActivity;
import com.caltevik.rscharge.databinding.ActivityChargeStatusBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public class ChargeStatusActivity extends BaseActivity {

    private ActivityChargeStatusBinding binding;
    private String qrCode;
    private int connectorNr;
    private String stationName;
    private String stationChargePointCode;
    /**
     * The token is sent with the header, status and stop requests alike, so all three refer to the
     * same session.
     */
    private String ConnectorToken;
    /**
     * Parses the server's start date in the pattern "yyyy-MM-dd HH:mm:ss"; datetimeFormatter below
     * renders it as "dd MMM yyyy HH:mm" for display.
     */
    private SimpleDateFormat dateFormatter;
    private SimpleDateFormat datetimeFormatter;
    /**
     * Every subscription is added here in onSubscribe, so onDestroy can cancel requests still in
     * flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charge_status);
        accountController = AccountController.getInstance(this);
        // Returning before the toolbar and polling are set up means nothing is scheduled for a
        // finished screen.
        if (accountController.isLoggedIn() == false) {
            finish();
            return;
        }
        setSupportActionBar(binding.toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        datetimeFormatter = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());
        qrCode = getIntent().getStringExtra("stationqr");
        stationChargePointCode = getIntent().getStringExtra("StationChargePointCode");
        ConnectorToken = getIntent().getStringExtra("connectorToken");
        // A default of 0 means no number is known, and bindData then leaves the connector text
        // untouched.
        connectorNr = getIntent().getIntExtra("connectorNumber", 0);
        stationName = getIntent().getStringExtra("stationname");
        bindData();

        // Header info is fetched only when the intent gave no station name; the status request and
        // first poll run in either case.
        if (TextUtils.isEmpty(stationName))
            LoadInfoHeader();
        LoadStatus();
        // The posted runnable runs on a later pass of the main loop, requests status again, and
        // schedules the following poll.
        handler.post(checkStatus);

        binding.buttonCancel.setOnClickListener(view -> Stop());
    }


    private void bindData() {
        // The QR code is preferred; the charge point code is shown only when no QR code was
        // passed.
        if (!TextUtils.isEmpty(qrCode))
            binding.textViewQrCode.setText(qrCode);
        else
            binding.textViewQrCode.setText(stationChargePointCode);

        if (!TextUtils.isEmpty(stationName))
            binding.textViewStationName.setText(stationName);
        if (connectorNr != 0)
            binding.textViewConnectorNr.setText(String.format(Locale.getDefault(), "%d", connectorNr));
    }
    /**
     * Shows a blocking progress dialog and replaces the code, connector number and station name
     * with the server's values, then redraws the header.
     */
    private void LoadInfoHeader() {

        MyProgressDialog.show(this, getString(R.string.Loading));
        apiController.GetChargingTransactionInfo(ConnectorToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<ChargingTransactionInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponse<ChargingTransactionInfo> response) {
                        MyProgressDialog.dismiss();
                        // A reply without a result keeps the values taken from the intent; the
                        // dialog is dismissed in every case.
                        if (response.Result != null) {
                            stationChargePointCode = response.Result.ConnectorCode;
                            connectorNr = response.Result.ConnectorNr;
                            stationName = response.Result.MerchantName;
                            bindData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the header keeps whatever the intent
                        // supplied.
                        MyProgressDialog.dismiss();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * Runs on every poll, so it shows no progress dialog and logs errors without telling the user.
     */
    private void LoadStatus() {
        apiController.GetChargingTransactionStatus(ConnectorToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<ChargingStatusModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponse<ChargingStatusModel> response) {
                        // A reply without a result (e.g. a token the server no longer knows)
                        // leaves the screen as it is.
                        if (response.Result != null)
                            bindData(response.Result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only reports success or the error text; the polling loop keeps running, and the next status
     * reply updates the cancel button and icon.
     */
    private void Stop() {
        MyProgressDialog.show(this, R.string.Charge_Stopping);
        apiController.StopChargingProcess(ConnectorToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        MyProgressDialog.dismiss();
                        Utils.showMessage(ChargeStatusActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.info), getString(R.string.Charge_Stopped), getString(R.string.ok), () -> {

                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressDialog.dismiss();
                        Utils.showMessage(ChargeStatusActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Status 3 or 4 shows the cancel button and any other status hides it; status 8 also clears
     * the stored last-request token and removes the pending poll.
     */
    private void bindData(ChargingStatusModel model) {
        // status 8 ends the charging session, so polling stops
        if (model.Status == 8) {
            config.setKeyLastchargingrequesttoken("");
            handler.removeCallbacks(checkStatus);
        }
        if (model.Status == 3 || model.Status == 4) {
            binding.buttonCancel.setVisibility(View.VISIBLE);
        } else {
            binding.buttonCancel.setVisibility(View.GONE);
        }

        binding.textViewEnergyUsed.setText(String.format(Locale.getDefault(), "%.2f", model.EnergyUsed));
        binding.textViewAvPower.setText(String.format(Locale.getDefault(), "%.2f", model.AverageKWh));
        binding.textViewPrice.setText(String.format(Locale.getDefault(), "%.2f", model.Amount));

        // The battery icon is looked up by name, for example status 4 gives drawable "bat_4";
        // getIdentifier returns 0 when no drawable by that name exists.
        String drawableName = "bat_" + model.Status;

        @SuppressLint("DiscouragedApi") int resId = getResources().getIdentifier(drawableName, "drawable", getPackageName());
        binding.imageViewBat.setImageResource(resId);

        binding.textViewStatusMessage.setText(model.Status + " - " + model.StatusMessage);

        // Seconds are dropped from the display: 3725 seconds gives 3725 / 3600 = 1 hour and (3725
        // % 3600) / 60 = 125 / 60 = 2 minutes, shown as "01:02".
        int totalSeconds = model.TotalSeconds;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;

        binding.textViewElapsedTime.setText(String.format(Locale.getDefault(), "%02d:%02d", hours, minutes));

        // A start date that fails to parse is shown as the raw server string instead.
        if (model.StartDate != null)
            try {
                binding.textViewDate.setText(datetimeFormatter.format(dateFormatter.parse(model.StartDate)));
            } catch (ParseException e) {
                e.printStackTrace();
                binding.textViewDate.setText(model.StartDate);
            }

        // The server sends -1 when no battery percentage is known, and the field is then hidden.
        if (model.BatteryPercent == -1)
            binding.textViewBatPercent.setVisibility(View.GONE);
        else {
            binding.textViewBatPercent.setVisibility(View.VISIBLE);
            // The percent sign comes before the number, so 80 is shown as "%80".
            binding.textViewBatPercent.setText("%" + model.BatteryPercent);
        }
        if (model.BatteryBeginningPercent == -1)
            binding.textViewBatStartPercent.setVisibility(View.GONE);
        else {
            binding.textViewBatStartPercent.setVisibility(View.VISIBLE);
            binding.textViewBatStartPercent.setText("%" + model.BatteryBeginningPercent);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing the task makes HomeActivity the only screen left, so back does not return here.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks stops the next poll, and clearing the disposables keeps late
        // replies from touching views of a destroyed screen.
        handler.removeCallbacks(checkStatus);
        disposables.clear();
    }

    /**
     * Created while the activity is built on the main thread, so the runnable and its UI updates
     * run there.
     */
    private Handler handler = new Handler();
    private final Runnable checkStatus = new Runnable() {
        @Override
        public void run() {
            // LoadStatus only starts a request, so this catch sees only exceptions thrown while
            // subscribing, and in that case no further poll is scheduled.
            try {
                LoadStatus();
                // Schedule the next call after 5 seconds
                handler.postDelayed(this, 5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Polling is stopped before leaving, since onBackPressed starts HomeActivity and
            // finishes this screen.
            handler.removeCallbacks(checkStatus);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}

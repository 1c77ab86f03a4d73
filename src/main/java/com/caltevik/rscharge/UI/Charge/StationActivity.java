/*
 * Takes the QR value, typed charge point code and operator number that ReaderActivity passes,
 * sends them in one charging request, and shows the returned station name, the code used and the
 * station's connectors. The response is kept in socketModel, which attachAdapter reads, so
 * attachAdapter only runs after it is set. A station with exactly one connector at status 0 opens
 * PaymentActivity at once. In every case the list is attached, and tapping a status-0 connector
 * opens PaymentActivity as well.
 */
package com.caltevik.rscharge.UI.Charge;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.ConnectorModel;
import com.caltevik.rscharge.Api.Models.SocketModel;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Charge.Adapters.adapterConnector;
import com.caltevik.rscharge.databinding.ActivityStationBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class StationActivity extends BaseActivity {

    private ActivityStationBinding binding;
    /**
     * qrCode, StationChargePointCode and ChargePointOperator are read once from the intent in
     * onCreate and forwarded unchanged to PaymentActivity.
     */
    private String qrCode;
    private String StationChargePointCode;
    private int ChargePointOperator;
    private SocketModel socketModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_station);

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        qrCode=getIntent().getStringExtra("stationqr");
        StationChargePointCode=getIntent().getStringExtra("StationChargePointCode");
        // A missing operator extra defaults to 0, the value ReaderActivity sends for a scanned QR
        // code.
        ChargePointOperator=getIntent().getIntExtra("ChargePointOperator",0);

        SendChargingRequest(qrCode,StationChargePointCode,ChargePointOperator);
    }

    private void SendChargingRequest(String ChargePointToken,String ChargePointCode, int ChargePointOperator) {

        // The dialog is dismissed in both onNext and onError.
        MyProgressDialog.show(this, R.string.Finding_Station);
        int appVersionCode = 0;
        try {
            // If the package lookup fails, the request goes out with version code 0.
            appVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        apiController.SendChargingRequest(ChargePointToken,ChargePointCode,ChargePointOperator, appVersionCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<SocketModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<SocketModel> socketModelApiResponse) {
                        MyProgressDialog.dismiss();
                        socketModel=socketModelApiResponse.Result;
                        binding.textViewStationName.setText(socketModel.StationName);
                        // A typed code with an empty stationqr shows the code; a scan, whose code
                        // is empty, shows the QR value instead.
                        if (!TextUtils.isEmpty(ChargePointCode)){
                            binding.textViewqrCode.setText(ChargePointCode);
                        }else {
                            binding.textViewqrCode.setText(qrCode);
                        }
                        attachAdapter();

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressDialog.dismiss();
                        Utils.showMessage(StationActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error),e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void attachAdapter() {

        // With exactly one connector at status 0, PaymentActivity opens without waiting for a tap;
        // the list is still attached below, so going back returns to it. A null Connectors list
        // skips this shortcut.
        if (socketModel.Connectors != null && socketModel.Connectors.size() == 1) {

            if (socketModel.Connectors.get(0).ConnectorStatus==0){
                Intent intent = new Intent(this, PaymentActivity.class);
                intent.putExtra("connectorToken", socketModel.Connectors.get(0).Token);
                intent.putExtra("connectorNumber", socketModel.Connectors.get(0).ConnectorNr);
                intent.putExtra("stationname", socketModel.StationName);
                intent.putExtra("StationChargePointCode", StationChargePointCode);
                intent.putExtra("stationqr", qrCode);
                intent.putExtra("staticpricelist", Utils.jsonToString(socketModel.StaticPriceList));
                startActivity(intent);
            }

        }

        // Taps on connectors with any other status do nothing. Both paths send the same six
        // extras, with the static price list serialised to a string through Utils.jsonToString.
        adapterConnector adapterConnector = new adapterConnector(this, socketModel.Connectors);
        adapterConnector.setClickListener(new adapterConnector.ClickListener() {
            @Override
            public void onItemClick(ConnectorModel connectorModel, int position, View v) {

                if (connectorModel.ConnectorStatus==0){
                    Intent intent = new Intent(StationActivity.this, PaymentActivity.class);
                    intent.putExtra("connectorToken", connectorModel.Token);
                    intent.putExtra("connectorNumber", connectorModel.ConnectorNr);
                    intent.putExtra("stationname", socketModel.StationName);
                    intent.putExtra("StationChargePointCode", StationChargePointCode);
                    intent.putExtra("stationqr", qrCode);
                    intent.putExtra("staticpricelist", Utils.jsonToString(socketModel.StaticPriceList));
                    startActivity(intent);
                }
            }
        });

        binding.listviewConnectors.setAdapter(adapterConnector);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like the back button here, whereas ReaderActivity finishes directly.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

/*
 * Lets a logged-in user reach a charging station either by scanning its QR code with the camera or
 * by typing its charge point code, and hands the value to StationActivity through intent extras.
 * onCreate returns early for a logged-out user, sends the user to ChargeStatusActivity when a last
 * charging request token is stored, and asks for vehicle plates when the config requires them, in
 * which case startCamera does nothing. startCamera rebuilds the camera pipeline. The preview
 * starts once both the CameraSource and the SurfaceHolder from surfaceCreated exist. The radio
 * group, surfaceDestroyed and onDestroy stop or release it. The isReaded flag lets only the first
 * decoded QR code start StationActivity.
 */
package com.caltevik.rscharge.UI.Charge;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.ChargeOperatorStruct;
import com.caltevik.rscharge.Api.Models.SocketModel;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.AccountController;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.MyVehicles.VehicleListActivity;
import com.caltevik.rscharge.databinding.ActivityReaderBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registers itself as the surface callback in onCreate, so sh holds the preview surface while it
 * exists; the preview can only start when both sh and cameraSource are set, and whichever of
 * surfaceCreated or startCamera comes second starts it.
 */
public class ReaderActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final int RC_HANDLE_GMS = 9001;
    /**
     * Request code sent with the camera permission request and matched in
     * onRequestPermissionsResult; other codes go to the superclass.
     */
    private static final int RC_HANDLE_CAMERA_PERM = 2;
    private static final String TAG = "Barcode-reader";

    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    private SurfaceHolder sh;
    private ActivityReaderBinding binding;
    /**
     * Set on the first detection batch that holds a barcode, so later batches, which keep arriving
     * until the activity finishes, cannot start a second StationActivity; startCamera clears it
     * whenever the pipeline is rebuilt.
     */
    private boolean isReaded=false;

    /**
     * Replaced by each operator-structure response; bindOperatorSpinner iterates it, so it has to
     * be assigned before that call.
     */
    private List<ChargeOperatorStruct> chargeOperatorStructList;
    private ChargeOperatorStruct selectedChargeOperatorStruct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reader);
        // Must be assigned before the login check; a logged-out user gets the activity finished
        // and the method returns before any listener or network call is set up.
        accountController=AccountController.getInstance(this);

        if (!accountController.isLoggedIn())
        {
            finish();
            return;
        }

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // When plates are required, both dialog buttons finish this screen, and startCamera
        // returns early while the flag is set, so no scanner runs behind the dialog.
        if (config.getPlateRequired()){
            showPlateRequiredMessage();
        }

        // The close button only stops the preview and shows the placeholder image, keeping
        // cameraSource for later; if no source exists it does nothing. Any other selection hides
        // the image and rebuilds the whole pipeline through startCamera.
        binding.radiogroupCamera.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i==R.id.radiobuttonCameraClose){
                if (cameraSource!=null){
                    binding.imageViewqrView.setVisibility(View.VISIBLE);
                    cameraSource.stop();
                }

            }else {
                binding.imageViewqrView.setVisibility(View.GONE);
                startCamera();
            }
        });
        // Until surfaceCreated supplies sh, startCamera can build a source but cannot start it.
        binding.surfaceView.getHolder().addCallback(this);

        // A non-empty stored last request token is passed to ChargeStatusActivity as
        // connectorToken, and this screen finishes.
        if (!TextUtils.isEmpty(config.getKeyLastchargingrequesttoken())){
            Intent intent = new Intent(this, ChargeStatusActivity.class);
            intent.putExtra("connectorToken", config.getKeyLastchargingrequesttoken());
            startActivity(intent);
            finish();
        }

        // Fetches the operator code structures asynchronously; the result is observed on the main
        // thread and feeds bindOperatorSpinner.
        GetChargeOperatorCPCodeStructure();
        binding.editTextCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Accepts either a hardware Enter key event or the keyboard's Done action;
                // keyEvent is null for IME actions, hence the null check before reading its key
                // code. Returning false keeps the editor's default handling.
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (i == EditorInfo.IME_ACTION_DONE)) {
                    if (!TextUtils.isEmpty(binding.editTextCode.getText().toString())){
                        Intent intent = new Intent(ReaderActivity.this, StationActivity.class);
                        // A typed code goes out with an empty QR value and operator 1, while a
                        // scan sends its QR value with an empty code and operator 0;
                        // StationActivity passes all three to its charging request.
                        intent.putExtra("stationqr","");
                        intent.putExtra("StationChargePointCode",binding.editTextCode.getText().toString());
                        intent.putExtra("ChargePointOperator",1);
                        startActivity(intent);
                        finish();
                    }else {
                        Utils.showMessage(ReaderActivity.this,R.mipmap.ic_launcher_oto_round,getString(R.string.error),getString(R.string.enter_code_field));
                    }

                }
                return false;
            }
        });

        // Same empty check and hand-off as the keyboard action, so any change to these extras has
        // to be made in both places.
        binding.buttonSTART.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(binding.editTextCode.getText().toString())){
                    Intent intent = new Intent(ReaderActivity.this, StationActivity.class);
                    intent.putExtra("stationqr","");
                    intent.putExtra("StationChargePointCode",binding.editTextCode.getText().toString());
                    intent.putExtra("ChargePointOperator",1);
                    startActivity(intent);
                    finish();
                }else {
                    Utils.showMessage(ReaderActivity.this,R.mipmap.ic_launcher_oto_round,getString(R.string.error),getString(R.string.enter_code_field));
                }

            }
        });

    }

    /**
     * Both buttons finish this activity; the positive one first opens VehicleListActivity so the
     * plate can be added.
     */
    private void showPlateRequiredMessage() {
        Utils.showMessage(this, R.mipmap.ic_launcher_oto_round, getString(R.string.info),"Sistemimizde araç plaka bilgileriniz eksiktir. Şarj işlemine devam edebilmek için bu bilginin tamamlanması gerekmektedir.","Tanımla","Vazgeç",false, new Utils.AlertDialogButtonClickInterface() {
            @Override
            public void yesClick() {
                Intent intent = new Intent(ReaderActivity.this, VehicleListActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void NoClick() {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // startCamera releases the detector and camera source built last, builds new ones, and
        // clears the flag again.
        isReaded = false;
        startCamera();
    }

    /**
     * Does nothing unless both cameraSource and the surface holder exist.
     */
    public void startcam()
    {
        if (cameraSource!=null && sh!=null)
        {
            binding.imageViewqrView.setVisibility(View.GONE);

            // Keeps trying to start the camera preview every 2 seconds
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The runnable reposts itself before calling start, so the 2-second cycle goes
                    // on whether or not a start succeeds, and an IOException is only printed.
                    handler.postDelayed(this, 2000);
                    try {
                        cameraSource.start(sh);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void SendChargingRequest(String ChargePointToken, String ChargePointCode, int ChargePointOperator) {
        int appVersionCode = 0;
        try {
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
                        Intent intent=new Intent(ReaderActivity.this,StationActivity.class);
                        intent.putExtra("stationdata", Utils.jsonToString(socketModelApiResponse.Result));
                        intent.putExtra("stationqr",ChargePointToken);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressDialog.dismiss();
                        Utils.showMessage(ReaderActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error),e.getMessage());
                        startcam();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * On success the response Result replaces chargeOperatorStructList and the operator names are
     * rebuilt; on error the progress dialog is dismissed, the message is shown, and any earlier
     * list stays as it was.
     */
    private void GetChargeOperatorCPCodeStructure() {

        apiController.GetChargeOperatorCPCodeStructure()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<ChargeOperatorStruct>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<ChargeOperatorStruct>> listApiResponse) {
                        chargeOperatorStructList=listApiResponse.Result;
                        bindOperatorSpinner();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressDialog.dismiss();
                        Utils.showMessage(ReaderActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error),e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void bindOperatorSpinner(){
        // Names are added in list order, so position n here matches index n of
        // chargeOperatorStructList.
        final List<String> strList = new ArrayList<>();

        for (ChargeOperatorStruct item:chargeOperatorStructList){
            strList.add(item.OperatorName);
        }

        // No text view id is given, so the dropdown rows from super.getDropDownView rely on
        // spinner_operator_item having a TextView as its root for the cast below.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(ReaderActivity.this, R.layout.spinner_operator_item, strList){
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                // The closed item is a fresh centred TextView on each call; convertView is not
                // reused.
                TextView tv = new TextView(ReaderActivity.this);
                tv.setText(strList.get(position));
                tv.setTextSize(16.f);
                tv.setTextColor(ActivityCompat.getColor(ReaderActivity.this,R.color.textColor4));
                tv.setGravity(Gravity.CENTER);

                return tv;
            }

            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setGravity(Gravity.CENTER);
                return view;
            }
        };
    }

    /**
     * Rebuilds the scanner from scratch: releases the previous source and detector, builds a
     * QR-only detector and, once it is operational, wraps it in a 275x275 autofocus camera source.
     * If the permission is missing or Play services are unavailable, the else branch requests the
     * camera permission. A detector that is not operational shows a toast and leaves cameraSource
     * null, so neither surfaceCreated nor startcam will start a preview.
     */
    private void startCamera() {
        // The plate requirement takes priority, so no detector or camera is built while it is set.
        if (config.getPlateRequired()) return;
        isReaded = false;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && isGooglePlayServicesAvailable(this)) {
            // onStart and the radio group both call this method, so the old source and detector
            // are released before new ones replace the fields.
            if (cameraSource != null) {
                cameraSource.release();
                cameraSource = null;
            }
            if (barcodeDetector != null) {
                barcodeDetector.release();
            }
            barcodeDetector = new BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE).build();

            if (!barcodeDetector.isOperational()) {
                // Note: The first time that an app using the barcode or face API is installed on a
                // device, GMS will download a native libraries to the device in order to do detection.
                // Usually this completes before the app is run for the first time.  But if that
                // download has not yet completed, then the above call will not detect any barcodes
                // and/or faces.
                //
                // isOperational() can be used to check if the required native libraries are currently
                // available.  The detectors will automatically become operational once the library
                // downloads complete on device.
                Toast.makeText(this, R.string.qr_library_download, Toast.LENGTH_SHORT).show();

                // Check for low storage.  If there is low storage, the native library will not be
                // downloaded, so detection will not become operational.
                IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
                // Passing a null receiver only reads the sticky low-storage broadcast, so a
                // non-null result means the condition is currently set, and nothing stays
                // registered.
                boolean hasLowStorage = registerReceiver(null, lowstorageFilter) != null;

                if (hasLowStorage) {
                    Toast.makeText(this, R.string.insufficient_storage, Toast.LENGTH_LONG).show();
                }
                return;
            }

            cameraSource = new CameraSource.Builder(this, barcodeDetector)
                    .setRequestedPreviewSize(275, 275)
                    .setAutoFocusEnabled(true)
                    .build();

            // Before surfaceCreated, sh is null and that callback starts the source instead.
            if (sh != null) {
                try {
                    cameraSource.start(sh);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("CAMERA SOURCE", e.getMessage());
                }
            }

            // The processor is attached after the source is started; frames reach
            // receiveDetections, but navigation only happens for a batch holding at least one
            // barcode.
            barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {

                @Override
                public void release() {
                }

                @Override
                public void receiveDetections(Detector.Detections<Barcode> detections) {
                    final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                    if (barcodes.size() != 0 && !isReaded) {
                        isReaded = true;
                        Intent intent=new Intent(ReaderActivity.this,StationActivity.class);
                        // When several QR codes are in view, only valueAt(0) is used; its
                        // displayValue goes out as stationqr with an empty code and operator 0.
                        intent.putExtra("stationqr",barcodes.valueAt(0).displayValue);
                        intent.putExtra("StationChargePointCode","");
                        intent.putExtra("ChargePointOperator",0);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Returns true only for SUCCESS. A user-resolvable status also shows the library's error
     * dialog with request code 2404; other failing statuses return false without a dialog.
     */
    public boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);

        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(activity, status, 2404).show();
            }

            return false;
        }

        return true;
    }

    private void requestCameraPermission() {
        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        // When no rationale is needed, the system permission request goes out at once with
        // RC_HANDLE_CAMERA_PERM.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
            return;
        }

        final ReaderActivity thisActivity = this;

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.requestPermissions(thisActivity, permissions,
                        RC_HANDLE_CAMERA_PERM);
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // A granted camera permission rebuilds the pipeline through startCamera. A denial, or an
        // empty result array (Android delivers one when the request is interrupted), shows an
        // error dialog whose OK button finishes the activity.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
            return;
        }

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        };

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.error))
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    /**
     * surfaceDestroyed only stops the preview, so this is where the last source and detector built
     * by startCamera are freed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) {
            cameraSource.release();
        }

        if (barcodeDetector != null) {
            barcodeDetector.release();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // sh is stored before the checks, so startCamera and startcam can use it later even when
        // no preview starts here.
        sh = holder;
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            if (cameraSource == null) {
                return;
            }

            // Starts the preview only if the permission is granted and startCamera has already
            // built a source.
            cameraSource.start(binding.surfaceView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops without releasing, so a later surfaceCreated can start the same source again.
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

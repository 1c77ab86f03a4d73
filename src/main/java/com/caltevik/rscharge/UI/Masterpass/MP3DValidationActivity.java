/*
 * Runs the MasterPass 3D Secure validation in a web view and returns its token to the calling
 * activity. onCreate builds the user's phone number, hands it to MasterPassHelper, shows a
 * progress dialog and starts validateTransaction3D on the binding's web view, whose page loads
 * also toggle that dialog. The shared listener reports the outcome. Success puts the token in the
 * result Intent under "Token" with RESULT_OK and finishes. The verify-user, service-error and
 * internal-error callbacks close the dialog and show a message, leaving the activity open.
 */
package com.caltevik.rscharge.UI.Masterpass;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import cardtek.masterpass.attributes.PageLoadListener;
import cardtek.masterpass.interfaces.ValidateTransaction3DListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.ValidateTransaction3DResult;

import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.MasterPassHelper;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.databinding.ActivityMp3dValidationBinding;

import java.util.Objects;

public class MP3DValidationActivity extends BaseActivity {

    private MasterPassHelper masterPassHelper;
    private ActivityMp3dValidationBinding binding;
    /**
     * Each callback posts its dialog and message work through runOnUiThread, so those views are
     * touched on the main thread whichever thread the SDK calls back on.
     */
    private ValidateTransaction3DListener validateTransaction3DListener =
            new ValidateTransaction3DListener() {
                @Override
                public void onSuccess(ValidateTransaction3DResult validateTransaction3DResult) {
                    MP3DValidationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyProgressDialog.dismiss();
                        }
                    });

                    // The token from the SDK result is handed back to the caller, and the activity
                    // ends.
                    FinishSuccess(validateTransaction3DResult.getToken());
                }

                @Override
                public void onVerifyUser(ServiceResult serviceResult) {
                    MP3DValidationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyProgressDialog.dismiss();
                            // The title names the failing callback after the localized error
                            // label, and the body reads like "Description(42)" for response code
                            // 42.
                            Utils.showMessage(MP3DValidationActivity.this, R.mipmap.ic_launcher_oto_round,
                                    getString(R.string.error) + " 3D Validation onVerifyUser", serviceResult.getResponseDesc() + "(" + serviceResult.getResponseCode() + ")");
                        }
                    });
                }

                @Override
                public void onServiceError(ServiceError serviceError) {
                    MP3DValidationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyProgressDialog.dismiss();
                            Utils.showMessage(MP3DValidationActivity.this, R.mipmap.ic_launcher_oto_round,
                                    getString(R.string.error) + " 3D Validation serviceError", serviceError.getResponseDesc() + "(" + serviceError.getResponseCode() + ")");
                        }
                    });

                }

                @Override
                public void onInternalError(InternalError internalError) {
                    MP3DValidationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyProgressDialog.dismiss();
                            Utils.showMessage(MP3DValidationActivity.this, R.mipmap.ic_launcher_oto_round,
                                    getString(R.string.error) + " 3D serviceError", internalError.getErrorDesc() + "(" + internalError.getErrorCode() + ")");
                        }
                    });
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMp3dValidationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        String phone = "";
        // A stored number containing "+" has every "+" removed, so "+12345" becomes "12345".
        // Otherwise the configured country constant is put in front of the stored number.
        if (accountController.getUser().GsmNr.indexOf("+") > -1)
            phone = accountController.getUser().GsmNr.replace("+", "");
        else
            phone = config.getCountryConstant() + accountController.getUser().GsmNr;

        // The same phone goes to getInstance and to setPhone before any MasterPass call is made.
        masterPassHelper = MasterPassHelper.getInstance(this, phone);
        masterPassHelper.setPhone(phone);

        // The progress dialog appears before the validation call starts, and onPageFinishLoad
        // below dismisses it once the web view has loaded.
        MyProgressDialog.show(this, getString(R.string.Processing));
        masterPassHelper.validateTransaction3D(binding.mpwebview, validateTransaction3DListener);

        // Every page start in the web view reshows the progress dialog, and every finished load
        // hides it.
        binding.mpwebview.setPageLoadCallback(new PageLoadListener() {
            @Override
            public void onPageStartLoad() {
                MyProgressDialog.show(MP3DValidationActivity.this, MP3DValidationActivity.this.getString(R.string.Processing));
            }

            @Override
            public void onPageFinishLoad() {
                MyProgressDialog.dismiss();
            }
        });
    }

    private void FinishSuccess(String token) {
        Intent intent = new Intent();
        // The caller reads the token from the "Token" extra when it receives RESULT_OK.
        intent.putExtra("Token", token);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it leaves the same way as the back
        // key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // No result is set on this path, so the caller gets the default RESULT_CANCELED with no
        // data.
        super.onBackPressed();
        finish();
    }
}

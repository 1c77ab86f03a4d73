/*
 * Runs account deletion as a chain. The OK button requests an OTP, and a successful reply opens
 * the PIN dialog. The entered PIN is sent with the removal request, and a successful removal logs
 * out, wipes local account data and restarts at HomeActivity in a fresh task. The activity itself
 * receives the PIN, because the dialog takes its listener from the Context it attaches to. One
 * ProgressDialog field holds the current loading dialog, and each request's error path dismisses
 * it and shows the error message.
 */
package com.caltevik.rscharge.UI.AccountDelete;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.caltevik.rscharge.Api.Models.ApiException;
import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.HomeActivity;
import com.caltevik.rscharge.databinding.ActivityDeleteAccountBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class DeleteAccountActivity extends BaseActivity implements DAPrompOtpFragment.OnFragmentPinChangeListener {
    private ActivityDeleteAccountBinding binding;

    /**
     * Each request replaces this dialog. logout dismisses the one RemoveProfile shows, so that
     * path relies on it still being open.
     */
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delete_account);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        binding.buttonCancel.setOnClickListener(v -> finish());
        binding.buttonOk.setOnClickListener(v -> SendOTPFlex());
    }

    /**
     * Results are observed on the main thread because the callbacks touch dialogs and fragments.
     * Only onNext moves the flow forward; an error leaves the user on this screen, where OK can be
     * pressed again.
     */
    private void SendOTPFlex() {
        progress = ProgressDialog.show(DeleteAccountActivity.this, null,
                getString(R.string.Loading), true);

        apiController.SendOTPFlex()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.dismiss();

                        String error = e.getMessage();

                        if (e instanceof ApiException) {
                            error = e.getMessage();
                        }

                        Utils.showMessage(DeleteAccountActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), error);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        progress.dismiss();
                        openOtp();
                    }
                });
    }

    private void openOtp() {
        FragmentManager fm = getSupportFragmentManager();
        DAPrompOtpFragment dialogFragment = new DAPrompOtpFragment();
        // The "cp" tag identifies the dialog in the FragmentManager. When the dialog attaches
        // here, its onAttach casts this activity to OnFragmentPinChangeListener.
        dialogFragment.show(fm, "cp");
    }

    @Override
    public void onPinEntered(final String pin) {
        // The PIN dialog calls this once it has a PIN of four or more characters.
        RemoveProfile(pin);
    }

    private void RemoveProfile(final String pin) {
        progress = ProgressDialog.show(DeleteAccountActivity.this, null,
                getString(R.string.Loading), true);

        apiController.RemoveProfile(pin)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.dismiss();

                        String error = e.getMessage();

                        if (e instanceof ApiException) {
                            error = e.getMessage();
                        }

                        Utils.showMessage(DeleteAccountActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), error);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // The loading dialog stays up on success; logout dismisses it.
                        logout();
                    }
                });
    }

    /**
     * The logout request is subscribed to but not waited for, and its result is ignored, so local
     * cleanup and navigation follow at once. NEW_TASK together with CLEAR_TASK removes every
     * activity in the task, so Back cannot return to this screen after deletion.
     */
    private void logout() {
        apiController.Logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ApiResponse response) {

                    }
                });

        accountController.clear();
        progress.dismiss();

        Intent i = new Intent(this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

        finish();
    }
}

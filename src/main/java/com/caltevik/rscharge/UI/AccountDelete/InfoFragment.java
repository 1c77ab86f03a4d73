/*
 * Offers the same account-deletion flow as a full-height bottom sheet. OK requests an OTP, and
 * success opens the PIN dialog on the hosting activity. A PIN starts the removal request, and a
 * successful removal logs out, wipes local account data, restarts at HomeActivity in a fresh task
 * and closes the sheet. The controllers are fetched in onCreate, so they exist before any button
 * can be pressed. One ProgressDialog field holds the current loading dialog, which each error path
 * dismisses before showing the error.
 */
package com.caltevik.rscharge.UI.AccountDelete;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.caltevik.rscharge.Api.ApiController;
import com.caltevik.rscharge.Api.Models.ApiException;
import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Helpers.AccountController;
import com.caltevik.rscharge.Helpers.Config;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.HomeActivity;
import com.caltevik.rscharge.databinding.FragmentInfoBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class InfoFragment extends BottomSheetDialogFragment implements DAPrompOtpFragment.OnFragmentPinChangeListener {
    /**
     * Shared instances obtained from getInstance with this fragment's Context. They are set in
     * onCreate and used by the request and logout methods.
     */
    private ApiController apiController;
    private AccountController accountController;
    private Config config;

    private FragmentInfoBinding binding;
    private ProgressDialog progress;

    public InfoFragment() {
    }

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiController = ApiController.getInstance(getContext());
        accountController = AccountController.getInstance(getContext());
        config = Config.getInstance(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info, container, false);
        return binding.getRoot();
    }

    /**
     * BottomSheetDialogFragment passes this style to the sheet dialog it builds.
     */
    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The behavior belongs to the sheet container that wraps this fragment's view, which is
        // why the parent is passed. Setting it to expanded opens the sheet fully instead of at its
        // peek height.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // The minimum height is the full display height minus 40dp converted to pixels and
        // rounded. With density 2.75 and a 2200 px display, 40 × 2.75 + 0.5 = 110.5, which
        // truncates to 110 and gives a minimum of 2090 px.
        binding.getRoot().setMinimumHeight((Resources.getSystem().getDisplayMetrics().heightPixels)
                - (int) ((40 * Resources.getSystem().getDisplayMetrics().density) + 0.5));

        binding.buttonCancel.setOnClickListener(v -> dismiss());
        binding.buttonOk.setOnClickListener(v -> SendOTPFlex());
    }

    /**
     * The loading dialog uses the fragment's Context, and results come back on the main thread.
     * Only a successful reply moves on to the PIN dialog.
     */
    private void SendOTPFlex() {
        progress = ProgressDialog.show(getContext(), null,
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

                        Utils.showMessage(getContext(), R.mipmap.ic_launcher_oto_round, getString(R.string.error), error);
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
        // The dialog goes on the activity's FragmentManager, so it attaches to the activity. Its
        // onAttach requires that activity to implement OnFragmentPinChangeListener and throws if
        // it does not.
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        DAPrompOtpFragment dialogFragment = new DAPrompOtpFragment();
        dialogFragment.show(fm, "cp");
    }

    @Override
    public void onPinEntered(final String pin) {
        // Continues the flow by sending the removal request with the given PIN.
        RemoveProfile(pin);
    }

    private void RemoveProfile(final String pin) {
        progress = ProgressDialog.show(getContext(), null,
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

                        Utils.showMessage(getContext(), R.mipmap.ic_launcher_oto_round, getString(R.string.error), error);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // The loading dialog is left open here; logout dismisses it.
                        logout();
                    }
                });
    }

    /**
     * The logout call runs without being awaited and its outcome is ignored, so cleanup and
     * navigation don't depend on it. The new HomeActivity task replaces the current one, and
     * dismiss() then removes the sheet.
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

        Intent i = new Intent(getActivity(), HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

        dismiss();
    }
}

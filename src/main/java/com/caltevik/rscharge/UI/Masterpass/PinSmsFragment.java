/*
 * Collects a one-time SMS code in a dialog and validates it with MasterPass for the transaction
 * identified by refNo. newInstance packs refNo, title, subtitle and isPurchase into the arguments,
 * and onCreate reads them back and gets MasterPassHelper. onCreateView binds the views and
 * buttons, then onViewCreated starts a 180-second countdown that keeps Resend hidden and Validate
 * shown until it ends and the buttons swap. A successful resend restarts the countdown. Validate
 * sends the pin field to validateTransaction, passes either the success result or the verify-user
 * result to the pinFragmentInterface callback and dismisses, while errors only show a message so
 * the user can retry.
 */
package com.caltevik.rscharge.UI.Masterpass;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cardtek.masterpass.MasterPassServices;
import cardtek.masterpass.attributes.MasterPassEditText;
import cardtek.masterpass.interfaces.ResendOtpListener;
import cardtek.masterpass.interfaces.ValidateTransactionListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.ResendOtpResult;
import cardtek.masterpass.results.ValidateTransactionResult;

import com.caltevik.rscharge.Helpers.MasterPassHelper;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;

public class PinSmsFragment extends DialogFragment {
    /**
     * Set through setListener. It receives the validation outcome together with the isPurchase
     * flag.
     */
    private pinFragmentInterface callback;
    private TextView resendTimer;
    private TextView textViewTitle;
    private TextView textviewSubTitle;
    private Button btnResend;
    private Button btnValidate;
    private Button btnCancel;
    private MasterPassEditText pin;
    /**
     * Reference of the transaction waiting for the code, used both for resending and for
     * validating.
     */
    private String refNo;
    private String title;
    private String subtitle;
    private boolean isPurchase;
    private MasterPassHelper masterPassHelper;
    private MasterPassServices masterPassServices;
    /**
     * The running countdown. It is replaced on each successful resend and cancelled in
     * onDestroyView.
     */
    private CountDownTimer timer;

    public PinSmsFragment() {
    }

    public static PinSmsFragment newInstance(String refNo, boolean isPurchase, String title, String subtitle) {
        PinSmsFragment frag = new PinSmsFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate.
        args.putString("refno", refNo);
        args.putString("title", title);
        args.putString("subtitle", subtitle);
        args.putBoolean("isPurchase", isPurchase);
        frag.setArguments(args);
        return frag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        masterPassHelper = MasterPassHelper.getInstance(getActivity());
        // The values are read from the arguments bundle, which the framework restores when the
        // fragment is recreated, so they survive recreation.
        if (this.getArguments() != null) {
            refNo = this.getArguments().getString("refno");
            title = this.getArguments().getString("title");
            subtitle = this.getArguments().getString("subtitle");
            isPurchase = this.getArguments().getBoolean("isPurchase");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pin_sms, container, false);
        resendTimer = v.findViewById(R.id.resendTimer);
        pin = v.findViewById(R.id.pin);
        btnResend = v.findViewById(R.id.btnResend);
        btnValidate = v.findViewById(R.id.btnValidate);
        btnCancel = v.findViewById(R.id.btnCancel);
        textViewTitle = v.findViewById(R.id.title);
        textviewSubTitle = v.findViewById(R.id.textviewSubTitle);

        btnValidate.setOnClickListener(view -> validate());
        btnCancel.setOnClickListener(view -> dismiss());
        btnResend.setOnClickListener(view -> resend());

        textViewTitle.setText(title);
        textviewSubTitle.setText(subtitle);

        return v;
    }

    private void resend() {
        // Clears any partly typed code before the new SMS is requested.
        pin.setText("");
        masterPassHelper.getMasterPassServices().resendOtp(refNo, new ResendOtpListener() {
            @Override
            public void onSuccess(ResendOtpResult resendOtpResult) {
                // The listener can fire after the dialog has been removed; the isAdded and
                // getActivity checks skip the UI work then. Resend is enabled only after the
                // previous timer's onFinish, so the timer replaced here has already run out.
                if (isAdded() && getActivity() != null)
                    getActivity().runOnUiThread(() -> timer = startTimer(resendTimer, btnResend, btnValidate));
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                if (isAdded() && getActivity() != null)
                    getActivity().runOnUiThread(() ->
                        {
                            Utils.showMessage(getActivity(), R.mipmap.ic_launcher_oto_round, getString(R.string.error), serviceError.getResponseDesc() + "(" + serviceError.getResponseCode() + ")");
                        }
                );
            }

            @Override
            public void onInternalError(InternalError internalError) {
                if (isAdded() && getActivity() != null)
                    getActivity().runOnUiThread(() ->
                        {
                            Utils.showMessage(getActivity(), R.mipmap.ic_launcher_oto_round, getString(R.string.error), internalError.getErrorDesc() + "(" + internalError.getErrorCode() + ")");
                        }
                );
            }
        });
    }

    private void validate() {
        MyProgressDialog.show(getActivity(), getString(R.string.Processing));
        // The pin field itself is passed to the helper, not its text.
        masterPassHelper.validateTransaction(refNo, pin, new ValidateTransactionListener() {
            @Override
            public void onSuccess(ValidateTransactionResult validateTransactionResult) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyProgressDialog.dismiss();
                        // On success serviceResult is null, and on verify-user below the
                        // ValidateTransactionResult is null, so exactly one of the two is set in
                        // each call.
                        callback.result(validateTransactionResult, null, isPurchase);
                        dismiss();
                    }
                });
            }

            @Override
            public void onVerifyUser(ServiceResult serviceResult) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyProgressDialog.dismiss();
                        callback.result(null, serviceResult, isPurchase);
                        dismiss();
                    }
                });
            }

            @Override
            public void onServiceError(ServiceError serviceError) {
                if (isAdded() && getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog stays open on errors, so the code can be entered again
                            // while the countdown runs.
                            MyProgressDialog.dismiss();
                            Utils.showMessage(getActivity(), R.mipmap.ic_launcher_oto_round,
                                    getString(R.string.error) + " validate ServiceError", serviceError.getResponseDesc() + "(" +
                                            serviceError.getResponseCode() + ")");
                        }
                    });
            }

            @Override
            public void onInternalError(InternalError internalError) {
                if (isAdded() && getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        Utils.showMessage(getActivity(), R.mipmap.ic_launcher_oto_round,
                                getString(R.string.error) + " validate InternalError", internalError.getErrorDesc() + "(" +
                                        internalError.getErrorCode() + ")");
                        MyProgressDialog.dismiss();
                    });
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The timer starts here because onCreateView has already assigned the views it writes to.
        timer = startTimer(resendTimer, btnResend, btnValidate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops ticks from writing into the views of a destroyed layout.
        timer.cancel();
    }

    /**
     * Static and given the views explicitly. Hides Resend and shows Validate until the timer ends,
     * then swaps them back. Returns the running timer.
     */
    public static CountDownTimer startTimer(TextView resendTimer, Button btnResend, Button btnValidate) {
        // Resend is both disabled and hidden until onFinish turns it back on.
        btnResend.setClickable(false);
        btnResend.setEnabled(false);
        btnResend.setVisibility(View.GONE);
        btnValidate.setVisibility(View.VISIBLE);

        // 180000 ms in total, ticking every 1000 ms, so the label counts down in whole seconds
        // from about 180.
        return new CountDownTimer(180000, 1000) {
            public void onTick(long millisUntilFinished) {
                String time = millisUntilFinished / 1000 + "s";
                SpannableString text = new SpannableString("Kalan süre : " + time);
                // 13 is the length of the fixed prefix, so the bold span covers only the seconds
                // text: for "45s" it runs from character 13 to 16.
                text.setSpan(new StyleSpan(Typeface.BOLD), 13, 13 + time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                resendTimer.setText(text);
            }

            public void onFinish() {
                // When time runs out, this text replaces the countdown and Validate is hidden, so
                // a new code must be requested before validating again.
                resendTimer.setText("Süreniz dolmuştur, lütfen tekrar gönderim yapınız.");
                btnResend.setVisibility(View.VISIBLE);
                btnValidate.setVisibility(View.GONE);

                btnResend.setClickable(true);
                btnResend.setEnabled(true);
            }

        }.start();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    public void setListener(pinFragmentInterface listener) {
        this.callback = listener;
    }

    public interface pinFragmentInterface {
        /**
         * Implementations get either a ValidateTransactionResult or a ServiceResult, with the
         * other null, plus the isPurchase flag given to newInstance.
         */
        void result(ValidateTransactionResult validateTransactionResult, ServiceResult serviceResult, boolean isPurchase);
    }
}

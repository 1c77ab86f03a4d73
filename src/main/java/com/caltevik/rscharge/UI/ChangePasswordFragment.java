/*
 * Dialog that validates the current password and a twice-typed new password, then sends the change
 * for the signed-in user through ApiController. onCreateView wires the views and services, and
 * both the OK button and Enter in the confirmation field run CheckInputs; only a fully valid form
 * reaches changePassword. The response is handled on the main thread: success dismisses the dialog
 * and reports the new password to the host, while failure shows the error and leaves the dialog
 * open. The host activity must implement OnFragmentPasswordChangeListener, or attaching the dialog
 * throws.
 */
package com.caltevik.rscharge.UI;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.caltevik.rscharge.Api.ApiController;
import com.caltevik.rscharge.Api.Models.ApiException;
import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.LoginModel;
import com.caltevik.rscharge.Helpers.AccountController;
import com.caltevik.rscharge.Helpers.Config;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Dialog that changes the signed-in user's password on the server. After success it saves the new
 * password in Config when "remember me" is on and passes it to the host activity.
 */
public class ChangePasswordFragment extends DialogFragment {

    /**
     * Host activity, set in onAttach; it receives the new password after a successful change.
     */
    private OnFragmentPasswordChangeListener mListener;

    private EditText editTextOldPass;
    private EditText editTextPass1;
    private EditText editTextPass2;

    private Config config;

    private AccountController accountController;
    /**
     * Signed-in user, read once when the view is created; its UserID picks the account whose
     * password is changed.
     */
    private LoginModel loginModel;
    private ApiController apiController;
    /**
     * Blocking indicator shown for the request and dismissed in both onNext and onError, so it
     * never outlives the call.
     */
    private ProgressDialog progress;

    /**
     * The framework re-creates fragments through this no-argument constructor, so setup belongs in
     * onCreateView and not in constructor arguments.
     */
    public ChangePasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The title feature must be requested before the dialog window shows its content; touches
        // outside are ignored so a stray tap does not discard the typed passwords.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);

        apiController = ApiController.getInstance(getContext());
        accountController = AccountController.getInstance(getContext());
        config = Config.getInstance(getContext());

        editTextOldPass = view.findViewById(R.id.editTextOldPass);
        editTextPass1 = view.findViewById(R.id.editTextPass1);
        editTextPass2 = view.findViewById(R.id.editTextPass2);

        Button buttonCancel = view.findViewById(R.id.buttonCancel);
        Button buttonOk = view.findViewById(R.id.buttonOk);

        loginModel = accountController.getUser();

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckInputs();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        editTextPass2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter in the confirmation field submits the form once, on key down. Returning
                // false leaves the key event unconsumed, so the field still handles it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    CheckInputs();
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Each field needs at least 6 characters, checked in screen order, and the two new entries
     * must match exactly; the first failure marks its field and stops. For example, old "secret1",
     * new "abc123" and confirmation "abc124" pass every length check and fail only at the match.
     */
    private void CheckInputs() {
        Utils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        String pass = editTextOldPass.getText().toString();
        editTextOldPass.setError(null);
        if (pass.length() < 6) {
            editTextOldPass.setError(getString(R.string.Enter_current_password));
            editTextOldPass.requestFocus();
            return;
        }

        String pass1 = editTextPass1.getText().toString();
        editTextPass1.setError(null);
        if (pass1.length() < 6) {
            editTextPass1.setError(getString(R.string.Enter_password));
            editTextPass1.requestFocus();
            return;
        }

        String pass2 = editTextPass2.getText().toString();
        editTextPass2.setError(null);
        if (pass2.length() < 6) {
            editTextPass2.setError(getString(R.string.Enter_password));
            editTextPass2.requestFocus();
            return;
        }

        editTextPass2.setError(null);
        if (!pass1.equals(pass2)) {
            editTextPass2.setError(getString(R.string.Passwords_not_match));
            editTextPass2.requestFocus();
            return;
        }

        changePassword(loginModel.UserID,pass,pass1);
    }

    private void changePassword(int userId,String oldPass,String newPass){

        // Indeterminate and without a title; it stays up until the request reports success or
        // failure.
        progress = ProgressDialog.show(getContext(), null, getString(R.string.Loading), true);

        apiController.ChangePassword(userId,oldPass,newPass)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        progress.dismiss();
                        // The stored password is replaced only after the server accepts the
                        // change, so a failed request keeps the old one. It is kept only for
                        // "remember me".
                        if (config.getAutoLogin())
                            config.setPassword(newPass);
                        dismiss();
                        Utils.showMessage(getContext(),R.mipmap.ic_launcher_oto_round,getString(R.string.Success),getString(R.string.password_changed_successfully));
                        onPasswordChanged(newPass);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.dismiss();
                        // The throwable's own message is shown whatever its type, and the dialog
                        // stays open for another try.
                        String error = e.getMessage();
                        if(e instanceof ApiException){
                            error = e.getMessage();
                        }
                        Utils.showMessage(getContext(),R.mipmap.ic_launcher_oto_round,getString(R.string.error),error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does nothing when no host is attached.
     */
    public void onPasswordChanged(String password) {
        if (mListener != null) {
            mListener.onFragmentPasswordChanged(password);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check runs at attach time, so a host without the listener fails as soon as the
        // dialog is attached, not after a password change.
        if (context instanceof OnFragmentPasswordChangeListener) {
            mListener = (OnFragmentPasswordChangeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentPasswordChangeListener");
        }
    }

    /*
    * Notifies the host activity with the new password after a successful change
    * */
    public interface OnFragmentPasswordChangeListener {
        /**
         * Called after the dialog is dismissed and the success message is shown.
         */
        void onFragmentPasswordChanged(String password);
    }
}

/*
 * Dialog that resets a password: the user enters a 4-character one-time code and a new password
 * twice, and these are sent together with the user name passed to newInstance. The name is stored
 * in the fragment arguments and read back in onCreate, so the fragment should be created through
 * newInstance. onCreateView wires the views and buttons, CheckInputs validates the input, and
 * setPassword calls the API and closes the dialog on success.
 */
package com.caltevik.rscharge.UI;

import android.app.ProgressDialog;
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
import com.caltevik.rscharge.Helpers.Config;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SetPasswordFragment extends DialogFragment {

    private static final String ARG_PARAM_USER_NAME = "paramUserName";
    private String mParamUserName;

    private EditText editTextOTP;
    private EditText editTextPass1;
    private EditText editTextPass2;

    private ApiController apiController;
    private Config config;

    private ProgressDialog progress;

    /**
     * Passing the name through arguments, not a constructor parameter, lets it survive when the
     * fragment is recreated.
     */
    public static SetPasswordFragment newInstance(String userName) {

        SetPasswordFragment fragment = new SetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_USER_NAME, userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamUserName = getArguments().getString(ARG_PARAM_USER_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The title bar is removed before the content is inflated, and touches outside the dialog
        // do not close it.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        View view = inflater.inflate(R.layout.fragment_set_password, container, false);

        //region init
        apiController = ApiController.getInstance(getContext());
        // Both are obtained through getInstance with the fragment's context.
        config = Config.getInstance(getContext());
        //endregion

        //region init views
        editTextOTP = view.findViewById(R.id.editTextOTP);
        editTextPass1 = view.findViewById(R.id.editTextPass1);
        editTextPass2 = view.findViewById(R.id.editTextPass2);

        Button buttonCancel = view.findViewById(R.id.buttonCancel);
        Button buttonOk = view.findViewById(R.id.buttonOk);
        //endregion

        //region listeners
        buttonOk.setOnClickListener(v -> CheckInputs());

        buttonCancel.setOnClickListener(v -> dismiss());

        // Pressing Enter in the second password field submits the form. Returning false lets the
        // key event go on to the field's default handling.
        editTextPass2.setOnKeyListener((v, keyCode, keyEvent) -> {

            if(keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                CheckInputs();

            return false;
        });
        //endregion

        return view;
    }

    /**
     * Checks in order and stops at the first failure: the code must be exactly 4 characters, each
     * password at least 6, and the two passwords must match.
     */
    private void CheckInputs() {

        Utils.hideKeyboard(getActivity(), getActivity().getCurrentFocus());

        String otp = editTextOTP.getText().toString();
        editTextOTP.setError(null);
        if(otp.length() != 4){
            editTextOTP.setError(getString(R.string.Enter_otp));
            editTextOTP.requestFocus();
            return;
        }

        String password1 = editTextPass1.getText().toString();
        editTextPass1.setError(null);
        if(password1.length() < 6){
            editTextPass1.setError(getString(R.string.Enter_password));
            editTextPass1.requestFocus();
            return;
        }

        String password2 = editTextPass2.getText().toString();
        editTextPass2.setError(null);
        if(password2.length() < 6){
            editTextPass2.setError(getString(R.string.Enter_password));
            editTextPass2.requestFocus();
            return;
        }

        editTextPass2.setError(null);
        if(!password1.equals(password2)){
            editTextPass2.setError(getString(R.string.Passwords_not_match));
            editTextPass2.requestFocus();
            return;
        }

        setPassword(otp, password1);
    }

    /**
     * Shows an indeterminate progress dialog, then calls ForgetPasswordSecure with the stored user
     * name, the new password and the code.
     */
    private void setPassword(final String otp, final String password) {

        progress = ProgressDialog.show(getContext(), null, getString(R.string.Loading), true);

        apiController.ForgetPasswordSecure(mParamUserName, password, otp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse result) {
                        progress.dismiss();

                        // The saved password is updated only when auto-login is enabled.
                        if (config.getAutoLogin())
                            config.setPassword(password);

                        // The dialog closes before the success message is shown.
                        dismiss();

                        Utils.showMessage(getContext(),
                                R.mipmap.ic_launcher_oto_round,
                                getString(R.string.Success),
                                getString(R.string.password_changed_successfully));

                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.dismiss();
                        // The error text shown is the exception's message.
                        String error = e.getMessage();
                        if(e instanceof ApiException)
                            error = e.getMessage();

                        Utils.showMessage(getContext(),
                                R.mipmap.ic_launcher_oto_round,
                                getString(R.string.error),
                                error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

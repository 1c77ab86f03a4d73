/*
 * Signs a user in with a phone number and password, plus a one-time code when the server asks for
 * one, and then routes to the next screen. On create it restores the saved phone and, if
 * auto-login is on, the password, then loads the country list that sets the phone mask, the
 * minimum phone length and the dialing prefix. Submitting validates the fields, fetches a push
 * token first if none is stored, and calls the login API. On success it stores the session and
 * preferences, sends the push token to the server if the server's copy differs, and opens a screen
 * chosen by user type.
 */
package com.caltevik.rscharge.UI;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.caltevik.rscharge.Api.ApiController;
import com.caltevik.rscharge.Api.Models.ApiException;
import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.CountryModel;
import com.caltevik.rscharge.Api.Models.ForgotPswModel;
import com.caltevik.rscharge.Api.Models.LoginModel;
import com.caltevik.rscharge.Helpers.AccountController;
import com.caltevik.rscharge.Helpers.Config;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Adapters.CountryAdapter;
import com.caltevik.rscharge.UI.Dealer.DealerMainActivity;
import com.caltevik.rscharge.UI.StationDetail.StationDetailActivity;
import com.caltevik.rscharge.databinding.ActivityLoginBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LoginActivity extends AppCompatActivity {

    private ApiController apiController;
    private AccountController accountController;
    private Config config;
    /**
     * Holds the latest progress dialog. Each request assigns it before starting, and its callbacks
     * dismiss whatever the field holds at that moment, so only one dialog is tracked at a time.
     */
    private ProgressDialog progress;
    /**
     * Created only after the country list loads successfully; the country helpers below read items
     * from it by spinner position.
     */
    private CountryAdapter adapter;
    private List<CountryModel> countryList;
    /**
     * Set by the spinner listener; validation and login read the spinner position through the
     * helpers rather than this field.
     */
    private CountryModel selectedCountry;
    /**
     * Fully qualified class name from the "callActivity" extra. After a login as user type 3 it is
     * resolved with Class.forName and opened, instead of simply finishing.
     */
    private String callingActivity;
    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before MakeSignupText and the listeners below, which all reach
        // their views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        MakeSignupText();
        apiController = ApiController.getInstance(this);
        accountController = AccountController.getInstance(this);
        config = Config.getInstance(this);
        if (getIntent().hasExtra("callActivity"))
            callingActivity = getIntent().getStringExtra("callActivity");
        // The saved user name is the raw phone text stored after the last successful login, so the
        // field comes back prefilled.
        binding.editTextPhone.setText(config.getUserName());
        // Auto-login is set only when remember-me was checked at the last successful login; in
        // that case the stored password is restored and the box checked again.
        if (config.getAutoLogin()) {
            binding.editTextPassword.setText(config.getPassword());
            binding.checkBoxRememberMe.setChecked(true);
        }

        binding.editTextPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes every editor action on the phone field, and only the
                // next action moves focus.
                if (actionId == EditorInfo.IME_ACTION_NEXT)
                    binding.editTextPassword.requestFocus();
                return true;
            }
        });
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckInputs();
            }
        });
        binding.editTextPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null for soft-keyboard actions, so the check covers both the
                // hardware enter key and the done action; returning false lets default handling
                // still run.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    CheckInputs();
                }
                return false;
            }
        });
        binding.btnForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgotPasswordSecure();
            }
        });
        binding.textViewRememberMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the label toggles the checkbox, so the text behaves as part of it.
                binding.checkBoxRememberMe.setChecked(!binding.checkBoxRememberMe.isChecked());
            }
        });
        binding.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Countries load last, after every listener is attached; until the list arrives the
        // spinner has no adapter.
        LoadCountries();
    }

    /**
     * Validates phone and password, builds the international number and starts the login, fetching
     * a push token first when none is stored.
     */
    private void CheckInputs() {
        hideKeyboard();
        String phone = binding.editTextPhone.getRawText();
        binding.editTextPhone.setError(null);
        // The minimum length comes from the selected country's placeholder. For example, a
        // 10-character placeholder rejects a 9-character entry and keeps focus on the phone field.
        if (phone.length() < GetPhoneNumberLength()) {
            binding.editTextPhone.setError(getString(R.string.Enter_phone_Number));
            binding.editTextPhone.requestFocus();
            return;
        }
        String sPassword = binding.editTextPassword.getText().toString();
        binding.editTextPassword.setError(null);
        // Passwords shorter than six characters are refused before any request is made.
        if (sPassword.length() < 6) {
            binding.editTextPassword.setError(getString(R.string.Enter_password));
            binding.editTextPassword.requestFocus();
            return;
        }
        // The prefix is joined with no separator: constant 49 and phone 1512345678 give
        // +491512345678.
        String finalPhoneNumber = GetSelectedCountryCode() + phone;
        // The code field is read even while hidden, so it stays empty until a status 7 reply
        // reveals it and the user fills it in.
        String sOTP = binding.editTextOtp.getText().toString();
        // With no stored token, the login waits until the token request ends. On success or on
        // failure LoginSecure then runs once.
        if (config.getFCMToken().isEmpty()) {
            getfbinstanceId(finalPhoneNumber, sPassword, sOTP);
        } else {
            LoginSecure(finalPhoneNumber, sPassword, sOTP);
        }
    }

    /**
     * Requests a one-time code for the typed number without a session, then opens the set-password
     * dialog for that number.
     */
    private void ForgotPasswordSecure() {
        String phone = binding.editTextPhone.getRawText();
        binding.editTextPhone.setError(null);
        if (phone.length() < GetPhoneNumberLength()) {
            binding.editTextPhone.setError(getString(R.string.Enter_phone_Number));
            binding.editTextPhone.requestFocus();
            return;
        }
        // Final so the observer can hand the same number to the set-password dialog.
        final String finalPhoneNumber = GetSelectedCountryCode() + phone;
        progress = ProgressDialog.show(LoginActivity.this, null, getString(R.string.Processing), true);
        Observable<ApiResponse> observable = apiController.SendOTPFlexWithoutLogin(finalPhoneNumber);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // onNext opens the dialog for every response without reading its status;
                        // only a stream error shows a message.
                        progress.dismiss();
                        FragmentManager fm = getSupportFragmentManager();
                        SetPasswordFragment fragment = SetPasswordFragment.newInstance(finalPhoneNumber);
                        fragment.show(fm, "cp");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        progress.dismiss();
                        Utils.showMessage(LoginActivity.this,
                                R.mipmap.ic_launcher_oto_round,
                                getString(R.string.error),
                                e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void ForgotPassword() {
        String phone = binding.editTextPhone.getRawText();
        binding.editTextPhone.setError(null);
        if (phone.length() < GetPhoneNumberLength()) {
            binding.editTextPhone.setError(getString(R.string.Enter_phone_Number));
            binding.editTextPhone.requestFocus();
            return;
        }

        String finalPhoneNumber = GetSelectedCountryCode() + phone;
        progress = ProgressDialog.show(LoginActivity.this, null, getString(R.string.Processing), true);
        Observable<ApiResponse<ForgotPswModel>> observable = apiController.ForgetPassword(finalPhoneNumber);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<ForgotPswModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<ForgotPswModel> response) {
                        progress.dismiss();
                        if (response.ResponseStatus == 1) {
                            Utils.showMessage(LoginActivity.this, R.mipmap.ic_launcher_oto_round,
                                    getString(R.string.info),
                                    getString(R.string.forgot_psw_success_message));
                        } else {
                            Utils.showMessage(LoginActivity.this,
                                    R.mipmap.ic_launcher_oto_round,
                                    getString(R.string.error),
                                    response.Description);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        progress.dismiss();
                        Utils.showMessage(LoginActivity.this,
                                R.mipmap.ic_launcher_oto_round,
                                getString(R.string.error),
                                e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the country list, installs it in the spinner and wires selection so that each
     * country sets the phone hint and mask.
     */
    private void LoadCountries() {
        progress = ProgressDialog.show(LoginActivity.this, null, getString(R.string.Loading), true);
        Observable<ApiResponse<List<CountryModel>>> observable = apiController.GetCountries();
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<CountryModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<List<CountryModel>> response) {
                        // Dismissed before the status check, so the dialog closes both on success
                        // and on a failure reported by the server.
                        progress.dismiss();
                        if (response.ResponseStatus == 1) {
                            countryList = response.Result;
                            adapter = new CountryAdapter(LoginActivity.this, countryList, true);
                            binding.spinnerCountry.setAdapter(adapter);
                            binding.spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                    // The spinner also fires this for its first selection, so the
                                    // first country's mask applies without any tap.
                                    selectedCountry = adapter.getItem(pos);
                                    if (selectedCountry != null) {
                                        binding.editTextPhone.setHint(selectedCountry.PlaceHolder);
                                        binding.editTextPhone.setMask(selectedCountry.Mask);
                                    }
                                    // Resetting the text after setMask puts the saved number back
                                    // under the new country's mask, and drops anything typed
                                    // before the switch.
                                    binding.editTextPhone.setText(config.getUserName());
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });

                        } else {
                            // On any status other than 1 the spinner gets no adapter.
                            Utils.showMessage(LoginActivity.this,
                                    R.mipmap.ic_launcher_oto_round,
                                    getString(R.string.error),
                                    response.Description);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        progress.dismiss();
                        Utils.showMessage(LoginActivity.this,
                                R.mipmap.ic_launcher_oto_round,
                                getString(R.string.error),
                                e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns "+" followed by the selected country's constant, or the fixed default while the
     * spinner reports no selection (position -1).
     */
    private String GetSelectedCountryCode() {
        String countryCode = "+90";
        if (binding.spinnerCountry.getSelectedItemPosition() >= 0) {
            countryCode = "+" + adapter.getItem(binding.spinnerCountry.getSelectedItemPosition()).Constant;
        }
        return countryCode;
    }

    /**
     * Returns the country at the spinner position, or null when nothing is selected.
     */
    private CountryModel GetSelectedCountry() {
        if (binding.spinnerCountry.getSelectedItemPosition() >= 0) {
            return adapter.getItem(binding.spinnerCountry.getSelectedItemPosition());
        } else {
            return null;
        }
    }

    /**
     * The minimum accepted phone length equals the character count of the selected country's
     * placeholder, and falls back to 10 when nothing is selected.
     */
    private int GetPhoneNumberLength() {
        if (binding.spinnerCountry.getSelectedItemPosition() >= 0) {
            return adapter.getItem(binding.spinnerCountry.getSelectedItemPosition()).PlaceHolder.length();
        } else {
            return 10;
        }
    }

    /**
     * Fetches the messaging token, stores it in config and then logs in. On failure it logs in
     * anyway, with the stored token still empty.
     */
    private void getfbinstanceId(final String phoneNumber, final String password,
                                 final String OTP) {
        progress = ProgressDialog.show(LoginActivity.this, null, getString(R.string.fcmtoken_taking), true);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // a failed task is handled by the failure listener
                if (!task.isSuccessful()) {
                    return;
                }
                String fcmtoken = task.getResult();
                progress.dismiss();
                config.setFCMToken(fcmtoken);
                LoginSecure(phoneNumber, password, OTP);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                progress.dismiss();
                LoginSecure(phoneNumber, password, OTP);
            }
        });
    }

    /**
     * Calls the login API and branches on ResponseStatus: 1 with a session logs in, 7 reveals the
     * code field, 3 shows the server's text as a warning, and any other status reports wrong
     * credentials.
     */
    private void LoginSecure(String phoneNumber, String password, String OTP) {
        progress = ProgressDialog.show(LoginActivity.this, null, getString(R.string.Loading), true);
        Observable<ApiResponse<LoginModel>> observable = apiController.LoginSecure(phoneNumber, password, OTP);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<LoginModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<LoginModel> apiResponse) {
                        progress.dismiss();
                        if (apiResponse.ResponseStatus == 1) {
                            // A success status with no result or no session ID is still reported
                            // as wrong credentials.
                            if (apiResponse.Result != null && apiResponse.Result.sessionID != null) {
                                accountController.login(apiResponse.Result);
                                // Preferences come from the current field values: the password is
                                // kept only when remember-me is checked, and otherwise it is
                                // cleared along with auto-login.
                                config.setPassword(binding.checkBoxRememberMe.isChecked() ? binding.editTextPassword.getText().toString() : "");
                                config.setAutoLogin(binding.checkBoxRememberMe.isChecked());
                                config.setUserName(binding.editTextPhone.getRawText());
                                config.setPlateRequired(apiResponse.Result.IsCarBrandRequired);
                                // Mask and constant are saved only when a country is selected;
                                // otherwise the earlier values remain.
                                CountryModel country = GetSelectedCountry();
                                if (country != null) {
                                    config.setCountryPhoneMask(country.Mask);
                                    config.setCountryConstant(country.Constant);
                                }
                                // If the server already holds this device's token, navigation
                                // starts at once. Otherwise the local token is written into the
                                // model and sent through profileUpdate, which navigates after it
                                // succeeds.
                                if (apiResponse.Result.FBInstanceID != null &&
                                        apiResponse.Result.FBInstanceID.equals(config.getFCMToken()))
                                    loginContinue(apiResponse.Result);
                                else {
                                    apiResponse.Result.FBInstanceID = config.getFCMToken();
                                    profileUpdate(apiResponse.Result);
                                }
                            } else {
                                Utils.showMessage(LoginActivity.this,
                                        R.mipmap.ic_launcher_oto_round,
                                        getString(R.string.error),
                                        getString(R.string.wrong_user_orpassword));
                            }
                        } else if (apiResponse.ResponseStatus == 7) {
                            //Need OTP
                            binding.editTextOtp.setVisibility(View.VISIBLE);
                            // Focus moves to the code field so the user can type the code and
                            // submit again; CheckInputs then sends it with the login.
                            binding.editTextOtp.requestFocus();
                            Utils.showMessage(LoginActivity.this,
                                    R.mipmap.ic_launcher_oto_round,
                                    getString(R.string.warning),
                                    apiResponse.Description);
                        } else if (apiResponse.ResponseStatus == 3) {
                            // Status 3 shows the server's own description rather than a fixed
                            // message.
                            Utils.showMessage(LoginActivity.this,
                                    R.mipmap.ic_launcher_oto_round,
                                    getString(R.string.warning),
                                    apiResponse.Description);
                        } else {
                            Utils.showMessage(LoginActivity.this,
                                    R.mipmap.ic_launcher_oto_round,
                                    getString(R.string.error),
                                    getString(R.string.wrong_user_orpassword));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        progress.dismiss();
                        Utils.showMessage(LoginActivity.this,
                                R.mipmap.ic_launcher_oto_round,
                                getString(R.string.error),
                                e.getMessage());
                        if (e instanceof ApiException) {
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Routes by user type: 2 opens the dealer screen as a fresh task, 3 opens the calling screen
     * or just finishes, and any other type leaves this screen open.
     */
    private void loginContinue(LoginModel model) {
        if (model.UserTypeID == 2) {
            Intent intent = new Intent(LoginActivity.this, DealerMainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every screen below, so back from the
            // dealer screen does not come here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (model.UserTypeID == 3) {
            if (!TextUtils.isEmpty(callingActivity)) {
                Class activity;
                try {
                    // The class name comes straight from the intent extra; a name that cannot be
                    // found falls back to the map screen.
                    activity = Class.forName(callingActivity);
                    Intent intent = new Intent(this, activity);
                    if (activity == StationDetailActivity.class) {
                        // Station details get the merchant id and info flag this screen was
                        // launched with, defaulting to 0 and false.
                        intent.putExtra("merchantId", getIntent().getIntExtra("merchantId", 0));
                        intent.putExtra("infostation", getIntent().getBooleanExtra("infostation", false));
                    }
                    startActivity(intent);
                    finish();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    startActivity(new Intent(LoginActivity.this, MapsActivity.class));
                    finish();
                }
            } else
                finish();
        }
    }

    /**
     * Sends the device token to the server, then navigates by user type the same way as
     * loginContinue. On error it shows the message and stays on this screen.
     */
    private void profileUpdate(final LoginModel model) {
        progress = ProgressDialog.show(LoginActivity.this, null, getString(R.string.Loading), true);
        Observable<ApiResponse> observable = apiController.UserFBUpdate(model.FBInstanceID);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (progress != null)
                            progress.dismiss();
                        if (model.UserTypeID == 2) {
                            Intent intent = new Intent(LoginActivity.this, DealerMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else if (model.UserTypeID == 3) {
                            if (!TextUtils.isEmpty(callingActivity)) {
                                Class activity;
                                try {
                                    activity = Class.forName(callingActivity);
                                    Intent intent = new Intent(LoginActivity.this, activity);
                                    if (activity == StationDetailActivity.class) {
                                        intent.putExtra("merchantId", getIntent().getIntExtra("merchantId", 0));
                                        intent.putExtra("infostation", getIntent().getBooleanExtra("infostation", false));
                                    }
                                    startActivity(intent);
                                    finish();
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                    startActivity(new Intent(LoginActivity.this, MapsActivity.class));
                                    finish();
                                }
                            } else
                                finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progress != null)
                            progress.dismiss();
                        e.printStackTrace();
                        Utils.showMessage(LoginActivity.this,
                                R.mipmap.ic_launcher_oto_round,
                                getString(R.string.error),
                                e.getMessage());
                        if (e instanceof ApiException) {
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Hides the soft keyboard using the focused view's window token; nothing happens when no view
     * has focus.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds the sign-up line from two colored strings, the second one enlarged 1.4 times, and
     * makes only the second part clickable to open the profile screen.
     */
    private void MakeSignupText() {
        Spannable spannable1 = new SpannableString(getString(R.string.sSignupMsg1));
        spannable1.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(this, R.color.textColor3)), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Spannable spannable2 = new SpannableString(getString(R.string.sSignupMsg2));
        spannable2.setSpan(new RelativeSizeSpan(1.4f), 0, spannable2.length(), 0);
        spannable2.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(this, R.color.textColor3)), 0, spannable2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder sstb = new SpannableStringBuilder(spannable1);
        sstb.append(spannable2);
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, ProfileActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link color, so the clickable part keeps the same text color
                // as the rest.
                ds.setColor(ActivityCompat.getColor(LoginActivity.this, R.color.textColor3));
            }
        };
        // The span covers the tail of the builder: with parts of 20 and 8 characters it runs from
        // 20 to 28.
        sstb.setSpan(cs, sstb.length() - spannable2.length(), sstb.length(), 0);
        // Without LinkMovementMethod the span's onClick would not receive taps.
        binding.textViewSignup.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textViewSignup.setText(sstb, TextView.BufferType.SPANNABLE);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

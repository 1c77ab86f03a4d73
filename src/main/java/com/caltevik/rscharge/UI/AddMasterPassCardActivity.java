/*
 * Screen that registers a payment card with Masterpass through MasterPassHelper and, when the
 * account allows it, links existing Masterpass cards to the client. On creation it builds the
 * phone number and the expiry spinners, then fetches a token from the app API. The token's
 * RefNumber drives the account check, and a status 1 result opens a link-confirm dialog that leads
 * to linkCardToClient. Pressing register validates the form and calls registerCard with the fixed
 * refNo. Either SDK call can ask for user verification, which opens a PIN/SMS dialog whose outcome
 * returns through result(), and listener callbacks run their UI work through runOnUiThread.
 */
package com.caltevik.rscharge.UI;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import cardtek.masterpass.interfaces.CheckMasterPassListener;
import cardtek.masterpass.interfaces.LinkCardToClientListener;
import cardtek.masterpass.interfaces.RegisterCardListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.CheckMasterPassResult;
import cardtek.masterpass.results.RegisterCardResult;
import cardtek.masterpass.results.ValidateTransactionResult;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.MPTokenModel;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.AccountController;
import com.caltevik.rscharge.Helpers.MasterPassHelper;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Masterpass.MasterPassLinkConfirmFragment;
import com.caltevik.rscharge.UI.Masterpass.PinSmsFragment;
import com.caltevik.rscharge.databinding.ActivityAddMasterPassCardBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class AddMasterPassCardActivity extends BaseActivity implements PinSmsFragment.pinFragmentInterface, MasterPassLinkConfirmFragment.OnFragmentConfirmLinkListener {

    private ActivityAddMasterPassCardBinding binding;
    /**
     * Reference passed to registerCard and to the PIN dialog; the account check and the linking
     * use mpTokenModel.RefNumber instead.
     */
    private String refNo = "10";
    /**
     * Filled only when the token call succeeds. onFragmentConfirmLink reads it, and that holds
     * because the confirm dialog is opened only from the check that onNext starts after assigning
     * this field.
     */
    private MPTokenModel mpTokenModel;
    private MasterPassHelper masterPassHelper;
    private MasterPassLinkConfirmFragment masterPassLinkConfirmFragment;
    /**
     * Created in verifyUser and dismissed in result, so result expects verifyUser to have run
     * first.
     */
    private PinSmsFragment pinSmsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_master_pass_card);

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // A signed-out user leaves the screen before any phone number or SDK setup is done.
        if (!accountController.isLoggedIn()) {
            finish();
            return;
        }

        accountController = AccountController.getInstance(this);
        String phone = "";
        // The SDK phone is digits with country code. A number already in international form such
        // as "+12345" loses its plus to give "12345", while one without a plus gets the configured
        // country constant put in front.
        if (accountController.getUser().GsmNr.indexOf("+") > -1) {
            phone = accountController.getUser().GsmNr.replace("+", "");
        } else {
            phone = config.getCountryConstant() + accountController.getUser().GsmNr;
        }

        masterPassHelper = MasterPassHelper.getInstance(this, phone);
        // The current phone is set explicitly on whatever instance getInstance returns.
        masterPassHelper.setPhone(phone);

        ArrayAdapter<CharSequence> cardMonthAdapter = ArrayAdapter.createFromResource(this, R.array.month_array, R.layout.spinner_cardmonth_item);
        cardMonthAdapter.setDropDownViewResource(R.layout.spinner_cardmonth_dd_item);
        binding.expMonth.setAdapter(cardMonthAdapter);

        // Index 0 holds the placeholder entry, which CheckInputs treats as no year chosen. The
        // years follow from the current year to 20 years on, 21 entries in all.
        List<String> cardYears = new ArrayList<>();
        cardYears.add("Yıl");
        cardYears = generateFutureYears(cardYears, Calendar.getInstance().get(Calendar.YEAR), 20);
        ArrayAdapter<String> cardYearAdapter = new ArrayAdapter<>(this, R.layout.spinner_cardmonth_item, cardYears);
        cardYearAdapter.setDropDownViewResource(R.layout.spinner_cardmonth_dd_item);
        binding.expYear.setAdapter(cardYearAdapter);

        binding.btnRegister.setOnClickListener(v -> CheckInputs());

        makeTermText();

        // Starts the token fetch that the account check, and through it the link flow, depend on.
        GetMasterPassToken();
    }

    /**
     * Appends yearsAhead + 1 entries to the list it is given and returns that same list. With
     * currentYear Y and 20, it adds Y through Y+20.
     */
    public List<String> generateFutureYears(List<String> years, int currentYear, int yearsAhead) {
        years.add(Integer.toString(currentYear));
        for (int i = 1; i <= yearsAhead; i++) {
            years.add(Integer.toString(currentYear + i));
        }
        return years;
    }

    /**
     * Builds the consent sentence so that only its first 20 characters, the opening phrase, act as
     * a link that opens the terms page in a WebviewFragment dialog.
     */
    private void makeTermText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("Kullanım koşullarını");
        spannableStringBuilder.append(" okudum, kartımı Masterpass'e kaydetmek istiyorum.");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebviewFragment.newInstance("https://www.masterpassturkiye.com/TermsAndConditions.aspx").show(getSupportFragmentManager(), null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling, then overrides it with light blue and no
                // underline.
                super.updateDrawState(ds);
                ds.setColor(ActivityCompat.getColor(AddMasterPassCardActivity.this, R.color.colorLightBlue));
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, 0, 20, 0);
        binding.checkTermsLink.setText(spannableStringBuilder);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.checkTermsLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Requests the Masterpass token. The result is observed on the main thread so onNext can work
     * with the progress dialog and the helper directly.
     */
    private void GetMasterPassToken() {
        apiController.GetMasterPassToken(false, false, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<MPTokenModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<MPTokenModel> response) {
                        MyProgressDialog.dismiss();
                        mpTokenModel = response.Result;
                        // The token must be on the helper before checkMasterPass, which is issued
                        // with the token's own RefNumber.
                        masterPassHelper.setToken(mpTokenModel.Token);

                        masterPassHelper.checkMasterPass(mpTokenModel.RefNumber, checkMasterPassListener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure only the error message is shown; no account check follows, so
                        // the link dialog never appears.
                        Utils.showMessage(AddMasterPassCardActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Validates name, number, expiry and terms in that order. The first failing check shows its
     * error and returns, so at most one problem is reported per tap. The name needs at least 3
     * characters: "ab" fails and "abc" passes.
     */
    private void CheckInputs() {
        hideKeyboard();
        String name = binding.cardName.getText().toString();
        // Each error is cleared before its check, so a corrected field stops showing an old
        // message.
        binding.cardName.setError(null);
        if (name.length() < 3) {
            binding.cardName.setError("Lütfen kart ismi giriniz");
            binding.cardName.requestFocus();
            return;
        }

        binding.number.setError(null);
        if (binding.number.isEmpty()) {
            binding.number.setError("Lütfen kart no giriniz");
            binding.number.requestFocus();
            return;
        }

        // Position 0 in either spinner is the placeholder. registerCard parses the selected items
        // as integers, so this check keeps an entry like "Yıl" from reaching Integer.parseInt.
        if (binding.expMonth.getSelectedItemPosition() == 0 || binding.expYear.getSelectedItemPosition() == 0) {
            Utils.showMessage(this, R.mipmap.ic_launcher_oto_round, getString(R.string.warning), "Lütfen son kullanma tarihini giriniz.");
            return;
        }

        if (binding.checkTerms.isChecked()) {
            registerCard();
        } else {
            Utils.showMessage(this, R.mipmap.ic_launcher_oto_round, getString(R.string.warning), "Lütfen kullanım koşullarını okuyup onaylayınız.");
        }
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void registerCard() {
        // Parsing relies on CheckInputs having rejected position 0 in both spinners.
        int month = Integer.parseInt(binding.expMonth.getSelectedItem().toString());
        int year = Integer.parseInt(binding.expYear.getSelectedItem().toString());
        // The progress dialog shown here is dismissed in each registerCardListener callback.
        MyProgressDialog.show(this, getString(R.string.Processing));
        // The card number and terms checkbox views are passed to the helper themselves, not their
        // text.
        masterPassHelper.registerCard(refNo, binding.number, month, year, binding.cardName.getText().toString(), binding.checkTerms, registerCardListener);

    }

    /**
     * Opens the PIN/SMS dialog only when the response code equals "5001"; any other code leaves
     * the screen unchanged. isPayment picks the title and prompt text, and every caller in this
     * class passes false.
     */
    private void verifyUser(ServiceResult serviceResult, boolean isPayment) {
        if (serviceResult.getResponseCode().equals("5001")) {
            FragmentManager fm = getSupportFragmentManager();
            pinSmsFragment = PinSmsFragment.newInstance(refNo, isPayment, isPayment ? "Masterpass Ödeme Doğrulaması" : "Banka Doğrulaması",
                    isPayment ? "Ödemenizi doğrulayabilmek için tek seferlik bankanız tarafından gönderilen doğrulama kodunu giriniz"
                            : "Kartlarınızı görüntüleyebilmek için tek seferlik bankanız tarafından gönderilen doğrulama kodunu giriniz");
            pinSmsFragment.show(fm, "PinSmsFragmentTag");
            // The listener is attached so that the dialog's outcome arrives in result.
            pinSmsFragment.setListener(this);
        }
    }

    @Override
    public void result(ValidateTransactionResult result, ServiceResult serviceResult, boolean isPayment) {
        pinSmsFragment.dismiss();
        if (!isPayment) {
            if (result != null) {
                Toast.makeText(this, "Kartınız başarıyla eklenmiştir.", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                runOnUiThread(() -> Utils.showMessage(this, R.mipmap.ic_launcher_oto_round, getString(R.string.success) + " Kart ekleme Hata : ", serviceResult.getResponseDesc() + "(" + serviceResult.getResponseCode() + ")"));
            }
        }
        // When no service result came back, the register button, which a status 1 check hides, is
        // shown again so the user can retry.
        if (serviceResult == null) binding.btnRegister.setVisibility(View.VISIBLE);
    }

    private CheckMasterPassListener checkMasterPassListener = new CheckMasterPassListener() {
        @Override
        public void onSuccess(CheckMasterPassResult checkMasterPassResult) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only status 1 changes the screen: registration is hidden and the
                    // link-confirm dialog takes over. Other statuses leave the form as it is.
                    int status = masterPassHelper.getStatus(checkMasterPassResult.getAccountStatus());
                    if (status == 1) {
                        binding.btnRegister.setVisibility(View.GONE);
                        FragmentManager fm = getSupportFragmentManager();
                        masterPassLinkConfirmFragment = new MasterPassLinkConfirmFragment();
                        masterPassLinkConfirmFragment.setListener(AddMasterPassCardActivity.this);
                        masterPassLinkConfirmFragment.show(fm, "mpConfirm");
                    }
                }
            });
        }

        @Override
        public void onServiceError(ServiceError serviceError) {
            // No message is raised once the activity is finishing.
            if (!isFinishing()) {
                runOnUiThread(() -> Utils.showMessage(AddMasterPassCardActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error) + " Check serviceError", serviceError.getResponseDesc() + "(" + serviceError.getResponseCode() + ")"));
            }
        }

        @Override
        public void onInternalError(InternalError internalError) {
            if (!isFinishing()) {
                runOnUiThread(() -> Utils.showMessage(AddMasterPassCardActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error) + " Check internalError", internalError.getErrorDesc() + "(" + internalError.getErrorCode() + ")"));
            }
        }
    };
    /**
     * Listener for registerCard. Each path first dismisses the progress dialog shown in
     * registerCard, then acts on the main thread.
     */
    private RegisterCardListener registerCardListener = new RegisterCardListener() {
        @Override
        public void onSuccess(RegisterCardResult registerCardResult) {
            runOnUiThread(() -> {
                Toast.makeText(AddMasterPassCardActivity.this, "Kartınız başarıyla eklenmiştir.", Toast.LENGTH_SHORT).show();
                MyProgressDialog.dismiss();
                finish();
            });
        }

        @Override
        public void onVerifyUser(ServiceResult serviceResult) {
            runOnUiThread(() -> {
                MyProgressDialog.dismiss();
                // Verification reuses the PIN dialog, and its completion reaches result, which
                // closes the screen on success.
                verifyUser(serviceResult, false);
            });
        }

        @Override
        public void onServiceError(ServiceError serviceError) {
            runOnUiThread(() -> {
                MyProgressDialog.dismiss();
                Utils.showMessage(AddMasterPassCardActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error) + " Register", serviceError.getResponseDesc() + "(" + serviceError.getResponseCode() + ")");
            });
        }

        @Override
        public void onInternalError(InternalError internalError) {
            runOnUiThread(() -> {
                MyProgressDialog.dismiss();
                Utils.showMessage(AddMasterPassCardActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error) + " Register", internalError.getErrorDesc() + "(" + internalError.getErrorCode() + ")");
            });

        }
    };

    /**
     * Listener for linkCardToClient, started from onFragmentConfirmLink. Only verification and
     * errors are handled here, so a completed link reaches the user through the PIN dialog and
     * result.
     */
    private LinkCardToClientListener linkCardToClientListener = new LinkCardToClientListener() {
        @Override
        public void onVerifyUser(ServiceResult serviceResult) {
            runOnUiThread(() -> verifyUser(serviceResult, false));
        }

        @Override
        public void onServiceError(ServiceError serviceError) {
            if (!isFinishing()) {
                runOnUiThread(() -> Utils.showMessage(AddMasterPassCardActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error) + " Link", serviceError.getResponseDesc() + "(" + serviceError.getResponseCode() + ")"));
            }
        }

        @Override
        public void onInternalError(InternalError internalError) {
            if (!isFinishing()) {
                runOnUiThread(() -> Utils.showMessage(AddMasterPassCardActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error) + " Link", internalError.getErrorDesc() + "(" + internalError.getErrorCode() + ")"));
            }
        }
    };

    @Override
    public void onFragmentConfirmLink() {
        // Dismisses the confirm dialog, then links using the same RefNumber as the account check.
        masterPassLinkConfirmFragment.dismiss();
        masterPassHelper.linkCardToClient(mpTokenModel.RefNumber, linkCardToClientListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen the same way Back does.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

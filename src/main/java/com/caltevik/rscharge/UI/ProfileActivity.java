/*
 * Shows a form for creating or editing a user profile, and picks its mode by whether the stored
 * session id is empty. With no session id it registers a new user flagged as corporate and asks
 * for a password. Otherwise it edits the logged-in user's profile with country and phone locked.
 * Countries are fetched first, and the existing profile is requested only after they arrive, so
 * the spinner can be matched against the stored phone prefix before the fields are filled. Saving
 * runs CheckInputs and then UpdateProfile, which leads either to SMS validation for a new account
 * or to updating the locally stored user.
 */
package com.caltevik.rscharge.UI;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.CountryModel;
import com.caltevik.rscharge.Api.Models.LoginModel;
import com.caltevik.rscharge.Api.Models.UserModel;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Adapters.CountryAdapter;
import com.caltevik.rscharge.UI.MyVehicles.VehicleListActivity;
import com.caltevik.rscharge.databinding.ActivityProfileBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

public class ProfileActivity extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell the privacy, address and SMS-validation results
     * apart, so each must stay distinct.
     */
    private final static int USERPRIVACY = 1001;
    private static final int REQUESTCODE_ADDRESS = 90;
    private static final int REQUESTCODE_SMS = 95;
    private ActivityProfileBinding binding;
    /**
     * The profile being registered or edited. In edit mode it is null until LoadUserProfile
     * succeeds, and the address screen's result replaces it as a whole. The address and save
     * handlers return early while it is null.
     */
    private UserModel userModel;
    /**
     * Set by LoadCountries; countryList and adapter stay null if that call fails or has not
     * returned yet.
     */
    private List<CountryModel> countryList;
    private CountryAdapter adapter;
    private CountryModel selectedCountry;
    private LoginModel currentUser;
    /**
     * Checked last in CheckInputs. It is set to true at once in edit mode, and in registration
     * mode only when the privacy screen returns RESULT_OK.
     */
    private boolean IsConfirmedUserPrivacyPolicy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // An empty session id means there is no account yet, so the screen runs in registration
        // mode: password fields are shown and the vehicles button is hidden.
        if(TextUtils.isEmpty(config.getSessionId())){

            userModel = new UserModel();
            userModel.IsCorporate = true;
            binding.constraintLayoutPsw.setVisibility(View.VISIBLE);
            binding.buttonVehicles.setVisibility(View.GONE);
        }
        else{

            // finish() only schedules the closing, so the rest of onCreate still runs for a user
            // who is not logged in.
            if (!accountController.isLoggedIn()) {
                finish();
            }
            // An existing account counts as having accepted the policy already, and country and
            // phone are locked so the stored number cannot be changed here.
            IsConfirmedUserPrivacyPolicy = true;
            binding.constraintLayoutPsw.setVisibility(View.GONE);
            binding.spinnerCountry.setEnabled(false);
            binding.editTextPhoneNumber.setEnabled(false);
            binding.buttonVehicles.setVisibility(View.VISIBLE);

        }
        // In edit mode this also starts LoadUserProfile once the country response arrives.
        LoadCountries();
        binding.buttonAddress.setOnClickListener(view -> {
            if(userModel == null) return;
            Intent intent = new Intent(this, AddressActivity.class);
            // The whole model travels as JSON, and the address screen's result replaces userModel
            // entirely in onActivityResult.
            intent.putExtra("userModel", Utils.jsonToString(userModel));
            startActivityForResult(intent, REQUESTCODE_ADDRESS);
        });

        binding.buttonVehicles.setOnClickListener(view -> startActivity(new Intent(this, VehicleListActivity.class)));

        binding.buttonSave.setOnClickListener(view -> CheckInputs());
        binding.btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ProfileActivity.this, PrivacyPolicyActivity.class);
                startActivityForResult(intent, USERPRIVACY);
            }
        });

        binding.editTextPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // The raw text from getRawText is compared with the length of the selected
                // country's placeholder. With a 10-character placeholder, for example, the star
                // stays visible until 10 characters are entered.
                String phoneNumber = binding.editTextPhoneNumber.getRawText();
                if(TextUtils.isEmpty(phoneNumber) || phoneNumber.length() <  GetPhoneNumberLength())
                    binding.textviewstarPhone.setVisibility(View.VISIBLE);
                else
                    binding.textviewstarPhone.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Fetches the current user's profile; on ResponseStatus 1 it stores it, selects the matching
     * country and fills the form. Any other status, or an error, shows a message and leaves
     * userModel unchanged.
     */
    private void LoadUserProfile() {

        MyProgressDialog.show(this, getString(R.string.Loading));

        apiController.GetUserProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<UserModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<UserModel> response) {

                        MyProgressDialog.dismiss();
                        if(response.ResponseStatus != 1){
                            Utils.showMessage(ProfileActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), response.Description);
                            return;
                        }
                        userModel = response.Result;
                        selectCountrySpinner();
                        bindData();
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        MyProgressDialog.dismiss();
                        Utils.showMessage(ProfileActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Selects the spinner entry whose Constant follows the '+' of the stored GSM and applies that
     * entry's mask. Every entry is checked with no break, so the last match in list order wins.
     * With GSM "+4412..." and constants "4" then "44", "44" is chosen; in the reverse order "4"
     * would be chosen. It returns early when there are no countries or the number does not start
     * with '+'.
     */
    private void selectCountrySpinner() {
        if(userModel == null || countryList == null || TextUtils.isEmpty(userModel.GSM) || !userModel.GSM.startsWith("+"))
        {
            return;
        }
        for (int i = 0; i < countryList.size(); i++){
            if(userModel.GSM.startsWith("+" + countryList.get(i).Constant))
            {
                binding.spinnerCountry.setSelection(i);
                binding.editTextPhoneNumber.setMask(countryList.get(i).Mask);
            }
        }
    }

    /**
     * The required digit count is the length of the selected country's placeholder. Before an
     * adapter is set the spinner reports position -1, so 10 is returned.
     */
    private int GetPhoneNumberLength() {
        int position = binding.spinnerCountry.getSelectedItemPosition();
        if(position >=0)
        {
            CountryModel countryModel = adapter.getItem(binding.spinnerCountry.getSelectedItemPosition());
            return countryModel.PlaceHolder.length();
        }
        return 10;
    }

    private void LoadCountries() {

        apiController.GetCountries()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<CountryModel>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<List<CountryModel>> response) {

                        // On success the adapter and the selection listener are installed, and
                        // each selection updates the phone hint and mask.
                        if(response.ResponseStatus == 1){

                            countryList = response.Result;

                            adapter = new CountryAdapter(ProfileActivity.this, countryList, false);
                            binding.spinnerCountry.setAdapter(adapter);
                            binding.spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    selectedCountry = adapter.getItem(position);
                                    if(selectedCountry != null){
                                        binding.editTextPhoneNumber.setHint(selectedCountry.PlaceHolder);
                                        binding.editTextPhoneNumber.setMask(selectedCountry.Mask);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                        else{
                            Utils.showMessage(ProfileActivity.this,
                                    R.mipmap.ic_launcher_oto_round,
                                    getString(R.string.error),
                                    response.Description);
                        }

                        // This runs after either branch, so the profile still loads when the
                        // country status is not 1, and selectCountrySpinner then returns early. It
                        // sits here so that the spinner already has its entries when the profile
                        // arrives. An onError on the country call skips the profile load entirely.
                        if(!TextUtils.isEmpty(config.getSessionId())){
                            LoadUserProfile();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        Utils.showMessage(ProfileActivity.this,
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
     * Copies userModel into the form. The phone field gets the GSM minus the selected country
     * code: with "+90" selected, "+9012345" becomes "12345". This relies on selectCountrySpinner
     * having selected the matching entry first.
     */
    private void bindData() {

        binding.editTextName.setText(userModel.Name);
        binding.editTextLastName.setText(userModel.Surname);
        binding.editTextPhoneNumber.setText(userModel.GSM.substring(GetSelectedCountryCode().length()));
        if(!TextUtils.isEmpty(userModel.EMail))
            binding.editTextEmail.setText(userModel.EMail);

        binding.editTextPsw1.setText(userModel.Password);
        binding.editTextPsw2.setText(userModel.Password);

        // The star marks a profile that still has no address.
        if(TextUtils.isEmpty(userModel.Address)) binding.textviewstarAddress.setVisibility(View.VISIBLE);
        else binding.textviewstarAddress.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns "+" followed by the selected entry's Constant, so Constant "44" gives "+44". With no
     * selection, as before the adapter is set, it falls back to "+90".
     */
    private String GetSelectedCountryCode(){

        int position = binding.spinnerCountry.getSelectedItemPosition();
        if(position  >= 0){
            CountryModel countryModel = adapter.getItem(binding.spinnerCountry.getSelectedItemPosition());
            return "+" + countryModel.Constant;
        }
        return "+90";
    }


    /**
     * Validates the form from top to bottom and stops at the first failure, marking that field and
     * focusing it. Each value that passes is written into userModel right away, so a later failure
     * still leaves the earlier edits in the model.
     */
    private void CheckInputs(){

        Utils.hideKeyboard(this, getCurrentFocus());
        if(userModel == null) return;

        String name = binding.editTextName.getText().toString();
        binding.editTextName.setError(null);
        if (name.length() < 2) {
            binding.editTextName.setError(getString(R.string.Enter_Name));
            binding.editTextName.requestFocus();
            return;
        }
        userModel.Name = name;

        String lastname = binding.editTextLastName.getText().toString();
        binding.editTextLastName.setError(null);
        if (lastname.length() < 2) {
            binding.editTextLastName.setError(getString(R.string.enter_lastname));
            binding.editTextLastName.requestFocus();
            return;
        }
        userModel.Surname = lastname;

        // The raw phone number is validated on its own and then stored with the country code in
        // front: "+44" and "12345" give GSM "+4412345".
        String phone = binding.editTextPhoneNumber.getRawText();
        binding.editTextPhoneNumber.setError(null);
        if (!Utils.isValidPhoneNumber(phone)) {
            binding.editTextPhoneNumber.setError(getString(R.string.enter_phone));
            binding.editTextPhoneNumber.requestFocus();
            return;
        }

        String countryCode = GetSelectedCountryCode();
        userModel.GSM = countryCode + phone;

        String email = binding.editTextEmail.getText().toString();
        binding.editTextEmail.setError(null);
        if (!Utils.isValidEmail(email)) {
            binding.editTextEmail.setError(getString(R.string.enter_email));
            binding.editTextEmail.requestFocus();
            return;
        }
        userModel.EMail = email;

        // Passwords are read and checked only in registration mode; in edit mode the loaded
        // Password stays in the model.
        if(TextUtils.isEmpty(config.getSessionId())) {
            String pass1 = binding.editTextPsw1.getText().toString();
            binding.editTextPsw1.setError(null);
            if (pass1.length() < 6) {
                binding.editTextPsw1.setError(getString(R.string.Enter_password));
                binding.editTextPsw1.requestFocus();
                return;
            }

            String pass2 = binding.editTextPsw2.getText().toString();
            binding.editTextPsw2.setError(null);
            if (pass2.length() < 6) {
                binding.editTextPsw2.setError(getString(R.string.enter_password_again));
                binding.editTextPsw2.requestFocus();
                return;
            }

            if (!pass1.equals(pass2)) {
                binding.editTextPsw2.setError(getString(R.string.Passwords_not_match));
                binding.editTextPsw2.requestFocus();
                return;
            }
            userModel.Password = pass1;
        }

        // The card number is always sent empty.
        userModel.CardNr = "";
        // Address, city, district, tax and identity values are not edited on this screen. They
        // come from the loaded profile or from the model returned by the address screen, so their
        // errors are shown on the address button.
        binding.buttonAddress.setError(null);
        if(TextUtils.isEmpty(userModel.Address)){
            binding.buttonAddress.setError(getString(R.string.enter_address));
            return;
        }

        binding.buttonAddress.setError(null);
        if(userModel.CityRID == 0){
            binding.buttonAddress.setError(getString(R.string.enter_city));
            return;
        }

        binding.buttonAddress.setError(null);
        if(userModel.DistrictRID == 0){
            binding.buttonAddress.setError(getString(R.string.enter_distrcit));
            return;
        }

        // A corporate profile needs a tax number of at least 10 characters, which must pass
        // isTCKNCorrect when it is exactly 11 long, and a tax office of at least 6 characters. Any
        // other profile needs an IdentificationNr that passes isTCKNCorrect.
        if(userModel.IsCorporate){

            binding.buttonAddress.setError(null);
            if(TextUtils.isEmpty(userModel.TaxNr) || userModel.TaxNr.length() < 10){
                binding.buttonAddress.setError(getString(R.string.enter_tax_no));
                return;
            }

            if(userModel.TaxNr.length() ==11){
                if(!isTCKNCorrect(userModel.TaxNr)){
                    binding.buttonAddress.setError(getString(R.string.enter_citizen_identity));
                    return;
                }
            }

            binding.buttonAddress.setError(null);
            if(TextUtils.isEmpty(userModel.TaxOffice) || userModel.TaxOffice.length() < 6){
                binding.buttonAddress.setError(getString(R.string.enter_tax_office));
                return;
            }
        }
        else{

            binding.buttonAddress.setError(null);
            if(!isTCKNCorrect(userModel.IdentificationNr)){
                binding.buttonAddress.setError(getString(R.string.enter_citizen_identity));
                return;
            }
        }

        // The privacy policy must have been accepted before saving
        if(!IsConfirmedUserPrivacyPolicy) {

            Toast.makeText(ProfileActivity.this, R.string.read_totheend_contract, Toast.LENGTH_SHORT).show();
            return;
        } else {

            UpdateProfile();
        }
    }

    /**
     * Accepts only 11 characters, each turned into a digit by subtracting 48, the code of '0'. The
     * first digit must be non-zero and the last even. Digit 10 must equal (sum of digits 1, 3, 5,
     * 7 and 9, times 7, minus the sum of digits 2, 4, 6 and 8) mod 10. Digit 11 must equal the sum
     * of the first ten digits mod 10. For example "10000000078" gives (1*7 - 0) mod 10 = 7 for
     * digit 10 and (1+7) mod 10 = 8 for digit 11, so it passes.
     */
    private boolean isTCKNCorrect(String tcknumber) {

        if (tcknumber == null) return false;
        if (tcknumber.length() != 11) return false;
        char[] ch = tcknumber.toCharArray();
        int[] tnumber = new int[11];
        for (int i = 0; i < tnumber.length; i++) tnumber[i] = ch[i] - 48;
        if (tnumber[0] == 0) return false;
        if (tnumber[10] % 2 == 1) return false;
        if (((tnumber[0] + tnumber[2] + tnumber[4] + tnumber[6] + tnumber[8]) * 7 - (tnumber[1] + tnumber[3] + tnumber[5] + tnumber[7])) % 10 != tnumber[9])
            return false;
        if ((tnumber[0] + tnumber[1] + tnumber[2] + tnumber[3] + tnumber[4] + tnumber[5] + tnumber[6] + tnumber[7] + tnumber[8] + tnumber[9]) % 10 != tnumber[10])
            return false;

        return true;
    }

    /**
     * Sends userModel and, on a response, branches by mode. Registration opens SMS validation with
     * the GSM under the extra key "phoneNumnber", and the receiving screen must use that exact
     * spelling. Edit mode updates the stored user and shows a confirmation.
     */
    private void UpdateProfile() {

        MyProgressDialog.show(this, R.string.saving);

        apiController.ProfileUpdate(userModel).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse response) {

                        MyProgressDialog.dismiss();

                        if(TextUtils.isEmpty(config.getSessionId())){
                            Intent intent = new Intent(ProfileActivity.this, ValidateSMSActivity.class);
                            intent.putExtra("phoneNumnber", userModel.GSM);
                            startActivityForResult(intent, REQUESTCODE_SMS);
                        }
                        else {

                            updateLocal();
                            Utils.showMessage(ProfileActivity.this,
                                    R.mipmap.ic_launcher_oto_round,
                                    getString(R.string.info),
                                    getString(R.string.record_created));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        MyProgressDialog.dismiss();
                        Utils.showMessage(ProfileActivity.this,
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
     * Copies only the name and surname into the stored login user and saves it back as JSON
     * through config.
     */
    private void updateLocal() {

        currentUser = accountController.getUser();
        currentUser.Name = userModel.Name;
        currentUser.Surname = userModel.Surname;
        config.setUserInfo(Utils.jsonToString(currentUser));
    }

    /**
     * An address result of RESULT_OK replaces the whole model with the returned JSON and hides the
     * address star. An SMS result of RESULT_OK means registration is finished and closes the
     * screen. A privacy result of RESULT_OK sets the acceptance flag. Other result codes change
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUESTCODE_ADDRESS){

            if(resultCode == RESULT_OK){

                userModel = (UserModel) Utils.jsonStringToObject(data.getStringExtra("userModel"), UserModel.class);
                binding.textviewstarAddress.setVisibility(View.INVISIBLE);
            }
        }
        else if(requestCode == REQUESTCODE_SMS){

            if(resultCode== RESULT_OK){
                Toast.makeText(this, R.string.registration_complated, Toast.LENGTH_LONG).show();
                finish();
            }
        }else if(requestCode == USERPRIVACY){

            if(resultCode == RESULT_OK){
                IsConfirmedUserPrivacyPolicy = true;
            }
        }
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

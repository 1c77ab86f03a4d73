/*
 * Lets the user edit the address and billing identity of a UserModel that arrives as JSON in the
 * "userModel" intent extra, and returns the edited model as JSON under the same key with
 * RESULT_OK. onCreate decodes the model, fills the form in bindData, then loads cities; choosing a
 * city triggers the district load, so the district spinner always follows the current city. Both
 * spinners reserve position 0 for a disabled hint row, so list index i sits at spinner position i
 * + 1. CheckInputs validates in form order, stops at the first failing field, and writes each
 * valid value into the shared userModel as it goes.
 */
package com.caltevik.rscharge.UI;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.CityModel;
import com.caltevik.rscharge.Api.Models.DistrictModel;
import com.caltevik.rscharge.Api.Models.UserModel;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.databinding.ActivityAddressBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddressActivity extends BaseActivity {

    private ActivityAddressBinding binding;
    /**
     * City list from the last successful load, in server order; spinner position p maps to
     * cityModelList.get(p - 1).
     */
    private List<CityModel> cityModelList;
    /**
     * District list for the currently chosen city, replaced on every city load; spinner position p
     * maps to districtModelList.get(p - 1).
     */
    private List<DistrictModel> districtModelList;
    /**
     * Model being edited; the radio listener and CheckInputs change it in place, and it is sent
     * back whole on OK.
     */
    private UserModel userModel;
    /**
     * Set when a city row is chosen or restored from CityRID; CheckInputs reads it only when the
     * city spinner is past the hint row.
     */
    private CityModel selectedCity;
    /**
     * Set when a district row is chosen or restored from DistrictRID; CheckInputs reads it only
     * when the district spinner is past the hint row.
     */
    private DistrictModel selectedDistrict;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address);

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // The caller must pass the model as JSON under "userModel"; every later step reads or
        // writes this object.
        userModel = (UserModel) Utils.jsonStringToObject(getIntent().getStringExtra("userModel"), UserModel.class);

        // bindData runs before the radio listener is attached, so checking a radio there does not
        // go through the listener, and bindData sets the layout visibility itself.
        bindData();

        // Switching type updates IsCorporate at once and shows only the matching field group; text
        // typed in the hidden group stays, but CheckInputs neither validates nor saves it.
        binding.radiogroupMapType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if(checkedId == R.id.radiobuttonFirm){
                userModel.IsCorporate = true;
                binding.constraintLayoutPersonal.setVisibility(View.GONE);
                binding.constraintLayoutFirm.setVisibility(View.VISIBLE);
            }else {
                userModel.IsCorporate = false;
                binding.constraintLayoutPersonal.setVisibility(View.VISIBLE);
                binding.constraintLayoutFirm.setVisibility(View.GONE);
            }
        });


        // Districts are not requested here; they are loaded when a city gets selected.
        LoadCities();

        binding.buttonOk.setOnClickListener(view -> CheckInputs());
        // Cancel finishes without setResult, so the caller sees RESULT_CANCELED and gets no model
        // back.
        binding.buttonCancel.setOnClickListener(view -> finish());

    }

    /**
     * Fills the form from userModel; a blank or null field leaves its input untouched.
     */
    private void bindData(){

        if(!TextUtils.isEmpty(userModel.Address)){
            // Address keeps both lines joined by "~", the way CheckInputs writes it; for example
            // "Main St 5~Floor 2" puts "Main St 5" in line one and "Floor 2" in line two. Any
            // other piece count, such as three or more, leaves both fields empty.
            String[] splitAddress = userModel.Address.split("~");
            if(splitAddress.length == 1){
                binding.editTextAddress1.setText(splitAddress[0]);
            }else if(splitAddress.length == 2) {
                binding.editTextAddress1.setText(splitAddress[0]);
                binding.editTextAddress2.setText(splitAddress[1]);
            }
        }
        if(!TextUtils.isEmpty(userModel.PostalCode)){
            binding.editTextPostalCode.setText(userModel.PostalCode);
        }
        // A null IsCorporate leaves both radios and both field groups as the layout defines them
        // and skips the tax and citizen fields.
        if(userModel.IsCorporate != null){
            if(userModel.IsCorporate){

                if(!TextUtils.isEmpty(userModel.TaxOffice)){
                    binding.editTextTaxOffice.setText(userModel.TaxOffice);
                }

                if(!TextUtils.isEmpty(userModel.TaxNr)){
                    binding.editTextTaxNo.setText(userModel.TaxNr);
                }

                binding.radiobuttonFirm.setChecked(true);
                binding.constraintLayoutPersonal.setVisibility(View.GONE);
                binding.constraintLayoutFirm.setVisibility(View.VISIBLE);
            }else {

                if(!TextUtils.isEmpty(userModel.IdentificationNr)){
                    binding.editTextCitizenId.setText(userModel.IdentificationNr);
                }

                binding.radiobuttonPersonal.setChecked(true);
                binding.constraintLayoutPersonal.setVisibility(View.VISIBLE);
                binding.constraintLayoutFirm.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Validates top to bottom and returns at the first failure with an error on that field; values
     * that passed before it are already written into userModel, but the caller only receives the
     * model once RESULT_OK is sent.
     */
    private void CheckInputs() {

        Utils.hideKeyboard(this, getCurrentFocus());
        String address1 = binding.editTextAddress1.getText().toString();
        String address2;
        binding.editTextAddress1.setError(null);
        // Line one needs at least 6 characters; line two is optional.
        if (address1.length() < 6) {
            binding.editTextAddress1.setError(getString(R.string.enter_address1));
            binding.editTextAddress1.requestFocus();
            return;
        }

        address2 = binding.editTextAddress2.getText().toString();

        // An empty second line stores line one alone, so bindData later sees a single piece.
        if(TextUtils.isEmpty(address2)){
            userModel.Address = address1;
        }else {
            userModel.Address = address1 + "~" + address2;
        }


        // Position 0 is the disabled hint row and -1 a list that did not load, so either means no
        // city was chosen. Any other position has already set selectedCity in the spinner listener.
        if (binding.spinnerCity.getSelectedItemPosition() <= 0) {
            setSpinnerError(binding.spinnerCity, getString(R.string.Select_City));
            return;
        } else {
            userModel.CityRID = selectedCity.ID;
        }

        // Same rule as the city: the hint row or an unloaded list blocks submission, and any other
        // position has set selectedDistrict.
        if (binding.spinnerDistrict.getSelectedItemPosition() <= 0) {
            setSpinnerError(binding.spinnerDistrict, getString(R.string.Select_District));
            return;
        } else {
            userModel.DistrictRID = selectedDistrict.ID;
        }

        // Only the checked type's fields are validated and saved; if neither radio is checked,
        // both blocks are skipped.
        if(binding.radiobuttonFirm.isChecked()){
            String taxNo = binding.editTextTaxNo.getText().toString();
            // Tax numbers shorter than 10 characters are rejected; an 11-character value is
            // treated as a citizen number and must pass isTCKNCorrect, while 10 or 12 and more
            // characters are accepted as typed.
            if (taxNo.length() < 10) {
                binding.editTextTaxNo.setError(getString(R.string.enter_tax_no));
                binding.editTextTaxNo.requestFocus();
                return;
            }
            if(taxNo.length() == 11 && !isTCKNCorrect(taxNo)){
                binding.editTextTaxNo.setError(getString(R.string.enter_citizen_identity));
                binding.editTextTaxNo.requestFocus();
                return;
            }else {
                userModel.TaxNr = taxNo;
            }

            String taxOffice = binding.editTextTaxOffice.getText().toString();
            binding.editTextTaxOffice.setError(null);
            // The tax office name needs at least 6 characters.
            if (taxOffice.length() < 6) {
                binding.editTextTaxOffice.setError(getString(R.string.enter_tax_office));
                binding.editTextTaxOffice.requestFocus();
                return;
            }else {
                userModel.TaxOffice = taxOffice;
            }
        }else if(binding.radiobuttonPersonal.isChecked()){
            String citizenId = binding.editTextCitizenId.getText().toString();
            binding.editTextCitizenId.setError(null);

            // isTCKNCorrect also rejects any length other than 11, so no separate length check is
            // needed here.
            if(!isTCKNCorrect(citizenId)){
                binding.editTextCitizenId.setError(getString(R.string.enter_citizen_identity));
                binding.editTextCitizenId.requestFocus();
                return;
            }else {
                userModel.IdentificationNr = citizenId;
            }
        }

        // The postal code is stored exactly as typed, empty included, with no check.
        userModel.PostalCode = binding.editTextPostalCode.getText().toString();

        // The edited model goes back as JSON under the same extra key it arrived with.
        Intent intent = new Intent();
        intent.putExtra("userModel",Utils.jsonToString(userModel));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Checks an 11-digit number against its checksum rules. Worked example 12345678950: the first
     * digit 1 is not 0, the last digit 0 is even, odd positions give 1+3+5+7+9 = 25 and even
     * positions 2+4+6+8 = 20, (25*7 - 20) % 10 = 155 % 10 = 5 matches the tenth digit, and the
     * first ten digits sum to 50 with 50 % 10 = 0 matching the last digit, so it returns true.
     */
    private boolean isTCKNCorrect(String tckn){
        //Kimlik numarasının boş olması
        if(tckn == null)
            return false;

        //Kimlik numarasının 11 karakterli olması
        if(tckn.length() != 11)
            return false;

        char[] digits = tckn.toCharArray();
        int[] tcknArray = new int[11];
        for (int i = 0; i < 11; i++) {
            // Subtracting '0' turns each character into its digit value.
            tcknArray[i] = digits[i] - '0';
        }


        // İlk hane 0 olamaz
        if (tcknArray[0] == 0)
            return false;
        // tcno son hanesi çift olması gerekiyor
        if (tcknArray[10] % 2 == 1)
            return false;

        // Names count 1-based positions, so index 0 belongs to odd; the tenth digit at index 9
        // takes part in neither sum.
        int odd = tcknArray[0] + tcknArray[2] + tcknArray[4] + tcknArray[6] + tcknArray[8];
        int even = tcknArray[1] + tcknArray[3] + tcknArray[5] + tcknArray[7];

        if (((odd * 7) - even) % 10 != tcknArray[9])
            return false;

        // The last digit must equal the sum of the first ten digits modulo 10.
        int total = 0;
        for (int i = 0; i < 10; i++){
            total += tcknArray[i];
        }
        if(total % 10 != tcknArray[10])
            return false;

        return true;
    }

    /**
     * Fetches cities, builds the spinner with a hint row at position 0, restores the saved
     * CityRID, and only then attaches the selection listener that drives district loading.
     */
    private void LoadCities() {
        apiController.GetCities()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<CityModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<CityModel>> response) {
                        cityModelList = response.Result;

                        List<String> citiesList = new ArrayList<>();
                        // The hint text takes position 0 and shifts every city down by one.
                        citiesList.add(getString(R.string.city));
                        for (CityModel cityModel : cityModelList) {
                            citiesList.add(cityModel.Name);
                        }

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddressActivity.this, R.layout.spinner_citydistrict_item, citiesList) {
                            @Override
                            public boolean isEnabled(int position) {
                                // Position 0 cannot be picked from the dropdown and is drawn gray,
                                // so the hint never counts as a city.
                                if (position == 0) {
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    tv.setTextColor(Color.GRAY);
                                } else {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return view;
                            }
                        };
                        dataAdapter.setDropDownViewResource(R.layout.spinner_citydistrict_item);

                        binding.spinnerCity.setAdapter(dataAdapter);

                        // Example: with cities [A (ID 7), B (ID 9)] and CityRID 9, the loop stops
                        // at index 1 and selects position 2. An ID that is not in the list runs
                        // index up to the list size, so the hint row is selected and selectedCity
                        // is left unchanged.
                        if (userModel.CityRID > 0) {
                            int index = 0;
                            for (CityModel cityModel : cityModelList) {
                                if (cityModel.ID == userModel.CityRID) {
                                    selectedCity = cityModel;
                                    break;
                                }
                                index = index + 1;
                            }
                            binding.spinnerCity.setSelection(index < cityModelList.size() ? index + 1 : 0);

                        } else {
                            binding.spinnerCity.setSelection(0);
                        }

                        //Yükleme işlemi bittikten sonra spinner siniflerine data yüklendiğinden listener le handle ediyoruz
                        binding.spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, final int position, long id) {
                                // The shown row turns black unless it is the hint text, so a real
                                // city replaces the red error look left by setSpinnerError.
                                TextView tv = (TextView) parentView.getChildAt(0);
                                if (tv != null) {
                                    if (!tv.getText().toString().equals(getString(R.string.city))) {
                                        tv.setTextColor(Color.BLACK);
                                    }
                                }

                                // A real city hides the required-field star and maps position p to
                                // cityModelList.get(p - 1); the hint row only shows the star
                                // again.
                                if (position > 0) {
                                    binding.textviewstarCity.setVisibility(View.INVISIBLE);
                                    selectedCity = cityModelList.get(position - 1);
                                    // Seçilen şehrin ilçelerini yükle
                                    LoadDistricts(selectedCity.ID);
                                } else {
                                    binding.textviewstarCity.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parentView) {
                            }
                        });
                    }

                    // A failed load leaves the spinner without an adapter.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Utils.showMessage(AddressActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * Replaces the district spinner with the given city's districts and restores
     * userModel.DistrictRID when the new list contains it.
     */
    private void LoadDistricts(int cityID) {

        // Clearing the adapter first leaves no district selected while the request runs, so a
        // district from the previous city cannot be submitted with the new one.
        binding.spinnerDistrict.setAdapter(null);

        apiController.GetDistricts(cityID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<DistrictModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<DistrictModel>> response) {
                        districtModelList = response.Result;

                        List<String> districtList = new ArrayList<String>();
                        districtList.add(getString(R.string.district));
                        for (DistrictModel districtModel : districtModelList) {
                            districtList.add(districtModel.Name);
                        }

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddressActivity.this, R.layout.spinner_citydistrict_item, districtList) {
                            @Override
                            public boolean isEnabled(int position) {
                                if (position == 0) {
                                    // Disable the first item from Spinner
                                    // First item will be use for hint
                                    return false;
                                } else {
                                    return true;
                                }
                            }

                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View view = super.getDropDownView(position, convertView, parent);
                                TextView tv = (TextView) view;
                                if (position == 0) {
                                    // Set the hint text color gray
                                    tv.setTextColor(Color.GRAY);
                                } else {
                                    tv.setTextColor(Color.BLACK);
                                }
                                return view;
                            }
                        };
                        dataAdapter.setDropDownViewResource(R.layout.spinner_citydistrict_item);

                        binding.spinnerDistrict.setAdapter(dataAdapter);

                        // Same mapping as for cities: a saved DistrictRID found at list index i
                        // selects spinner position i + 1.
                        if (userModel.DistrictRID > 0) {
                            int index = 0;
                            for (DistrictModel districtModel : districtModelList) {
                                if (districtModel.ID == userModel.DistrictRID) {
                                    selectedDistrict = districtModel;
                                    break;
                                }
                                index = index + 1;
                            }
                            // Kayıtlı ilçe listede yoksa ipucu satırı seçilir
                            if (index < districtModelList.size()) {
                                binding.spinnerDistrict.setSelection(index + 1);
                            } else {
                                binding.spinnerDistrict.setSelection(0);
                            }

                        } else {
                            binding.spinnerDistrict.setSelection(0);
                        }

                        binding.spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, final int position, long id) {
                                // The shown row turns black unless it is the hint text, so a real
                                // district replaces the red error look left by setSpinnerError.
                                TextView tv = (TextView) parentView.getChildAt(0);
                                if (tv != null) {
                                    if (!tv.getText().toString().equals(getString(R.string.district))) {
                                        tv.setTextColor(Color.BLACK);
                                    }
                                }
                                // A real district hides the required-field star and maps position
                                // p to districtModelList.get(p - 1).
                                if (position > 0) {
                                    binding.textviewstarDistrict.setVisibility(View.INVISIBLE);
                                    selectedDistrict = districtModelList.get(position - 1);
                                } else {
                                    binding.textviewstarDistrict.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parentView) {
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the adapter cleared above stays null, so CheckInputs rejects
                        // the district until a later city load succeeds.
                        Utils.showMessage(AddressActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Marks the spinner's shown row with an error icon and red message text, then opens its
     * dropdown. When the spinner has no shown row, such as before its list loads, nothing visible
     * happens and CheckInputs still stops.
     */
    private void setSpinnerError(Spinner spinner, String error) {
        View selectedView = spinner.getSelectedView();
        if (selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError(getString(R.string.error)); // any name of the error will do
            selectedTextView.setTextColor(Color.RED); //text color in which you want your error message to be displayed
            selectedTextView.setText(error); // actual error message
            spinner.performClick();
        }
    }

    /**
     * Default back handling sets no result, so the caller sees RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like Cancel and returns no model.
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }else {
            return super.onOptionsItemSelected(item);
        }
    }
}

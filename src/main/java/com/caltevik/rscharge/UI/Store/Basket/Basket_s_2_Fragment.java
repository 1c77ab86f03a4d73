/*
 * Runs the second basket step, where the buyer gives billing identity (company or person), an
 * invoice address and optionally a separate delivery address, then moves on to step three.
 * PurchaseObject is the shared store: bindData fills the form from it on entry, the listeners
 * update it as choices change, and checkInputs validates the form and writes back into it before
 * SaveBasket. The city list is fetched when the view is created and feeds both the invoice and
 * delivery city spinners; picking a city fetches that city's districts. Each of the four spinners
 * keeps a disabled placeholder at position 0, so list index n shows at position n + 1. All API
 * subscriptions go into one CompositeDisposable that is cleared when the view is destroyed.
 */
package com.caltevik.rscharge.UI.Store.Basket;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.CityModel;
import com.caltevik.rscharge.Api.Models.DistrictModel;
import com.caltevik.rscharge.Api.Models.UserModel;
import com.caltevik.rscharge.BaseFragment;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.PurchaseObject;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.databinding.FragmentBasketS2Binding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must implement InterfaceBasketStepListener, which onAttach checks. The
 * activity and apiController used below are inherited from BaseFragment.
 */
public class Basket_s_2_Fragment extends BaseFragment {
    /**
     * Set in onAttach. checkInputs reports step 3 through it after a full pass.
     */
    private InterfaceBasketStepListener mListener;
    /**
     * Shared basket state: bindData reads it to restore the form, and the radio and checkbox
     * listeners and checkInputs write to it.
     */
    private PurchaseObject purchaseObject;
    private FragmentBasketS2Binding binding;
    /**
     * Stays null until the city request answers. bindCustomerAddressData and the same-address
     * checkbox both check for that before using it.
     */
    private List<CityModel> cityModelList;
    /**
     * These hold the current choices behind the four spinners, set by their listeners or when a
     * stored ID is restored. checkInputs reads their IDs only once the matching spinner is past
     * the placeholder.
     */
    private CityModel selectedCity;
    private DistrictModel selectedDistrict;
    private CityModel selectedDeliveryCity;
    private DistrictModel selectedDeliveryDistrict;
    /**
     * Collects every API subscription so onDestroyView can cancel them. clear() rather than
     * dispose() leaves it usable if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained once per fragment instance, before any view exists, so onCreateView and
        // bindData can rely on it.
        purchaseObject = PurchaseObject.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBasketS2Binding.inflate(inflater, container, false);
        View view = binding.getRoot();
        if (activity.getSupportActionBar() != null) {
            activity.changeToolbarTitle(getString(R.string.CONTACT));
        }
        // Starts the async city request before bindData. Its answer usually arrives afterwards, so
        // the city spinner is restored inside LoadCities from the IDs kept in purchaseObject.
        LoadCities();
        // Runs before the listeners below are attached, so its setChecked calls restore the radio
        // button and checkbox without firing them; that is why bindData sets the card visibility
        // itself.
        bindData();
        // Keeps purchaseObject.isCorporate and the visible card in step with the radio buttons. It
        // also fires when bindCustomerAddressData checks a radio button after the profile loads.
        binding.radiogroupMapType.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.radiobuttonFirm) {
                purchaseObject.setCorporate(true);
                binding.cardViewPersonal.setVisibility(View.GONE);
                binding.cardViewFirm.setVisibility(View.VISIBLE);
            } else {
                purchaseObject.setCorporate(false);
                binding.cardViewPersonal.setVisibility(View.VISIBLE);
                binding.cardViewFirm.setVisibility(View.GONE);
            }
        });
        binding.checkboxSameAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored at once, so coming back to this step restores the choice even if
                // checkInputs never ran.
                purchaseObject.setSameAddress(isChecked);
                if (isChecked) {
                    // Hiding the card leaves the delivery fields and the delivery values in
                    // purchaseObject as they were.
                    binding.cardViewDeliveryAddress.setVisibility(View.GONE);
                } else {
                    binding.cardViewDeliveryAddress.setVisibility(View.VISIBLE);
                    // The cities came while the same address was kept, so the delivery spinner was left empty.
                    if (binding.spinnerDeliveryCity.getAdapter() == null && cityModelList != null) {
                        LoadDeliveryCities();
                    }
                }
            }
        });
        binding.buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInputs();
            }
        });

        return view;
    }

    /**
     * Copies saved basket values into the form. Only non-empty strings are written, so a blank
     * stored field leaves the view as the layout made it. Delivery fields are restored only when a
     * separate delivery address was chosen.
     */
    private void bindData() {
        if (purchaseObject.isCorporate()) {
            binding.radiobuttonFirm.setChecked(true);
            binding.cardViewPersonal.setVisibility(View.GONE);
            binding.cardViewFirm.setVisibility(View.VISIBLE);
        } else {
            binding.radiobuttonPersonal.setChecked(true);
            binding.cardViewPersonal.setVisibility(View.VISIBLE);
            binding.cardViewFirm.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(purchaseObject.getCompanyName())) {
            binding.editTextCompanyName.setText(purchaseObject.getCompanyName());
        }
        if (!TextUtils.isEmpty(purchaseObject.getTaxOffice())) {
            binding.editTextTaxOffice.setText(purchaseObject.getTaxOffice());
        }
        if (!TextUtils.isEmpty(purchaseObject.getTaxNo())) {
            binding.editTextTaxNo.setText(purchaseObject.getTaxNo());
        }
        if (!TextUtils.isEmpty(purchaseObject.getNameLastname())) {
            binding.editTextNameLastname.setText(purchaseObject.getNameLastname());
        }
        if (!TextUtils.isEmpty(purchaseObject.getCitizenId())) {
            binding.editTextCitizenId.setText(purchaseObject.getCitizenId());
        }
        binding.checkBoxEFatura.setChecked(purchaseObject.isHasEFatura());
        if (!TextUtils.isEmpty(purchaseObject.getAddress1())) {
            binding.editTextAddress1.setText(purchaseObject.getAddress1());
        }
        if (!TextUtils.isEmpty(purchaseObject.getAddress2())) {
            binding.editTextAddress2.setText(purchaseObject.getAddress2());
        }
        if (!TextUtils.isEmpty(purchaseObject.getPostCode())) {
            binding.editTextPostalCode.setText(purchaseObject.getPostCode());
        }
        binding.checkboxSameAddress.setChecked(purchaseObject.isSameAddress());
        if (!purchaseObject.isSameAddress()) {
            binding.cardViewDeliveryAddress.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(purchaseObject.getDeliveryAddress1())) {
                binding.editTextDeliveryAddress1.setText(purchaseObject.getDeliveryAddress1());
            }
            if (!TextUtils.isEmpty(purchaseObject.getDeliveryAddress2())) {
                binding.editTextDeliveryAddress2.setText(purchaseObject.getDeliveryAddress2());
            }
            if (!TextUtils.isEmpty(purchaseObject.getDeliveryPostCode())) {
                binding.editTextDeliveryPostalCode.setText(purchaseObject.getDeliveryPostCode());
            }
        }

        // Profile data is fetched only when neither address line was saved, so a basket that was
        // already filled in takes precedence over the account profile.
        if (TextUtils.isEmpty(purchaseObject.getAddress1()) && TextUtils.isEmpty(purchaseObject.getAddress2())) {
            LoadUserProfile();
        }
    }


    /**
     * Shows a progress dialog while the profile loads. Both the success and the error path dismiss
     * it, and an error leaves the form as bindData left it.
     */
    private void LoadUserProfile() {
        MyProgressDialog.show(getActivity(), getString(R.string.Loading));
        apiController.GetUserProfile().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<UserModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ApiResponse<UserModel> data) {
                MyProgressDialog.dismiss();
                bindCustomerAddressData(data.Result);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                MyProgressDialog.dismiss();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fills the invoice part of the form from the account profile. City and district IDs also go
     * into purchaseObject, so whichever of the profile and city responses arrives last, LoadCities
     * and LoadDistricts can still select them.
     */
    private void bindCustomerAddressData(UserModel userModel) {
        // Counts the cities passed before the match; with no match it ends equal to the list size.
        int i = 0;
        if (cityModelList != null)
        for (CityModel cityModel : cityModelList) {
            if (cityModel.ID == userModel.CityRID) {
                selectedCity = cityModel;
                break;
            }
            i++;
        }
        purchaseObject.setCityId(userModel.CityRID);
        purchaseObject.setDistrictId(userModel.DistrictRID);
        // Shifted by one for the placeholder. For example, a match at list index 3 selects spinner
        // position 4. A city missing from the list leaves the placeholder.
        binding.spinnerCity.setSelection(cityModelList != null && i == cityModelList.size() ? 0 : i + 1);

        if (!TextUtils.isEmpty(userModel.Address)) {
            String[] addressArray = userModel.Address.split("~");
            if (addressArray.length == 1) {
                binding.editTextAddress1.setText(addressArray[0]);
            } else if (addressArray.length == 2) {
                binding.editTextAddress1.setText(addressArray[0]);
                binding.editTextAddress2.setText(addressArray[1]);
            }
        }
        if (!TextUtils.isEmpty(userModel.PostalCode)) {
            binding.editTextPostalCode.setText(userModel.PostalCode);
        }
        // A null IsCorporate leaves the customer type and its fields alone. Checking a radio
        // button here fires the radio group listener, which updates purchaseObject and the cards.
        // The corporate branch fills the tax fields but not the company name.
        if (userModel.IsCorporate != null) {
            if (userModel.IsCorporate) {
                if (!TextUtils.isEmpty(userModel.TaxOffice)) {
                    binding.editTextTaxOffice.setText(userModel.TaxOffice);
                }
                if (!TextUtils.isEmpty(userModel.TaxNr)) {
                    binding.editTextTaxNo.setText(userModel.TaxNr);
                }
                binding.radiobuttonFirm.setChecked(true);
            } else {
                // Name and surname are joined with a single space into the one name field.
                binding.editTextNameLastname.setText(userModel.Name + " " + userModel.Surname);
                if (!TextUtils.isEmpty(userModel.IdentificationNr)) {
                    binding.editTextCitizenId.setText(userModel.IdentificationNr);
                }
                binding.radiobuttonPersonal.setChecked(true);
            }
        }
    }


    /**
     * Validates the form top to bottom and stops at the first failing field, marking it and giving
     * it focus. Each passing value is written to purchaseObject as it goes, so a later failure
     * still leaves earlier values updated in memory. Only a full pass reaches SaveBasket and the
     * move to step 3.
     */
    private void checkInputs() {
        Utils.hideKeyboard(activity, activity.getCurrentFocus());
        if (binding.radiobuttonFirm.isChecked()) {
            purchaseObject.setCorporate(true);
            String companyName = binding.editTextCompanyName.getText().toString();
            // Each field's old error is cleared before its check, so a corrected field loses its
            // mark.
            binding.editTextCompanyName.setError(null);
            // A company name needs at least 2 characters.
            if (companyName.length() < 2) {
                binding.editTextCompanyName.setError(getString(R.string.enter_company));
                binding.editTextCompanyName.requestFocus();
                return;
            } else {
                purchaseObject.setCompanyName(companyName);
            }
            String taxOffice = binding.editTextTaxOffice.getText().toString();
            binding.editTextTaxOffice.setError(null);
            // The tax office needs at least 6 characters.
            if (taxOffice.length() < 6) {
                binding.editTextTaxOffice.setError(getString(R.string.enter_tax_office));
                binding.editTextTaxOffice.requestFocus();
                return;
            } else {
                purchaseObject.setTaxOffice(taxOffice);
            }

            String taxNo = binding.editTextTaxNo.getText().toString();
            binding.editTextTaxNo.setError(null);
            // The tax number must be exactly 10 characters; for example, 9 digits fail here and 11
            // do too.
            if (taxNo.length() != 10) {
                binding.editTextTaxNo.setError(getString(R.string.enter_tax_no));
                binding.editTextTaxNo.requestFocus();
                return;
            } else {
                purchaseObject.setTaxNo(taxNo);
            }

        } else {
            purchaseObject.setCorporate(false);
            String nameLastName = binding.editTextNameLastname.getText().toString();
            binding.editTextNameLastname.setError(null);
            // Personal customers need at least 6 characters for the name and for the citizen ID; a
            // 5-character ID fails at the next check.
            if (nameLastName.length() < 6) {
                binding.editTextNameLastname.setError(getString(R.string.Enter_Name));
                binding.editTextNameLastname.requestFocus();
                return;
            } else {
                purchaseObject.setNameLastname(nameLastName);
            }
            String citizenIdentity = binding.editTextCitizenId.getText().toString();
            binding.editTextCitizenId.setError(null);
            if (citizenIdentity.length() < 6) {
                binding.editTextCitizenId.setError(getString(R.string.enter_citizen_identity));
                binding.editTextCitizenId.requestFocus();
                return;
            } else {
                purchaseObject.setCitizenId(citizenIdentity);
            }
        }
        // The EFatura flag is stored for both customer types without any check.
        purchaseObject.setHasEFatura(binding.checkBoxEFatura.isChecked());

        String address1 = binding.editTextAddress1.getText().toString();
        binding.editTextAddress1.setError(null);
        if (address1.length() < 6) {
            binding.editTextAddress1.setError(getString(R.string.enter_address));
            binding.editTextAddress1.requestFocus();
            return;
        } else {
            purchaseObject.setAddress1(address1);
        }
        purchaseObject.setAddress2(binding.editTextAddress2.getText().toString());
        // Position 0 is the placeholder and means no city was chosen. Any other position has set
        // selectedCity, either through the spinner listener or through the restore in LoadCities.
        if (binding.spinnerCity.getSelectedItemPosition() == 0) {
            setSpinnerError(binding.spinnerCity, getString(R.string.Select_City));
            return;
        } else {
            purchaseObject.setCityId(selectedCity.ID);
        }
        // Same rule for the district: position 0 is the placeholder, and any other position has
        // set selectedDistrict.
        if (binding.spinnerDistrict.getSelectedItemPosition() == 0) {
            setSpinnerError(binding.spinnerDistrict, getString(R.string.Select_District));
            return;
        } else {
            purchaseObject.setDistrictId(selectedDistrict.ID);
        }
        purchaseObject.setPostCode(binding.editTextPostalCode.getText().toString());

        // Delivery fields are checked only when a separate delivery address is used. With the box
        // checked, the delivery values in purchaseObject are not touched.
        if (!binding.checkboxSameAddress.isChecked()) {
            String deliveryAddress1 = binding.editTextDeliveryAddress1.getText().toString();
            binding.editTextDeliveryAddress1.setError(null);
            if (deliveryAddress1.length() < 6) {
                binding.editTextDeliveryAddress1.setError(getString(R.string.enter_address));
                binding.editTextDeliveryAddress1.requestFocus();
                return;
            } else {
                purchaseObject.setDeliveryAddress1(deliveryAddress1);
            }

            purchaseObject.setDeliveryAddress2(binding.editTextDeliveryAddress2.getText().toString());
            if (binding.spinnerDeliveryCity.getSelectedItemPosition() == 0) {
                setSpinnerError(binding.spinnerDeliveryCity, getString(R.string.Select_City));
                return;
            } else {
                purchaseObject.setDeliveryCityId(selectedDeliveryCity.ID);
            }
            if (binding.spinnerDeliveryDistrict.getSelectedItemPosition() == 0) {
                setSpinnerError(binding.spinnerDeliveryDistrict, getString(R.string.Select_District));
                return;
            } else {
                purchaseObject.setDeliveryDistrictId(selectedDeliveryDistrict.ID);
            }
            purchaseObject.setDeliveryPostCode(binding.editTextDeliveryPostalCode.getText().toString());
        }

        // Persists the basket, reports step 3 to the host, then shows the next step's fragment.
        purchaseObject.SaveBasket();
        mListener.OnStep(3);
        Basket_s_3_Fragment basket_s_3_fragment = new Basket_s_3_Fragment();
        activity.replaceFragment(R.id.fragment_containter, basket_s_3_fragment, true);

    }

    @Override
    public String getFragmentName() {
        // The name this fragment reports through BaseFragment.
        return "Basket_S_2";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests so their callbacks cannot reach the binding of a destroyed
        // view.
        disposables.clear();
    }


    /**
     * Fetches the city list, builds the invoice city spinner from it, restores a stored city and
     * links city changes to district loading. The list is kept in cityModelList for the delivery
     * spinner and the profile lookup.
     */
    private void LoadCities() {
        apiController.GetCities().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<List<CityModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ApiResponse<List<CityModel>> data) {
                // Assigned before LoadDeliveryCities, which builds its spinner from this field.
                cityModelList = data.Result;
                List<String> spinnerArray = new ArrayList<>();
                spinnerArray.add(getString(R.string.city));
                if (!purchaseObject.isSameAddress()) {
                    LoadDeliveryCities();
                }
                for (CityModel model : cityModelList) {
                    spinnerArray.add(model.Name);
                }
                // Position 0 shows the placeholder text. isEnabled returning false keeps it from
                // being picked in the dropdown, and the dropdown draws it gray.
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_citydistrict_item, spinnerArray) {
                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }

                    @Override
                    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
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
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_citydistrict_item);
                binding.spinnerCity.setAdapter(spinnerArrayAdapter);
                // A stored city ID above 0 is looked up; for example, a match at list index 2
                // selects position 3.
                if (purchaseObject.getCityId() > 0) {
                    int i = 0;
                    for (CityModel cityModel : cityModelList) {
                        if (cityModel.ID == purchaseObject.getCityId()) {
                            selectedCity = cityModel;
                            break;
                        }
                        i++;
                    }

                    binding.spinnerCity.setSelection(i + 1);
                } else {
                    binding.spinnerCity.setSelection(0);
                }
                // Attached after the initial selection. Android reports spinner selections after
                // layout, so a restored city also reaches this listener and gets its districts
                // loaded.
                binding.spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The spinner's first child is the view that shows the current choice. It
                        // turns black again unless it shows the placeholder, which undoes the red
                        // that setSpinnerError sets.
                        TextView selectedText = (TextView) parent.getChildAt(0);
                        if (selectedText != null) {
                            if (!selectedText.getText().toString().equals(getString(R.string.city)))
                                selectedText.setTextColor(Color.BLACK);
                        }
                        if (position > 0) {
                            // Positions are the list index plus one, hence the minus one.
                            selectedCity = cityModelList.get(position - 1);
                            LoadDistricts(selectedCity.ID);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the districts of one city into the invoice district spinner and restores
     * purchaseObject's district if it belongs to that city.
     */
    private void LoadDistricts(int cityId) {
        // Removes the previous city's districts at once, so they cannot be picked while the new
        // list loads. If the request fails, the spinner stays without an adapter.
        binding.spinnerDistrict.setAdapter(null);
        apiController.GetDistricts(cityId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<List<DistrictModel>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ApiResponse<List<DistrictModel>> value) {
                List<DistrictModel> districtModelList = value.Result;
                List<String> spinnerArray = new ArrayList<>();
                spinnerArray.add(getString(R.string.district));
                for (DistrictModel model : districtModelList) {
                    spinnerArray.add(model.Name);
                }
                // Same placeholder behaviour as the city spinner: position 0 is disabled and drawn
                // gray in the dropdown.
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_citydistrict_item, spinnerArray) {
                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }

                    @Override
                    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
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
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_citydistrict_item);
                binding.spinnerDistrict.setAdapter(spinnerArrayAdapter);
                // As with cities, an ID above 0 means a stored district, and the spinner position
                // is its list index plus one; a district of another city leaves the placeholder.
                if (purchaseObject.getDistrictId() > 0) {
                    int i = 0;
                    for (DistrictModel districtModel : districtModelList) {
                        if (districtModel.ID == purchaseObject.getDistrictId()) {
                            selectedDistrict = districtModel;
                            break;
                        }
                        i++;
                    }
                    binding.spinnerDistrict.setSelection(i < districtModelList.size() ? i + 1 : 0);
                } else {
                    binding.spinnerDistrict.setSelection(0);
                }
                binding.spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView selectedText = (TextView) parent.getChildAt(0);
                        if (selectedText != null) {
                            if (!selectedText.getText().toString().equals(getString(R.string.district)))
                                selectedText.setTextColor(Color.BLACK);
                        }
                        if (position > 0) {
                            // Maps the position back to the list index of this city's districts,
                            // captured when the response arrived.
                            selectedDistrict = districtModelList.get(position - 1);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the delivery city spinner from the already loaded cityModelList without a request;
     * both callers make sure the list is set. Restoring the city and the listener work as in
     * LoadCities, except that choosing a city loads delivery districts.
     */
    private void LoadDeliveryCities() {
        List<String> spinnerArray = new ArrayList<>();
        spinnerArray.add(getString(R.string.city));
        for (CityModel model : cityModelList) {
            spinnerArray.add(model.Name);
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_citydistrict_item, spinnerArray) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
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
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_citydistrict_item);
        binding.spinnerDeliveryCity.setAdapter(spinnerArrayAdapter);
        if (purchaseObject.getDeliveryCityId() > 0) {
            int i = 0;
            for (CityModel cityModel : cityModelList) {
                if (cityModel.ID == purchaseObject.getDeliveryCityId()) {
                    selectedDeliveryCity = cityModel;
                    break;
                }
                i++;
            }

            // A stored delivery city at list index 0 selects position 1.
            binding.spinnerDeliveryCity.setSelection(i + 1);
        } else {
            binding.spinnerDeliveryCity.setSelection(0);
        }
        binding.spinnerDeliveryCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView selectedText = (TextView) parent.getChildAt(0);
                if (selectedText != null) {
                    if (!selectedText.getText().toString().equals(getString(R.string.city)))
                        selectedText.setTextColor(Color.BLACK);
                }
                if (position > 0) {
                    selectedDeliveryCity = cityModelList.get(position - 1);
                    // Uses the delivery loader so the invoice district spinner and
                    // selectedDistrict stay untouched.
                    LoadDeliveryDistricts(selectedDeliveryCity.ID);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Delivery counterpart of LoadDistricts: the same request, placeholder and restore, but it
     * works on the delivery spinner, the delivery district ID and selectedDeliveryDistrict.
     */
    private void LoadDeliveryDistricts(int cityId) {
        binding.spinnerDeliveryDistrict.setAdapter(null);
        apiController.GetDistricts(cityId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<List<DistrictModel>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ApiResponse<List<DistrictModel>> value) {
                List<DistrictModel> districtModelList = value.Result;
                List<String> spinnerArray = new ArrayList<>();
                spinnerArray.add(getString(R.string.district));
                for (DistrictModel model : districtModelList) {
                    spinnerArray.add(model.Name);
                }
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_citydistrict_item, spinnerArray) {
                    @Override
                    public boolean isEnabled(int position) {
                        if (position == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    }

                    @Override
                    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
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
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_citydistrict_item);
                binding.spinnerDeliveryDistrict.setAdapter(spinnerArrayAdapter);
                if (purchaseObject.getDeliveryDistrictId() > 0) {
                    int i = 0;
                    for (DistrictModel districtModel : districtModelList) {
                        if (districtModel.ID == purchaseObject.getDeliveryDistrictId()) {
                            selectedDeliveryDistrict = districtModel;
                            break;
                        }
                        i++;
                    }
                    // A stored district missing from this city's list falls back to the
                    // placeholder, so the user has to pick again.
                    binding.spinnerDeliveryDistrict.setSelection(i < districtModelList.size() ? i + 1 : 0);
                } else {
                    binding.spinnerDeliveryDistrict.setSelection(0);
                }
                binding.spinnerDeliveryDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView selectedText = (TextView) parent.getChildAt(0);
                        if (selectedText != null) {
                            if (!selectedText.getText().toString().equals(getString(R.string.district)))
                                selectedText.setTextColor(Color.BLACK);
                        }
                        if (position > 0) {
                            selectedDeliveryDistrict = districtModelList.get(position - 1);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement the step listener
        if (context instanceof InterfaceBasketStepListener) {
            mListener = (InterfaceBasketStepListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement InterfaceBasketStepListener");
        }
    }

    /**
     * Marks a spinner left on its placeholder, but only when the shown view is a TextView. It puts
     * a generic error on that view, turns it red and replaces its text with the given message. The
     * adapter is unchanged, and the spinner listeners reset the color on the next selection.
     */
    private void setSpinnerError(Spinner spinner, String error) {
        View selectedView = spinner.getSelectedView();
        if (selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError(getString(R.string.error));
            selectedTextView.setTextColor(Color.RED);
            selectedTextView.setText(error);
            // Opens the dropdown so the user can choose right away.
            spinner.performClick();
        }
    }
}

/*
 * Shows a basket checkout's confirmation step. It copies the buyer, billing and delivery details
 * held in a PurchaseObject into form fields, lists each product with a total, and restores the
 * stored city and district choices into four spinners. The city list comes from one API request,
 * and the delivery city spinner reuses it. Each district spinner makes its own request once its
 * city is selected. Every adapter puts a hint at position 0, so list index is spinner position
 * minus one. Subscriptions collect in one CompositeDisposable that is cleared with the view, and
 * Next hands control to the host.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.CityModel;
import com.caltevik.rscharge.Api.Models.DistrictModel;
import com.caltevik.rscharge.Api.Models.SharzProduct;
import com.caltevik.rscharge.BaseFragment;
import com.caltevik.rscharge.Helpers.PurchaseObject;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.databinding.FragmentBasketS3Binding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must implement InterfaceBasketStepListener, and onAttach enforces this before
 * any view is built.
 */
public class Basket_s_3_Fragment extends BaseFragment {

    /**
     * Set from the host in onAttach and used only by the Next button to report step 4.
     */
    private InterfaceBasketStepListener mListener;

    /**
     * The source of every prefilled value and stored ID. It is set in onCreate, so it is ready
     * before onCreateView calls bindData and LoadCities.
     */
    private PurchaseObject purchaseObject;

    private FragmentBasketS3Binding binding;

    /**
     * This is filled only when the city request succeeds. LoadDeliveryCities and every city listener
     * index into it, so nothing may read it before then.
     */
    private List<CityModel> cityModelList;

    /**
     * The models behind the four spinners. They are set either by the restore loops when a
     * response arrives or by the selection listeners, and they stay null until then.
     */
    private CityModel selectedCity;
    private DistrictModel selectedDistrict;
    private CityModel selectedDeliveryCity;
    private DistrictModel selectedDeliveryDistrict;
    /**
     * Holds every API subscription of this fragment, so onDestroyView can cancel all pending
     * requests at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because onAttach has already run.
        purchaseObject = PurchaseObject.getInstance(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the root to the container to the fragment
        // manager.
        binding = FragmentBasketS3Binding.inflate(inflater, container, false);
        final View root = binding.getRoot();

        // The title is changed only when the host has an action bar to show it in.
        if (activity.getSupportActionBar() != null) {
            activity.changeToolbarTitle(getString(R.string.APPROVE));
        }

        // Nothing in this class enables any of the four spinners again, so the user cannot open
        // them. They only display choices restored from purchaseObject, and their listeners fire
        // from the programmatic setSelection calls.
        binding.spinnerCity.setEnabled(false);
        binding.spinnerCity.setClickable(false);

        binding.spinnerDistrict.setEnabled(false);
        binding.spinnerDistrict.setClickable(false);

        binding.spinnerDeliveryCity.setEnabled(false);
        binding.spinnerDeliveryCity.setClickable(false);

        binding.spinnerDeliveryDistrict.setEnabled(false);
        binding.spinnerDeliveryDistrict.setClickable(false);

        // LoadCities only starts a request; its result arrives later on the main thread, so
        // bindData runs before any spinner has an adapter.
        LoadCities();

        bindData();

        binding.buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host learns of step 4 while this fragment is still attached, and only then
                // is the step-four fragment swapped in.
                mListener.OnStep(4);

                Basket_s_4_Fragment fragment = new Basket_s_4_Fragment();
                activity.replaceFragment(R.id.fragment_containter, fragment, true);
            }
        });

        return root;
    }

    /**
     * Copies purchaseObject into the views, then builds one row per product and the total. A text
     * field is set only when its stored value is non-empty, because TextUtils.isEmpty treats null
     * and "" alike, so either leaves the field as the layout provides it.
     */
    private void bindData() {
        // Exactly one of the personal and firm cards is visible, chosen by isCorporate.
        if (purchaseObject.isCorporate()) {
            binding.cardViewPersonal.setVisibility(View.GONE);
            binding.cardViewFirm.setVisibility(View.VISIBLE);
        } else {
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

        // Checkboxes are set every time, since a boolean has no empty case to skip.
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

        // Delivery fields are filled only when the delivery address differs. Otherwise the card
        // keeps its layout visibility and its fields are untouched.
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


        // Each product becomes a vertical block: a row with quantity and name on the left and
        // price on the right, then a 1dp black divider. For Quantity 2 and ProductName P the left
        // text reads "2 x P".
        List<SharzProduct> productList = purchaseObject.getProducts();
        for (SharzProduct sharzProduct : productList) {
            LinearLayout mainLL = new LinearLayout(activity);
            mainLL.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mainLL.setOrientation(LinearLayout.VERTICAL);
            binding.productContainer.addView(mainLL);

            // A LinearLayout is horizontal by default, so this row places its two texts side by
            // side.
            LinearLayout subLL = new LinearLayout(activity);
            subLL.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mainLL.addView(subLL);

            TextView textViewLeft = new TextView(activity);
            // Weight 1 gives the left text all spare width, which pushes the price to the right
            // edge.
            textViewLeft.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            textViewLeft.setText(sharzProduct.Quantity + " x " + sharzProduct.ProductName);
            subLL.addView(textViewLeft);

            TextView textViewRight = new TextView(activity);
            textViewRight.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // The row shows Price as stored and does not multiply it by Quantity.
            textViewRight.setText(Utils.formatPrice(sharzProduct.Price));
            subLL.addView(textViewRight);

            View v = new View(activity);
            // Utils.dpToPx turns the 1dp height into pixels for this screen.
            v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(1)));
            v.setBackgroundColor(ActivityCompat.getColor(activity, R.color.BlackColor));
            mainLL.addView(v);
        }

        // The total comes from purchaseObject.GetTotalNormalPrice, not from summing the rows built
        // above.
        binding.textViewTotal.setText(Utils.formatPrice(purchaseObject.GetTotalNormalPrice()));
    }

    /**
     * Requests the city list and, on the main thread, fills the billing city spinner and restores
     * the stored city. When a separate delivery address is used, it also sets up the delivery city
     * spinner.
     */
    private void LoadCities() {
        apiController
                .GetCities()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<CityModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so the request is cancelled if the view is destroyed before
                        // it answers.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(final ApiResponse<List<CityModel>> response) {
                        // This must be assigned before LoadDeliveryCities runs, because LoadDeliveryCities
                        // reuses this list without making its own request.
                        cityModelList = response.Result;

                        // Position 0 is the hint string, so city i of cityModelList sits at
                        // position i + 1.
                        final List<String> cities = new ArrayList<>();
                        cities.add(getString(R.string.city));

                        // Only a separate delivery address needs the delivery city spinner;
                        // otherwise that spinner keeps no adapter.
                        if (!purchaseObject.isSameAddress()) {
                            LoadDeliveryCities();
                        }

                        for (CityModel cityModel : cityModelList) {
                            cities.add(cityModel.Name);
                        }

                        // Shared hint handling for every adapter here: the hint is grey in the
                        // dropdown, and isEnabled returning false keeps it from being picked from
                        // the list.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_citydistrict_item, cities) {
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View mView = super.getDropDownView(position, convertView, parent);
                                TextView mTextView = (TextView) mView;
                                if (position == 0) {
                                    mTextView.setTextColor(Color.GRAY);
                                } else {
                                    mTextView.setTextColor(Color.BLACK);
                                }
                                return mView;
                            }

                            @Override
                            public boolean isEnabled(int position) {
                                return position != 0;
                            }
                        };

                        adapter.setDropDownViewResource(R.layout.spinner_citydistrict_item);
                        binding.spinnerCity.setAdapter(adapter);

                        // A stored ID above 0 is found by its index. With city IDs 34 and 6 and a
                        // stored ID of 6, the loop stops at i = 1 and position 2 is selected, with
                        // selectedCity set to that city.
                        if (purchaseObject.getCityId() > 0) {
                            int i = 0;
                            for (CityModel cityModel : cityModelList) {
                                if (cityModel.ID == purchaseObject.getCityId()) {
                                    selectedCity = cityModel;
                                    break;
                                }
                                i++;
                            }

                            // position 0 holds the hint item
                            binding.spinnerCity.setSelection(i + 1);
                        } else {
                            // With no stored city the hint stays selected and selectedCity stays
                            // null.
                            binding.spinnerCity.setSelection(0);
                        }


                        // The listener is attached after setSelection, but the spinner still
                        // reports its current position when it next lays out. That is how a
                        // restored city reaches LoadDistricts.
                        binding.spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                // getChildAt(0) is the view showing the current choice in the
                                // closed spinner, and it can be null before layout. It turns black
                                // unless it shows the hint text.
                                TextView selectedText = (TextView) parent.getChildAt(0);
                                if (selectedText != null) {
                                    if (!selectedText.getText().toString().equals(getString(R.string.city))) {
                                        selectedText.setTextColor(Color.BLACK);
                                    }
                                }

                                // Position 0 is the hint and changes nothing; position 2 maps to
                                // cityModelList index 1.
                                if (position > 0) {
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
                        // A failed city request only logs the error. Both city spinners keep no
                        // adapter and cityModelList stays null.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Loads the districts of cityId into the billing district spinner, using the same hint and
     * index scheme as the cities, and restores purchaseObject.getDistrictId when it is set.
     */
    private void LoadDistricts(final int cityId) {
        // Clearing the adapter first removes the previous city's districts while the request runs.
        // If the request fails, the spinner stays empty.
        binding.spinnerDistrict.setAdapter(null);

        apiController
                .GetDistricts(cityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<DistrictModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(final ApiResponse<List<DistrictModel>> response) {
                        // The listener below captures this list, so every selection indexes the
                        // list from this response.
                        final List<DistrictModel> districtModelList = response.Result;

                        final List<String> districts = new ArrayList<>();
                        districts.add(getString(R.string.district));

                        for (DistrictModel districtModel : districtModelList) {
                            districts.add(districtModel.Name);
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_citydistrict_item, districts) {
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View mView = super.getDropDownView(position, convertView, parent);
                                TextView mTextView = (TextView) mView;
                                if (position == 0) {
                                    mTextView.setTextColor(Color.GRAY);
                                } else {
                                    mTextView.setTextColor(Color.BLACK);
                                }
                                return mView;
                            }

                            @Override
                            public boolean isEnabled(int position) {
                                return position != 0;
                            }
                        };

                        adapter.setDropDownViewResource(R.layout.spinner_citydistrict_item);
                        binding.spinnerDistrict.setAdapter(adapter);

                        // The same lookup as for cities: the spinner position is the list index
                        // plus one for the hint.
                        if (purchaseObject.getDistrictId() > 0) {
                            int i = 0;
                            for (DistrictModel districtModel : districtModelList) {
                                if (districtModel.ID == purchaseObject.getDistrictId()) {
                                    selectedDistrict = districtModel;
                                    break;
                                }
                                i++;
                            }

                            // position 0 holds the hint item
                            binding.spinnerDistrict.setSelection(i + 1);
                        } else {
                            binding.spinnerDistrict.setSelection(0);
                        }

                        binding.spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                TextView selectedText = (TextView) parent.getChildAt(0);
                                if (selectedText != null) {
                                    if (!selectedText.getText().toString().equals(getString(R.string.district))) {
                                        selectedText.setTextColor(Color.BLACK);
                                    }
                                }

                                if (position > 0) {
                                    // This only records the district; unlike the city listener, no
                                    // further request follows.
                                    selectedDistrict = districtModelList.get(position - 1);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Fills the delivery city spinner from cityModelList without its own request. It restores
     * getDeliveryCityId into selectedDeliveryCity with the same index lookup as the billing city.
     */
    private void LoadDeliveryCities() {
        final List<String> cities = new ArrayList<>();
        cities.add(getString(R.string.city));

        for (CityModel cityModel : cityModelList) {
            cities.add(cityModel.Name);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_citydistrict_item, cities) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if (position == 0) {
                    mTextView.setTextColor(Color.GRAY);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }

            @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }
        };

        adapter.setDropDownViewResource(R.layout.spinner_citydistrict_item);
        binding.spinnerDeliveryCity.setAdapter(adapter);

        if (purchaseObject.getDeliveryCityId() > 0) {
            int i = 0;
            for (CityModel cityModel : cityModelList) {
                if (cityModel.ID == purchaseObject.getDeliveryCityId()) {
                    selectedDeliveryCity = cityModel;
                    break;
                }
                i++;
            }

            // position 0 holds the hint item
            binding.spinnerDeliveryCity.setSelection(i + 1);
        } else {
            binding.spinnerDeliveryCity.setSelection(0);
        }


        // Choosing a delivery city loads its districts into the delivery district spinner,
        // separately from the billing pair.
        binding.spinnerDeliveryCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                TextView selectedText = (TextView) parent.getChildAt(0);
                if (selectedText != null) {
                    if (!selectedText.getText().toString().equals(getString(R.string.city))) {
                        selectedText.setTextColor(Color.BLACK);
                    }
                }

                if (position > 0) {
                    selectedDeliveryCity = cityModelList.get(position - 1);
                    LoadDeliveryDistricts(selectedDeliveryCity.ID);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Works like LoadDistricts, but for the delivery district spinner: it restores
     * getDeliveryDistrictId and sets selectedDeliveryDistrict.
     */
    private void LoadDeliveryDistricts(final int cityId) {
        // This empties the spinner while the new request runs, just as the billing district
        // spinner is emptied.
        binding.spinnerDeliveryDistrict.setAdapter(null);

        apiController
                .GetDistricts(cityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<DistrictModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(final ApiResponse<List<DistrictModel>> response) {
                        final List<DistrictModel> districtModelList = response.Result;

                        final List<String> districts = new ArrayList<>();
                        districts.add(getString(R.string.district));

                        for (DistrictModel districtModel : districtModelList) {
                            districts.add(districtModel.Name);
                        }

                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_citydistrict_item, districts) {
                            @Override
                            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                View mView = super.getDropDownView(position, convertView, parent);
                                TextView mTextView = (TextView) mView;
                                if (position == 0) {
                                    mTextView.setTextColor(Color.GRAY);
                                } else {
                                    mTextView.setTextColor(Color.BLACK);
                                }
                                return mView;
                            }

                            @Override
                            public boolean isEnabled(int position) {
                                return position != 0;
                            }
                        };

                        adapter.setDropDownViewResource(R.layout.spinner_citydistrict_item);
                        binding.spinnerDeliveryDistrict.setAdapter(adapter);

                        if (purchaseObject.getDeliveryDistrictId() > 0) {
                            int i = 0;
                            for (DistrictModel districtModel : districtModelList) {
                                if (districtModel.ID == purchaseObject.getDeliveryDistrictId()) {
                                    selectedDeliveryDistrict = districtModel;
                                    break;
                                }
                                i++;
                            }

                            // position 0 holds the hint item
                            binding.spinnerDeliveryDistrict.setSelection(i + 1);
                        } else {
                            binding.spinnerDeliveryDistrict.setSelection(0);
                        }

                        binding.spinnerDeliveryDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                TextView selectedText = (TextView) parent.getChildAt(0);
                                if (selectedText != null) {
                                    if (!selectedText.getText().toString().equals(getString(R.string.district))) {
                                        selectedText.setTextColor(Color.BLACK);
                                    }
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
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }
                });
    }

    @Override
    public String getFragmentName() {
        // A fixed name that this fragment reports to BaseFragment.
        return "Basket_S_3";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, cancels pending city and district requests but keeps the
        // composite usable for a later view, so no cancelled callback reaches the old binding.
        disposables.clear();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking at attach time means mListener is already non-null by the time Next can be
        // pressed.
        if (context instanceof InterfaceBasketStepListener) {
            mListener = (InterfaceBasketStepListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement InterfaceBasketStepListener");
        }
    }
}

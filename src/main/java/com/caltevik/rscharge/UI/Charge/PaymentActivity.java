/*
 * Takes a plate, a price and a payment method for one charge connector, sends a payment request,
 * and on success opens the charge status screen. onCreate reads the connector and price extras,
 * builds the price spinner, and starts loading plates and fleet cards. onResume clears the card
 * list and fetches a MasterPass token. That token's account check then either adds MasterPass
 * cards (type 9), shows a link confirmation, or falls back to the stored payment methods. The
 * start button sends free, fleet and stored-card payments straight to Pay. MasterPass cards go
 * through purchaseMasterPass first, and possibly a PIN or 3D step, before Pay. All these callbacks
 * share selectedPlate, selectedPrice, the selected cards and mpTokenModel, and checkInputs enables
 * the start button from them.
 */
package com.caltevik.rscharge.UI.Charge;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import cardtek.masterpass.data.MasterPassCard;
import cardtek.masterpass.interfaces.CheckMasterPassListener;
import cardtek.masterpass.interfaces.GetCardsListener;
import cardtek.masterpass.interfaces.LinkCardToClientListener;
import cardtek.masterpass.interfaces.PurchaseListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.CheckMasterPassResult;
import cardtek.masterpass.results.GetCardsResult;
import cardtek.masterpass.results.PurchaseResult;
import cardtek.masterpass.results.ValidateTransactionResult;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.MPTokenModel;
import com.caltevik.rscharge.Api.Models.PaymentInfoModel;
import com.caltevik.rscharge.Api.Models.Request.PaymentRequest;
import com.caltevik.rscharge.Api.Models.UserCarModel;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.AccountController;
import com.caltevik.rscharge.Helpers.MasterPassHelper;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.AddMasterPassCardActivity;
import com.caltevik.rscharge.UI.Charge.Adapters.adapterSelectCreditCard;
import com.caltevik.rscharge.UI.Masterpass.MP3DValidationActivity;
import com.caltevik.rscharge.UI.Masterpass.MasterPassLinkConfirmFragment;
import com.caltevik.rscharge.UI.Masterpass.PinSmsFragment;
import com.caltevik.rscharge.databinding.ActivityPaymentBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the listener for both the PIN SMS fragment and the link confirmation fragment. Fields
 * below are written by network and MasterPass callbacks and read when the start button is pressed.
 */
public class PaymentActivity extends BaseActivity implements PinSmsFragment.pinFragmentInterface, MasterPassLinkConfirmFragment.OnFragmentConfirmLinkListener {
    /**
     * Request code for MP3DValidationActivity; onActivityResult only handles results carrying this
     * code.
     */
    private static final int REQUEST_3D_VALIDATE =91 ;
    private ActivityPaymentBinding binding;
    private AccountController accountController;
    /**
     * Shared by both card adapters' data. onResume clears it, cardsListener appends MasterPass
     * cards, and LoadCreditCards appends the stored methods of types 1 to 3 and 8.
     */
    private List<PaymentInfoModel> cardList = new ArrayList<>();
    private adapterSelectCreditCard adapter, adapterFleetCards;
    private List<PaymentInfoModel> fleetCardList = new ArrayList<>();
    /**
     * Both stay null until a list item is clicked or the adapter's default is taken, and
     * checkInputs keeps start disabled while the one for the chosen pay type is null.
     */
    private PaymentInfoModel selectedCreditCard, selectedFleetCard;
    private UserCarModel selectedPlate;
    private String StationChargePointCode, ConnectorToken, StationName;
    private String QrCode;
    private int ConnectorNr;
    /**
     * Parsed from the "staticpricelist" extra; a list holding exactly one 0 marks the charge as
     * free.
     */
    private List<Integer> StaticPriceList;
    private boolean isFleetPayment, isFree, isMobilePayment;
    /**
     * Whole units chosen from the spinner or typed in; 0 means no amount yet, and Pay scales it by
     * 100.
     */
    private int selectedPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);

        // Without a logged-in user the screen closes before any code reads getUser() or builds the
        // MasterPass helper.
        accountController = AccountController.getInstance(this);
        if (!accountController.isLoggedIn()) {
            finish();
            return;
        }

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        String gsm;
        // Builds the MasterPass phone number. A number containing "+" has every "+" removed, so
        // "+12345" becomes "12345". Otherwise the configured country constant is prefixed, so
        // "12345" becomes that constant followed by "12345".
        if(accountController.getUser().GsmNr.indexOf("+")>-1)
            gsm= accountController.getUser().GsmNr.replace("+","");
        else
            gsm = config.getCountryConstant()+ accountController.getUser().GsmNr;
        // The helper is fetched with the phone and then given it again through setPhone, so the
        // number is applied even when getInstance returns an existing helper.
        masterPassHelper= MasterPassHelper.getInstance(this,gsm);
        masterPassHelper.setPhone(gsm);
        QrCode = getIntent().getStringExtra("stationqr");
        StationChargePointCode = getIntent().getStringExtra("StationChargePointCode");
        ConnectorToken = getIntent().getStringExtra("connectorToken");
        ConnectorNr = getIntent().getIntExtra("connectorNumber", 0);
        StationName = getIntent().getStringExtra("stationname");
        StaticPriceList = Utils.jsonStringToObjectList(getIntent().getStringExtra("staticpricelist"), Integer.class);
        // Free mode is decided here, before bindOperatorSpinner, which builds its list from
        // isFree. The checkInputs call at this point stops at the plate check, because plates are
        // loaded later and asynchronously.
        if (StaticPriceList.size() == 1 && StaticPriceList.get(0) == 0) {
            isFree = true;
            binding.buttonStart.setText(R.string.freestart);
            checkInputs();
            binding.spinnerPriceList.setEnabled(false);
        } else
            binding.spinnerPriceList.setEnabled(true);

        // Both are called after isFree is final; LoadPlateList only starts a request, and the
        // plate spinner is filled when it answers.
        bindOperatorSpinner();
        LoadPlateList();
        binding.editTextAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text that does not parse as an int, including an empty field, gives 0. For
                // example "75" sets 75, while "" or "7a" sets 0 and keeps start disabled.
                String value = binding.editTextAmount.getText().toString();
                try {
                    selectedPrice = Integer.parseInt(value);
                } catch (Exception e) {
                    selectedPrice = 0;
                }
                checkInputs();
            }
        });

        // Shows the scanned QR code when present, and the charge point code otherwise.
        if (!TextUtils.isEmpty(QrCode))
            binding.textViewQrCode.setText(QrCode);
        else
            binding.textViewQrCode.setText(StationChargePointCode);
        binding.textViewStationName.setText(StationName);
        binding.textViewConnectorNr.setText(String.format(Locale.getDefault(), "%d", ConnectorNr));
        // These three buttons open fixed operator pages in whatever app handles ACTION_VIEW for
        // the URL.
        binding.buttontt.setOnClickListener(v->{
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.avea.com.tr/web/Servisler/Islemler/MobilYasam/turk-telekom-mobil-odeme")));
        });
        binding.buttonturkcell.setOnClickListener(v->{
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.turkcell.com.tr/servisler/turkcellmobilodeme")));
        });
        binding.buttonvodafone.setOnClickListener(v->{
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.vodafone.com.tr/Servisler/mobil-odeme-servisi.php")));
        });

        // Only radiobuttonCreditCard selects card payment; any other checked id is treated as
        // fleet payment. This swaps the visible lists and rechecks the start button.
        binding.radiogroupPayType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radiobuttonCreditCard) {
                isFleetPayment = false;
                binding.buttonAddCreditCard.setVisibility(View.VISIBLE);
                binding.llCards.setVisibility(View.VISIBLE);
                binding.listviewfleetCards.setVisibility(View.GONE);
            } else {
                isFleetPayment = true;
                binding.buttonAddCreditCard.setVisibility(View.GONE);
                binding.llCards.setVisibility(View.GONE);
                binding.listviewfleetCards.setVisibility(View.VISIBLE);
            }

            checkInputs();
        });

        // No result is awaited; returning here triggers onResume, which rebuilds the card list and
        // so shows a newly added card.
        binding.buttonAddCreditCard.setOnClickListener(v -> {
            startActivity(new Intent(this, AddMasterPassCardActivity.class));

        });
        binding.buttonStart.setOnClickListener(v -> {
            // Ignores presses less than 1000 ms after the last accepted one. For example, a press
            // at 5000 ms is accepted, one at 5600 ms is dropped, and one at 6100 ms is accepted
            // again.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The branches are checked in this order. A free charge always wins, then fleet
            // payment when chosen. Only a card of type 9, which is built from MasterPass cards in
            // cardsListener, goes through the MasterPass purchase before Pay.
            if (isFree)//pay if is free
                Pay(null,false);
            else if (isFleetPayment)//pay if fleet is selected
                Pay(null,false);
            else if(selectedCreditCard.PaymentMethodType==9){
                // Uses mpTokenModel and the selected card's cardName, which are only set for
                // MasterPass cards created in cardsListener.
                purchaseMasterPass();
            }
            else
                Pay(null,false);//pay if creditcard selected
        });

        // Fleet cards are fetched once per creation; onResume does not reload them.
        LoadFleetCards();
    }

    /**
     * Kept so result() can dismiss the PIN fragment it opened in verifyUser.
     */
    private PinSmsFragment pinSmsFragment;
    @Override
    public void onResume() {
        super.onResume();
        // The list is emptied and the adapter refreshed before the token request. Cards added
        // through GetMasterPassToken's chain are therefore not duplicated by earlier loads. This
        // also runs right after onCreate, so the first card load starts here.
        cardList.clear();
        if(adapter!=null)
            adapter.notifyDataSetChanged();
        GetMasterPassToken(true);
    }
    /**
     * Set in GetMasterPassToken's onNext. RefNumber is used for check, link, cards and purchase,
     * and OrderId goes into the purchase order id and Pay's MasterPass info.
     */
    private MPTokenModel mpTokenModel;

    /**
     * Check the required fields
     * to be able to start
     */
    private void checkInputs() {
        // Returns before touching the start button, so a missing plate leaves the button in
        // whatever state it last had and marks the plate spinner instead.
        if (selectedPlate == null) {
            setSpinnerError(binding.spinnerPlateList,"Plaka Seçiniz");

            return;
        }

        // Disables first, then re-enables only when all rules hold. Free needs only a plate.
        // Otherwise a nonzero price is needed, plus a fleet card or a credit card matching the
        // chosen pay type.
        binding.buttonStart.setEnabled(false);
        if (isFree)//if is free
            binding.buttonStart.setEnabled(true);
        else {
            if (selectedPrice == 0)
                return;
            if (isFleetPayment) {
                if (selectedFleetCard != null)
                    binding.buttonStart.setEnabled(true);
            } else {
                if (selectedCreditCard != null)
                    binding.buttonStart.setEnabled(true);
            }
        }
    }

    private void setSpinnerError(Spinner spinner, String error){
        // Acts only when the spinner's shown view is a TextView. It changes that view's text, not
        // the adapter data, colours it red, and performClick opens the dropdown so a plate can be
        // picked.
        View selectedView = spinner.getSelectedView();
        if (selectedView instanceof TextView )
        {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError(getString(R.string.error));
            selectedTextView.setTextColor(Color.RED);
            selectedTextView.setText(error);//changes the selected item text to this
            spinner.performClick();

        }
    }


    @Override
    public void onFragmentConfirmLink() {
        // The link result arrives in linkCardToClientListener, which may ask for verification
        // through verifyUser with purchase false.
        masterPassLinkConfirmFragment.dismiss();
        masterPassHelper.linkCardToClient(mpTokenModel.RefNumber,linkCardToClientListener);
    }
    private MasterPassLinkConfirmFragment masterPassLinkConfirmFragment;
    private MasterPassHelper masterPassHelper;
    /**
     * Builds one payment request from the current selections and posts it. token and isPurchase
     * are only read for MasterPass cards of type 9; other paths pass null and false.
     */
    private void Pay(String token,boolean isPurchase) {
        // The progress dialog opened here is closed in either onNext or onError of the request
        // below.
        MyProgressDialog.show(this, getString(R.string.Processing));
        PaymentRequest request = new PaymentRequest();
        // The amount is sent in hundredths, so an entered price of 50 is sent as 5000. The same
        // scaling is used in purchaseMasterPass, so both calls carry the same amount.
        request.Amount = selectedPrice * 100;//multiple 100
        request.ServiceID = 34;
        request.Token = ConnectorToken;
        request.UserIPAddress = Utils.getIPAddress(true);
        // The session id from config is sent as the user token.
        request.UserToken = config.getSessionId();
        // Reads selectedPlate unguarded; checkInputs only enables start once a plate is set.
        request.UserCarBrandDetailRID = selectedPlate.RID;
        // Method codes used here: free "6", fleet "8", card type 7 "1", MasterPass type 9 "9", and
        // a listed card of type 1 to 3 or 8 its own type with its stored info.
        if (isFree) {//if is free
            request.PaymentMethod = "6";
            request.PaymentMethodInfo = "";
        } else if (isFleetPayment) {//if fleet selected
            request.PaymentMethod = "8";
            request.PaymentMethodInfo = selectedFleetCard.PaymentMethodInfo;
        } else {//if creditcard selected
            if (selectedCreditCard.PaymentMethodType == 7)
                request.PaymentMethod = "1";
            else if(selectedCreditCard.PaymentMethodType == 9) {//masterpass
                // MasterPass info is "SRZ_" + OrderId, then "|", then "3D" or nothing, then "|"
                // and the purchase token. For example, order 123 with token T gives "SRZ_123|3D|T"
                // after 3D validation and "SRZ_123||T" otherwise. The "SRZ_" prefix must match the
                // order id passed in purchaseMasterPass.
                request.PaymentMethodInfo = "SRZ_"+mpTokenModel.OrderId + "|" + (isPurchase?"3D":"") + "|" + token;
                request.PaymentMethod = "9";
            }
            else if (selectedCreditCard.PaymentMethodType >= 1 && selectedCreditCard.PaymentMethodType <= 3 || selectedCreditCard.PaymentMethodType == 8) {
                request.PaymentMethod = String.valueOf(selectedCreditCard.PaymentMethodType);
                request.PaymentMethodInfo = selectedCreditCard.PaymentMethodInfo;
            }
        }
        // Results are observed on the main thread, so the callbacks below can touch views and
        // start activities directly.
        apiController.Payment(request).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse<String> response) {
                // onNext does not read the response body; reaching it is taken as success. The
                // last charging request token is then stored and the status screen opened.
                MyProgressDialog.dismiss();
                //navigate to charging status activity
                Intent intent = new Intent(PaymentActivity.this, ChargeStatusActivity.class);
                // Passes on the same extra keys this screen read in onCreate, so the status screen
                // gets the connector and station details.
                intent.putExtra("connectorToken", ConnectorToken);
                intent.putExtra("connectorNumber", ConnectorNr);
                intent.putExtra("stationname", StationName);
                intent.putExtra("StationChargePointCode", StationChargePointCode);
                intent.putExtra("stationqr", QrCode);
                // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so back
                // from the status screen does not return to payment.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                config.setKeyLastchargingrequesttoken(ConnectorToken);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On failure the dialog closes and the message is shown, but the screen and its
                // selections stay, so start can be pressed again.
                MyProgressDialog.dismiss();
                Utils.showMessage(PaymentActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * bind operator spinner
     */
    private void bindOperatorSpinner() {
        // Free mode gives one FREE entry. Otherwise the list is Select, then each static price,
        // then ENTER_AMOUNT. For example, prices [50, 100] give four entries, and positions 1 and
        // 2 map to StaticPriceList index position - 1.
        List<String> list = new ArrayList<>();
        if (isFree)//if is free
            list.add(getString(R.string.FREE));
        else {
            list.add(getString(R.string.Select));
            for (Integer price : StaticPriceList)
                list.add(price + "");
            list.add(getString(R.string.ENTER_AMOUNT));
        }

        ArrayAdapter<String> operatorAdapter = new ArrayAdapter<String>(PaymentActivity.this, R.layout.spinner_operator_item, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // A new TextView is built on every call instead of reusing convertView. Only the
                // middle entries, which are prices, are wrapped in the VAT string.
                TextView textItem = new TextView(PaymentActivity.this);
                if (position == 0)//select operator
                    textItem.setText(list.get(position));
                else if (position == list.size() - 1)//enter amount
                    textItem.setText(list.get(position));
                else//show price list and vat info
                    textItem.setText(String.format(getString(R.string.VAT_Inclueded), list.get(position)));
                textItem.setTextSize(16);
                textItem.setTextColor(ActivityCompat.getColor(PaymentActivity.this, R.color.textColor2));
                textItem.setGravity(Gravity.CENTER);
                return textItem;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // ArrayAdapter inflates the item layout as a TextView when given only a layout
                // resource, which the cast here relies on.
                View r=    super.getDropDownView( position, convertView, parent);
                ((TextView) r).setGravity(Gravity.CENTER);
                return r;
            }
        };
        binding.spinnerPriceList.setAdapter(operatorAdapter);
        // The tag marks the first selection callback after the adapter is set. That first call
        // only reruns checkInputs, without changing visibility or resetting the price.
        binding.spinnerPriceList.setTag("bug init");
        binding.spinnerPriceList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                if (binding.spinnerPriceList.getTag().equals("bug init")) {//empty spinner bug
                    binding.spinnerPriceList.setTag("okay, no more bug");
                    checkInputs();
                } else if (isFree)
                    checkInputs();
                else if (position == 0) {//select item
                    binding.editTextAmount.setVisibility(View.GONE);
                    binding.spinnerPriceList.setVisibility(View.VISIBLE);
                    binding.constraintlayoutPayment.setVisibility(View.INVISIBLE);
                    selectedPrice = 0;
                    checkInputs();
                } else if (position == list.size()-1) {//enter amount selected
                    binding.editTextAmount.setVisibility(View.VISIBLE);
                    binding.editTextAmount.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(binding.editTextAmount,InputMethodManager.SHOW_IMPLICIT);
                    binding.spinnerPriceList.setVisibility(View.GONE);
                    binding.constraintlayoutPayment.setVisibility(View.VISIBLE);
                    selectedPrice = 0;
                    checkInputs();
                } else {//static price selected
                    binding.editTextAmount.setVisibility(View.GONE);
                    // Shifts by one for the leading Select entry. For example, with prices [50,
                    // 100], position 2 selects 100.
                    selectedPrice = StaticPriceList.get(position - 1);
                    binding.constraintlayoutPayment.setVisibility(View.VISIBLE);
                    checkInputs();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /***************************************************
     * ****************BIND PLATE SPINNER *************
     *************************************************/
    private void LoadPlateList() {
        //get plates from rest api
        apiController.GetUserCarBrandDetails().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<List<UserCarModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse<List<UserCarModel>> response) {
                // Fills the plate spinner from the result list; a missing plate list here leaves
                // selectedPlate null and start disabled.
                MyProgressDialog.dismiss();
                bindPlateSpinner(response.Result);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Unlike the other loaders, this does not dismiss the progress dialog.
                Utils.showMessage(PaymentActivity.this, R.mipmap.ic_launcher, getString(R.string.error), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows plates in response order and preselects the first one marked IsDefault. For example,
     * plates [A, B] with only B default give index 1 and selectedPlate B. With no default, index 0
     * is shown and selectedPlate is left to the listener. Neither this method nor its listener
     * calls checkInputs, so the start button updates on the next price, card or pay-type change.
     */
    private void bindPlateSpinner(final List<UserCarModel> plateList) {
        List<String> list = new ArrayList<>();
        for (UserCarModel car : plateList)
            list.add(car.Plate);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(PaymentActivity.this, R.layout.spinner_citydistrict_item, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textItem = new TextView(PaymentActivity.this);
                textItem.setText(list.get(position));
                textItem.setTextSize(16);
                textItem.setTextColor(ActivityCompat.getColor(PaymentActivity.this, R.color.textColor2));
                textItem.setGravity(Gravity.CENTER);
                return textItem;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View textItem = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) textItem;
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.BLACK);
                return textItem;
            }
        };
        dataAdapter.setDropDownViewResource(R.layout.spinner_citydistrict_item);
        binding.spinnerPlateList.setAdapter(dataAdapter);
        int index = 0;
        for (UserCarModel userCarModel : plateList) {
            if (userCarModel.IsDefault) {
                selectedPlate = userCarModel;
                break;
            }
            index++;
        }

        if (selectedPlate != null)
            binding.spinnerPlateList.setSelection(index);//select if found
        else
            binding.spinnerPlateList.setSelection(0);//first item

        binding.spinnerPlateList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                // Positions match plateList directly, since the label list was built from it in
                // the same order.
                selectedPlate = plateList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /*******************************************************
     * ************CREDIT CARD LIST FUNCTIONS**************
     ******************************************************/
    private void LoadCreditCards() {
        // Fetches stored payment methods and keeps types 1 to 3 and 8. These are appended after
        // any MasterPass cards already in cardList. A new adapter always replaces the list view's
        // adapter, and selectedCreditCard is reset to that adapter's default.
        apiController.GetPaymentMethods().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<List<PaymentInfoModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse<List<PaymentInfoModel>> response) {
                MyProgressDialog.dismiss();
                for (PaymentInfoModel paymentInfoModel : response.Result) {
                    if (paymentInfoModel.PaymentMethodType >= 1 && paymentInfoModel.PaymentMethodType <= 3 || paymentInfoModel.PaymentMethodType == 8)
                        cardList.add(paymentInfoModel);
                }
                adapter = new adapterSelectCreditCard(PaymentActivity.this, cardList);
                adapter.setClickListener(new adapterSelectCreditCard.ClickListener() {

                    @Override
                    public void onItemClick(PaymentInfoModel model, int position) {
                        selectedCreditCard = model;
                        checkInputs();
                    }

                    @Override
                    public void onItemLongClick(PaymentInfoModel model, int position) {

                    }
                });
                binding.listviewcreditcard.setAdapter(adapter);
                selectedCreditCard = adapter.getDefaultCard();
                checkInputs();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                MyProgressDialog.dismiss();
                Utils.showMessage(PaymentActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void LoadFleetCards() {
        // Calls the same endpoint as LoadCreditCards but keeps only type 8. The radiobuttonMobile
        // option is shown only when at least one such card exists, and choosing that option is
        // what switches to fleet payment.
        apiController.GetPaymentMethods().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<List<PaymentInfoModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse<List<PaymentInfoModel>> response) {
                MyProgressDialog.dismiss();
                for (PaymentInfoModel paymentInfoModel : response.Result) {
                    if (paymentInfoModel.PaymentMethodType == 8)
                        fleetCardList.add(paymentInfoModel);
                }
                if (fleetCardList.size() > 0) {
                    binding.radiobuttonMobile.setVisibility(View.VISIBLE);
                    adapterFleetCards = new adapterSelectCreditCard(PaymentActivity.this, fleetCardList);
                    adapterFleetCards.setClickListener(new adapterSelectCreditCard.ClickListener() {

                        @Override
                        public void onItemClick(PaymentInfoModel model, int position) {
                            selectedFleetCard = model;
                            checkInputs();
                        }

                        @Override
                        public void onItemLongClick(PaymentInfoModel model, int position) {

                        }
                    });
                    binding.listviewfleetCards.setAdapter(adapterFleetCards);
                    checkInputs();
                } else
                    binding.radiobuttonMobile.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                MyProgressDialog.dismiss();
                Utils.showMessage(PaymentActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /***********************************************************
     * **************************MENU FUNCTIONS*****************
     ***********************************************************/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /****************************************************
     * **************MASTERPASS FUNCTIONS*****************
     ****************************************************/
    private void GetMasterPassToken( boolean purchase){
        // The purchase flag only decides whether the account check follows; the only caller passes
        // true. The token is handed to the helper before any MasterPass call uses it.
        apiController.GetMasterPassToken(true, false, null).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<MPTokenModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse<MPTokenModel> response) {
                mpTokenModel = response.Result;
                masterPassHelper.setToken(mpTokenModel.Token);
                if(purchase)
                    masterPassHelper.checkMasterPass(mpTokenModel.RefNumber, checkMasterPassListener);

            }

            @Override
            public void onError(Throwable e) {
                // A token failure is only logged, so the card list cleared in onResume is not
                // refilled and no account check runs.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * CHECK STATUS MASTERPASS ACCOUNT
     * LINKED , PENDING, NOT LINKED
     */
    private final CheckMasterPassListener checkMasterPassListener = new CheckMasterPassListener() {
        @Override
        public void onSuccess(CheckMasterPassResult result) {
            // Status 2 fetches MasterPass cards, status 1 opens the link confirmation, and any
            // other value loads the stored methods. Only the last branch is posted with
            // runOnUiThread.
            int status = masterPassHelper.getStatus(result.getAccountStatus());
            if (status == 2) { //Hesap Onaylanmış
                masterPassHelper.getCards(mpTokenModel.RefNumber,cardsListener);
            }else if (status == 1) {//Hesap Onaylanmamış
                FragmentManager fm = getSupportFragmentManager();
                masterPassLinkConfirmFragment = new MasterPassLinkConfirmFragment();
                masterPassLinkConfirmFragment.setListener(PaymentActivity.this);
                masterPassLinkConfirmFragment.show(fm, "mpConfirm");
            } else {//kayıt yok
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadCreditCards();
                    }
                });
            }
        }
        @Override
        public void onServiceError(ServiceError e) {
            // On a check failure the message is shown and the stored methods are still loaded, so
            // the user can pay without MasterPass.
            runOnUiThread(() -> {
                Utils.showMessage(PaymentActivity.this,R.mipmap.ic_launcher_oto_round,
                        getString(R.string.error) + " Check serviceError",e.getResponseDesc() + "(" + e.getResponseCode() + ")");
                LoadCreditCards();
            });
        }

        @Override
        public void onInternalError(InternalError e) {
            runOnUiThread(() -> {
                Utils.showMessage(PaymentActivity.this,R.mipmap.ic_launcher_oto_round,
                        getString(R.string.error) + " Check internalError",e.getErrorDesc() + "(" + e.getErrorCode() + ")");
                LoadCreditCards();
            });
        }
    };

    /**
     * Drives the link flow started in onFragmentConfirmLink; a verification request goes to
     * verifyUser with purchase false, and errors are only shown.
     */
    private final LinkCardToClientListener linkCardToClientListener = new LinkCardToClientListener() {
        @Override
        public void onVerifyUser(ServiceResult result) {
            verifyUser(result,false);
        }

        @Override
        public void onServiceError(ServiceError e) {
            runOnUiThread(() -> Utils.showMessage(PaymentActivity.this,R.mipmap.ic_launcher_oto_round,
                    getString(R.string.error) + " Link",e.getResponseDesc() + "(" + e.getResponseCode() + ")"));
        }

        @Override
        public void onInternalError(InternalError e) {
            runOnUiThread(() -> Utils.showMessage(PaymentActivity.this,R.mipmap.ic_launcher_oto_round,
                    getString(R.string.error) + " Link",e.getErrorDesc() + "(" + e.getErrorCode() + ")"));
        }
    };
    private final GetCardsListener cardsListener = new GetCardsListener() {
        @Override
        public void onSuccess(GetCardsResult result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // An empty MasterPass result falls back to the stored methods. A non-empty one
                    // adds only the MasterPass cards, and LoadCreditCards is not called in this
                    // path.
                    if(result.getCards().size()>0)
                    {
                        for( MasterPassCard card : result.getCards()){
                            // Each MasterPass card becomes a type 9 entry. cardName is kept
                            // because purchaseMasterPass passes it to identify the card, and
                            // DisplayText holds the masked number for the list.
                            PaymentInfoModel masterpassCardModel = new PaymentInfoModel();
                            masterpassCardModel.DisplayText = card.getMaskedPan();
                            masterpassCardModel.PaymentMethodType=9;
                            masterpassCardModel.IsDefault = false;
                            masterpassCardModel.cardName = card.getName();
                            cardList.add(masterpassCardModel);
                        }
                        // A new adapter is made only when none exists. Otherwise the existing one,
                        // already bound to cardList, is refreshed to show the appended entries.
                        if(adapter==null)
                        {
                            adapter = new adapterSelectCreditCard(PaymentActivity.this, cardList);
                            adapter.setClickListener(new adapterSelectCreditCard.ClickListener() {

                                @Override
                                public void onItemClick(PaymentInfoModel model, int position) {
                                    selectedCreditCard = model;
                                    checkInputs();
                                }

                                @Override
                                public void onItemLongClick(PaymentInfoModel model, int position) {

                                }
                            });
                            binding.listviewcreditcard.setAdapter(adapter);
                            selectedCreditCard = adapter.getDefaultCard();
                        }
                        else {
                            adapter.notifyDataSetChanged();
                        }

                    }
                    else
                        LoadCreditCards();
                }
            });
        }

        @Override
        public void onServiceError(ServiceError e) {
            runOnUiThread(() -> {
                // A card-fetch failure still loads the stored methods, then reports the error.
                LoadCreditCards();
                Utils.showMessage(PaymentActivity.this,R.mipmap.ic_launcher_oto_round,
                        getString(R.string.error) + " Card",e.getResponseDesc() + "(" + e.getResponseCode() + ")");
            });
        }

        @Override
        public void onInternalError(InternalError e) {
            runOnUiThread(() -> {
                Utils.showMessage(PaymentActivity.this,R.mipmap.ic_launcher_oto_round,
                        getString(R.string.error) + " Card",e.getErrorDesc() + "(" + e.getErrorCode() + ")");
                LoadCreditCards();
            });
        }
    };


    /**
     * MASTERPASS PAYMENT
     **/
    private void purchaseMasterPass(){
        // The order id "SRZ_" + OrderId and the amount selectedPrice * 100 must match what Pay
        // sends later. For example, a price of 50 becomes 5000. The outcome arrives in
        // purchaseListener.
        MyProgressDialog.show(PaymentActivity.this, getString(R.string.Processing));
        masterPassHelper.purchase(
                mpTokenModel.RefNumber,
                "SRZ_"+mpTokenModel.OrderId,
                selectedCreditCard.cardName,
                selectedPrice * 100,
                purchaseListener);
    }
    private final PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onSuccess(PurchaseResult result) {
            runOnUiThread(() -> {
                MyProgressDialog.dismiss();
                // A direct success pays with the purchase token and isPurchase false, which gives
                // info like "SRZ_123||T".
                Pay(result.getToken(),false);
            });
        }

        @Override
        public void onVerifyUser(ServiceResult result) {
            // The dialog is closed first so the PIN fragment or 3D screen opened by verifyUser
            // with purchase true is not covered.
            runOnUiThread(() -> MyProgressDialog.dismiss());
            verifyUser(result,true);
        }

        @Override
        public void onServiceError(ServiceError e) {
            // Both posts go to the UI thread in order, so the dialog is closed before the error
            // message appears.
            runOnUiThread(() -> MyProgressDialog.dismiss());
            runOnUiThread(() -> Utils.showMessage(PaymentActivity.this,R.mipmap.ic_launcher_oto_round,
                    getString(R.string.error) + " purchase serviceError",e.getResponseDesc() + "(" + e.getResponseCode() + ")"));
        }

        @Override
        public void onInternalError(InternalError e) {
            runOnUiThread(() -> MyProgressDialog.dismiss());
            runOnUiThread(() -> Utils.showMessage(PaymentActivity.this,R.mipmap.ic_launcher_oto_round,
                    getString(R.string.error) + " purchase internalError",e.getErrorDesc() + "(" + e.getErrorCode() + ")"));
        }
    };

    /**
     * VERIFY USER
     * @param result
     * @param purchase
     */
    private void verifyUser(ServiceResult result,boolean purchase){

        // Response code "5001" opens the PIN SMS fragment, titled for a purchase or a link
        // depending on purchase. "5010" opens the 3D validation screen. Any other code only shows
        // a toast with the code.
        if(result.getResponseCode().equals("5001")){
            FragmentManager fm = getSupportFragmentManager();
            pinSmsFragment =PinSmsFragment.newInstance(
                    mpTokenModel.RefNumber,
                    purchase,
                    purchase ? "Banka Ödeme Doğrulaması" : "Masterpass Hesabı Doğrulaması",
                    purchase ?
                            "Ödemenizi doğrulayabilmek için tek seferlik bankanız tarafından gönderilen doğrulama kodunu giriniz" :
                            "Kartlarınızı görüntüleyebilmek için tek seferlik bankanız tarafından gönderilen doğrulama kodunu giriniz");
            pinSmsFragment.show(fm, "PinSmsFragmentTag");
            // The listener is set right after show; the fragment reports back through result()
            // with the same purchase flag.
            pinSmsFragment.setListener(this);
        }else if(result.getResponseCode().equals("5010")){
            Intent intent = new Intent(this, MP3DValidationActivity.class);
            // The 3D outcome returns in onActivityResult under REQUEST_3D_VALIDATE.
            startActivityForResult(intent,REQUEST_3D_VALIDATE);
        }else{
            Toast.makeText(this, "Not Implemented (code:"+result.getResponseCode(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful 3D result is paid; its "Token" extra goes to Pay with isPurchase true,
        // which adds "3D" to the MasterPass info. A cancelled result does nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_3D_VALIDATE) {
            String Token = data.getStringExtra("Token");
            Pay(Token,true);
        }

    }

    @Override
    public void result(ValidateTransactionResult validateResult, ServiceResult serviceResult,boolean purchase) {
        // The PIN fragment is closed before handling either outcome. A purchase continues to Pay
        // with the validation token, and a link continues by fetching MasterPass cards. A null
        // validateResult shows serviceResult's code instead.
        pinSmsFragment.dismiss();
        if(purchase){
            if (validateResult != null) {
                Pay(validateResult.getToken(),false);
            }else{
                runOnUiThread(() -> Utils.showMessage(PaymentActivity.this,R.mipmap.ic_launcher_oto_round,
                        getString(R.string.success) + " Ödeme Hata : ",serviceResult.getResponseDesc() + "(" + serviceResult.getResponseCode() + ")"));
            }
        } else {
            if (validateResult != null) {
                masterPassHelper.getCards(mpTokenModel.RefNumber,cardsListener);
            } else {
                runOnUiThread(() -> Utils.showMessage(PaymentActivity.this,R.mipmap.ic_launcher_oto_round,
                        getString(R.string.success) + " Link Hata : ",serviceResult.getResponseDesc() + "(" + serviceResult.getResponseCode() + ")"));
            }
        }
    }
    /**
     * other variables
     **/
    private long mLastClickTime = 0;
}

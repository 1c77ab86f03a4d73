/*
 * Runs three independent server loads and binds each result to its own list. onCreate checks the
 * login, wires the buttons and the payment-type radio group, and loads the fleet and charge cards
 * once; onResume refreshes the name and phone and reloads the wallet cards. The wallet load is a
 * chain: the app's API returns a token and reference number, the token is set on a
 * MasterPassHelper, the wallet account is checked, and only a status the helper maps to 2 leads to
 * getCards and walletCardsListener. After a charge card is activated, onFragmentCardActivated
 * reloads that list.
 */
package com.caltevik.rscharge.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import cardtek.masterpass.data.MasterPassCard;
import cardtek.masterpass.interfaces.CheckMasterPassListener;
import cardtek.masterpass.interfaces.GetCardsListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.CheckMasterPassResult;
import cardtek.masterpass.results.GetCardsResult;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.LoginModel;
import com.caltevik.rscharge.Api.Models.MPTokenModel;
import com.caltevik.rscharge.Api.Models.PaymentInfoModel;
import com.caltevik.rscharge.Api.Models.SharzCardModel;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.MasterPassHelper;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.AccountDelete.DeleteAccountActivity;
import com.caltevik.rscharge.UI.Adapters.adapterSharzCard;
import com.caltevik.rscharge.databinding.ActivityCustomerProfileBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The signed-in customer's hub: name and phone, and the ways to the profile form, the
 * transactions, the password change and the account deletion. Below are the cards: the card
 * wallet with the fleet cards, or the charge cards, where an inactive one is activated with the
 * rest of its number.
 */
public class CustomerProfileActivity extends BaseActivity implements ChangePasswordFragment.OnFragmentPasswordChangeListener,
        ActivateCardFragment.OnFragmentCardActivatedListener {

    /**
     * Set in onCreate and used by every later callback, including the asynchronous ones, to reach
     * the views.
     */
    private ActivityCustomerProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_profile);
        setSupportActionBar(binding.toolbar);
        // Throws at once if no action bar was installed; the next line then relies on it being
        // present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Without a signed-in user the screen closes before any listener is wired or any request
        // is sent.
        if (!accountController.isLoggedIn()) {
            finish();
            return;
        }

        binding.buttonProfile.setOnClickListener(view -> startActivity(new Intent(this, ProfileActivity.class)));
        binding.buttonTrnsactions.setOnClickListener(view -> startActivity(new Intent(this, CustomerTransactionActivity.class)));
        // The password change runs in a dialog fragment, and this activity implements its listener
        // interface.
        binding.buttonChangePassword.setOnClickListener(view -> new ChangePasswordFragment().show(getSupportFragmentManager(), "cp"));
        binding.btnDeleteAccount.setOnClickListener(view -> startActivity(new Intent(this, DeleteAccountActivity.class)));
        binding.buttonAddCreditCard.setOnClickListener(view -> startActivity(new Intent(this, AddMasterPassCardActivity.class)));

        // This runs only when the selection changes, so the first visibility comes from the
        // layout. Choosing the credit-card option shows the add button, the wallet card holder and
        // the fleet cards and hides the charge cards; any other option does the reverse.
        binding.radiogroupPaymentType.setOnCheckedChangeListener((group, checkedId) -> {
            int cards = checkedId == R.id.radiobuttonCreditCard ? View.VISIBLE : View.GONE;
            binding.buttonAddCreditCard.setVisibility(cards);
            binding.llCards.setVisibility(cards);
            binding.listviewfleetCards.setVisibility(cards);
            binding.listviewSharzCards.setVisibility(cards == View.VISIBLE ? View.GONE : View.VISIBLE);
        });

        // The fleet and charge cards load only once here, while the wallet cards load in onResume.
        LoadFleetCards();
        LoadSharzCards();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each return, as the profile form may have changed the name.
        if (accountController.isLoggedIn()) {
            LoginModel user = accountController.getUser();
            // The name and surname are joined by one space.
            binding.textViewName.setText(String.format("%s %s", user.Name, user.Surname));
            // The hidden masked field formats the number without its country code.
            binding.editTextPhone.setMask(config.getCountryPhoneMask());
            // Cuts the country code plus one more character, the plus, from the stored number. For
            // example, with a country constant of "12" and GsmNr "+125551234", substring(3) leaves
            // "5551234" for the mask.
            binding.editTextPhone.setText(user.GsmNr.substring(config.getCountryConstant().length() + 1));
            // Shown as a plus, the code, a space and the masked text read back from the hidden
            // field.
            binding.textViewPhoneNumber.setText(String.format("+%s %s", config.getCountryConstant(), binding.editTextPhone.getText()));
            // Again on each return, as a card may have been added meanwhile.
            LoadWalletCards(user.GsmNr.indexOf("+") > -1 ? user.GsmNr.replace("+", "") : config.getCountryConstant() + user.GsmNr);
        }
    }

    /** The card wallet's cards, listed once the wallet account is linked to the app. */
    private void LoadWalletCards(String phone) {
        // The phone carries the country code without a plus: "+125551234" becomes "125551234", and
        // a number without a plus gets the constant put in front.
        MasterPassHelper masterPassHelper = MasterPassHelper.getInstance(this, phone);
        // A fresh token is requested on every call, so each onResume starts the whole chain again.
        apiController.GetMasterPassToken(false, false, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<MPTokenModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<MPTokenModel> response) {
                        MPTokenModel mpTokenModel = response.Result;
                        // The token goes into the helper before checkMasterPass, which uses it
                        // with the same reference number that getCards receives later.
                        masterPassHelper.setToken(mpTokenModel.Token);
                        masterPassHelper.checkMasterPass(mpTokenModel.RefNumber, new CheckMasterPassListener() {
                            @Override
                            public void onSuccess(CheckMasterPassResult result) {
                                // Cards are requested only when the helper maps the account status
                                // to 2; any other status leaves the list as it was.
                                if (masterPassHelper.getStatus(result.getAccountStatus()) == 2)
                                    masterPassHelper.getCards(mpTokenModel.RefNumber, walletCardsListener);
                            }

                            // Failures of the account check are dropped without a message, unlike
                            // failures of getCards.
                            @Override
                            public void onServiceError(ServiceError serviceError) {
                            }

                            @Override
                            public void onInternalError(InternalError internalError) {
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed token request is only logged, and the user sees nothing.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shared by every wallet load; each success replaces the list's adapter with freshly built
     * rows.
     */
    private final GetCardsListener walletCardsListener = new GetCardsListener() {
        @Override
        public void onSuccess(GetCardsResult result) {
            List<String> walletCards = new ArrayList<>();
            // Each row is the masked card number, two spaces, and the card's name.
            for (MasterPassCard card : result.getCards())
                walletCards.add(card.getMaskedPan() + "  " + card.getName());
            binding.listviewCreditCards.setAdapter(new ArrayAdapter<>(CustomerProfileActivity.this, android.R.layout.simple_list_item_1, walletCards));
        }

        @Override
        public void onServiceError(ServiceError serviceError) {
            // Shows the service's description followed by its code in brackets.
            Utils.showMessage(CustomerProfileActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), serviceError.getResponseDesc() + "(" + serviceError.getResponseCode() + ")");
        }

        @Override
        public void onInternalError(InternalError internalError) {
            Utils.showMessage(CustomerProfileActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), internalError.getErrorDesc() + "(" + internalError.getErrorCode() + ")");
        }
    };

    /** Fleet cards are the payment methods of type 8. */
    private void LoadFleetCards() {
        apiController.GetPaymentMethods()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<PaymentInfoModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<List<PaymentInfoModel>> response) {
                        // Only type 8 is kept, and each fleet card is shown by its display text;
                        // an empty result leaves an empty but visible list.
                        List<String> fleetCards = new ArrayList<>();
                        for (PaymentInfoModel paymentInfoModel : response.Result) {
                            if (paymentInfoModel.PaymentMethodType == 8)
                                fleetCards.add(paymentInfoModel.DisplayText);
                        }
                        binding.listviewfleetCards.setAdapter(new ArrayAdapter<>(CustomerProfileActivity.this, android.R.layout.simple_list_item_1, fleetCards));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors of this load are shown to the user with the exception's message.
                        Utils.showMessage(CustomerProfileActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void LoadSharzCards() {
        apiController.GetUserSharzCards()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<SharzCardModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<List<SharzCardModel>> response) {
                        // The server's list goes straight into the adapter, which builds the rows
                        // and their add buttons.
                        adapterSharzCard adapter = new adapterSharzCard(CustomerProfileActivity.this, response.Result);
                        adapter.setClickListener(new adapterSharzCard.ClickListener() {
                            @Override
                            public void onItemAddClick(SharzCardModel model) {
                                // This activity implements the dialog's listener, so activation
                                // ends in onFragmentCardActivated.
                                ActivateCardFragment.newInstance(model.CardNr).show(getSupportFragmentManager(), "ac");
                            }

                            // Long clicks on a charge card do nothing here.
                            @Override
                            public void onItemLongClick(SharzCardModel model, int pos, View v) {
                            }
                        });
                        binding.listviewSharzCards.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Utils.showMessage(CustomerProfileActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onFragmentCardActivated() {
        // A fresh request rebuilds the adapter so that the activated card shows its new state.
        LoadSharzCards();
    }

    /**
     * Nothing on this screen depends on the password, so there is nothing to refresh.
     */
    @Override
    public void onFragmentPasswordChanged(String password) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

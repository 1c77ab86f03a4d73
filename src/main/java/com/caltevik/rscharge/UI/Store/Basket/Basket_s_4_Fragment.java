/*
 * Runs the payment step of a basket: it shows the total, lists payment methods, creates the order
 * on the server and pays it either through a server payment page or through the MasterPass SDK. On
 * resume, unless the SMS code dialog is open, it fetches a MasterPass token and checks the account
 * through MasterPassHelper. Depending on the status, it then lists MasterPass cards, asks to link
 * the account, or falls back to the server's saved cards via LoadCreditCards. Paying first makes
 * sure an order id exists (CreateOrder), then either calls Pay directly or runs
 * purchaseMasterPass, whose SDK callbacks may ask for an SMS code or a 3D check before Pay reports
 * the MasterPass token to the server. The callbacks share mpTokenModel, cardList with its adapter,
 * selectedPayment and the order id held in PurchaseObject.
 */
package com.caltevik.rscharge.UI.Store.Basket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.caltevik.rscharge.BaseFragment;
import com.caltevik.rscharge.Helpers.AccountController;
import com.caltevik.rscharge.Helpers.MasterPassHelper;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.PurchaseObject;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Adapters.adapterCreditCard;
import com.caltevik.rscharge.UI.AddMasterPassCardActivity;
import com.caltevik.rscharge.UI.Masterpass.MP3DValidationActivity;
import com.caltevik.rscharge.UI.Masterpass.MasterPassLinkConfirmFragment;
import com.caltevik.rscharge.UI.Masterpass.PinSmsFragment;
import com.caltevik.rscharge.UI.Pay3DSecureActivity;
import com.caltevik.rscharge.databinding.FragmentBasketS4Binding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the PIN dialog callback (result) and the link confirmation callback
 * (onFragmentConfirmLink), so both dialogs report back into this fragment, which holds the token
 * and card they act on.
 */
public class Basket_s_4_Fragment extends BaseFragment  implements PinSmsFragment.pinFragmentInterface ,MasterPassLinkConfirmFragment.OnFragmentConfirmLinkListener {
    private InterfaceBasketStepListener mListener;

    private FragmentBasketS4Binding binding;
    private adapterCreditCard adapterCard;
    /**
     * Latest token answer from GetMasterPassToken; its RefNumber goes into every MasterPass SDK
     * call and its OrderId builds the "SRZ_" reference in purchaseMasterPass and Pay, so it must
     * be loaded before any of those run.
     */
    private MPTokenModel mpTokenModel;
    /**
     * One list shared with adapterCard; LoadCreditCards and cardsListener append to it and
     * onResume clears it, each followed by notifyDataSetChanged so the view matches the list.
     */
    private List<PaymentInfoModel> cardList = new ArrayList<>();
    private PurchaseObject purchaseObject;
    /**
     * The chosen entry: PaymentMethodType 9 marks a MasterPass card, 7 the added other-card entry,
     * and any other type goes to Pay with method "3".
     */
    private PaymentInfoModel selectedPayment;
    /**
     * Tells onActivityResult which screen returned: 90 for the server payment page, 91
     * (REQUEST_3D_VALIDATE) for the MasterPass 3D check.
     */
    private final static int REQUEST_CODE_PAY=90;
    private AccountController accountController;
    private MasterPassHelper masterPassHelper;
    private static final int REQUEST_3D_VALIDATE=91;
    /**
     * Kept so onResume can see whether the SMS code dialog is showing and result() can dismiss it.
     */
    private PinSmsFragment pinSmsFragment;
    /**
     * Held so onFragmentConfirmLink can dismiss the link dialog before linking starts.
     */
    private MasterPassLinkConfirmFragment masterPassLinkConfirmFragment;

    public Basket_s_4_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        purchaseObject = PurchaseObject.getInstance(getActivity());
        accountController = AccountController.getInstance(getActivity());
        String phone ;

        // A number with a plus has every plus removed, so "+4412345" becomes "4412345"; a number
        // without one gets the country prefix from config put in front.
        if(accountController.getUser().GsmNr.indexOf("+")>-1){
            phone = accountController.getUser().GsmNr.replace("+","");
        }else {
            phone = config.getCountryConstant() + accountController.getUser().GsmNr;
        }
        // The normalized number is also set with setPhone on whichever instance getInstance
        // returns.
        masterPassHelper = MasterPassHelper.getInstance(getActivity(),phone);
        masterPassHelper.setPhone(phone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentBasketS4Binding.inflate(inflater,container,false);

        View view = binding.getRoot();
        if(activity.getSupportActionBar()!=null)
            activity.changeToolbarTitle(getString(R.string.PAYMENT));

        // Only the total is filled here; the card list is loaded later, from onResume.
        bindData();
        // Returning from the add-card screen resumes this fragment, and onResume then reloads the
        // list with the new card.
        binding.buttonAddCreditCard.setOnClickListener(v->{
            startActivity(new Intent(getActivity(), AddMasterPassCardActivity.class));
        });
        binding.buttonPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item click sets selectedPayment; when none happened, the adapter's own
                // selection is used, which also covers an adapter built in cardsListener without a
                // click listener.
                if(selectedPayment==null)
                    if(adapterCard != null)
                        selectedPayment = adapterCard.GetSelected();

                if(selectedPayment!=null){
                    CreateOrder();
                }
                else
                    Toast.makeText(activity,"Kart seçmelisiniz.",Toast.LENGTH_SHORT).show();
            }
        });

        binding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling asks first; confirming empties the basket before closing the
                // activity.
                Utils.showMessage(activity,R.mipmap.ic_launcher_oto_round, getString(R.string.warning), getString(R.string.cancel_order), getString(R.string.ok), getString(R.string.Cancel), new Utils.AlertDialogButtonClickInterface() {
                    @Override
                    public void yesClick() {
                        purchaseObject.Empty();
                        activity.finish();
                    }

                    @Override
                    public void NoClick() {

                    }
                });

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the code dialog is open, the payment or link under way keeps its token and order.
        if(pinSmsFragment!=null && pinSmsFragment.isAdded())
            return;
        // Both loaders append to cardList, so it is emptied first, or each resume would list the
        // same cards again.
        cardList.clear();
        if(adapterCard!=null)
            adapterCard.notifyDataSetChanged();
        // Passing true makes the token answer go on to the account check and then to card loading.
        GetMasterPassToken(true);
    }

    /*
    Create Order to http server to get orderNumber
     */
    private void CreateOrder(){
        // An order id above zero means InsertOrder already succeeded, for example before a failed
        // payment, so that order is reused and no second one is inserted.
        if(purchaseObject.getOrderId()>0){
            if(selectedPayment.PaymentMethodType==9){
                purchaseMasterPass();
            }else {
                Pay(null,false);
            }
        }else{
        MyProgressDialog.show(activity,getString(R.string.Processing));
        // The server returns the new order id in Result; a value of 0 or less counts as failure
        // and its Description is shown.
        apiController.InsertOrder(purchaseObject.GetOrderRequest(config.getUserId(),config.getSessionId()))
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse<Integer> response) {
                MyProgressDialog.dismiss();
                if(response!=null && response.Result>0){
                    //success Call payment
                    purchaseObject.SetOrderId(response.Result);
                    if(selectedPayment.PaymentMethodType==9) {
                        purchaseMasterPass();
                    }
                    else
                    Pay(null,false);

                }else
                    Utils.showMessage(activity,R.mipmap.ic_launcher_oto_round,getString(R.string.error),response.Description);

            }

            @Override
            public void onError(Throwable e) {
            e.printStackTrace();
                MyProgressDialog.dismiss();
            Utils.showMessage(activity,R.mipmap.ic_launcher_oto_round,getString(R.string.error),e.getMessage());
            }



            @Override
            public void onComplete() {
            }
        });
        }
    }

    private void Pay(String transactionNr,boolean use3DSecure){
        MyProgressDialog.show(activity,getString(R.string.Processing));
        PaymentRequest paymentRequest = new PaymentRequest();
        // The amount is sent in minor units, so a total of 12.50 becomes 1250. It is rounded, as
        // 19.99*100 comes out just below 1999. purchaseMasterPass computes the amount with the same
        // formula, so the two must stay in step.
        paymentRequest.Amount = (int)Math.round(purchaseObject.GetTotalNormalPrice()*100.0);
        paymentRequest.ServiceID = -2;
        // The order id is sent as text, so order 42 goes out as "42".
        paymentRequest.Token = purchaseObject.getOrderId()+"";
        paymentRequest.UserIPAddress = Utils.getIPAddress(true);
        paymentRequest.UserToken = config.getSessionId();
        // Method "3" is the default, used for the server cards of types 1 to 3; the other-card
        // entry of type 7 sends "7".
        paymentRequest.PaymentMethod="3";
        if(selectedPayment.PaymentMethodType==7) {
            paymentRequest.PaymentMethod = "7";
        }
        else if(selectedPayment.PaymentMethodType==9) {
            // The MasterPass info joins the SRZ reference, the 3D marker and the SDK token with
            // bars: OrderId 15, a 3D check and token T give "SRZ_15|3D|T", and without 3D
            // "SRZ_15||T".
            paymentRequest.PaymentMethodInfo="SRZ_"+mpTokenModel.OrderId+"|"+(use3DSecure ? "3D" : "")+"|"+transactionNr;
            paymentRequest.PaymentMethod = "9";
        }

        apiController.Payment(paymentRequest).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ApiResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse<String> response) {
                MyProgressDialog.dismiss();
                // Status 1 is success. A MasterPass payment is finished at this point; other
                // methods get a page address in Result, which Pay3DSecureActivity opens, and its
                // outcome returns in onActivityResult.
                if(response.ResponseStatus==1) {
                    if(selectedPayment.PaymentMethodType==9){
                        Utils.showMessage(activity,R.mipmap.ic_launcher_oto_round,getString(R.string.success),getString(R.string.order_successfull),getString(R.string.ok), new Utils.AlertDialogOkButtonClickInterface() {
                            @Override
                            public void yesClick() {
                                purchaseObject.Empty();
                                activity.finish();
                            }
                        });
                    }else {
                        Intent intent = new Intent(activity, Pay3DSecureActivity.class);
                        intent.putExtra("paymenturl", response.Result);
                        startActivityForResult(intent, REQUEST_CODE_PAY);
                    }
                }else
                    Utils.showMessage(activity,R.mipmap.ic_launcher_oto_round,getString(R.string.error),response.ResponseStatus+"");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                MyProgressDialog.dismiss();
                Utils.showMessage(activity,R.mipmap.ic_launcher_oto_round,getString(R.string.error),e.getMessage());
                // Replaces mpTokenModel without the account check, so the next MasterPass try uses
                // the server's newest RefNumber and OrderId.
                GetMasterPassToken(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void bindData(){
        // Shows the same total that Pay and purchaseMasterPass charge, formatted for display.
        binding.textViewTotal.setText(Utils.formatPrice(purchaseObject.GetTotalNormalPrice()));
    }


    private  void LoadCreditCards(){

        MyProgressDialog.show(activity,getString(R.string.Loading));
        apiController.GetPaymentMethods()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<PaymentInfoModel>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<PaymentInfoModel>> response) {
                        MyProgressDialog.dismiss();
                        for (PaymentInfoModel item: response.Result
                             ) {
                            // Only types 1 to 3 from the server are listed; every other type is
                            // dropped.
                            if(item.PaymentMethodType>=1 && item.PaymentMethodType<=3)
                                cardList.add(item);
                        }
                        // The other-card entry of type 7 is added at the end of each load;
                        // choosing it makes Pay send method "7".
                        PaymentInfoModel otherCards = new PaymentInfoModel();
                        otherCards.PaymentMethodType = 7;
                        otherCards.PaymentMethodInfo = "";
                        otherCards.DisplayText = getString(R.string.pay_othercard);
                        otherCards.IsDefault = false;

                        // The MasterPass image shows only when no server card passed the filter;
                        // the size is read before the type 7 entry is added.
                        if(cardList.size()>0)
                            binding.imageViewMasterPass.setVisibility(View.GONE);
                        else
                            binding.imageViewMasterPass.setVisibility(View.VISIBLE);
                        cardList.add(otherCards);
                        // The adapter is built once and wraps cardList itself, so later loads only
                        // need notifyDataSetChanged.
                        if(adapterCard==null){
                        adapterCard = new adapterCreditCard(activity,cardList);
                        adapterCard.setClickListener(new adapterCreditCard.ClickListener() {
                            @Override
                            public void onItemClick(PaymentInfoModel model, int position, View view) {
                                selectedPayment = model;
                            }

                            @Override
                            public void onItemLongClick(PaymentInfoModel model, int position, View view) {
                                Utils.showMessage(activity,R.mipmap.ic_launcher_oto, getString(R.string.warning), model.DisplayText + getString(R.string.card_delete_confirmation), getString(R.string.ok), getString(R.string.Cancel), new Utils.AlertDialogButtonClickInterface() {
                                    @Override
                                    public void yesClick() {

                                    }

                                    @Override
                                    public void NoClick() {

                                    }
                                });

                            }
                        });

                        binding.listviewCreditCards.setAdapter(adapterCard);
                        }else
                            adapterCard.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure only the progress dialog is closed, and the list keeps
                        // whatever it held.
                        MyProgressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public String getFragmentName() {
        return "Basket_S_4";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement InterfaceBasketStepListener; any other host fails when the
        // fragment is attached.
        if (context instanceof InterfaceBasketStepListener) {
            mListener = (InterfaceBasketStepListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InterfaceBasketStepListener");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed screens are ignored, which leaves the user on this step to try
        // again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PAY) {
                Utils.showMessage(activity,R.mipmap.ic_launcher_oto_round,getString(R.string.success),getString(R.string.order_successfull),getString(R.string.ok), new Utils.AlertDialogOkButtonClickInterface() {
                    @Override
                    public void yesClick() {
                        purchaseObject.Empty();
                        activity.finish();
                    }
                });
            }else if(requestCode==REQUEST_3D_VALIDATE){
                // The 3D check returns a token in the "Token" extra; Pay gets it with the 3D flag
                // set, so "3D" appears in PaymentMethodInfo.
                Pay(data.getStringExtra("Token"),true);
            }
        }
    }

    private void GetMasterPassToken(boolean checkMasterPass){
        apiController.GetMasterPassToken(true,true,null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<MPTokenModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<MPTokenModel> response) {
                        // The token is also handed to the helper, which needs it for the SDK calls
                        // that follow.
                        mpTokenModel = response.Result;
                        masterPassHelper.setToken(mpTokenModel.Token);
                        // Only onResume asks for the account check; the refresh after a failed
                        // payment just swaps the token.
                        if(checkMasterPass)
                        masterPassHelper.checkMasterPass(mpTokenModel.RefNumber,checkMasterPassListener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Without a token the cards stored on the server are still listed.
                        if(checkMasterPass)
                            LoadCreditCards();
                        Utils.showMessage(activity,R.mipmap.ic_launcher_oto_round,getString(R.string.error),e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void purchaseMasterPass()   {
        MyProgressDialog.show(activity,getString(R.string.Processing));

        // The SDK gets the card by the name stored in cardsListener, the SRZ_ reference from the
        // token's OrderId and the amount in minor units; purchaseListener closes the progress
        // dialog in each of its callbacks.
        masterPassHelper.purchase(mpTokenModel.RefNumber,"SRZ_"+ mpTokenModel.OrderId,selectedPayment.cardName, (int)Math.round(purchaseObject.GetTotalNormalPrice()*100.0),purchaseListener);
    }

    @Override
    public void onFragmentConfirmLink() {
        // Once the user agrees, the dialog is closed and linking starts; an SMS code request then
        // arrives in linkCardToClientListener.onVerifyUser.
        masterPassLinkConfirmFragment.dismiss();
        masterPassHelper.linkCardToClient(mpTokenModel.RefNumber,linkCardToClientListener);
    }

    private final LinkCardToClientListener linkCardToClientListener = new LinkCardToClientListener() {
        @Override
        public void onVerifyUser(final ServiceResult serviceResult) {
            // Passing false makes the code dialog show the account texts and makes result() read
            // cards instead of paying.
            verifyUser(serviceResult,false);
        }

        @Override
        public void onServiceError(final ServiceError serviceError) {
            // Messages are posted with runOnUiThread, so they show on the main thread whichever
            // thread the SDK calls back on.
            getActivity().runOnUiThread(() -> Utils.showMessage(getActivity(), R.mipmap.ic_launcher_oto_round,getString(R.string.error)+" Link",serviceError.getResponseDesc()+"("+serviceError.getResponseCode()+")"));
        }

        @Override
        public void onInternalError(final InternalError internalError) {
            getActivity().runOnUiThread(() -> Utils.showMessage(getActivity(), R.mipmap.ic_launcher_oto_round,getString(R.string.error)+" Link",internalError.getErrorDesc()+"("+internalError.getErrorCode()+")"));
        }
    };

    private final  GetCardsListener cardsListener = new GetCardsListener() {
        @Override
        public void onSuccess(final GetCardsResult getCardsResult) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // MasterPass cards replace the server list: when any exist, LoadCreditCards is
                    // not called, so the types 1 to 3 and the other-card entry are not shown.
                    if(getCardsResult.getCards().size()>0){

                    for (MasterPassCard card : getCardsResult.getCards()
                         ) {
                        // Each card becomes a type 9 entry that shows the masked number; cardName
                        // is kept because purchaseMasterPass names the card by it.
                        PaymentInfoModel paymentInfoModel = new PaymentInfoModel();
                        paymentInfoModel.DisplayText = card.getMaskedPan();
                        paymentInfoModel.PaymentMethodType = 9;
                        paymentInfoModel.IsDefault = false;
                        paymentInfoModel.cardName=card.getName();
                        cardList.add(paymentInfoModel);
                    }
                    // An adapter built here gets no click listener, so the pay button reads its
                    // selection through GetSelected.
                    if (adapterCard == null) {
                        adapterCard = new adapterCreditCard(activity, cardList);
                        binding.listviewCreditCards.setAdapter(adapterCard);

                    } else
                        adapterCard.notifyDataSetChanged();

                }

                    else  LoadCreditCards();
                }

            });
        }

        @Override
        public void onServiceError(final ServiceError serviceError) {
            getActivity().runOnUiThread(() -> {
                Utils.showMessage(getActivity(),R.mipmap.ic_launcher_oto_round,getString(R.string.error)+" Card",serviceError.getResponseDesc()+"("+serviceError.getResponseCode()+")");
                // After a card error the server list is loaded instead, so the user still has a
                // way to pay.
                LoadCreditCards();
            });
        }

        @Override
        public void onInternalError(final InternalError internalError) {
            getActivity().runOnUiThread(() -> {
                Utils.showMessage(getActivity(),R.mipmap.ic_launcher_oto_round,getString(R.string.error)+" Card",internalError.getErrorDesc()+"("+internalError.getErrorCode()+")");
                LoadCreditCards();
            });
        }
    };

    private final CheckMasterPassListener checkMasterPassListener = new CheckMasterPassListener() {
        @Override
        public void onSuccess(final CheckMasterPassResult checkMasterPassResult) {
            // The helper maps the SDK account status to a number: 2 leads to reading the cards, 1
            // to the link confirmation dialog, and any other value to the server list.
            int status = masterPassHelper.getStatus(checkMasterPassResult.getAccountStatus());
            if(status==2) {
                masterPassHelper.getCards(mpTokenModel.RefNumber, cardsListener);
            }else if(status == 1)
            {
                FragmentManager sfm = getActivity().getSupportFragmentManager();
                masterPassLinkConfirmFragment = new MasterPassLinkConfirmFragment();
                masterPassLinkConfirmFragment.setListener(Basket_s_4_Fragment.this);
                masterPassLinkConfirmFragment.show(sfm,"mpConfirm");
            }
            else{
               getActivity().runOnUiThread(()->LoadCreditCards());
            }
        }

        @Override
        public void onServiceError(final ServiceError serviceError) {
            // Unlike cardsListener, check errors only show a message and load no list.
            getActivity().runOnUiThread(() -> Utils.showMessage(getActivity(), R.mipmap.ic_launcher_oto_round,getString(R.string.error)+" Check serviceError",serviceError.getResponseDesc()+"("+serviceError.getResponseCode()+")"));
        }

        @Override
        public void onInternalError(final InternalError internalError) {
            getActivity().runOnUiThread(() -> Utils.showMessage(getActivity(), R.mipmap.ic_launcher_oto_round,getString(R.string.error)+" Check internalError",internalError.getErrorDesc()+"("+internalError.getErrorCode()+")"));
        }
    };

    private final PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public void onSuccess(final PurchaseResult purchaseResult) {
            getActivity().runOnUiThread(() -> {
                MyProgressDialog.dismiss();
                // The SDK token is passed to Pay, which sends it to the server with the order;
                // only Pay's success clears the basket.
                Pay(purchaseResult.getToken(), false);
            });
        }

        @Override
        public void onVerifyUser(final ServiceResult serviceResult) {
            getActivity().runOnUiThread(() -> MyProgressDialog.dismiss());
            // The code dialog is opened for a payment here, so result() will call Pay once the
            // code is accepted.
            verifyUser(serviceResult,true);
        }

        @Override
        public void onServiceError(final ServiceError serviceError) {
            getActivity().runOnUiThread(() -> MyProgressDialog.dismiss());
            getActivity().runOnUiThread(() -> Utils.showMessage(getActivity(), R.mipmap.ic_launcher_oto_round,getString(R.string.error)+" purchase serviceError",serviceError.getResponseDesc()+"("+serviceError.getResponseCode()+")"));
        }

        @Override
        public void onInternalError(final InternalError internalError) {
            getActivity().runOnUiThread(() -> MyProgressDialog.dismiss());
            getActivity().runOnUiThread(() -> Utils.showMessage(getActivity(), R.mipmap.ic_launcher_oto_round,getString(R.string.error)+" purchase internalError",internalError.getErrorDesc()+"("+internalError.getErrorCode()+")"));
        }
    };

    private void verifyUser(final ServiceResult serviceResult,boolean isPayment){
        // Code "5001" opens the SMS code dialog, "5010" opens the 3D validation screen whose
        // result comes back as REQUEST_3D_VALIDATE, and any other code only shows a toast.
        if (serviceResult.getResponseCode().equals("5001")) {
            FragmentManager sfm = getActivity().getSupportFragmentManager();
             String dialogTitle ="";
             String dialogMessage ="";
            // isPayment picks the dialog texts and is handed back unchanged in result(), where it
            // chooses between paying and reading cards.
            if(isPayment)
            {
                dialogTitle="Banka Ödeme Doğrulaması";
                dialogMessage="Ödemenizi doğrulayabilmek için tek seferlik bankanız tarafından gönderilen doğrulama kodunu giriniz";
            }
            else{
                dialogTitle="Masterpass Hesabı Doğrulaması";
                dialogMessage="Kartlarınızı görüntüleyebilmek için tek seferlik bankanız tarafından gönderilen doğrulama kodunu giriniz";
            }
            pinSmsFragment = PinSmsFragment.newInstance(mpTokenModel.RefNumber,isPayment,dialogTitle,dialogMessage);
            pinSmsFragment.show(sfm,"PinSmsFragmentTag");
            pinSmsFragment.setListener(Basket_s_4_Fragment.this);
        }
        else if(serviceResult.getResponseCode().equals("5010")){
            startActivityForResult(new Intent(activity, MP3DValidationActivity.class), REQUEST_3D_VALIDATE);
        }
        else{
            Toast.makeText(activity, "Not Implemented (code:"+serviceResult.getResponseCode(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void result(ValidateTransactionResult validateTransactionResult, ServiceResult serviceResult,boolean isPayment) {
        // The dialog is closed in either branch; with it gone, the next onResume reloads the list
        // again.
        pinSmsFragment.dismiss();
        if (isPayment){
            // A null validateTransactionResult means the code was not accepted; serviceResult then
            // carries the description and code that are shown.
            if (validateTransactionResult != null) {
                Pay(validateTransactionResult.getToken(),false);
            }
            else
                getActivity().runOnUiThread(() -> Utils.showMessage(getActivity(), R.mipmap.ic_launcher_oto_round,getString(R.string.success)+" Ödeme Hata : ",serviceResult.getResponseDesc()+"("+serviceResult.getResponseCode()+")"));
        }
        else{
            // For linking, an accepted code leads to reading the newly linked cards through
            // cardsListener.
            if (validateTransactionResult != null)
                masterPassHelper.getCards(mpTokenModel.RefNumber,cardsListener);
            else
                getActivity().runOnUiThread(() -> Utils.showMessage(getActivity(), R.mipmap.ic_launcher_oto_round,getString(R.string.success)+" Link Hata : ",serviceResult.getResponseDesc()+"("+serviceResult.getResponseCode()+")"));

        }
    }
}

/*
 * Dealer screen that lists a merchant's transactions over a date range and shows their grand
 * total. onCreate checks the login, builds the date pickers and sets the range from one month ago
 * to now. Each onResume fetches the merchant list. The first merchant returned is saved as the
 * default in config and triggers LoadTrans, which fetches transactions for that merchant between
 * startDate and endDate. prepareData then totals each group and all groups and fills the
 * expandable list. Every API subscription goes into one CompositeDisposable that onDestroy clears,
 * and the progress dialog is shared through a field.
 */
package com.caltevik.rscharge.UI.Dealer;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.LoginModel;
import com.caltevik.rscharge.Api.Models.MerchantModel;
import com.caltevik.rscharge.Api.Models.MerchantTransaction;
import com.caltevik.rscharge.Api.Models.MerchantTransactionResponse;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.ChangePasswordFragment;
import com.caltevik.rscharge.UI.Dealer.Adapters.TransactionAdapter;
import com.caltevik.rscharge.UI.MapsActivity;
import com.caltevik.rscharge.databinding.ActivityDealerMainBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DealerMainActivity extends BaseActivity implements ChangePasswordFragment.OnFragmentPasswordChangeListener {

    private LoginModel loginModel;
    private ActivityDealerMainBinding binding;
    private ProgressDialog progress;
    /**
     * Holds every API subscription so onDestroy can dispose any still pending, keeping late
     * callbacks away from views that are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * dateFormatter renders the two range labels as dd/MM/yyyy.
     */
    private SimpleDateFormat dateFormatter, datetimeFormatter;
    /**
     * Both bounds are epoch milliseconds and are sent to the API as decimal strings.
     */
    private long startDate;
    private long endDate;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog endDatePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding=DataBindingUtil.setContentView(this, R.layout.activity_dealer_main);

        // finish() does not end onCreate, so the setup below still runs; onResume checks the login
        // again before loading any user data.
        if(!accountController.isLoggedIn()){
            finish();
        }

        dateFormatter=new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        datetimeFormatter=new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());

        // Must run after the binding exists. The label listeners refer to picker fields assigned
        // later in the same method, which works because a tap can only come after this returns.
        setDateTimeField();

        // Default range: the end is now and the start is one calendar month back at the same clock
        // time, e.g. 15 Mar 14:30 gives 15 Feb 14:30.
        Calendar cal=Calendar.getInstance();
        binding.textViewEndDate.setText(dateFormatter.format(cal.getTime()));
        endDate=cal.getTimeInMillis();

        cal.add(Calendar.MONTH,-1);
        binding.textViewStartDate.setText(dateFormatter.format(cal.getTime()));
        startDate=cal.getTimeInMillis();

        // Shows the cached merchant name until loadMerchants replaces it.
        if(config.getDefaultMerchantId()>0){
            binding.textViewMerchentName.setText(config.getDefaultMerchantName());
        }

        binding.btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptChangePassword();
            }
        });

        binding.imageViewLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after opening the map screen keeps Back from returning to this
                // logged-out screen.
                accountController.logout();
                startActivity(new Intent(DealerMainActivity.this, MapsActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the merchant list and transactions are fetched
        // again each time.
        if (accountController.isLoggedIn()) {
         loginModel=accountController.getUser();
         binding.textViewName.setText(loginModel.Name);
         loadMerchants(false);
        }
    }

    private void setDateTimeField() {
        binding.textViewStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDatePickerDialog.show();
            }
        });

        binding.textViewEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endDatePickerDialog.show();
            }
        });

        // Both pickers open on today's date, not on the current range bounds.
        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                // set(y, m, d) keeps the current hour, minute and second, so a chosen bound is
                // that day at the time the dialog was used, not at midnight.
                c.set(year, monthOfYear, dayOfMonth);
                binding.textViewStartDate.setText(dateFormatter.format(c.getTime()));
                startDate = c.getTimeInMillis();
                // Each pick reloads at once, leaving the other bound as it was.
                LoadTrans();
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        endDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                c.set(year, monthOfYear, dayOfMonth);
                binding.textViewEndDate.setText(dateFormatter.format(c.getTime()));
                endDate = c.getTimeInMillis();
                LoadTrans();
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    private void promptChangePassword(){
        FragmentManager fm = getSupportFragmentManager();
        ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
        //Show Change password fragment
        changePasswordFragment.show(fm,"cp");
    }

    @Override
    public void onFragmentPasswordChanged(String password) {

    }

    private void LoadTrans(){
        // Indeterminate and not cancellable; it is dismissed in onNext or onError.
        progress = ProgressDialog.show(this, null, getString(R.string.Loading), true);
        // The merchant id comes from config, as set by loadMerchants. String.format("%s", long)
        // yields plain digits such as 1700000000000. Results are observed on the main thread so
        // the callbacks can touch views.
        apiController.GetMerchantTransactions(config.getDefaultMerchantId(), String.format("%s", startDate), String.format("%s", endDate))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<MerchantTransactionResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponse<List<MerchantTransactionResponse>> apiResponse) {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }

                        prepareData(apiResponse.Result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                        e.printStackTrace();
                        Utils.showMessage(DealerMainActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fills each group's summary fields and the screen total. For each group, Amount is the sum of
     * its lines' ChargingDetail.Amount, LineCount is the number of lines, and ServiceImgUrl is the
     * last line's URL, or empty when there are no lines. For example, group A with lines of 10.5
     * and 4.5 gets Amount 15.0 and LineCount 2; with group B holding a single line of 20, the
     * total reads "35.00 ₺".
     */
    private void prepareData(List<MerchantTransactionResponse> mlist){
        String icurl="";
        double total=0d;
        double gtotal=0d;
        for(MerchantTransactionResponse rs:mlist){
            // Reset for each group so values from the previous group do not carry over.
            icurl="";
            total=0d;
            for(MerchantTransaction mt:rs.MerchantTransactionList){
                icurl=mt.ServiceImgUrl;
                total +=mt.ChargingDetail.Amount;
            }
            rs.ServiceImgUrl=icurl;
            rs.Amount=total;
            rs.LineCount=rs.MerchantTransactionList.size();

            gtotal+=total;
        }

        // A new adapter on each load replaces whatever the list showed before.
        TransactionAdapter adapter=new TransactionAdapter(DealerMainActivity.this, mlist);
        binding.eListViewTrans.setAdapter(adapter);

        // Opens the first group, if there is one, so its lines show without a tap.
        if (!mlist.isEmpty())
            binding.eListViewTrans.expandGroup(0);

        // Two decimals in the default locale, so the decimal separator follows the device
        // settings.
        binding.textViewTotalAmount.setText(String.format(Locale.getDefault(), "%.2f ₺", gtotal));
    }

    private void loadMerchants(boolean showMerchantPopup) {
        apiController.GetMerchantList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<MerchantModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ApiResponse<List<MerchantModel>> apiResponse) {

                        // Only a non-empty result changes the default merchant and loads
                        // transactions; a null or empty result leaves config and the screen as
                        // they were.
                        if(apiResponse.Result!=null && apiResponse.Result.size()>0){
                            binding.textViewMerchentName.setText(apiResponse.Result.get(0).MerchantName);
                            config.setDefaultMerchantName(apiResponse.Result.get(0).MerchantName);
                            config.setDefaultMerchantId(apiResponse.Result.get(0).MerchantID);
                            LoadTrans();
                        }
                        // onResume passes false, so this branch does not run from the screen's own
                        // refresh.
                        if(showMerchantPopup){
                            ShowPopupWindowMerchant(apiResponse.Result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No progress dialog is open during this call, so there is none to dismiss
                        // here.
                        Utils.showMessage(DealerMainActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes pending subscriptions. The progress dialog is dismissed as well so it
        // does not outlive the activity window.
        disposables.clear();
        if (progress != null && progress.isShowing())
            progress.dismiss();
    }

    private void ShowPopupWindowMerchant(final List<MerchantModel> mList) {

    }
}

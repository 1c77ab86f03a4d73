/*
 * Shows the logged-in user's transactions for a date range, defaulting to the last month up to
 * now, and reloads them whenever either end of the range is picked. onCreate leaves at once if no
 * user is logged in; otherwise it fills in the name, sets up the two date pickers and the first
 * range, then calls LoadTrans. The range lives in startDate and endDate as epoch milliseconds,
 * which the picker callbacks and LoadTrans share. Each picker writes one bound and starts a fresh
 * load. LoadTrans fetches from apiController, sums the amounts into a total and hands the list to
 * adapterCustomerTrans.
 */
package com.caltevik.rscharge.UI;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.DataBindingUtil;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.CustomerTransaction;
import com.caltevik.rscharge.Api.Models.LoginModel;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.UI.Adapters.adapterCustomerTrans;
import com.caltevik.rscharge.databinding.ActivityCustomerTransactionBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CustomerTransactionActivity extends BaseActivity {

    /**
     * Read in LoadTrans and set only after the login check passes, so no load starts without it.
     */
    private LoginModel currentUser;
    private ActivityCustomerTransactionBinding binding;
    private ProgressDialog progress;
    /**
     * Range bounds in epoch milliseconds, sent to the API as decimal strings.
     */
    private long startDate;
    private long endDate;
    private SimpleDateFormat dateFormatter;
    private SimpleDateFormat datetimeFormatter;
    private DatePickerDialog fromDatePickerDialog;
    private DatePickerDialog endDatePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_transaction);
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // Runs after the toolbar setup but before currentUser is read, so a logged-out user never
        // reaches the code that uses it.
        if (!accountController.isLoggedIn()) {
            finish();
            return;
        }
        currentUser = accountController.getUser();
        binding.textViewName.setText(String.format("%s %s", currentUser.Name, currentUser.Surname));

        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        datetimeFormatter = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
        setDateTimeField();
        // Example: opened at 15 March 14:30, the end is 15 March 14:30 and the start is 15
        // February 14:30. Calendar.add clamps the day, so 31 March gives 28 or 29 February.
        Calendar calendar = Calendar.getInstance();
        binding.textViewEndDate.setText(dateFormatter.format(calendar.getTime()));
        endDate = calendar.getTimeInMillis();

        // Reuses the same calendar after endDate has been read, so the start is one month before
        // the end at the same time of day.
        calendar.add(Calendar.MONTH, -1);
        binding.textViewStartDate.setText(dateFormatter.format(calendar.getTime()));
        startDate = calendar.getTimeInMillis();
        LoadTrans();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires taps on the two date labels to their pickers. The dialogs are created after the
     * listeners, and a tap can only come after this method returns. Both pickers open on today's
     * date, not on the bound currently chosen.
     */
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
        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // set(year, month, day) changes only the date fields, so the bound keeps the
                // current clock time rather than midnight.
                newDate.set(year, monthOfYear, dayOfMonth);
                binding.textViewStartDate.setText(dateFormatter.format(newDate.getTime()));
                startDate = newDate.getTimeInMillis();
                LoadTrans();
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        endDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                binding.textViewEndDate.setText(dateFormatter.format(newDate.getTime()));
                endDate = newDate.getTimeInMillis();
                LoadTrans();
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Each call shows its own blocking progress dialog and requests the whole range again. The
     * response is observed on the main thread, so the callbacks can touch the views directly.
     */
    private void LoadTrans() {
        progress = ProgressDialog.show(this, null, getString(R.string.Loading), true);
        // String concatenation turns the millisecond longs into their decimal text, e.g.
        // 1700000000000 becomes "1700000000000".
        apiController.GetCustomerTransactions(currentUser.UserID, startDate + "", endDate + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<List<CustomerTransaction>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<CustomerTransaction>> response) {
                        if (progress != null && progress.isShowing())
                            progress.dismiss();
                        // With a null Result the dialog is gone, but the total and the list keep
                        // whatever the previous load showed.
                        if (response.Result != null) {
                            double totalAmount = 0.0;
                            for (CustomerTransaction t : response.Result) {
                                totalAmount += t.Amount;
                            }
                            // Example: amounts 10.5 and 4.25 give "14.75 ₺". The default locale
                            // picks the decimal separator, so a locale that uses commas shows
                            // "14,75 ₺".
                            binding.textViewTotalAmount.setText(String.format(Locale.getDefault(), "%.2f ₺", totalAmount));
                            adapterCustomerTrans adapterCustomerTrans = new adapterCustomerTrans(CustomerTransactionActivity.this, response.Result);
                            binding.listviewTransactions.setAdapter(adapterCustomerTrans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progress != null && progress.isShowing())
                            progress.dismiss();
                        e.printStackTrace();
                        // Shows the throwable's message in an error dialog. The range stays as
                        // picked, so picking a date again retries the load.
                        Utils.showMessage(CustomerTransactionActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

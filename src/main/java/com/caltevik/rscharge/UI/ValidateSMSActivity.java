/*
 * Checks a four-digit SMS code for the phone number passed in the Intent and returns RESULT_OK to
 * the caller when the server accepts it. Four one-character boxes have watchers that move focus
 * forward as digits are typed and back as they are deleted. The validate button stays enabled only
 * while every box holds one character and the 30-second timer is running. When the timer ends,
 * validation is blocked and resend becomes available; a successful resend clears the boxes and
 * restarts the timer.
 */
package com.caltevik.rscharge.UI;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.databinding.ActivityValidateSmsBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class ValidateSMSActivity extends BaseActivity {
    private ActivityValidateSmsBinding binding;

    /**
     * Read from the "phoneNumnber" extra. getStringExtra gives null when the Intent lacks that
     * extra, and the value is passed as is to SendOTP and CheckOTP.
     */
    private String PhoneNumber = "";

    /**
     * One watcher per box, kept in fields so startTimer can detach and reattach the same
     * instances.
     */
    private SMSCodeTextWatcher smsCodeTextWatcher1;
    private SMSCodeTextWatcher smsCodeTextWatcher2;
    private SMSCodeTextWatcher smsCodeTextWatcher3;
    private SMSCodeTextWatcher smsCodeTextWatcher4;

    /**
     * Set when the countdown finishes and reset when it restarts. isSmsCodesValid treats an ended
     * timer as invalid.
     */
    private boolean isTimerEnd = false;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_validate_sms);

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        PhoneNumber = getIntent().getStringExtra("phoneNumnber");

        smsCodeTextWatcher1 = new SMSCodeTextWatcher(binding.editTextSMSCode1);
        smsCodeTextWatcher2 = new SMSCodeTextWatcher(binding.editTextSMSCode2);
        smsCodeTextWatcher3 = new SMSCodeTextWatcher(binding.editTextSMSCode3);
        smsCodeTextWatcher4 = new SMSCodeTextWatcher(binding.editTextSMSCode4);

        binding.editTextSMSCode1.addTextChangedListener(smsCodeTextWatcher1);
        binding.editTextSMSCode2.addTextChangedListener(smsCodeTextWatcher2);
        binding.editTextSMSCode3.addTextChangedListener(smsCodeTextWatcher3);
        binding.editTextSMSCode4.addTextChangedListener(smsCodeTextWatcher4);


        binding.btnValidate.setOnClickListener(view -> checkSMSOtp());

        binding.editTextSMSCode4.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // && binds tighter than ||, so the Done action counts even when the KeyEvent is null.
            // The code is submitted only if validate is currently enabled, so an incomplete or
            // expired code isn't sent. Returning true consumes every editor action on this box.
            if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.btnValidate.isEnabled()) {
                    Utils.hideKeyboard(ValidateSMSActivity.this, getCurrentFocus());
                    checkSMSOtp();
                }
            }

            return true;
        });

        binding.buttonAgain.setOnClickListener(view -> sendSMSOtp());

        // Starts the first 30-second window; resend stays disabled until it ends.
        startTimer();
    }

    /**
     * On error the resend button is re-enabled so the user can retry. On success startTimer
     * disables it again and restarts the countdown.
     */
    private void sendSMSOtp() {
        MyProgressDialog.show(this, R.string.smsissending);

        apiController.SendOTP(PhoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressDialog.dismiss();

                        Utils.showMessage(ValidateSMSActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                        binding.buttonAgain.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        MyProgressDialog.dismiss();
                        startTimer();
                    }
                });
    }

    private void checkSMSOtp() {
        MyProgressDialog.show(this, R.string.smsisvalidating);

        // getCode joins the four boxes in order, and results are handled on the main thread.
        // Success returns RESULT_OK with an empty Intent and closes the screen. Failure only shows
        // the message and leaves the entered digits in place.
        apiController.CheckOTP(PhoneNumber, getCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressDialog.dismiss();

                        Utils.showMessage(ValidateSMSActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        MyProgressDialog.dismiss();

                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    private void startTimer() {
        isTimerEnd = false;

        binding.buttonAgain.setEnabled(false);
        // The watchers are detached while clearing; otherwise emptying boxes 2 to 4 would fire
        // their watchers and pull focus back one box at a time. Because onTextChanged does not run
        // during the clear, the validate button keeps its previous state until the next edit.
        binding.editTextSMSCode1.removeTextChangedListener(smsCodeTextWatcher1);
        binding.editTextSMSCode2.removeTextChangedListener(smsCodeTextWatcher2);
        binding.editTextSMSCode3.removeTextChangedListener(smsCodeTextWatcher3);
        binding.editTextSMSCode4.removeTextChangedListener(smsCodeTextWatcher4);
        clearFields();
        binding.editTextSMSCode1.addTextChangedListener(smsCodeTextWatcher1);
        binding.editTextSMSCode2.addTextChangedListener(smsCodeTextWatcher2);
        binding.editTextSMSCode3.addTextChangedListener(smsCodeTextWatcher3);
        binding.editTextSMSCode4.addTextChangedListener(smsCodeTextWatcher4);

        // Runs for 30,000 ms in total, with a tick every 1,000 ms.
        countDownTimer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Computes the minutes within the hour and the seconds within the minute. For
                // example, 29,500 ms gives 0 minutes and 29 seconds, shown as "00:29".
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                binding.textViewRemain.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
            }

            public void onFinish() {
                // Blocks validation and re-enables resend. isTimerEnd also stops later edits from
                // re-enabling validate.
                binding.textViewRemain.setText("00:00");
                isTimerEnd = true;
                binding.btnValidate.setEnabled(false);
                binding.buttonAgain.setEnabled(true);
            }
        };

        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the callbacks don't update views after the activity is destroyed.
        // countDownTimer is always set here, because onCreate calls startTimer.
        countDownTimer.cancel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //handle the click on the back arrow click
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each instance knows its own box by view id. afterTextChanged moves focus right when box 1, 2
     * or 3 gets its character, and left when box 2, 3 or 4 becomes empty. onTextChanged re-checks
     * the validate button after every change.
     */
    public class SMSCodeTextWatcher implements TextWatcher {
        private View view;

        private SMSCodeTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();

            if (view.getId() == R.id.editTextSMSCode1) {
                if (text.length() == 1) {
                    binding.editTextSMSCode2.requestFocus();
                }
            } else if (view.getId() == R.id.editTextSMSCode2) {
                if (text.length() == 1) {
                    binding.editTextSMSCode3.requestFocus();
                }

                if (text.length() == 0) {
                    binding.editTextSMSCode1.requestFocus();
                }
            } else if (view.getId() == R.id.editTextSMSCode3) {
                if (text.length() == 1) {
                    binding.editTextSMSCode4.requestFocus();
                }

                if (text.length() == 0) {
                    binding.editTextSMSCode2.requestFocus();
                }
            } else if (view.getId() == R.id.editTextSMSCode4) {
                if (text.length() == 0) {
                    binding.editTextSMSCode3.requestFocus();
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.btnValidate.setEnabled(isSmsCodesValid());
        }
    }

    private boolean isSmsCodesValid() {
        // Every box must hold exactly one character and the timer must still be running. For
        // example, "1","2","","4" gives false, and so does any input after the timer has ended.
        return binding.editTextSMSCode1.getText().toString().length() == 1
                && binding.editTextSMSCode2.getText().toString().length() == 1
                && binding.editTextSMSCode3.getText().toString().length() == 1
                && binding.editTextSMSCode4.getText().toString().length() == 1
                && !isTimerEnd;
    }

    private void clearFields() {
        binding.editTextSMSCode1.setText("");
        binding.editTextSMSCode2.setText("");
        binding.editTextSMSCode3.setText("");
        binding.editTextSMSCode4.setText("");
    }

    private String getCode() {
        // Joins the boxes in order, so "1","2","3","4" becomes "1234".
        return binding.editTextSMSCode1.getText().toString()
                + binding.editTextSMSCode2.getText().toString()
                + binding.editTextSMSCode3.getText().toString()
                + binding.editTextSMSCode4.getText().toString();
    }
}

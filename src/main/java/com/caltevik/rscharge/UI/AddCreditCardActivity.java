/*
 * Adds a payment card through web pages shown in a WebView, reading each result page by making it
 * print its body text to the JavaScript console. A logged-in user gets a start URL from the API,
 * which is loaded. When the add-card result page finishes, its text is parsed into a status and a
 * payment id. On success RegisterCard sends a payment request and loads the URL it returns. The 3D
 * Secure result page then decides between a success dialog that closes the activity and an error
 * message. Two flags set in onPageFinished route console output to the matching parser.
 */
package com.caltevik.rscharge.UI;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.caltevik.rscharge.Api.Models.ApiResponse;
import com.caltevik.rscharge.Api.Models.Request.PaymentRequest;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.MyProgressDialog;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.databinding.ActivityAddCreditCardBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class AddCreditCardActivity extends BaseActivity {

    private ActivityAddCreditCardBinding binding;
    /**
     * True only while the add-card result page is loaded; RegisterCard also clears it when its URL
     * arrives.
     */
    private boolean isAddCard = false;
    private boolean is3dValidation = false;
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // onPageFinished sets at most one flag, so each console message reaches at most one
            // parser, and output from any other page is ignored.
            if (isAddCard)
                parseAddCardResponse(consoleMessage.message());
            if (is3dValidation)
                parseAddCardValidation(consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    };
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Pages are recognised by a URL substring. The injected javascript: URL logs the
            // page's visible text, which returns through onConsoleMessage above.
            if (url.contains("WirecardCCardAdd.result")) {
                isAddCard = true;
                is3dValidation = false;
                view.loadUrl("javascript:console.log(document.body.innerText)");
            } else if (url.contains("WirecardPaymentVia3DSecure.result")) {
                isAddCard = false;
                is3dValidation = true;
                view.loadUrl("javascript:console.log(document.body.innerText)");
            } else {
                isAddCard = false;
                is3dValidation = false;
            }
            super.onPageFinished(view, url);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_credit_card);
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        if (!accountController.isLoggedIn()) {
            this.finish();
            return;
        }
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // JavaScript is needed by the card pages and by the javascript: URLs injected in
        // onPageFinished.
        webSettings.setJavaScriptEnabled(true);
        binding.webview.setWebChromeClient(webChromeClient);
        binding.webview.setWebViewClient(webViewClient);
        SendUserCCardAddRequest(Utils.getIPAddress(true));
    }

    private void parseAddCardResponse(String result) {
        // Expected text is "STATUS;paymentId", e.g. "SUCCESS;42" splits into ["SUCCESS","42"] and
        // calls RegisterCard(42). "ERROR", text without a semicolon, or any other status shows the
        // generic failure message. The second field must parse as an int, or parseInt throws
        // NumberFormatException.
        if (!result.equals("ERROR")) {
            String[] results = result.split(";");
            if (results.length < 2) {
                Utils.showMessage(this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), getString(R.string.Operation_Failed_Try_Again));
                return;
            }
            String status = results[0];
            int paymentId = Integer.parseInt(results[1]);

            if (status.equals("SUCCESS")) {
                RegisterCard(paymentId);
            } else {
                Utils.showMessage(this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), getString(R.string.Operation_Failed_Try_Again));
            }
        } else {
            Utils.showMessage(this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), getString(R.string.Operation_Failed_Try_Again));
        }
    }

    private void parseAddCardValidation(String result) {
        // Only the exact text SUCCESS counts, and the activity closes once the user confirms.
        if (result.equals("SUCCESS")) {
            Utils.showMessage(this, R.mipmap.ic_launcher_oto_round, getString(R.string.success), getString(R.string.Card_added_successfuly), getString(R.string.ok), new Utils.AlertDialogOkButtonClickInterface() {
                @Override
                public void yesClick() {
                    AddCreditCardActivity.this.finish();
                }
            });
        } else {
            Utils.showMessage(this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), getString(R.string.Operation_Failed_Try_Again));
        }
    }

    private void SendUserCCardAddRequest(String IPAddress) {
        MyProgressDialog.show(this, R.string.Processing);
        apiController.SendUserCCardAddRequest(IPAddress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<String> response) {
                        MyProgressDialog.dismiss();
                        // Result holds the URL of the first card page.
                        binding.webview.loadUrl(response.Result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressDialog.dismiss();
                        Utils.showMessage(AddCreditCardActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void RegisterCard(int paymentId) {
        MyProgressDialog.show(this, R.string.Card_adding);
        PaymentRequest paymentRequest = new PaymentRequest();
        // Only the payment id, device IP and session id vary between calls. The returned Result is
        // loaded as the next page, where onPageFinished watches for the 3D Secure result URL.
        paymentRequest.Amount = 100;
        paymentRequest.PaymentMethod = "3";
        paymentRequest.PaymentMethodInfo = paymentId + "";
        paymentRequest.ServiceID = -1;
        paymentRequest.Token = "";
        paymentRequest.UserIPAddress = Utils.getIPAddress(true);
        paymentRequest.UserToken = config.getSessionId();
        apiController.Payment(paymentRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<String> paymentResponse) {
                        MyProgressDialog.dismiss();
                        // Cleared before the next page loads, so late output from the add-card
                        // page cannot start a second registration.
                        isAddCard = false;
                        binding.webview.loadUrl(paymentResponse.Result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressDialog.dismiss();
                        Utils.showMessage(AddCreditCardActivity.this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as a back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

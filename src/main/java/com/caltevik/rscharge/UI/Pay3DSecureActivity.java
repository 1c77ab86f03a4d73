/*
 * Hosts a JavaScript-enabled WebView that loads the payment URL passed in the "paymenturl" extra
 * and reports the outcome of a card-add or 3-D Secure page back to the caller. The view client
 * watches each finished page. When the page URL marks one of the two result pages, it sets a flag
 * and injects a script that writes the page's body text to the console. The chrome client passes
 * console messages to the result parser only while a flag is set. The parser then shows a dialog
 * whose OK button finishes the activity, with RESULT_OK only on success.
 */
package com.caltevik.rscharge.UI;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.Helpers.Utils;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.databinding.ActivityPay3dSecureBinding;

import java.util.Objects;

public class Pay3DSecureActivity extends BaseActivity {
    private ActivityPay3dSecureBinding binding;
    private boolean isAddCard = false;
    private boolean is3dValidation = false;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPay3dSecureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Checked after the layout is set but before the WebView is configured, so a logged-out
        // user never loads the payment page.
        if (!accountController.isLoggedIn()) {
            finish();
            return;
        }


        WebSettings settings = binding.webview.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Required, because the result is read by running a javascript: URL that logs the page
        // text.
        settings.setJavaScriptEnabled(true);

        binding.webview.setWebChromeClient(webChromeClient);
        binding.webview.setWebViewClient(webViewClient);

        if (getIntent().hasExtra("paymenturl")) {
            url = getIntent().getStringExtra("paymenturl");
            // A missing or empty extra leaves the WebView blank, and only the back or up action
            // finishes the activity.
            if(!TextUtils.isEmpty(url))
                binding.webview.loadUrl(url);
        }
    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (isAddCard || is3dValidation) {
                parsePaymentResult(consoleMessage.message());
            }
            return super.onConsoleMessage(consoleMessage);
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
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

    private void parsePaymentResult(String message) {
        // The match is exact and case-sensitive, so any other text, even with surrounding
        // whitespace, takes the error branch. That branch finishes without setting a result, so
        // the caller receives RESULT_CANCELED.
        if (message.equals("SUCCESS")) {
            Utils.showMessage(this, R.mipmap.ic_launcher_oto_round, getString(R.string.success), getString(R.string.payment_successfull), getString(R.string.ok), new Utils.AlertDialogOkButtonClickInterface() {
                @Override
                public void yesClick() {
                    FinishSuccess();
                }

            });
        } else {
            Utils.showMessage(this, R.mipmap.ic_launcher_oto_round, getString(R.string.error), getString(R.string.unsuccussfull_payment), getString(R.string.ok), new Utils.AlertDialogOkButtonClickInterface() {
                @Override
                public void yesClick() {
                    finish();
                }
            });
        }
    }

    private void FinishSuccess() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}

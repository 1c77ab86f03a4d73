/*
 * Shows the bundled privacy policy and makes the user agree to it before continuing, returning
 * RESULT_OK to the caller only when the agreement switch is on. The policy text is read from a raw
 * resource into a string and rendered as HTML. A scroll listener sets a read flag once the bottom
 * is reached. The switch listener refuses to turn the switch on while that flag is unset and the
 * view can still scroll down, and the switch state in turn enables the continue button. Back and
 * up both set the result from the switch state.
 */
package com.caltevik.rscharge.UI;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.databinding.ActivityPrivacyPolicyBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Objects;

public class PrivacyPolicyActivity extends BaseActivity {
    private ActivityPrivacyPolicyBinding binding;
    private boolean isScrollEnd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        String ppolicy = getStringFromRawRes(R.raw.policy);
        if (ppolicy != null) {
            // Html.fromHtml treats plain newlines as whitespace, so they are turned into <br> tags
            // to keep the line breaks.
            String formatted = ppolicy.replace("\n", "<br>");
            binding.textViewSMSCode.setText(Html.fromHtml(formatted));
        }

        binding.switchVerify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A policy shorter than the screen cannot scroll, so the switch is accepted
                // without any scrolling. Resetting the switch calls this listener again with
                // isChecked false, which disables the continue button.
                if (!isScrollEnd & isChecked & binding.upnestedscrollview.canScrollVertically(1)) {
                    Toast.makeText(PrivacyPolicyActivity.this, R.string.read_totheend_contract, Toast.LENGTH_SHORT).show();
                    binding.switchVerify.setChecked(false);
                } else {
                    binding.btnContinue.setEnabled(isChecked);
                }
            }
        });

        binding.textViewVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling through setChecked runs the switch listener, so the same reading check
                // applies to taps on the label.
                binding.switchVerify.setChecked(!binding.switchVerify.isChecked());
            }
        });

        binding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        binding.upnestedscrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The policy counts as read once the scroll view reaches the bottom of its content
                int scrollViewHeight = binding.upnestedscrollview.getHeight();
                View contentView = binding.upnestedscrollview.getChildAt(0);
                // For example, content 3000 px tall in a 1000 px view is at the end once scrollY
                // reaches 2000, and the flag is never cleared afterwards.
                if (contentView.getHeight() - scrollViewHeight <= binding.upnestedscrollview.getScrollY()) {
                    isScrollEnd = true;
                }
            }
        });

    }

    /**
     * Returns the resource decoded as UTF-8, or null if it is missing or a read fails. Bytes are
     * collected in 1024-byte chunks and decoded only once at the end, so a multi-byte character
     * split across chunks is not broken.
     */
    private String getStringFromRawRes(int rawResId) {
        InputStream inputStream;
        try {
            inputStream = getResources().openRawResource(rawResId);
        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buf)) != -1) {
                byteArrayOutputStream.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                inputStream.close();
                byteArrayOutputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        try {
            return byteArrayOutputStream.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        if (binding.switchVerify.isChecked())
            setResult(RESULT_OK, intent);
        else
            setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent();
            if (binding.switchVerify.isChecked())
                setResult(RESULT_OK, intent);
            else
                setResult(RESULT_CANCELED, intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

/*
 * Shows one image, given by the "imageurl" intent extra, full screen with pinch-to-zoom. onCreate
 * binds the layout, creates the progress dialog and switches the window's system bars through
 * fullScreen. onResume starts the Glide load, so every return to the screen loads the image again.
 * The Glide target shows the dialog while loading, then either sets the image and attaches the
 * zoom handler or shows a toast.
 */
package com.caltevik.rscharge.UI;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caltevik.rscharge.BaseActivity;
import com.caltevik.rscharge.R;
import com.caltevik.rscharge.databinding.ActivityFullScreenImageBinding;

public class FullScreenImageActivity extends BaseActivity
{

    private ProgressDialog progressDialog;
    private ActivityFullScreenImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image);
        // Must run before onResume, because the load callbacks use progressDialog.
        bindViews();
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.Preview);
       binding.buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a garbage collection before closing; the back key does the same.
                System.gc();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setValues();
    }



    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        System.gc();
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed, so it gets the same collection and finish.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    private void bindViews()
    {
        progressDialog = new ProgressDialog(this);
        fullScreen();
    }

    private void setValues()
    {
        String url = getIntent().getStringExtra("imageurl");
        // The request follows this activity's lifecycle: it pauses when the activity stops and is
        // cleared when it is destroyed, so no callback reaches a closed screen.
        Glide.with(this).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                progressDialog.setMessage(getString(R.string.Loading));
                progressDialog.show();
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition)
            {
                progressDialog.dismiss();
                binding.imageView.setImageDrawable(resource);

                // The zoom handler is attached only once an image is shown, so touches do nothing
                // while loading or after a failure.
                binding.imageView.setOnTouchListener(new ImageMatrixTouchHandler(FullScreenImageActivity.this));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // The screen stays open with no image after this toast.
                Toast.makeText(FullScreenImageActivity.this,R.string.error_download, Toast.LENGTH_LONG ).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * XOR flips the three flags rather than setting them. With none of them on, all three become
     * set, but a flag that is already on, such as hide-navigation, is turned off.
     */
    public void fullScreen() {
        int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        newUiOptions ^= flags;
        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);

    }
}

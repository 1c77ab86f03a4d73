/*
 * Gives each screen the shared API, account and settings objects, fetched in onCreate, and shows a
 * top popup for local notification broadcasts. The receiver is registered in onResume and
 * unregistered in onPause, so popups appear only while the screen is resumed, the same span in
 * which isInFront is true.
 */
package com.caltevik.rscharge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caltevik.rscharge.Api.ApiController;
import com.caltevik.rscharge.Helpers.AccountController;
import com.caltevik.rscharge.Helpers.Config;
import com.caltevik.rscharge.databinding.PopupNotifBinding;

/**
 * The screens' base: the API, the account and the settings, and the push notifications that
 * MyFirebaseMessagingService relays while the screen is in front.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * These three are set in onCreate, so subclasses can use them only after calling
     * super.onCreate.
     */
    protected ApiController apiController;
    protected AccountController accountController;
    protected Config config;
    protected boolean isInFront;

    /**
     * Title and body are each chosen on their own: a Notif extra wins over its fcm counterpart, so
     * one popup can mix a title from one pair with a body from the other.
     */
    private final BroadcastReceiver notifReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String title = intent.getStringExtra("NotifTitle");
            String body = intent.getStringExtra("NotifBody");
            showPopupNotif(title != null ? title : intent.getStringExtra("fcmTitle"),
                    body != null ? body : intent.getStringExtra("fcmBody"),
                    intent.getStringExtra("NotifType"), intent.getStringExtra("ChargingTransactionToken"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiController = ApiController.getInstance(this);
        accountController = AccountController.getInstance(this);
        config = Config.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInFront = true;
        // Receives only local broadcasts in this process whose action is exactly fcmNotifIntent.
        LocalBroadcastManager.getInstance(this).registerReceiver(notifReceiver, new IntentFilter("fcmNotifIntent"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInFront = false;
        // Pairs with the registration in onResume, so no broadcast reaches a paused screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notifReceiver);
    }

    /**
     * With addToBackStack, the back key undoes the replacement; the container id must belong to
     * this activity's layout.
     */
    public void replaceFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void changeToolbarTitle(String title) {
        // Screens without an action bar silently keep their title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /** Slides the notification in at the top of the screen; a tap closes it. */
    public void showPopupNotif(String title, String body, String type, String chargingTransactionToken) {
        // Each call inflates a new view and opens a new window, so several popups can be on screen
        // at once.
        PopupNotifBinding popup = PopupNotifBinding.inflate(getLayoutInflater());
        popup.textViewTitle.setText(title);
        popup.textViewMessage.setText(body);
        // Full width, as tall as its content, and focusable.
        PopupWindow window = new PopupWindow(popup.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setAnimationStyle(R.style.popupTopBottom);
        popup.getRoot().setOnClickListener(view -> window.dismiss());
        // Anchored to the window's decor view at the top with no offset, so the screen's own
        // layout does not shift.
        window.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }
}

package com.caltevik.rscharge;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import backend.Backend;

import com.caltevik.rscharge.Api.Models.LoginModel;
import com.caltevik.rscharge.Helpers.AccountController;
import com.caltevik.rscharge.Helpers.Config;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host of the app's tests: the backend's stand-in on this machine (rscharge.api points the app
 * at it), the app's singletons new for each test, and waiting for the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected static Backend backend;

    @Before
    public void startHost() throws Exception {
        if (backend == null) {
            backend = new Backend(0);
        }
        // A test with its own shadows runs in another sandbox with its own stand-in: point the
        // settings at this one each time.
        System.setProperty("rscharge.api", backend.url());
        System.setProperty("rscharge.maps", backend.root());
        System.setProperty("rscharge.wallet", backend.root() + "wallet/");
        backend.reset();
        // The device's user has allowed notifications, so no screen asks at its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        for (String name : new String[]{"Api.ApiController", "Helpers.Config", "Helpers.AccountController", "Helpers.PurchaseObject", "Helpers.MasterPassHelper"}) {
            Field field = Class.forName("com.caltevik.rscharge." + name).getDeclaredField("mInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Runs the main looper until the condition holds, the device's clock going on with the real
     * one; fails after ten seconds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs the user with this phone number in on the stand-in and stores the session as the app does. */
    protected static LoginModel signIn(String gsm) {
        JsonObject account = backend.account(gsm);
        LoginModel user = new Gson().fromJson(account, LoginModel.class);
        user.sessionID = backend.newSession(account);
        AccountController.getInstance(RuntimeEnvironment.getApplication()).login(user);
        return user;
    }

    protected static Config config() {
        return Config.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The message of the dialog in front, or null when none is showing. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}

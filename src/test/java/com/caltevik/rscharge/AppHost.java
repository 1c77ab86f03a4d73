package com.caltevik.rscharge;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.caltevik.rscharge.Api.Models.LoginModel;
import com.caltevik.rscharge.Helpers.AccountController;
import com.caltevik.rscharge.Helpers.Config;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/**
 * The host of the app's tests: the backend's stand-in on this machine (rscharge.api points the app
 * at it), the app's singletons new for each test, and waiting for the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected static Backend backend;
    private Thread.UncaughtExceptionHandler handler;
    /** What a callback threw on the main thread: RxJava hands it to the thread's handler, and a device's app dies of it. */
    private Throwable crash;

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
        handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash = e);
    }

    @After
    public void noCrash() {
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        if (crash != null) throw new AssertionError("the app crashed", crash);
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

    /** Runs the main looper a second more, so that an answer the server has just given lands. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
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

    /** Presses a button of the alert dialog in front. */
    protected static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        waitFor(() -> true);
    }

    /** The view of the dialog fragment shown under this tag, once it is showing. */
    protected static View dialog(FragmentActivity activity, String tag) {
        waitFor(() -> {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A fresh row of the list, as the list would show it now. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The row of the list as the next frame lays it out. */
    protected static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the view out on a phone-sized area, as the next frame would. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Picks the date this many days back in the picker that the date field opens. */
    protected static void pickDate(Activity screen, int field, int daysAgo) {
        screen.findViewById(field).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The next screen the activity starts; waits for it. */
    protected static Intent started(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Robolectric logs each start in two lists; take it from both, or a later wait finds it.
        shadowOf(activity).getNextStartedActivityForResult();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next screen the activity starts for a result; waits for it. */
    protected static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Hands the finished screen's result back to the one that asked for it. */
    protected static void answer(Activity asker, ShadowActivity.IntentForResult request, Activity answerer) {
        waitFor(answerer::isFinishing);
        shadowOf(asker).receiveResult(request.intent, shadowOf(answerer).getResultCode(), shadowOf(answerer).getResultIntent());
        waitFor(() -> true);
    }

    /** Location allowed, the device standing here. */
    protected static void standAt(double lat, double lon) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The map of the screen's map fragment. */
    protected static GoogleMap map(FragmentActivity activity) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        return map[0];
    }

    /** The web view finished the page at url; the app reads its text through console.log. */
    protected static void pageFinished(WebView web, String url, String text) {
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(web).getWebChromeClient().onConsoleMessage(new ConsoleMessage(text, url, 1, ConsoleMessage.MessageLevel.LOG));
        waitFor(() -> true);
    }

    /** What a browser gets for a GET (form null) or a form POST: the redirect's target, else the page. */
    protected static String browse(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (connection.getResponseCode() == 302) return connection.getHeaderField("Location");
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The card wallet account of this number as the wallet service keeps it. */
    protected static JsonObject walletAccount(String gsm) {
        for (JsonElement account : backend.data.getAsJsonObject("wallet").getAsJsonArray("accounts")) {
            if (("+" + account.getAsJsonObject().get("Msisdn").getAsString()).equals(gsm)) return account.getAsJsonObject();
        }
        return null;
    }
}

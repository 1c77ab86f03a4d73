/*
 * Exercises HomeActivity for a guest and a signed-in user. Each test builds the screen, polls the
 * main looper with waitFor until the Backend's answer lands, then checks screen texts, started
 * intents, the Backend's session map and the session id in Config.
 */
package com.caltevik.rscharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.caltevik.rscharge.UI.HomeActivity;
import com.caltevik.rscharge.UI.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class HomeActivityTest extends AppHost {

    private static HomeActivity start() {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests are already sent.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void guestSeesVersionAndBanners() {
        HomeActivity home = start();
        assertEquals("Welcome, Guest", text(home, R.id.textViewName));
        assertEquals("v1.0(1)", text(home, R.id.textViewVersion));
        ViewPager pager = home.findViewById(R.id.viewPagerHomeSlides);
        // The pager gets an adapter only after the banner answer lands; the count of two comes
        // from the Backend's data.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());

        home.findViewById(R.id.clStore).performClick();
        // Read without waiting: the guest's tap on the store starts the login screen at once, with
        // the store screen's class name in callActivity.
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("com.caltevik.rscharge.UI.Store.StoreHomeActivity", login.getStringExtra("callActivity"));
    }

    @Test
    public void bannerSliderStopsWhenTheScreenCloses() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.viewPagerHomeSlides);
        waitFor(() -> pager.getAdapter() != null);
        // Eight seconds of device time pass after the destroy; a pager still on item 0 shows no
        // slide advance ran after the screen closed.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void callCentreDialsTheServersNumber() {
        HomeActivity home = start();
        // The number arrives with the server's answer; until then the dialog shows none.
        waitFor(() -> {
            // The click sits inside the loop because a dialog opened before the answer has no
            // number; only a later click shows it.
            home.findViewById(R.id.clCallCenter).performClick();
            return "08502550000".equals(dialogMessage());
        });
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:08502550000"), dial.getData());
    }

    @Test
    public void signedInUserLogsOutToGuest() {
        // The user is signed in before the screen is built, and the token is kept to check the
        // Backend later.
        String token = signIn("+905551112233").sessionID;
        HomeActivity home = start();
        assertEquals("Welcome,\nDeniz", text(home, R.id.textViewName));
        home.findViewById(R.id.clLogin).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // The wait on the Backend's session map proves the logout request reached the server
        // before the guest state is checked.
        waitFor(() -> !backend.sessions.containsKey(token));
        assertEquals("Welcome, Guest", text(home, R.id.textViewName));
        assertTrue(config().getSessionId().isEmpty());
    }
}

/*
 * Checks that a push message appears as a popup on the screen in front, whether it is handed to
 * the messaging service or arrives as extras when MapsActivity starts. Both tests read the popup
 * through popupText and poll until its title matches.
 */
package com.caltevik.rscharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevik.rscharge.UI.HomeActivity;
import com.caltevik.rscharge.UI.MapsActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushNotificationTest extends AppHost {

    /**
     * Returns null while no popup exists or the latest is hidden, so waitFor keeps polling instead
     * of failing.
     */
    private static String popupText(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? null : ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void messageShowsOnTheScreenInFront() {
        // A resumed HomeActivity gives the message a screen in front to show on.
        Robolectric.buildActivity(HomeActivity.class).setup();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Bundle data = new Bundle();
        data.putString("NotifTitle", "Charging finished");
        data.putString("NotifBody", "Your car took 12.4 kWh.");
        data.putString("NotifType", "1");
        // The message goes straight to onMessageReceived of a created service, with the same keys
        // the data bundle carries.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        waitFor(() -> "Charging finished".equals(popupText(R.id.textViewTitle)));
        assertEquals("Your car took 12.4 kWh.", popupText(R.id.textViewMessage));
    }

    @Test
    public void mapsShowsTheMessageItWasStartedWith() {
        // MapsActivity gets the title and body as intent extras under the keys the push data uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("NotifTitle", "Station free").putExtra("NotifBody", "Connector 2 is free.");
        Robolectric.buildActivity(MapsActivity.class, intent).setup();
        waitFor(() -> "Station free".equals(popupText(R.id.textViewTitle)));
        assertEquals("Connector 2 is free.", popupText(R.id.textViewMessage));
    }
}

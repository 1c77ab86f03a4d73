/*
 * Receives Firebase Cloud Messaging events: each incoming message is copied into an Intent and
 * sent as a local broadcast inside the app, and each new registration token is stored through
 * Config.
 */
package com.caltevik.rscharge;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.caltevik.rscharge.Helpers.Config;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        sendNotification(remoteMessage);
    }



    /**
     * Forwards the received FCM message to the app as a local broadcast.
     *
     * @param remoteMessage FCM message received.
     */
    private void sendNotification(RemoteMessage remoteMessage) {
        // Receivers must register for this exact action string to get the message.
        Intent intent = new Intent("fcmNotifIntent");
        // add data to the Intent
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // getNotification() is null for messages that carry only a data payload, and then the
        // fcmTitle and fcmBody extras are absent.
        if (notification != null) {
            intent.putExtra("fcmTitle", notification.getTitle());
            intent.putExtra("fcmBody", notification.getBody());
        }
        // A key missing from the data map gives a null extra rather than an error.
        intent.putExtra("NotifTitle", remoteMessage.getData().get("NotifTitle"));
        intent.putExtra("NotifBody", remoteMessage.getData().get("NotifBody"));
        intent.putExtra("NotifType", remoteMessage.getData().get("NotifType"));
        intent.putExtra("ChargingRequestRID", remoteMessage.getData().get("ChargingRequestRID"));
        intent.putExtra("ChargingTransactionToken", remoteMessage.getData().get("ChargingTransactionToken"));

        // LocalBroadcastManager delivers only to receivers registered in this app's own process.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }


    @Override
    public void onNewToken(String refreshedToken) {
        // store the refreshed device token in the app config
        Config config = Config.getInstance(getBaseContext());
        config.setFCMToken(refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
    }



}

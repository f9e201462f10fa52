/*
 * Stand-in for Firebase (push and analytics, the served builds are AndroidX-era): plain. The service that gets pushed messages and new tokens. With no Firebase
 * server none arrive on their own; starting the service with an intent holding
 * EXTRA_MESSAGE_ID (and data extras) hands that message to onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    public static final String EXTRA_MESSAGE_ID = "google.message_id";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_MESSAGE_ID)) {
            Map<String, String> data = new HashMap<>();
            Bundle extras = intent.getExtras();
            for (String key : extras.keySet()) {
                if (!EXTRA_MESSAGE_ID.equals(key) && extras.get(key) != null) {
                    data.put(key, String.valueOf(extras.get(key)));
                }
            }
            // The notification is always null here, even for a notification payload, unlike
            // Firebase.
            onMessageReceived(new RemoteMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), data, null));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}

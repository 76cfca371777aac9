package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's service: no push server. A push arrives as an intent
 * with action com.google.firebase.MESSAGING_EVENT, started on this service; its string extras
 * make the RemoteMessage handed to onMessageReceived (on the thread that runs onStartCommand):
 * "from" is the sender, "gcm.notification.title" and "gcm.notification.body" the notification,
 * and every other string extra an entry of the data map under its own key.
 */
public class FirebaseMessagingService extends Service {

    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_TITLE = "gcm.notification.title";
    private static final String EXTRA_BODY = "gcm.notification.body";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            onMessageReceived(toMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @SuppressWarnings("deprecation")
    private static RemoteMessage toMessage(Bundle extras) {
        String from = null;
        String title = null;
        String body = null;
        Map<String, String> data = new HashMap<>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof String)) {
                    continue;
                }
                if (EXTRA_FROM.equals(key)) {
                    from = (String) value;
                } else if (EXTRA_TITLE.equals(key)) {
                    title = (String) value;
                } else if (EXTRA_BODY.equals(key)) {
                    body = (String) value;
                } else {
                    data.put(key, (String) value);
                }
            }
        }
        RemoteMessage.Notification notification = title == null && body == null
                ? null : new RemoteMessage.Notification(title, body);
        return new RemoteMessage(from, notification, data);
    }

    /** Called for each push message. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called with a new registration token. */
    public void k(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * MainActivity when tapped. onMessageReceived passes a message to showNotification only when it
 * has a notification part, along with its data map. showNotification copies the picture and
 * deep-link data into the launch intent and builds the notification. It can also download a
 * picture for an expanded style, makes sure the channel exists on Android O and later, and then
 * posts the notification. The notificationId counter is shared across calls and is incremented
 * before each post, so every notification from this instance gets a new id and badge number.
 * onNewToken only logs that a token arrived.
 */
package com.zenravik.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenravik.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import shop.free.online.shopping.ecommerce.app.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Counts notifications posted by this service instance and starts at 0, so the first one uses
     * id and number 1. It is an instance field, so the count starts again from 1 whenever the
     * service object is recreated.
     */
    private int notificationId = 0;

    private void showNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        Bundle bundle = new Bundle();
        // The picture entry is put even when the data map lacks it, so MainActivity always
        // receives a "picture" key, whose value may be null.
        bundle.putString("picture", data.get("picture"));

        Intent intent = new Intent(this, MainActivity.class);

        if (data.get("deep_link") != null) {
            // The deep link is added only when the data map has the key; the round trip through
            // Uri.parse reformats the text but does not reject it.
            bundle.putString("deep_link", Uri.parse(data.get("deep_link")).toString());
        }

        intent.putExtras(bundle);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, and each new message's extras replace the extras it already holds.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Creating New Notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));

        builder.setContentTitle(notification.getTitle());
        builder.setContentText(notification.getBody());
        builder.setAutoCancel(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setContentIntent(pendingIntent);
        builder.setContentInfo("Hello");
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setColor(getColor(R.color.colorAccent));
        builder.setLights(Color.RED, 1000, 300);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // Pre-increment makes the badge number and the id passed to notify at the end the same
        // value; for example, the third message handled by this instance gets 3 for both.
        builder.setNumber(++notificationId);
        builder.setSmallIcon(R.drawable.test_icon);

        // The picture download runs on the calling thread; on an IOException the trace is printed
        // and the notification is still posted, just without the big-picture style.
        try {
            String picture_url = data.get("picture");
            // A missing or empty picture URL skips the download entirely.
            if (picture_url != null && !"".equals(picture_url)) {
                URL url = new URL(picture_url);
                InputStream pictureStream = url.openConnection().getInputStream();
                // decodeStream gives null for bytes it cannot decode as an image.
                Bitmap bigPicture = BitmapFactory.decodeStream(pictureStream);
                pictureStream.close();
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.bigPicture(bigPicture);
                // The summary repeats the body because the expanded big-picture layout shows the
                // summary line in place of the normal content text.
                style.setSummaryText(notification.getBody());
                builder.setStyle(style);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Create Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. The id must equal the one given to the builder
            // above, and creating a channel whose id already exists just updates it, so doing this
            // for every message is allowed.
            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Firebase Cloud Messaging");
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);

            long[] pattern = {100, 200, 300, 400, 500};
            channel.setVibrationPattern(pattern);

            notificationManager.createNotificationChannel(channel);
        }
        // Posts under the id incremented above.
        notificationManager.notify(notificationId, builder.build());
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();

        Log.d("FROM", remoteMessage.getFrom());
        // A data-only message has no notification part to show.
        if (notification != null) showNotification(notification, data);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Only the fact of a refresh is logged; the token value is neither logged nor kept by this
        // class.
        Log.d("MyFirebaseIIDService", "Refreshed token");
    }

}

/*
 * Turns incoming Firebase data messages into a notification that opens CoinConverterActivity, and
 * records a new push token and the advertising ID in shared preferences. onMessageReceived passes
 * the "title" and "content" data entries to showNotifications. That method wraps a
 * TaskStackBuilder back stack in a PendingIntent and posts the notification. On Android O and
 * later it also registers a high-importance channel and posts a second build of the notification
 * to it. onNewToken stores the token under "deviceToken" and may store the advertising ID under
 * "uId".
 */
package com.almevex.coinconverter.firebase;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.almevex.coinconverter.Global;
import com.almevex.coinconverter.R;
import com.almevex.coinconverter.activities.CoinConverterActivity;

import java.io.IOException;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Shared by the channel created in showNotifications and by setChannelId on the builder; the
     * two must match for the second post to land in that channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10002";


    private void showNotifications(String title, String content) {

        Intent resultIntent = new Intent(this, CoinConverterActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(CoinConverterActivity.class);

        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);
        // From Android S on, a PendingIntent must state whether it is mutable, so FLAG_IMMUTABLE
        // is added there. FLAG_UPDATE_CURRENT reuses any existing request-code-0 intent with its
        // extras replaced.
        int pendingIntentFlags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentFlags = (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntentFlags = (PendingIntent.FLAG_UPDATE_CURRENT);
        }
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        pendingIntentFlags);

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.logo)
                        .setContentIntent(resultPendingIntent)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setAutoCancel(true);
        Notification notification = mBuilder.build();
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

        // Adds the device's default sound and vibration on top of whatever defaults the builder
        // set.
        notification.defaults = (notification.defaults | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        mNotificationManager.notify(1, notification);

        // Creating a channel whose ID already exists keeps that channel's user-visible settings,
        // so the lights and vibration pattern below apply only when the channel is first made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int NOTIFICATION_ID = 0;
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "info_alert", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // The builder is changed after the first build, so only this second build carries the
            // channel ID. It is posted under ID 0, while the earlier one used ID 1.
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.notify(NOTIFICATION_ID, mBuilder.build());

        }

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A message without these data keys yields a null title or text.
        String title = remoteMessage.getData().get("title");
        String content = remoteMessage.getData().get("content");
        showNotifications(title, content);

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Global.setSharedPrefString(this,"deviceToken",s);

            // The advertising ID is fetched only on Android M or later and only while
            // READ_PHONE_STATE is not granted. Any failure is printed and leaves "uId" unwritten.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                try {
                    String adId = AdvertisingIdClient.getAdvertisingIdInfo(this).getId();
                    Log.d("Tag","uid "+adId);
                    Global.setSharedPrefString(this,"uId",adId);
                } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();

                }

            }

    }
}

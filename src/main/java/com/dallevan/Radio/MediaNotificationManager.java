/*
 * Builds the notification for RadioService and uses it to keep the service in the foreground. It
 * offers a play/pause action, a stop action and a tap action that reopens RadioActivity. The
 * play/pause button depends on the status string passed in: PAUSED gives a play icon that sends
 * ACTION_PLAY, and any other status gives a pause icon that sends ACTION_PAUSE. Each startNotify
 * call cancels the old notification, creates the channel and calls startForeground under the same
 * NOTIFICATION_ID, so repeated calls replace one notification. cancelNotify takes the service out
 * of the foreground.
 */
package com.dallevan.Radio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alsavio.audioplayer.utils.ResourceHelper;
import com.dallevan.R;

public class MediaNotificationManager {
    /**
     * One id shared by cancel and startForeground, so each update replaces the same notification.
     */
    public static final int NOTIFICATION_ID = 555;
    /**
     * The channel is created under this id and the builder uses it too, so both must match.
     */
    private final String PRIMARY_CHANNEL = "PRIMARY_CHANNEL_ID";
    private final String PRIMARY_CHANNEL_NAME = "PRIMARY";
    private RadioService service;
    private Resources resources;
    private NotificationManagerCompat notificationManager;
    private int mNotificationColor;

    public MediaNotificationManager(RadioService service) {
        this.service = service;
        resources = service.getResources();
        notificationManager = NotificationManagerCompat.from(service);
    }

    /**
     * playbackStatus must not be null, because equals is called on it. The action defaults to
     * pause and is switched only for PAUSED.
     */
    public void startNotify(String playbackStatus) {
        Bitmap icon = BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher);
        int notificationAction = com.google.android.exoplayer2.ui.R.drawable.exo_icon_pause;//needs to be initialized
        Intent intent = new Intent(service, RadioService.class);
        intent.setAction("ACTION_PAUSE");

        // From Android 12 (API 31) a PendingIntent must be created with FLAG_IMMUTABLE or
        // FLAG_MUTABLE, hence the version check. Request codes 1, 2 and 3 for the service and 0
        // for the activity keep each PendingIntent separate.
        PendingIntent play_pauseAction  = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            play_pauseAction = PendingIntent.getService(service,1,intent,PendingIntent.FLAG_IMMUTABLE);
        } else {
            play_pauseAction = PendingIntent.getService(service,1,intent,0);
        }

        // The same Intent object is reused with its action changed to ACTION_PLAY and gets request
        // code 2, so it does not replace the pause PendingIntent.
        if (playbackStatus.equals(PlaybackStatus.PAUSED)) {
            notificationAction = com.google.android.exoplayer2.ui.R.drawable.exo_icon_play;
            intent.setAction("ACTION_PLAY");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                play_pauseAction = PendingIntent.getService(service,2,intent,PendingIntent.FLAG_IMMUTABLE);
            } else {
                play_pauseAction = PendingIntent.getService(service,2,intent,0);
            }
        }

        Intent stopIntent = new Intent(service, RadioService.class);
        stopIntent.setAction("ACTION_STOP");

        PendingIntent stopAction = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            stopAction = PendingIntent.getService(service,3,stopIntent,PendingIntent.FLAG_IMMUTABLE);
        } else {
            stopAction = PendingIntent.getService(service,3,stopIntent,0);
        }

        // The MAIN action and LAUNCHER category make the tap intent match the one the launcher
        // uses to open RadioActivity.
        Intent mainIntent = new Intent(service, RadioActivity.class);
        mainIntent.setAction("android.intent.action.MAIN");
        mainIntent.addCategory("android.intent.category.LAUNCHER");

        PendingIntent main_ac = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            main_ac = PendingIntent.getActivity(service,0,mainIntent,PendingIntent.FLAG_IMMUTABLE);
        } else {
            main_ac = PendingIntent.getActivity(service,0,mainIntent,0);
        }

        // The previous notification is removed before the new one is built.
        notificationManager.cancel(NOTIFICATION_ID);
        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // LOW importance posts the notification without sound.
        NotificationChannel notificationChannel = new NotificationChannel(PRIMARY_CHANNEL, PRIMARY_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        // Configure the notification channel.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(notificationChannel);
        // The notification's accent colour is read from the theme's colorPrimary attribute through
        // ResourceHelper.
        mNotificationColor = ResourceHelper.getThemeColor(service, com.hbb20.R.attr.colorPrimary, Color.DKGRAY);
        // Auto-cancel is off so tapping does not dismiss the notification; the play/pause label
        // follows the same PAUSED check as the icon.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(service, PRIMARY_CHANNEL)
                .setAutoCancel(false)
                .setContentTitle("Radio")
                .setContentText("Now Playing...")
                .setLargeIcon(icon)
                .setColor(mNotificationColor)
                .setContentIntent(main_ac)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(android.R.drawable.stat_sys_headset)
                .addAction(notificationAction, playbackStatus.equals(PlaybackStatus.PAUSED) ? "play" : "pause", play_pauseAction)
                .addAction(com.google.android.exoplayer2.ui.R.drawable.exo_icon_stop, "stop", stopAction)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis());
        // Shows the notification and makes the service a foreground service in a single call.
        service.startForeground(NOTIFICATION_ID, notificationBuilder.build());
    }

    public void cancelNotify() {
        // Passing true also removes the notification.
        service.stopForeground(true);
    }
}

/*
 * Receives Firebase Cloud Messaging events. Each incoming message starts a token lookup; the
 * lookup compares the token with the one saved under "mobile_device_id". On a change it saves the
 * new token, and when the user is logged in it also sends the token through TokenRefreshPresenter.
 * When the "notification" preference is on, the message's data fields become a system
 * notification. Showing one also bumps a saved counter, sends a local broadcast and adds a row to
 * the local database. pushNotification sets the notificationManager field before
 * createNotificationChannel reads it.
 */
package com.dallevan;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dallevan.app.AppController;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.NotificationUpdateCount;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.tokenrefresh.presenter.TokenRefreshPresenter;
import com.dallevan.tokenrefresh.view.ITokenRefreshView;

import java.io.IOException;
import java.util.Objects;
import java.util.Random;

import retrofit2.Response;

public class FireBaseReceiver extends FirebaseMessagingService implements ITokenRefreshView {
    private static final String TAG = FireBaseReceiver.class.getSimpleName();
    /**
     * Shared by the channel and every notification built here; the channel is created the first
     * time a notification is shown.
     */
    private static final String CHANNEL_ID = "com.vplayed.NOTIFICATION_CHANNEL_ID";

    /**
     * Assigned in pushNotification just before createNotificationChannel uses it; calling
     * createNotificationChannel earlier would dereference null.
     */
    private NotificationManager notificationManager;

    TokenRefreshPresenter tokenRefreshPresenter;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        String from = remoteMessage.getFrom();
        Log.d("check_notify", "From: " + from);

        // The token lookup runs asynchronously, so its listener may run after the rest of this
        // method. If the token matches the stored one, storeAndRefreshToken contacts no server.
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    String token = task.getResult();
                    Log.d(TAG, "Token retrieved: " + token);
                    storeAndRefreshToken(token);
                } else {
                    Log.e(TAG, "Fetching FCM registration token failed", task.getException());
                }
            });

        // The preference defaults to false when never set, so no notification is shown until it is
        // stored as true.
        if (AppController.getBooleanPreference("notification", false)) {
            String video_title = remoteMessage.getData().get("video_title");
            String message_type = remoteMessage.getData().get(getString(R.string.notification_message_type));
            String video_id = remoteMessage.getData().get(getString(R.string.notification_video_id));
            String post_id = remoteMessage.getData().get("post_id");
            String title = remoteMessage.getData().get("title");
            String asset_id = remoteMessage.getData().get("asset_id");
            String type =remoteMessage.getData().get("asset_type");

            Log.d("firebase_notification", "onMessageReceived: " + remoteMessage.getData().toString());
            Log.d("firebase_notification", "onMessageReceived: " + remoteMessage.getData().get("description"));
            // An asset_type of "1" takes the body from the "message" key. Any other value,
            // including a missing key, takes it from "description".
            if (Objects.equals(type, "1")) {
                pushNotification(video_title, message_type, video_id, title, remoteMessage.getData().get("message"), post_id, asset_id);
            } else {
                pushNotification(video_title, message_type, video_id, title, remoteMessage.getData().get("description"), post_id, asset_id);
            }
        }

        // A notification payload's body is only logged; it is never turned into a notification
        // here.
        if (remoteMessage.getNotification() != null) {
            Log.d("check_notify", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }


    /**
     * Left empty, so the result of the token refresh call is ignored.
     */
    @Override
    public void onFailurePresenter(String msg) throws IOException {

    }

    @Override
    public void onSuccessPresenter(boolean success, Response<UserResponse> response) throws IOException {

    }

    @Override
    public void onNewToken(@NonNull final String token) {
        super.onNewToken(token);

        Log.d(TAG, token);
        // The server is told only when logged in, but the token is stored either way.
        // storeAndRefreshToken later compares against this stored value.
        if (AppController.getBooleanPreference("logged_in", false)) {

            Log.d("refresh token", " fire base receiver new token");
            tokenRefreshPresenter = new TokenRefreshPresenter(this);
            tokenRefreshPresenter.onTokenRefresh(token,"Android");
        }
        AppController.storeStringPreferences("mobile_device_id", token);

    }





    /**
     * A null message_type is treated as any type other than "custom-notify".
     */
    private void pushNotification(String video_title, String message_type, String video_id, String title, String msg, String post_id, String asset_id) {

        // Casting the millisecond clock to int keeps only its low 32 bits. The value only needs to
        // differ between calls, because it is used as a request code and an action suffix.
        int pendingIntentId = (int) System.currentTimeMillis();
        // Starts as a random id from 0 to 999 and is replaced by a positive video id. For example,
        // video_id "42" gives id 42, so a second push for the same video replaces the first
        // notification. A non-numeric id string makes Integer.valueOf throw NumberFormatException.
        int notificationId = getRandomNumber();
        int videoIdInt = 0;
        if (video_id != null && !video_id.isEmpty()) {
            videoIdInt = Integer.valueOf(video_id);
            if (videoIdInt > 0) {
                notificationId = videoIdInt;
            }
        }
        // A null or empty post_id or asset_id becomes 0.
        int postIdInt = post_id != null && !post_id.isEmpty() ? Integer.valueOf(post_id) : 0;
        int assetIdInt = asset_id != null && !asset_id.isEmpty() ? Integer.valueOf(asset_id) : 0;

        // A negative stored count is reset to 0 before the increment. For example, a stored -3 is
        // saved as 0 and then as 1.
        int notification_var = AppController.getIntegerPreferences(this.getString(R.string.notification_count), 0);
        if (notification_var < 0) {
            AppController.storeIntegerPreference(this.getString(R.string.notification_count), 0);
            notification_var = 0;
        }
        AppController.storeIntegerPreference(this.getString(R.string.notification_count), notification_var + 1);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel(CHANNEL_ID);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(video_title);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID);
        notification.setSmallIcon(R.mipmap.ic_launcher);
        Log.d("check_notify", "pushNotification: " + " launcher icon");
        notification.setDefaults(NotificationCompat.DEFAULT_SOUND);

        // The comparison ignores case, so "Custom-Notify" also takes the payload title instead of
        // video_title.
        if ("custom-notify".equalsIgnoreCase(message_type)) {
            notification.setContentTitle(title);
            notification.setTicker(title);
        } else {
            notification.setContentTitle(video_title);
            notification.setTicker(video_title);
        }

        notification.setAutoCancel(true);
        notification.setColor(ContextCompat.getColor(this, R.color.blue));

        notification.setContentText(msg);
        // The expanded view shows the full msg, while the collapsed view shows the same text
        // truncated.
        notification.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));

        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Together these flags reuse an existing MainActivity at the top of the stack instead of
        // stacking a new copy.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("live", message_type);
        // Ids go as strings; an absent or empty id arrives as "0".
        notificationIntent.putExtra("video_id", String.valueOf(videoIdInt));
        notificationIntent.putExtra("post_id", String.valueOf(postIdInt));
        notificationIntent.putExtra("asset_id", String.valueOf(assetIdInt));
        // A distinct action makes each Intent unequal to earlier ones. FLAG_UPDATE_CURRENT
        // therefore does not overwrite the extras of another notification's PendingIntent, even
        // when the request code is always 0 on Android 12+.
        notificationIntent.setAction("myString" + pendingIntentId);

        PendingIntent contentIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ requires a mutability flag
            Log.d("check_notify", "pushNotification:1 ");
            contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            Log.d("check_notify", "pushNotification: 2 ");
            // Before Android 12, the time-based value doubles as the request code, which also
            // keeps PendingIntents apart.
            contentIntent = PendingIntent.getActivity(this, pendingIntentId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        notification.setContentIntent(contentIntent);

        // Posting with an id already on screen replaces that notification instead of adding one.
        notificationManager.notify(notificationId, notification.build());
        Log.d("notification", "pushNotification: ");

        // Lets in-app receivers registered for this action refresh their unread counts.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(getString(R.string.get_chat_unread_count)));

        NotificationUpdateCount notificationUpdateCount = new NotificationUpdateCount();
        notificationUpdateCount.setVideoId(notificationId);
        // Stores notificationId, which is either the video id or the random number, as the row's
        // video id.
        AppDatabase.getAppDatabase(this).notificationDao().insertAll(notificationUpdateCount);
    }

    private void createNotificationChannel(String channelId) {
        // The channel is created only once; later calls find it and skip creation, so changing the
        // name or importance here does not alter an existing channel.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            CharSequence name = getString(R.string.notification_channel);
            String description = getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);
        }
    }
    /**
     * Returns 0 to 999 inclusive, so two notifications without a video id can share an id and
     * replace one another.
     */
    private int getRandomNumber() {
        Random random = new Random();
        return random.nextInt(1000);
    }


    /**
     * A null token is ignored, and a token equal to the stored one causes no write or server call.
     */
    private void storeAndRefreshToken(String token) {
        if (token != null) {
            String storedToken = AppController.getStringPreference("mobile_device_id", "");
            if (!token.equals(storedToken)) {
                if (AppController.getBooleanPreference("logged_in", false)) {
                    tokenRefreshPresenter = new TokenRefreshPresenter(this);
                    tokenRefreshPresenter.onTokenRefresh(token, "Android");
                }
                AppController.storeStringPreferences("mobile_device_id", token);
            }
        }
    }
}

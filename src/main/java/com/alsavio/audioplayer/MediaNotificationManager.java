/*
 * Builds and posts MusicService's playback notification from the session's metadata and playback
 * state, read through a MediaControllerCompat on the session token. startNotification takes the
 * current values, posts the first notification and registers the controller callback. From then on
 * the callback rebuilds it on each change, staying foreground while playing or buffering and
 * leaving the foreground otherwise, while a stopped or none state or a destroyed session removes
 * it. Missing art is fetched through AlbumArtCache and the notification is re-posted when it
 * arrives for the item still shown. mStarted, mCallbackRegistered and mShutDown decide which
 * updates still run.
 */
package com.alsavio.audioplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alsavio.PlayerAudioActivity;
import com.alsavio.audioplayer.utils.LogHelper;
import com.dallevan.R;

/**
 * Keeps MusicService's media notification in step with the session: a MediaStyle notification
 * with previous, play/pause and next, shown in the foreground while playing and removable while
 * paused. Its buttons send media-button intents to MusicService, whose onStartCommand hands them
 * to the session. While started it follows the session's state through a controller callback;
 * shutDownScheduler ends all further updates (the service is going away).
 */
public class MediaNotificationManager {
    private static final String TAG = LogHelper.makeLogTag(MediaNotificationManager.class);

    private static final String CHANNEL_ID = "com.alsavio.audioplayer.MUSIC_CHANNEL_ID";
    private static final String CHANNEL_NAME = "Audio playback";
    /**
     * The one id for posting, cancelling and startForeground, so each update replaces the same
     * notification.
     */
    private static final int NOTIFICATION_ID = 412;
    /**
     * Base request code: the content intent uses it as is and each media key adds its key code.
     */
    private static final int REQUEST_CODE = 100;

    private final MusicService mService;
    private final MediaSessionCompat.Token mSessionToken;
    private final MediaControllerCompat mController;
    private final NotificationManagerCompat mNotificationManager;

    /**
     * Built once in the constructor; each build only chooses among them.
     */
    private final PendingIntent mPauseIntent;
    private final PendingIntent mPlayIntent;
    private final PendingIntent mPreviousIntent;
    private final PendingIntent mNextIntent;
    private final PendingIntent mStopIntent;

    /**
     * Latest values from the controller or the callback; nothing is built until both are non-null.
     */
    private PlaybackStateCompat mPlaybackState;
    private MediaMetadataCompat mMetadata;
    /**
     * True from a startNotification that posted something until the next stopNotification.
     */
    private boolean mStarted = false;
    /**
     * Keeps the callback from being registered twice, as startNotification may run many times.
     */
    private boolean mCallbackRegistered = false;
    /**
     * Set by shutDownScheduler and never cleared.
     */
    private boolean mShutDown = false;

    /**
     * Must be built after the service has set its session token.
     */
    public MediaNotificationManager(MusicService service) throws RemoteException {
        mService = service;
        mSessionToken = service.getSessionToken();
        // The token is checked before the controller is built from it.
        if (mSessionToken == null) {
            throw new RemoteException("MusicService has no session token");
        }
        mController = new MediaControllerCompat(mService, mSessionToken);
        mNotificationManager = NotificationManagerCompat.from(service);

        // Each button sends its own media key to MusicService.
        mPauseIntent = mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PAUSE);
        mPlayIntent = mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PLAY);
        mPreviousIntent = mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        mNextIntent = mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_NEXT);
        mStopIntent = mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_STOP);

        // Cancel all notifications to handle the case where the Service was killed and
        // restarted by the system.
        mNotificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Shows the notification and makes the service a foreground service. A second call only
     * refreshes it.
     */
    public void startNotification() {
        // After shutdown nothing is posted again.
        if (mShutDown) {
            return;
        }
        // Both values are read again on every call, so a second call refreshes from the session.
        mMetadata = mController.getMetadata();
        if (mMetadata == null && MusicService.playback != null) {
            // The session's metadata has not reached the controller yet: use the player's item.
            mMetadata = MusicService.playback.getCurrentMetadata();
        }
        mPlaybackState = mController.getPlaybackState();
        Notification notification = createNotification();
        // Without metadata and state nothing is posted and the callback is not registered, so a
        // later call has to retry.
        if (notification == null) {
            return;
        }
        mStarted = true;
        if (!mCallbackRegistered) {
            mController.registerCallback(mCb);
            mCallbackRegistered = true;
        }
        // Foreground only while playing or buffering; a paused start just posts the notification.
        if (isPlaying()) {
            mService.startForeground(NOTIFICATION_ID, notification);
        } else {
            mNotificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Removes the notification and leaves the foreground.
     */
    public void stopNotification() {
        // Cancels and unregisters only when started, but always leaves the foreground;
        // stopForeground(true) also removes a notification posted through startForeground.
        if (mStarted) {
            mStarted = false;
            unregisterCallback();
            mNotificationManager.cancel(NOTIFICATION_ID);
        }
        mService.stopForeground(true);
    }

    /**
     * Ends every later update: the session callback is removed, art that arrives afterwards is
     * dropped and startNotification does nothing. The notification itself goes with
     * stopNotification.
     */
    public void shutDownScheduler() {
        // Set first, so art that arrives afterwards is dropped in refresh.
        mShutDown = true;
        unregisterCallback();
    }

    /**
     * Safe to call repeatedly; it unregisters only what was registered.
     */
    private void unregisterCallback() {
        if (mCallbackRegistered) {
            mController.unregisterCallback(mCb);
            mCallbackRegistered = false;
        }
    }

    private final MediaControllerCompat.Callback mCb = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // A null state is ignored and the last one kept.
            if (state == null) {
                return;
            }
            mPlaybackState = state;
            LogHelper.d(TAG, "Received new playback state ", state);
            // Stopped or none ends the notification and unregisters this callback, so later
            // changes are not heard until startNotification runs again.
            if (state.getState() == PlaybackStateCompat.STATE_STOPPED
                    || state.getState() == PlaybackStateCompat.STATE_NONE) {
                stopNotification();
            } else if (mStarted) {
                Notification notification = createNotification();
                if (notification == null) {
                    return;
                }
                if (isPlaying()) {
                    // Calling startForeground again with the same id re-posts the new notification
                    // and keeps the service in the foreground.
                    mService.startForeground(NOTIFICATION_ID, notification);
                } else {
                    // Paused: the notification stays but can be swiped away.
                    mService.stopForeground(false);
                    // The old notification stays after stopForeground(false), so this replaces it
                    // with the paused version.
                    mNotificationManager.notify(NOTIFICATION_ID, notification);
                }
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // A null update is ignored and the last metadata kept.
            if (metadata == null) {
                return;
            }
            mMetadata = metadata;
            LogHelper.d(TAG, "Received new metadata ", metadata.getDescription());
            // Metadata alone never changes the foreground state; refresh only re-posts.
            refresh();
        }

        @Override
        public void onSessionDestroyed() {
            super.onSessionDestroyed();
            LogHelper.d(TAG, "Session was destroyed");
            // Also unregisters the callback, since the session it listened to is gone.
            stopNotification();
        }
    };

    /**
     * Runs only while started and not shut down, and posts with notify, leaving the foreground
     * state as it is.
     */
    private void refresh() {
        if (!mStarted || mShutDown) {
            return;
        }
        Notification notification = createNotification();
        if (notification != null) {
            mNotificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    private boolean isPlaying() {
        // Buffering counts as playing, so the notification stays ongoing and foreground while
        // loading.
        return mPlaybackState != null
                && (mPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING
                || mPlaybackState.getState() == PlaybackStateCompat.STATE_BUFFERING);
    }

    private Notification createNotification() {
        // Returns null while either value is missing; every caller then posts nothing.
        if (mMetadata == null || mPlaybackState == null) {
            return null;
        }
        MediaDescriptionCompat description = mMetadata.getDescription();

        // The channel is needed only from Android O on and is created on first build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mService, CHANNEL_ID);
        // Jingles cannot be skipped, so they get no previous and next buttons.
        boolean isJingle = mMetadata.getLong("__IS_JINGLE__") == 1;
        // Index of play/pause among the added actions: 0 for a jingle, where it is the only
        // action, 1 after Previous otherwise.
        int playPauseIndex = 0;
        if (!isJingle) {
            builder.addAction(R.drawable.ic_skip_previous_white_24dp, "Previous", mPreviousIntent);
            playPauseIndex = 1;
        }
        if (isPlaying()) {
            builder.addAction(R.drawable.uamp_ic_pause_white_24dp, "Pause", mPauseIntent);
        } else {
            builder.addAction(R.drawable.uamp_ic_play_arrow_white_24dp, "Play", mPlayIntent);
        }
        int[] compactActions;
        if (!isJingle) {
            builder.addAction(R.drawable.ic_skip_next_white_24dp, "Next", mNextIntent);
            // Compact view shows previous, play/pause and next by their action indexes.
            compactActions = new int[]{0, playPauseIndex, 2};
        } else {
            // A jingle's compact view shows only play/pause.
            compactActions = new int[]{playPauseIndex};
        }

        // The icon uri string is the cache key, and it must match the url given to fetch.
        String artUrl = description.getIconUri() == null ? null : description.getIconUri().toString();
        // Art is looked up in order: cached icon, then the description's bitmap, then the launcher
        // icon.
        Bitmap art = AlbumArtCache.getInstance().getIconImage(artUrl);
        if (art == null) {
            art = description.getIconBitmap();
        }
        // Decided before the launcher-icon fallback, so a fetch starts only when neither the cache
        // nor the description had art; the launcher icon shows meanwhile.
        boolean fetchArt = art == null && artUrl != null;
        if (art == null) {
            art = BitmapFactory.decodeResource(mService.getResources(), R.mipmap.ic_launcher);
        }

        // The cancel button and swiping both send the stop key to the service.
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(compactActions)
                        .setShowCancelButton(true)
                        .setCancelButtonIntent(mStopIntent)
                        .setMediaSession(mSessionToken))
                .setDeleteIntent(mStopIntent)
                .setSmallIcon(android.R.drawable.stat_sys_headset)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setOngoing(isPlaying())
                .setContentIntent(createContentIntent())
                .setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle())
                .setLargeIcon(art);

        // Each build without cached art starts another fetch until the image is in the cache.
        if (fetchArt) {
            fetchBitmapFromURLAsync(artUrl);
        }
        return builder.build();
    }

    /**
     * Re-posts the notification with the art once it is loaded, if it still shows that item.
     */
    private void fetchBitmapFromURLAsync(final String bitmapUrl) {
        // Only onFetched is overridden; on error the default logging runs and the notification
        // keeps the launcher icon.
        AlbumArtCache.getInstance().fetch(mService, bitmapUrl, new AlbumArtCache.FetchListener() {
            @Override
            public void onFetched(String artUrl, Bitmap bigImage, Bitmap iconImage) {
                // Compared with the current metadata, so art for a track that has since changed is
                // not applied; refresh then finds the icon in the cache.
                if (mMetadata != null && mMetadata.getDescription().getIconUri() != null
                        && mMetadata.getDescription().getIconUri().toString().equals(artUrl)) {
                    refresh();
                }
            }
        });
    }

    private PendingIntent createContentIntent() {
        Intent openUI = new Intent(mService, PlayerAudioActivity.class);
        // SINGLE_TOP reuses the player activity when it is already on top instead of stacking a
        // new one.
        openUI.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(mService, REQUEST_CODE, openUI, pendingIntentFlags());
    }

    /**
     * Intents that differ only in extras share a PendingIntent, so each key gets its own request
     * code.
     */
    private PendingIntent mediaButtonIntent(int keyCode) {
        Intent intent = new Intent(mService, MusicService.class);
        intent.setAction(Intent.ACTION_MEDIA_BUTTON);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // Pause uses REQUEST_CODE plus KEYCODE_MEDIA_PAUSE; with one shared code,
        // FLAG_UPDATE_CURRENT would overwrite the key of the earlier intents.
        return PendingIntent.getService(mService, REQUEST_CODE + keyCode, intent, pendingIntentFlags());
    }

    private static int pendingIntentFlags() {
        // FLAG_IMMUTABLE exists from API 23 on, so older devices get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    private void createNotificationChannel() {
        NotificationManager manager = (NotificationManager) mService.getSystemService(Context.NOTIFICATION_SERVICE);
        // Created only when missing; an existing channel is left as it is.
        if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            // Low importance posts without sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(channel);
        }
    }
}

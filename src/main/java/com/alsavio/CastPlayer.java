package com.alsavio;

import android.content.Context;
import android.util.Log;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Plays a queue on a Cast receiver through the RemoteMediaClient of the current cast session. It
 * follows the session manager and tells its listener when a session starts or resumes
 * (available) and when it ends or is suspended (unavailable). Without a session every call is a
 * no-op and the position reads where the last ended session was.
 */
public class CastPlayer {

    private static final String TAG = "CastPlayer";

    /** Told when a cast session becomes available or goes away. */
    public interface SessionAvailabilityListener {
        void onCastSessionAvailable();

        void onCastSessionUnavailable();
    }

    private final SessionManager sessionManager;
    private RemoteMediaClient remoteMediaClient;
    private long lastPosition;
    private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(CastContext castContext, Context context) {
        sessionManager = castContext.getSessionManager();
        sessionManager.addSessionManagerListener(new SessionListener(), CastSession.class);
        CastSession session = sessionManager.getCurrentCastSession();
        remoteMediaClient = session != null ? session.getRemoteMediaClient() : null;
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public boolean isCastSessionAvailable() {
        return remoteMediaClient != null;
    }

    /**
     * Loads items on the receiver, starting at startIndex from positionMs. repeatMode is an
     * ExoPlayer Player.REPEAT_MODE_* value.
     */
    public void loadItems(MediaQueueItem[] items, int startIndex, long positionMs, int repeatMode) {
        if (remoteMediaClient == null) {
            Log.w(TAG, "loadItems: no cast session");
            return;
        }
        remoteMediaClient.queueLoad(items, startIndex, castRepeatMode(repeatMode), Math.max(positionMs, 0), null);
    }

    /** The receiver's queue, or null without a session. */
    public MediaQueue getAllQueueItems() {
        return remoteMediaClient == null ? null : remoteMediaClient.getMediaQueue();
    }

    public long getCurrentPosition() {
        return remoteMediaClient == null ? lastPosition : remoteMediaClient.getApproximateStreamPosition();
    }

    /** Jumps to the queue item with this item id. */
    public void playSelectedVideo(int itemId) {
        if (remoteMediaClient != null) {
            remoteMediaClient.queueJumpToItem(itemId, null);
        }
    }

    /** Removes the queue item with this item id. */
    public void removeItem(int itemId) {
        if (remoteMediaClient != null) {
            remoteMediaClient.queueRemoveItem(itemId, null);
        }
    }

    private static int castRepeatMode(int repeatMode) {
        switch (repeatMode) {
            case Player.REPEAT_MODE_ONE:
                return MediaStatus.REPEAT_MODE_REPEAT_SINGLE;
            case Player.REPEAT_MODE_ALL:
                return MediaStatus.REPEAT_MODE_REPEAT_ALL;
            default:
                return MediaStatus.REPEAT_MODE_REPEAT_OFF;
        }
    }

    private void setRemoteMediaClient(RemoteMediaClient client) {
        boolean wasAvailable = remoteMediaClient != null;
        remoteMediaClient = client;
        if (sessionAvailabilityListener == null || wasAvailable == (client != null)) {
            return;
        }
        if (client != null) {
            sessionAvailabilityListener.onCastSessionAvailable();
        } else {
            sessionAvailabilityListener.onCastSessionUnavailable();
        }
    }

    private final class SessionListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionStarted(CastSession castSession, String sessionId) {
            setRemoteMediaClient(castSession.getRemoteMediaClient());
        }

        @Override
        public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
            setRemoteMediaClient(castSession.getRemoteMediaClient());
        }

        @Override
        public void onSessionEnded(CastSession castSession, int error) {
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionSuspended(CastSession castSession, int reason) {
            setRemoteMediaClient(null);
        }

        @Override
        public void onSessionResumeFailed(CastSession castSession, int statusCode) {
            Log.e(TAG, "Session resume failed: " + statusCode);
        }

        @Override
        public void onSessionStartFailed(CastSession castSession, int statusCode) {
            Log.e(TAG, "Session start failed: " + statusCode);
        }

        @Override
        public void onSessionStarting(CastSession castSession) {
        }

        @Override
        public void onSessionEnding(CastSession castSession) {
            lastPosition = getCurrentPosition();
        }

        @Override
        public void onSessionResuming(CastSession castSession, String sessionId) {
        }
    }
}

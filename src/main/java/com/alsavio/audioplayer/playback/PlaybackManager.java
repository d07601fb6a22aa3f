package com.alsavio.audioplayer.playback;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.utils.LogHelper;
import com.alsavio.audioplayer.utils.ProgressChecker;

/**
 * Connects the media session, the queue and the local player. The session callback turns
 * transport controls and media buttons into requests; the player's state changes become the
 * session's PlaybackStateCompat, and the service is told when playback starts, stops or needs its
 * notification.
 * <p>
 * When an item ends, MusicService.getSongLoop() decides what follows: 2 plays the item again,
 * 1 plays it once more and then moves on, 0 moves on. Moving on past the last item wraps to the
 * first.
 * <p>
 * Every state it reports and every new item also go to a ProgressChecker, the meter of played
 * time and of the free-listening limit. A stop flushes the meter and ends its scheduler; the next
 * play starts a new one.
 */
public class PlaybackManager implements LocalPlayback.Callback {

    private static final String TAG = LogHelper.makeLogTag(PlaybackManager.class);

    private final MusicService mService;
    private final PlaybackServiceCallback mServiceCallback;
    private final QueueManager mQueueManager;
    private final LocalPlayback mPlayback;
    private final MediaSessionCallback mMediaSessionCallback;
    /**
     * Speed reported in the playback state; MusicService.setSpeed passes the player's speed here.
     */
    private float mSpeed = 1f;
    /**
     * The media id whose "play once more" (song loop 1) has been used.
     */
    private String mRepeatedOnceMediaId;
    private ProgressChecker mProgressChecker;
    /**
     * The media id last given to the meter, so it gets (and broadcasts) each item once.
     */
    private String mMeteredMediaId;

    public PlaybackManager(MusicService service, QueueManager queueManager, LocalPlayback playback) {
        mService = service;
        mServiceCallback = service;
        mQueueManager = queueManager;
        mPlayback = playback;
        mMediaSessionCallback = new MediaSessionCallback();
        mPlayback.setCallback(this);
    }

    public MediaSessionCompat.Callback getMediaSessionCallback() {
        return mMediaSessionCallback;
    }

    /**
     * Plays the queue's current item; nothing happens while the queue is empty.
     */
    public void handlePlayRequest() {
        LogHelper.d(TAG, "handlePlayRequest: mState=", mPlayback.getState());
        MediaSessionCompat.QueueItem currentMusic = mQueueManager.getCurrentMusic();
        if (currentMusic == null) {
            return;
        }
        String mediaId = currentMusic.getDescription().getMediaId();
        if (!TextUtils.equals(mediaId, mPlayback.getCurrentMediaId())) {
            mRepeatedOnceMediaId = null;
        }
        mServiceCallback.onPlaybackStart();
        mQueueManager.updateMetadata();
        MediaMetadataCompat metadata = mQueueManager.getCurrentMetadata();
        if (metadata != null && mediaId != null && !mediaId.equals(mMeteredMediaId)) {
            mMeteredMediaId = mediaId;
            getProgressChecker().setMetadata(metadata);
        }
        mPlayback.play(currentMusic);
    }

    public void handlePauseRequest() {
        LogHelper.d(TAG, "handlePauseRequest: mState=", mPlayback.getState());
        int state = mPlayback.getState();
        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING) {
            mPlayback.pause();
            mServiceCallback.onPlaybackStop();
        }
    }

    /**
     * Stops and releases the player. A non-null error is reported in an error state.
     */
    public void handleStopRequest(String withError) {
        LogHelper.d(TAG, "handleStopRequest: mState=", mPlayback.getState(), " error=", withError);
        mPlayback.stop(true);
        mServiceCallback.onPlaybackStop();
        updatePlaybackState(withError, mSpeed);
        if (mProgressChecker != null) {
            mProgressChecker.shutdown();
            mProgressChecker = null;
            mMeteredMediaId = null;
        }
    }

    public void handleSeekRequest(long position) {
        LogHelper.d(TAG, "handleSeekRequest: ", position);
        mPlayback.seekTo(position);
    }

    /**
     * Builds the session's playback state from the player: state, position and the given speed.
     * With an error message the state is STATE_ERROR. PLAYING and PAUSED also ask the service for
     * its notification.
     */
    public void updatePlaybackState(String error, float speed) {
        LogHelper.d(TAG, "updatePlaybackState, playback state=", mPlayback.getState());
        mSpeed = speed;
        long position = mPlayback.getCurrentStreamPosition();

        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(getAvailableActions());

        int state = mPlayback.getState();
        if (error != null) {
            // Error states are really only supposed to be used for errors that cause playback to
            // stop unexpectedly and persist until the user takes action to fix it.
            stateBuilder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, error);
            state = PlaybackStateCompat.STATE_ERROR;
        }
        stateBuilder.setState(state, position, speed, SystemClock.elapsedRealtime());

        MediaSessionCompat.QueueItem currentMusic = mQueueManager.getCurrentMusic();
        if (currentMusic != null) {
            stateBuilder.setActiveQueueItemId(currentMusic.getQueueId());
        }

        PlaybackStateCompat playbackState = stateBuilder.build();
        mServiceCallback.onPlaybackStateUpdated(playbackState);
        if (mProgressChecker != null || state == PlaybackStateCompat.STATE_PLAYING) {
            getProgressChecker().updatedPlaybackState(playbackState);
        }

        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED) {
            mServiceCallback.onNotificationRequired();
        }
    }

    private ProgressChecker getProgressChecker() {
        if (mProgressChecker == null) {
            mProgressChecker = new ProgressChecker(mService);
        }
        return mProgressChecker;
    }

    private long getAvailableActions() {
        long actions = PlaybackStateCompat.ACTION_PLAY_PAUSE
                | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SEEK_TO
                | PlaybackStateCompat.ACTION_STOP
                | PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE;
        int state = mPlayback.getState();
        if (state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING) {
            actions |= PlaybackStateCompat.ACTION_PAUSE;
        } else {
            actions |= PlaybackStateCompat.ACTION_PLAY;
        }
        return actions;
    }

    /**
     * When the skip lands on the same item (previous on the first item, or a one-item queue),
     * that item plays again from its start.
     */
    private void skip(int amount) {
        String before = mPlayback.getCurrentMediaId();
        if (!mQueueManager.skipQueuePosition(amount)) {
            handleStopRequest("Cannot skip");
            return;
        }
        MediaSessionCompat.QueueItem currentMusic = mQueueManager.getCurrentMusic();
        if (currentMusic != null && TextUtils.equals(before, currentMusic.getDescription().getMediaId())) {
            handleSeekRequest(0);
        }
    }

    @Override
    public void onCompletion() {
        MediaSessionCompat.QueueItem currentMusic = mQueueManager.getCurrentMusic();
        if (currentMusic == null) {
            handleStopRequest(null);
            return;
        }
        String mediaId = currentMusic.getDescription().getMediaId();
        int songLoop = MusicService.getSongLoop();
        if (songLoop == 2 || (songLoop == 1 && !TextUtils.equals(mediaId, mRepeatedOnceMediaId))) {
            if (songLoop == 1) {
                mRepeatedOnceMediaId = mediaId;
            }
            mPlayback.play(currentMusic);
            return;
        }
        // The index change starts the next item through onCurrentQueueIndexUpdated.
        if (!mQueueManager.skipQueuePosition(1)) {
            handleStopRequest(null);
        }
    }

    @Override
    public void onPlaybackStatusChanged(int state) {
        updatePlaybackState(null, mSpeed);
    }

    @Override
    public void onError(String error) {
        updatePlaybackState(error, mSpeed);
    }

    private class MediaSessionCallback extends MediaSessionCompat.Callback {
        /**
         * Without a queue yet, the media id last given to MusicService.playSongs is loaded.
         */
        @Override
        public void onPlay() {
            LogHelper.d(TAG, "play");
            if (mQueueManager.getCurrentMusic() == null) {
                if (MusicService.mediaId != null) {
                    mQueueManager.setQueueFromMusic(MusicService.mediaId);
                }
            } else {
                handlePlayRequest();
            }
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            LogHelper.d(TAG, "playFromMediaId mediaId:", mediaId, "  extras=", extras);
            // The queue is rebuilt from the playlist set just before; the index change plays it.
            mQueueManager.setQueueFromMusic(mediaId);
        }

        @Override
        public void onPause() {
            LogHelper.d(TAG, "pause. current state=", mPlayback.getState());
            handlePauseRequest();
        }

        @Override
        public void onStop() {
            LogHelper.d(TAG, "stop. current state=", mPlayback.getState());
            handleStopRequest(null);
        }

        @Override
        public void onSeekTo(long position) {
            LogHelper.d(TAG, "onSeekTo:", position);
            handleSeekRequest(position);
        }

        @Override
        public void onSkipToNext() {
            LogHelper.d(TAG, "skipToNext");
            skip(1);
        }

        @Override
        public void onSkipToPrevious() {
            LogHelper.d(TAG, "skipToPrevious");
            skip(-1);
        }

        /**
         * MusicService.changeShuffleMode has already put the new order in the playlist; the queue
         * follows it and the current item keeps playing.
         */
        @Override
        public void onSetShuffleMode(int shuffleMode) {
            LogHelper.d(TAG, "setShuffleMode:", shuffleMode);
            if (mQueueManager.refreshQueueFromPlayList()) {
                updatePlaybackState(null, mSpeed);
            }
        }
    }

    public interface PlaybackServiceCallback {
        void onPlaybackStart();

        void onNotificationRequired();

        void onPlaybackStop();

        void onPlaybackStateUpdated(PlaybackStateCompat newState);
    }
}

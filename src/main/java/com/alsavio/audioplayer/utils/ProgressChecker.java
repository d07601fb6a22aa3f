/*
 * Measures listening time while playing and keeps the running total, in seconds, in the
 * "audio_played_time" preference, so it carries across sessions. A playing state from
 * updatedPlaybackState starts a check that a single-thread scheduler fires each second and posts
 * to mHandler. Any other state stops that check and flushes the remaining span. Each check adds
 * the wall-clock time since tStart and resets tStart. For users the limit applies to, a total past
 * Constants.MAX_AUDIO_PLAYED_SECONDS triggers "show_subscription", and a CountDownTimer
 * rebroadcasts the total. Checks need both a state and metadata, set by setMetadata.
 */
package com.alsavio.audioplayer.utils;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.alsavio.audioplayer.MusicService;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Tracks playback progress, accumulates the played time and notifies the app
 * when the allowed listening time is exceeded.
 */
public class ProgressChecker {

    /**
     * Period of the repeating check in milliseconds; each check folds about this much wall-clock
     * time into the stored total.
     */
    private static final long PROGRESS_UPDATE_INTERNAL = 1000;
    /**
     * Delay in milliseconds before the first check after playback starts.
     */
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;

    /**
     * Built with no looper argument, so it uses the looper of the thread that constructs this
     * object; checks run there, not on the executor thread.
     */
    private final Handler mHandler = new Handler();
    private final MusicService mService;
    private final Runnable mCheckProgressTask = new Runnable() {
        @Override
        public void run() {
            Log.d("audio", "run: chceking progress");
            checkProgress();
        }
    };
    private final ScheduledExecutorService mExecutorService =
            Executors.newSingleThreadScheduledExecutor();

    /**
     * Handle to the repeating check; it is not cleared after cancel, so stopProgressCheck keeps
     * flushing time on later calls.
     */
    private ScheduledFuture<?> mScheduleFuture;
    private PlaybackStateCompat mPlaybackState;
    private MediaMetadataCompat mMetadata;

    /**
     * Media ID that last triggered the listen broadcast; the empty start value lets the first song
     * qualify.
     */
    private String playingSongId = "";
    /**
     * Static, so shared by every instance; set when the countdown starts so later checks in the
     * same playing run don't restart it.
     */
    public static boolean isTimmerCall = false;
    /**
     * Wall-clock start, in milliseconds, of the span not yet added to the stored total.
     */
    long tStart;

    public ProgressChecker(MusicService service) {
        mService = service;
    }

    /**
     * The playing state starts the repeating check and builds a new countdown without starting it,
     * since checkProgress starts it; any other state cancels the countdown, clears isTimmerCall
     * and stops the check.
     */
    public void onPlaybackStateUpdated(PlaybackStateCompat state) {
        if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            scheduleProgressCheck();

            // Runs for MAX_AUDIO_PLAYED_SECONDS in milliseconds and ticks every 5 * 60 * 1000 =
            // 300000 ms; each tick sends the total cast to whole seconds, so 301.7 goes out as
            // 301.
            waitTimer = new CountDownTimer(Constants.MAX_AUDIO_PLAYED_SECONDS * 1000, 5 * 60 * 1000) {
                public void onTick(long millisUntilFinished) {
                    Intent newIntent = new Intent("audio_played_time");
                    newIntent.putExtra("audio_played_time", (int) AppController.getFloatPreferences("audio_played_time", 0));
                    mService.sendBroadcast(newIntent);
                }

                public void onFinish() {

                }
            };

        } else {
            if (waitTimer != null)
                waitTimer.cancel();
            isTimmerCall = false;
            tStart = System.currentTimeMillis();
            stopProgressCheck();
        }
    }

    /**
     * Cancels any task left from an earlier call so only one periodic task runs.
     */
    private void scheduleProgressCheck() {
        tStart = System.currentTimeMillis();
        stopProgressCheck();
        // Scheduling on a shut-down executor throws RejectedExecutionException, so this skips it
        // after shutdown.
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            mHandler.post(mCheckProgressTask);
                        }
                    }, PROGRESS_UPDATE_INITIAL_INTERVAL,
                    PROGRESS_UPDATE_INTERNAL, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Cancels without interrupting a running check, then adds the seconds since tStart to the
     * stored total and moves tStart to now. Example: tStart 10000 and now 12500 add 2.5 seconds.
     */
    public void stopProgressCheck() {
        if (mScheduleFuture != null) {
            mScheduleFuture.cancel(false);

            AppController.storeFloatPreference("audio_played_time", (float) ((System.currentTimeMillis() - tStart) / 1000.0) + AppController.getFloatPreferences("audio_played_time", 0));
            tStart = System.currentTimeMillis();
        }
    }

    /**
     * Does nothing until both a playback state and metadata have been set.
     */
    private void checkProgress() {
        if (mPlaybackState != null && mMetadata != null) {
            long currentPosition = mPlaybackState.getPosition();
            if (mPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {

                // Example: a stored total of 300.0 and tStart 1000 ms ago give 301.0, which
                // replaces the stored value.
                float time = (float) ((System.currentTimeMillis() - tStart) / 1000.0) + AppController.getFloatPreferences("audio_played_time", 0);
                AppController.storeFloatPreference("audio_played_time", time);

                Log.d("audio", "checkProgress:  time" + time);
                Log.d("audio", "checkProgress: audio time" + AppController.getFloatPreferences("audio_played_time", 0));
                Log.d("audio", "checkProgress: max audio time " + Constants.MAX_AUDIO_PLAYED_SECONDS);
                // Moving tStart here keeps the next check from counting the same span again.
                tStart = System.currentTimeMillis();

                // A missing is_subscribed reads as 0, so those users fall under the limit. Past
                // it, both broadcasts repeat on every check, about once a second, and setPackage
                // limits them to this app.
                if (AppController.getIntegerPreferences("is_subscribed", 0) != 1) {
                    if (AppController.getFloatPreferences("audio_played_time", 0) > Constants.MAX_AUDIO_PLAYED_SECONDS) {
                        Log.d("audio", "checkProgress: send broadcast");
                        Intent newIntent = new Intent();
                        newIntent.setAction("show_subscription");
                        newIntent.setPackage(mService.getPackageName());
                        mService.sendBroadcast(newIntent);

                        Intent newIntent2 = new Intent();
                        newIntent2.setAction("audio_played_time");
                        newIntent2.putExtra("audio_played_time", (int) AppController.getFloatPreferences("audio_played_time", 0));
                        newIntent2.setPackage(mService.getPackageName());
                        mService.sendBroadcast(newIntent2);
                        if (waitTimer != null)
                            waitTimer.cancel();
                    }
                }

                // Subscribed users hit the same limit only when Constants.PLAY_RESTRICTION is 1.
                if (AppController.getIntegerPreferences("is_subscribed", 0) == 1 && Constants.PLAY_RESTRICTION == 1) {
                    if (AppController.getFloatPreferences("audio_played_time", 0) > Constants.MAX_AUDIO_PLAYED_SECONDS) {
                        Log.d("audio", "checkProgress: send broadcast");
                        Intent newIntent = new Intent();
                        newIntent.setAction("show_subscription");
                        newIntent.setPackage(mService.getPackageName());
                        mService.sendBroadcast(newIntent);

                        Intent newIntent2 = new Intent();
                        newIntent2.setAction("audio_played_time");
                        newIntent2.putExtra("audio_played_time", (int) AppController.getFloatPreferences("audio_played_time", 0));
                        newIntent2.setPackage(mService.getPackageName());
                        mService.sendBroadcast(newIntent2);
                        if (waitTimer != null)
                            waitTimer.cancel();
                    }
                }

                // isTimmerCall lets the countdown start at most once per playing run, since checks
                // repeat every second.
                if (AppController.getIntegerPreferences("is_subscribed", 0) != 1) {
                    if (!isTimmerCall) {
                        if (waitTimer != null) {
                            isTimmerCall = true;
                            waitTimer.start();
                        }

                    }
                } else {
                    if (waitTimer != null) {
                        waitTimer.cancel();
                        waitTimer = null;
                    }
                }

                if (AppController.getIntegerPreferences("is_subscribed", 0) == 1 && Constants.PLAY_RESTRICTION == 1) {
                    if (!isTimmerCall) {
                        if (waitTimer != null) {
                            isTimmerCall = true;
                            waitTimer.start();
                        }
                    }
                } else {
                    if (waitTimer != null) {
                        waitTimer.cancel();
                        waitTimer = null;
                    }
                }

                // Extrapolates the position from the state's last update. Example: position 5000,
                // last update 2000 ms ago and speed 1.0 give 7000.
                int timeDelta = (int) (SystemClock.elapsedRealtime() -
                        mPlaybackState.getLastPositionUpdateTime());
                currentPosition += timeDelta * mPlaybackState.getPlaybackSpeed();
            }
            String audioId = mMetadata.getDescription().getMediaId();
            // Sends the listen broadcast once per media ID after at least 1000 ms of position; a
            // different ID in between re-arms it for a repeat.
            if (currentPosition >= 1000 && !playingSongId.equals(audioId)) {
                playingSongId = audioId;
                Intent newIntent = new Intent("com.vplayed.audioplayer.ListenSongService");
                newIntent.putExtra("song_id", audioId);
                mService.sendBroadcast(newIntent);
            }
        }
    }

    /**
     * Entry point for state changes: stores the state for checkProgress, then reacts to it.
     */
    public void updatedPlaybackState(PlaybackStateCompat state) {
        mPlaybackState = state;
        onPlaybackStateUpdated(mPlaybackState);
    }

    /**
     * Broadcasts the media ID on every call, even for the same item; metadata must be non-null
     * since its description is read.
     */
    public void setMetadata(MediaMetadataCompat metadata) {
        mMetadata = metadata;
        Intent newIntent = new Intent("call_audio_history_api");
        newIntent.putExtra("song_id", metadata.getDescription().getMediaId());
        mService.sendBroadcast(newIntent);
    }

    /**
     * After this, scheduleProgressCheck no longer schedules; under the executor's default policy a
     * periodic task already scheduled stops too.
     */
    public void shutdown() {
        mExecutorService.shutdown();
    }

    /**
     * Exists from construction so cancel calls have a timer; onPlaybackStateUpdated replaces it
     * each time the playing state arrives.
     */
    CountDownTimer waitTimer = new CountDownTimer(Constants.MAX_AUDIO_PLAYED_SECONDS * 1000, 5 * 60 * 1000) {


        public void onTick(long millisUntilFinished) {
            Intent newIntent = new Intent("audio_played_time");
            newIntent.putExtra("audio_played_time", (int) AppController.getFloatPreferences("audio_played_time", 0));
            mService.sendBroadcast(newIntent);
        }

        public void onFinish() {

        }
    };

}

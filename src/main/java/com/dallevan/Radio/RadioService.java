/*
 * play creates a MediaPlayer for a new URL and prepares it asynchronously; onPrepared then starts
 * it or leaves it paused according to playWhenReady, which pause clears. Every status change
 * except the final one in onDestroy goes through setStatus, which updates the notification and
 * posts the new status. Audio focus is requested on each play and abandoned on stop and destroy;
 * focus changes duck, pause or resume through the same play and pause paths. A failed open, a
 * player error or the end of the stream releases the player but keeps streamUrl, so a later play
 * of that URL loads it again.
 */
package com.dallevan.Radio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * Plays the live radio stream with a MediaPlayer. Each status change (PlaybackStatus) is posted on
 * EventBus and shown in the foreground notification of the radio's MediaNotificationManager, whose
 * buttons send ACTION_PLAY, ACTION_PAUSE and ACTION_STOP back here. RadioManager reaches the
 * running service through the static instance, which is set only while isRunning is true.
 */
public class RadioService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        AudioManager.OnAudioFocusChangeListener {

    /**
     * onStartCommand compares intent actions against these strings with equals, so an intent must
     * carry exactly one of them to have an effect.
     */
    public static final String ACTION_PLAY = "ACTION_PLAY";
    public static final String ACTION_PAUSE = "ACTION_PAUSE";
    public static final String ACTION_STOP = "ACTION_STOP";

    private static final String TAG = "RadioService";
    /**
     * Ten percent of full volume while another app ducks this one; VOLUME_NORMAL restores it on
     * focus gain or on resume.
     */
    private static final float VOLUME_DUCK = 0.1f;
    private static final float VOLUME_NORMAL = 1.0f;

    /**
     * Set in onCreate and cleared in onDestroy, together with isRunning.
     */
    public static RadioService instance;
    public static boolean isRunning = false;

    private final IBinder iBinder = new LocalBinder();
    private MediaNotificationManager notificationManager;
    private AudioManager audioManager;
    private AudioFocusRequestCompat focusRequest;
    private MediaPlayer player;
    /**
     * True only from onPrepared until releasePlayer; start, pause and setVolume are guarded by it
     * because a MediaPlayer rejects them before preparation.
     */
    private boolean prepared;
    /**
     * False when pause came while the stream was still loading: it is then not started when
     * ready.
     */
    private boolean playWhenReady;
    /**
     * Set by a short focus loss (a call) while playing, so playback resumes when focus returns.
     */
    private boolean resumeOnFocusGain;
    /**
     * Avoids asking for focus twice and abandons it only when it is held.
     */
    private boolean hasFocus;
    /**
     * The last stream asked for; releasePlayer leaves it in place, so ACTION_PLAY and a focus gain
     * can reload it.
     */
    private String streamUrl;
    /**
     * Holds PlaybackStatus strings, always compared with equals.
     */
    private String status = PlaybackStatus.IDLE;

    public class LocalBinder extends Binder {
        public RadioService getService() {
            return RadioService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isRunning = true;
        notificationManager = new MediaNotificationManager(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The same request object is used to request and to abandon focus, and its listener is
        // this service.
        focusRequest = new AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributesCompat.Builder()
                        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                        .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                        .build())
                .setOnAudioFocusChangeListener(this)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    /**
     * Handles the notification's actions. ACTION_PLAY resumes the last stream; without one it
     * does nothing.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent or an unknown action does nothing.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_PLAY.equals(action)) {
            if (streamUrl != null) {
                play(streamUrl);
            }
        } else if (ACTION_PAUSE.equals(action)) {
            pause();
        } else if (ACTION_STOP.equals(action)) {
            stop();
        }
        // If the process is killed, the service is not recreated until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        abandonFocus();
        notificationManager.cancelNotify();
        isRunning = false;
        instance = null;
        // STOPPED is posted directly, without setStatus and its notification update, and only if
        // playback was active, so listeners learn that the service has gone.
        if (!PlaybackStatus.STOPPED.equals(status) && !PlaybackStatus.IDLE.equals(status)) {
            status = PlaybackStatus.STOPPED;
            EventBus.getDefault().post(status);
        }
        super.onDestroy();
    }

    /**
     * Plays streamURL. The stream already loaded resumes; a new one is loaded first (LOADING).
     */
    public void play(String streamURL) {
        // A null URL is ignored and the status is unchanged.
        if (streamURL == null) {
            return;
        }
        // Set first so that a load already in progress starts when onPrepared arrives.
        playWhenReady = true;
        requestFocus();
        // Example: stream X is paused and play(X) restarts it and posts PLAYING; while X is still
        // loading, play(X) only sets playWhenReady again.
        if (streamURL.equals(streamUrl) && player != null) {
            if (prepared) {
                if (!player.isPlaying()) {
                    // Restores the volume in case it was left ducked.
                    player.setVolume(VOLUME_NORMAL, VOLUME_NORMAL);
                    player.start();
                }
                setStatus(PlaybackStatus.PLAYING);
            }
            // Otherwise still loading: onPrepared starts it.
            return;
        }
        streamUrl = streamURL;
        // A different URL always gets a fresh player; the old one is released first.
        releasePlayer();
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        try {
            player.setDataSource(streamURL);
            // prepareAsync returns at once; the outcome arrives later in onPrepared or onError.
            player.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
            Log.e(TAG, "play: cannot open " + streamURL, e);
            releasePlayer();
            // An open that fails is reported as ERROR and never passes through LOADING.
            setStatus(PlaybackStatus.ERROR);
            return;
        }
        setStatus(PlaybackStatus.LOADING);
    }

    public void pause() {
        // Clearing both flags stops onPrepared and a later focus gain from starting playback
        // again.
        playWhenReady = false;
        resumeOnFocusGain = false;
        pausePlayer();
    }

    public void playOrPause(String url) {
        // LOADING counts as playing here, so a tap during loading pauses it and onPrepared then
        // posts PAUSED.
        if (isPlaying() || PlaybackStatus.LOADING.equals(status)) {
            pause();
        } else {
            play(url);
        }
    }

    /**
     * Stops the stream, removes the notification and ends the service.
     */
    public void stop() {
        playWhenReady = false;
        releasePlayer();
        abandonFocus();
        setStatus(PlaybackStatus.STOPPED);
        // stopSelf leads to onDestroy, which finds the status already STOPPED and posts nothing
        // more.
        stopSelf();
    }

    public boolean isPlaying() {
        return PlaybackStatus.PLAYING.equals(status);
    }

    public String getStatus() {
        return status;
    }

    private void pausePlayer() {
        // Only a prepared player that is actually playing is paused.
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        // Only PLAYING and LOADING move to PAUSED; ERROR, STOPPED and IDLE stay as they are and
        // post nothing.
        if (PlaybackStatus.PLAYING.equals(status) || PlaybackStatus.LOADING.equals(status)) {
            setStatus(PlaybackStatus.PAUSED);
        }
    }

    private void setStatus(String newStatus) {
        status = newStatus;
        if (PlaybackStatus.PLAYING.equals(newStatus) || PlaybackStatus.LOADING.equals(newStatus)) {
            // LOADING is shown as PLAYING in the notification.
            notificationManager.startNotify(PlaybackStatus.PLAYING);
        } else if (PlaybackStatus.PAUSED.equals(newStatus)) {
            notificationManager.startNotify(PlaybackStatus.PAUSED);
        } else {
            // STOPPED, ERROR and IDLE remove the notification.
            notificationManager.cancelNotify();
        }
        // Posted on every call, even when the status is unchanged.
        EventBus.getDefault().post(newStatus);
    }

    private void releasePlayer() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        // Cleared even when there was no player, so the prepared guards never apply to a new
        // player.
        prepared = false;
    }

    private void requestFocus() {
        if (!hasFocus) {
            // hasFocus becomes true only if focus is granted, but play continues either way.
            hasFocus = AudioManagerCompat.requestAudioFocus(audioManager, focusRequest)
                    == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    private void abandonFocus() {
        if (hasFocus) {
            AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest);
            hasFocus = false;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // A pause during loading leaves the stream prepared but silent.
        if (playWhenReady) {
            mp.start();
            setStatus(PlaybackStatus.PLAYING);
        } else {
            setStatus(PlaybackStatus.PAUSED);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "onError: what=" + what + " extra=" + extra);
        releasePlayer();
        setStatus(PlaybackStatus.ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    /**
     * A live stream ends only when the server closes it.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        releasePlayer();
        // STOPPED here releases the player but leaves the service running.
        setStatus(PlaybackStatus.STOPPED);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                hasFocus = true;
                if (player != null && prepared) {
                    player.setVolume(VOLUME_NORMAL, VOLUME_NORMAL);
                }
                if (resumeOnFocusGain) {
                    resumeOnFocusGain = false;
                    // play resumes the prepared player or, if it was released, loads streamUrl
                    // again.
                    play(streamUrl);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                hasFocus = false;
                // A permanent loss pauses, and pause clears resumeOnFocusGain, so playback does
                // not resume on its own.
                pause();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Read before pause, which turns PLAYING into PAUSED, and assigned after it,
                // because pause clears the flag.
                boolean wasPlaying = isPlaying();
                pause();
                resumeOnFocusGain = wasPlaying;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Only a prepared player is ducked; a stream still loading plays at normal volume.
                if (player != null && prepared) {
                    player.setVolume(VOLUME_DUCK, VOLUME_DUCK);
                }
                break;
            default:
                break;
        }
    }
}

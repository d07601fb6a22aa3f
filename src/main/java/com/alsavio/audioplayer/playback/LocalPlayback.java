package com.alsavio.audioplayer.playback;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;

import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.model.MusicProviderSource;
import com.alsavio.audioplayer.utils.LogHelper;

import java.io.File;
import java.io.IOException;

/**
 * Plays the queue's current item on this device with a MediaPlayer: the stream url of the item,
 * or its downloaded file when MusicService plays offline and the file exists. It holds audio
 * focus while it plays, ducks or pauses when another app takes focus, and reports its state,
 * completions and errors to the PlaybackManager. All calls and listener callbacks run on the main
 * thread.
 */
public class LocalPlayback implements AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {

    private static final String TAG = LogHelper.makeLogTag(LocalPlayback.class);

    // The volume we set the media player to when we lose audio focus, but are
    // allowed to reduce the volume instead of stopping playback.
    public static final float VOLUME_DUCK = 0.2f;
    // The volume we set the media player when we have audio focus.
    public static final float VOLUME_NORMAL = 1.0f;

    // we don't have audio focus, and can't duck (play at a low volume)
    private static final int AUDIO_NO_FOCUS_NO_DUCK = 0;
    // we don't have focus, but can duck (play at a low volume)
    private static final int AUDIO_NO_FOCUS_CAN_DUCK = 1;
    // we have full audio focus
    private static final int AUDIO_FOCUSED = 2;

    private final Context mContext;
    private final QueueManager mQueueManager;
    private final AudioManager mAudioManager;
    private final AudioFocusRequestCompat mFocusRequest;
    private MediaPlayer mMediaPlayer;
    /**
     * True once the current MediaPlayer finished preparing; start, seekTo and getCurrentPosition
     * are valid only then.
     */
    private boolean mPrepared;
    private int mState = PlaybackStateCompat.STATE_NONE;
    /**
     * Set by play and by a transient focus loss while playing: playback starts (again) as soon as
     * the player is prepared and focus allows it. pause and stop clear it.
     */
    private boolean mPlayOnFocusGain;
    private int mAudioFocus = AUDIO_NO_FOCUS_NO_DUCK;
    private String mCurrentMediaId;
    /**
     * Position in ms kept while no prepared player can report one.
     */
    private long mCurrentPosition;
    /**
     * True from seekTo on a prepared player until the player reports the seek done; meanwhile the
     * target position is reported.
     */
    private boolean mSeekPending;
    private float mSpeed = 1f;
    private Callback mCallback;

    public LocalPlayback(Context context, QueueManager queueManager) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mQueueManager = queueManager;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mFocusRequest = new AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributesCompat.Builder()
                        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                        .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                        .build())
                .setOnAudioFocusChangeListener(this)
                .setWillPauseWhenDucked(false)
                .build();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public int getState() {
        return mState;
    }

    public boolean isPlaying() {
        return mPlayOnFocusGain || (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying());
    }

    public String getCurrentMediaId() {
        return mCurrentMediaId;
    }

    /**
     * Metadata of the item this player has loaded, or null.
     */
    public MediaMetadataCompat getCurrentMetadata() {
        MediaMetadataCompat metadata = mQueueManager.getCurrentMetadata();
        if (metadata == null || mCurrentMediaId == null
                || !mCurrentMediaId.equals(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) {
            return null;
        }
        return metadata;
    }

    public long getCurrentStreamPosition() {
        if (mMediaPlayer != null && mPrepared && !mSeekPending) {
            return mMediaPlayer.getCurrentPosition();
        }
        return mCurrentPosition;
    }

    public float getSpeed() {
        return mSpeed;
    }

    /**
     * The speed is applied at once while playing, otherwise on the next start.
     */
    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        mSpeed = speed;
        if (mState == PlaybackStateCompat.STATE_PLAYING) {
            applySpeed();
        }
    }

    /**
     * Plays item. The item that is already loaded continues from its position (or from the
     * start after it completed); any other item is loaded and prepared first, in state
     * BUFFERING.
     */
    public void play(MediaSessionCompat.QueueItem item) {
        mPlayOnFocusGain = true;
        tryToGetAudioFocus();
        String mediaId = item.getDescription().getMediaId();
        boolean mediaHasChanged = !TextUtils.equals(mediaId, mCurrentMediaId);
        if (mediaHasChanged) {
            mCurrentPosition = 0;
            mCurrentMediaId = mediaId;
        }

        if (!mediaHasChanged && mMediaPlayer != null) {
            if (mPrepared) {
                configMediaPlayerState();
            } else {
                // Still preparing: onPrepared starts it.
                mState = PlaybackStateCompat.STATE_BUFFERING;
                notifyState();
            }
            return;
        }

        String source = getSource(item);
        if (source == null) {
            onPlayerError("No audio url for " + mediaId);
            return;
        }
        LogHelper.d(TAG, "play: loading ", source);
        createMediaPlayerIfNeeded();
        mState = PlaybackStateCompat.STATE_BUFFERING;
        try {
            mMediaPlayer.setDataSource(source);
            // Preparing runs in the background; onPrepared is called on this thread when done.
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
            LogHelper.e(TAG, e, "Exception playing song");
            onPlayerError(e.getMessage() == null ? e.toString() : e.getMessage());
            return;
        }
        notifyState();
    }

    public void pause() {
        mPlayOnFocusGain = false;
        pausePlayer();
    }

    /**
     * Releases the player and audio focus. The next play of the same item starts from the
     * beginning.
     */
    public void stop(boolean notifyListeners) {
        mPlayOnFocusGain = false;
        mState = PlaybackStateCompat.STATE_STOPPED;
        mCurrentPosition = 0;
        giveUpAudioFocus();
        releaseMediaPlayer();
        if (notifyListeners) {
            notifyState();
        }
    }

    /**
     * Positions outside the item are clamped to its start and end. Before the player is
     * prepared, the position is kept and applied when it starts.
     */
    public void seekTo(long position) {
        long target = Math.max(0, position);
        if (mMediaPlayer != null && mPrepared) {
            int duration = mMediaPlayer.getDuration();
            if (duration > 0 && target > duration) {
                target = duration;
            }
            mSeekPending = true;
            mMediaPlayer.seekTo((int) target);
        }
        mCurrentPosition = target;
        notifyState();
    }

    private void pausePlayer() {
        if (mState == PlaybackStateCompat.STATE_PLAYING || mState == PlaybackStateCompat.STATE_BUFFERING) {
            if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                mCurrentPosition = mMediaPlayer.getCurrentPosition();
            }
            mState = PlaybackStateCompat.STATE_PAUSED;
            notifyState();
        }
    }

    /**
     * The offline file is used only when MusicService plays offline and the item's
     * CUSTOM_METADATA_CACHE_DIR names an existing file; otherwise the media uri.
     */
    private String getSource(MediaSessionCompat.QueueItem item) {
        MediaMetadataCompat metadata = mQueueManager.getCurrentMetadata();
        if (metadata != null && TextUtils.equals(item.getDescription().getMediaId(),
                metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) {
            String localPath = metadata.getString(MusicProviderSource.CUSTOM_METADATA_CACHE_DIR);
            if (MusicService.isOffline && !TextUtils.isEmpty(localPath) && new File(localPath).isFile()) {
                return localPath;
            }
            String url = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI);
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        if (item.getDescription().getMediaUri() != null) {
            return item.getDescription().getMediaUri().toString();
        }
        return null;
    }

    private void createMediaPlayerIfNeeded() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // Keeps the CPU running while the screen is off; needs the WAKE_LOCK permission.
            if (mContext.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK)
                    == PackageManager.PERMISSION_GRANTED) {
                mMediaPlayer.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);
            }
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnSeekCompleteListener(this);
        } else {
            mMediaPlayer.reset();
        }
        mPrepared = false;
        mSeekPending = false;
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
    }

    /**
     * Starts, ducks or pauses the prepared player according to the audio focus and to whether
     * playback was asked for.
     */
    private void configMediaPlayerState() {
        if (mMediaPlayer == null || !mPrepared) {
            return;
        }
        if (mAudioFocus == AUDIO_NO_FOCUS_NO_DUCK) {
            // No focus and no ducking: pause, but remember (mPlayOnFocusGain) to resume.
            if (mState == PlaybackStateCompat.STATE_PLAYING) {
                pausePlayer();
            } else if (mState == PlaybackStateCompat.STATE_BUFFERING) {
                mState = PlaybackStateCompat.STATE_PAUSED;
                notifyState();
            }
            return;
        }
        if (mAudioFocus == AUDIO_NO_FOCUS_CAN_DUCK) {
            mMediaPlayer.setVolume(VOLUME_DUCK, VOLUME_DUCK);
        } else {
            mMediaPlayer.setVolume(VOLUME_NORMAL, VOLUME_NORMAL);
        }
        if (mPlayOnFocusGain) {
            if (!mMediaPlayer.isPlaying()) {
                if (mMediaPlayer.getCurrentPosition() != mCurrentPosition) {
                    mMediaPlayer.seekTo((int) mCurrentPosition);
                }
                mMediaPlayer.start();
                applySpeed();
            }
            mPlayOnFocusGain = false;
            mState = PlaybackStateCompat.STATE_PLAYING;
        } else if (mState == PlaybackStateCompat.STATE_BUFFERING) {
            // Paused while preparing: stay paused at the kept position.
            mState = PlaybackStateCompat.STATE_PAUSED;
        }
        notifyState();
    }

    /**
     * PlaybackParams exist from API 23; setting them while paused would start playback, so this
     * runs only right after start or while playing.
     */
    private void applySpeed() {
        if (mMediaPlayer == null || !mPrepared || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        try {
            mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed));
        } catch (IllegalStateException | IllegalArgumentException e) {
            LogHelper.e(TAG, e, "Cannot set speed ", mSpeed);
        }
    }

    private void tryToGetAudioFocus() {
        if (mAudioFocus != AUDIO_FOCUSED) {
            int result = AudioManagerCompat.requestAudioFocus(mAudioManager, mFocusRequest);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mAudioFocus = AUDIO_FOCUSED;
            }
        }
    }

    private void giveUpAudioFocus() {
        if (mAudioFocus == AUDIO_FOCUSED || mAudioFocus == AUDIO_NO_FOCUS_CAN_DUCK) {
            AudioManagerCompat.abandonAudioFocusRequest(mAudioManager, mFocusRequest);
        }
        mAudioFocus = AUDIO_NO_FOCUS_NO_DUCK;
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mSeekPending = false;
    }

    private void notifyState() {
        if (mCallback != null) {
            mCallback.onPlaybackStatusChanged(mState);
        }
    }

    private void onPlayerError(String error) {
        mState = PlaybackStateCompat.STATE_ERROR;
        mPlayOnFocusGain = false;
        releaseMediaPlayer();
        if (mCallback != null) {
            mCallback.onError(error);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        LogHelper.d(TAG, "onAudioFocusChange. focusChange=", focusChange);
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            mAudioFocus = AUDIO_FOCUSED;
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            boolean canDuck = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;
            mAudioFocus = canDuck ? AUDIO_NO_FOCUS_CAN_DUCK : AUDIO_NO_FOCUS_NO_DUCK;
            // A short loss (a call, a navigation prompt) resumes afterwards; a permanent one
            // does not.
            if (mState == PlaybackStateCompat.STATE_PLAYING && !canDuck) {
                mPlayOnFocusGain = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
            }
        } else {
            LogHelper.e(TAG, "onAudioFocusChange: Ignoring unsupported focusChange: ", focusChange);
        }
        configMediaPlayerState();
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        LogHelper.d(TAG, "onPrepared from MediaPlayer");
        mPrepared = true;
        int duration = player.getDuration();
        if (duration > 0) {
            mQueueManager.setCurrentDuration(mCurrentMediaId, duration);
        }
        configMediaPlayerState();
    }

    @Override
    public void onSeekComplete(MediaPlayer player) {
        mSeekPending = false;
        mCurrentPosition = player.getCurrentPosition();
        notifyState();
    }

    /**
     * The player stays prepared at position 0, so the PlaybackManager can replay the item or
     * move on.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        LogHelper.d(TAG, "onCompletion from MediaPlayer");
        mCurrentPosition = 0;
        mState = PlaybackStateCompat.STATE_PAUSED;
        if (mCallback != null) {
            mCallback.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        LogHelper.e(TAG, "Media player error: what=" + what + ", extra=" + extra);
        onPlayerError("MediaPlayer error " + what + " (" + extra + ")");
        return true;
    }

    public interface Callback {
        /**
         * The current item played to its end.
         */
        void onCompletion();

        void onPlaybackStatusChanged(int state);

        void onError(String error);
    }
}

package com.alsavio.audioplayer.playback;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;

import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.utils.LogHelper;
import com.dallevan.app.AppController;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Plays the queue's current item on this device with an ExoPlayer, through the app's data source
 * factories as the video players do: the item's stream from the network, or, when MusicService
 * plays offline, the download that the download tracker keeps in the app's encrypted download
 * cache. It holds audio focus while it plays, ducks or pauses when another app takes focus, and
 * reports its state, completions and errors to the PlaybackManager. All calls and listener
 * callbacks run on the main thread.
 */
public class LocalPlayback implements AudioManager.OnAudioFocusChangeListener, Player.EventListener {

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
    private SimpleExoPlayer mExoPlayer;
    /**
     * True once the player is ready with the current item; start, seekTo and getCurrentPosition
     * are valid only then.
     */
    private boolean mPrepared;
    /**
     * The player's last reported state, so an item's end is handled once.
     */
    private int mPlayerState = Player.STATE_IDLE;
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
        return mPlayOnFocusGain || (mExoPlayer != null && mPrepared && isPlayerPlaying());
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
        if (mExoPlayer != null && mPrepared && !mSeekPending) {
            return mExoPlayer.getCurrentPosition();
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

        if (!mediaHasChanged && mExoPlayer != null) {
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
        createPlayerIfNeeded();
        mState = PlaybackStateCompat.STATE_BUFFERING;
        // Preparing loads in the background; onPlayerStateChanged reports READY on this thread.
        mExoPlayer.prepare(new ExtractorMediaSource.Factory(buildDataSourceFactory()).createMediaSource(Uri.parse(source)));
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
        if (mExoPlayer != null && mPrepared) {
            long duration = mExoPlayer.getDuration();
            if (duration > 0 && target > duration) {
                target = duration;
            }
            mSeekPending = true;
            mExoPlayer.seekTo(target);
        }
        mCurrentPosition = target;
        notifyState();
    }

    private void pausePlayer() {
        if (mState == PlaybackStateCompat.STATE_PLAYING || mState == PlaybackStateCompat.STATE_BUFFERING) {
            if (mExoPlayer != null && mPrepared && mExoPlayer.getPlayWhenReady()) {
                mExoPlayer.setPlayWhenReady(false);
                mCurrentPosition = mExoPlayer.getCurrentPosition();
            }
            mState = PlaybackStateCompat.STATE_PAUSED;
            notifyState();
        }
    }

    /**
     * The item's media uri; offline, the data source factory reads it from the downloads.
     */
    private String getSource(MediaSessionCompat.QueueItem item) {
        MediaMetadataCompat metadata = mQueueManager.getCurrentMetadata();
        if (metadata != null && TextUtils.equals(item.getDescription().getMediaId(),
                metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) {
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

    /**
     * As the video players: offline, the download cache (read only) that the download tracker's
     * downloads fill; otherwise the network.
     */
    private DataSource.Factory buildDataSourceFactory() {
        AppController app = (AppController) mContext;
        return MusicService.isOffline ? app.buildDataSourceFactoryCache() : app.buildDataSourceFactory();
    }

    /**
     * A new item waits, not playing, until it is ready and configMediaPlayerState starts it.
     */
    private void createPlayerIfNeeded() {
        if (mExoPlayer == null) {
            mExoPlayer = ExoPlayerFactory.newSimpleInstance(mContext, new DefaultTrackSelector());
            mExoPlayer.addListener(this);
        } else {
            mExoPlayer.setPlayWhenReady(false);
        }
        mPrepared = false;
        mSeekPending = false;
    }

    /**
     * What MediaPlayer.isPlaying tells: asked to play and not buffering or at the end.
     */
    private boolean isPlayerPlaying() {
        return mExoPlayer.getPlayWhenReady() && mExoPlayer.getPlaybackState() == Player.STATE_READY;
    }

    /**
     * Starts, ducks or pauses the prepared player according to the audio focus and to whether
     * playback was asked for.
     */
    private void configMediaPlayerState() {
        if (mExoPlayer == null || !mPrepared) {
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
            mExoPlayer.setVolume(VOLUME_DUCK);
        } else {
            mExoPlayer.setVolume(VOLUME_NORMAL);
        }
        if (mPlayOnFocusGain) {
            if (!isPlayerPlaying()) {
                if (mExoPlayer.getCurrentPosition() != mCurrentPosition) {
                    mExoPlayer.seekTo(mCurrentPosition);
                }
                mExoPlayer.setPlayWhenReady(true);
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

    private void applySpeed() {
        if (mExoPlayer == null || !mPrepared) {
            return;
        }
        mExoPlayer.setPlaybackParameters(new PlaybackParameters(mSpeed));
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
        if (mExoPlayer != null) {
            mExoPlayer.release();
            mExoPlayer = null;
        }
        mPlayerState = Player.STATE_IDLE;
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

    /**
     * READY first (after preparing) acts as MediaPlayer's onPrepared; ENDED as its onCompletion.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        int previous = mPlayerState;
        mPlayerState = playbackState;
        if (playbackState == Player.STATE_READY && !mPrepared) {
            onPrepared();
        } else if (playbackState == Player.STATE_ENDED && previous != Player.STATE_ENDED) {
            onCompletion();
        }
    }

    private void onPrepared() {
        LogHelper.d(TAG, "onPrepared from ExoPlayer");
        mPrepared = true;
        long duration = mExoPlayer.getDuration();
        if (duration > 0) {
            mQueueManager.setCurrentDuration(mCurrentMediaId, duration);
        }
        configMediaPlayerState();
    }

    /**
     * Only the seeks of seekTo report; the seek that restarts an item does not.
     */
    @Override
    public void onSeekProcessed() {
        if (!mSeekPending) {
            return;
        }
        mSeekPending = false;
        mCurrentPosition = mExoPlayer.getCurrentPosition();
        notifyState();
    }

    /**
     * The player stays prepared, at its end, so the PlaybackManager can replay the item (from
     * position 0) or move on.
     */
    private void onCompletion() {
        LogHelper.d(TAG, "onCompletion from ExoPlayer");
        mCurrentPosition = 0;
        mState = PlaybackStateCompat.STATE_PAUSED;
        if (mCallback != null) {
            mCallback.onCompletion();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        LogHelper.e(TAG, error, "ExoPlayer error");
        onPlayerError("ExoPlayer error " + (error.getCause() == null ? error : error.getCause()));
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

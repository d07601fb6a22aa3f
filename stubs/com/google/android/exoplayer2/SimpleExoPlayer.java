// Stand-in for ExoPlayer 2.9's SimpleExoPlayer, written for this app.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A player that decodes nothing. Preparing loads the source's description off the main thread
 * (so an unreachable source fails with a source error); then the player is READY, its position
 * advances with the clock while it plays (times the speed), and it ends at the source's duration
 * when that is known. Callbacks run on the thread that built the player.
 */
public class SimpleExoPlayer implements ExoPlayer {

    /** Renderers of this stand-in: 0 video, 1 audio, 2 text. */
    private static final int[] RENDERER_TYPES = {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT};

    private final TrackSelector trackSelector;
    private final Handler handler;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<AnalyticsListener> analyticsListeners = new CopyOnWriteArraySet<>();
    private final Runnable endOfMediaCheck = this::checkEndOfMedia;

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean isLoading;
    private ExoPlaybackException playbackError;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private Timeline timeline = Timeline.EMPTY;
    private long durationMs = C.TIME_UNSET;
    private int windowIndex;
    private long anchorPositionMs;
    private long anchorRealtimeMs;
    private MediaSource mediaSource;
    private int prepareGeneration;
    private TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    private TrackSelectionArray trackSelections = new TrackSelectionArray(new TrackSelection[RENDERER_TYPES.length]);
    private AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
    private float volume = 1f;
    private int videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private Format videoFormat;
    private boolean released;

    protected SimpleExoPlayer(Context context, TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
        trackSelector.init(this::onTrackSelectionsInvalidated);
    }

    // Listeners.

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void removeAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.remove(listener);
    }

    // Preparation.

    @Override
    public void prepare(MediaSource mediaSource) {
        prepare(mediaSource, true, true);
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        checkNotReleased();
        reanchor();
        this.mediaSource = mediaSource;
        playbackError = null;
        final int generation = ++prepareGeneration;
        if (resetPosition) {
            windowIndex = 0;
            anchorPositionMs = 0;
        }
        if (resetState) {
            durationMs = C.TIME_UNSET;
            if (!timeline.isEmpty()) {
                timeline = Timeline.EMPTY;
                for (EventListener l : listeners) {
                    l.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_RESET);
                }
            }
            if (trackGroups.length != 0) {
                setTracks(TrackGroupArray.EMPTY);
            }
        }
        setPlaybackState(STATE_BUFFERING);
        setLoading(true);
        Thread loader = new Thread(() -> {
            MediaSource.SourceInfo info = null;
            IOException error = null;
            try {
                info = mediaSource.loadSourceInfo();
            } catch (IOException e) {
                error = e;
            } catch (RuntimeException e) {
                error = new IOException(e);
            }
            final MediaSource.SourceInfo loaded = info;
            final IOException failure = error;
            handler.post(() -> onSourceLoaded(generation, loaded, failure));
        }, "ExoPlayer:SourceLoader");
        loader.setDaemon(true);
        loader.start();
    }

    private void onSourceLoaded(int generation, MediaSource.SourceInfo info, IOException error) {
        if (released || generation != prepareGeneration) {
            return;
        }
        setLoading(false);
        if (error != null) {
            reanchor();
            playbackError = ExoPlaybackException.createForSource(error);
            setPlaybackState(STATE_IDLE);
            for (EventListener l : listeners) {
                l.onPlayerError(playbackError);
            }
            for (AnalyticsListener l : analyticsListeners) {
                l.onPlayerError(eventTime(), playbackError);
            }
            return;
        }
        final Timeline.Window window = new Timeline.Window().set(info.isSeekable, info.isDynamic, info.durationUs);
        timeline = new Timeline() {
            @Override
            public int getWindowCount() {
                return 1;
            }

            @Override
            public Window getWindow(int index, Window out) {
                if (index != 0) {
                    throw new IndexOutOfBoundsException("Window " + index);
                }
                return out.set(window.isSeekable, window.isDynamic, window.durationUs);
            }
        };
        durationMs = C.usToMs(info.durationUs);
        windowIndex = 0;
        if (durationMs != C.TIME_UNSET && anchorPositionMs > durationMs) {
            anchorPositionMs = durationMs;
        }
        for (EventListener l : listeners) {
            l.onTimelineChanged(timeline, null, TIMELINE_CHANGE_REASON_PREPARED);
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onTimelineChanged(eventTime(), TIMELINE_CHANGE_REASON_PREPARED);
        }
        setTracks(new TrackGroupArray(info.trackGroups.toArray(new TrackGroup[0])));
        boolean atEnd = durationMs != C.TIME_UNSET && anchorPositionMs >= durationMs;
        setPlaybackState(atEnd ? STATE_ENDED : STATE_READY);
    }

    private void onTrackSelectionsInvalidated() {
        if (!released && playbackState != STATE_IDLE && trackGroups.length != 0) {
            handler.post(() -> {
                if (!released) {
                    setTracks(trackGroups);
                }
            });
        }
    }

    private void setTracks(TrackGroupArray groups) {
        trackGroups = groups;
        trackSelections = trackSelector.selectTracks(RENDERER_TYPES.clone(), groups);
        for (EventListener l : listeners) {
            l.onTracksChanged(trackGroups, trackSelections);
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onTracksChanged(eventTime(), trackGroups, trackSelections);
        }
        TrackSelection video = trackSelections.get(0);
        Format format = video == null ? null : video.getSelectedFormat();
        if (format != videoFormat) {
            videoFormat = format;
            // The video size comes from the selected format here and is passed with rotation 0 and
            // pixel ratio 1; ExoPlayer reports it from the decoder's output.
            if (format != null && format.width != Format.NO_VALUE && format.height != Format.NO_VALUE) {
                for (AnalyticsListener l : analyticsListeners) {
                    l.onVideoSizeChanged(eventTime(), format.width, format.height, 0, 1f);
                }
            }
        }
    }

    // Playback control.

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public ExoPlaybackException getPlaybackError() {
        return playbackError;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        reanchor();
        this.playWhenReady = playWhenReady;
        notifyStateChanged();
        scheduleEndOfMediaCheck();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekToDefaultPosition(int windowIndex) {
        seekTo(windowIndex, C.TIME_UNSET);
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // Here a negative index with an empty timeline is not rejected and becomes window 0;
        // ExoPlayer throws IllegalSeekPositionException, a subclass of IllegalStateException, for
        // any negative index.
        if (!timeline.isEmpty() && (windowIndex < 0 || windowIndex >= timeline.getWindowCount())) {
            throw new IllegalStateException("No window " + windowIndex);
        }
        reanchor();
        this.windowIndex = Math.max(windowIndex, 0);
        // TIME_UNSET, as sent by seekToDefaultPosition, means position 0 here; ExoPlayer uses the
        // window's default position, which for a live window can lie past 0.
        long position = positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs);
        if (durationMs != C.TIME_UNSET) {
            position = Math.min(position, durationMs);
        }
        anchorPositionMs = position;
        for (EventListener l : listeners) {
            l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onPositionDiscontinuity(eventTime(), DISCONTINUITY_REASON_SEEK);
        }
        if (playbackState == STATE_ENDED && (durationMs == C.TIME_UNSET || position < durationMs)) {
            setPlaybackState(STATE_READY);
        } else if (playbackState == STATE_READY && durationMs != C.TIME_UNSET && position >= durationMs) {
            setPlaybackState(STATE_ENDED);
        }
        for (EventListener l : listeners) {
            l.onSeekProcessed();
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onSeekProcessed(eventTime());
        }
        scheduleEndOfMediaCheck();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (playbackParameters == null) {
            playbackParameters = PlaybackParameters.DEFAULT;
        }
        reanchor();
        this.playbackParameters = playbackParameters;
        for (EventListener l : listeners) {
            l.onPlaybackParametersChanged(playbackParameters);
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onPlaybackParametersChanged(eventTime(), playbackParameters);
        }
        scheduleEndOfMediaCheck();
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        reanchor();
        released = true;
        prepareGeneration++;
        handler.removeCallbacksAndMessages(null);
        playbackState = STATE_IDLE;
        mediaSource = null;
        listeners.clear();
        analyticsListeners.clear();
    }

    // Audio and video settings (kept; nothing is rendered).

    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
        // handleAudioFocus is ignored, so no audio focus is ever requested; SimpleExoPlayer given
        // true manages audio focus while it plays.
        this.audioAttributes = audioAttributes;
    }

    public void setVolume(float audioVolume) {
        this.volume = audioVolume;
    }

    public void setVideoScalingMode(int videoScalingMode) {
        this.videoScalingMode = videoScalingMode;
    }

    // State.

    @Override
    public int getRendererType(int index) {
        return RENDERER_TYPES[index];
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        if (!isAdvancing()) {
            return anchorPositionMs;
        }
        long elapsed = SystemClock.elapsedRealtime() - anchorRealtimeMs;
        long position = anchorPositionMs + (long) (elapsed * playbackParameters.speed);
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public boolean isPlayingAd() {
        // Always false here; ExoPlayer returns true while an ad inserted into the media is
        // playing.
        return false;
    }

    // Internals.

    private boolean isAdvancing() {
        return !released && playWhenReady && playbackState == STATE_READY;
    }

    /** Fixes the current position as the start of the next stretch of playback. */
    private void reanchor() {
        anchorPositionMs = getCurrentPosition();
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEndOfMediaCheck() {
        handler.removeCallbacks(endOfMediaCheck);
        if (isAdvancing() && durationMs != C.TIME_UNSET) {
            // Rounded up, so the check never runs before the position reaches the end.
            long remainingMs = (long) Math.ceil((durationMs - getCurrentPosition()) / playbackParameters.speed);
            handler.postDelayed(endOfMediaCheck, Math.max(1, remainingMs));
        }
    }

    private void checkEndOfMedia() {
        if (isAdvancing() && durationMs != C.TIME_UNSET) {
            if (getCurrentPosition() >= durationMs) {
                reanchor();
                setPlaybackState(STATE_ENDED);
            } else {
                scheduleEndOfMediaCheck();
            }
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) {
            return;
        }
        reanchor();
        playbackState = state;
        notifyStateChanged();
        scheduleEndOfMediaCheck();
    }

    private void notifyStateChanged() {
        for (EventListener l : listeners) {
            l.onPlayerStateChanged(playWhenReady, playbackState);
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onPlayerStateChanged(eventTime(), playWhenReady, playbackState);
        }
    }

    private void setLoading(boolean loading) {
        if (isLoading == loading) {
            return;
        }
        isLoading = loading;
        for (EventListener l : listeners) {
            l.onLoadingChanged(loading);
        }
        for (AnalyticsListener l : analyticsListeners) {
            l.onLoadingChanged(eventTime(), loading);
        }
    }

    private AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), windowIndex, getCurrentPosition());
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Player released");
        }
    }
}

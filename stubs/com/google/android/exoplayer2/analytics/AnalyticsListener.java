// Stand-in for ExoPlayer 2.9's AnalyticsListener, written for this app.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/** Player events with the time they happened. Every callback has an empty default. */
public interface AnalyticsListener {

    /**
     * ExoPlayer's EventTime also holds the timeline, media period id, event playback position and
     * total buffered duration; this one keeps only three of those fields.
     */
    final class EventTime {
        /** SystemClock.elapsedRealtime() when the event happened. */
        public final long realtimeMs;
        public final int windowIndex;
        public final long currentPlaybackPositionMs;

        public EventTime(long realtimeMs, int windowIndex, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.windowIndex = windowIndex;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }
    }

    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
    }

    default void onTimelineChanged(EventTime eventTime, int reason) {
    }

    default void onPositionDiscontinuity(EventTime eventTime, int reason) {
    }

    default void onSeekProcessed(EventTime eventTime) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    default void onLoadingChanged(EventTime eventTime, boolean isLoading) {
    }

    default void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
    }

    default void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees,
                                    float pixelWidthHeightRatio) {
    }
}

// Stand-in for ExoPlayer 2.9's EventLogger (with this app's OnVideoResolutionChangedListener), written for this app.
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/** Logs player events, and reports the played video height to the app. */
public class EventLogger implements AnalyticsListener {

    /** Told the height, in pixels, of the video being played whenever it changes. */
    public interface OnVideoResolutionChangedListener {
        void onVideoSizeChanged(int value);
    }

    private static final String TAG = "EventLogger";

    private final MappingTrackSelector trackSelector;
    private final OnVideoResolutionChangedListener resolutionListener;
    private final long startRealtimeMs = android.os.SystemClock.elapsedRealtime();

    public EventLogger(MappingTrackSelector trackSelector, OnVideoResolutionChangedListener resolutionListener) {
        this.trackSelector = trackSelector;
        this.resolutionListener = resolutionListener;
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        log(eventTime, "state", playWhenReady + ", " + stateString(playbackState));
    }

    @Override
    public void onTimelineChanged(EventTime eventTime, int reason) {
        log(eventTime, "timelineChanged", String.valueOf(reason));
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, int reason) {
        log(eventTime, "positionDiscontinuity", String.valueOf(reason));
    }

    @Override
    public void onSeekProcessed(EventTime eventTime) {
        log(eventTime, "seekProcessed", "");
    }

    @Override
    public void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) {
        log(eventTime, "playbackParameters", "speed=" + playbackParameters.speed + ", pitch=" + playbackParameters.pitch);
    }

    @Override
    public void onLoadingChanged(EventTime eventTime, boolean isLoading) {
        log(eventTime, "loading", String.valueOf(isLoading));
    }

    @Override
    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
        Log.e(TAG, prefix(eventTime) + "playerFailed", error);
    }

    @Override
    public void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // Logs only each renderer's group count and selected format. The library's logger lists
        // every track with its support and selection state.
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        if (info == null) {
            log(eventTime, "tracksChanged", "[]");
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int r = 0; r < info.length; r++) {
            TrackGroupArray groups = info.getTrackGroups(r);
            TrackSelection selection = r < trackSelections.length ? trackSelections.get(r) : null;
            if (groups.length == 0) {
                continue;
            }
            text.append(" renderer ").append(r).append(": ").append(groups.length).append(" group(s)");
            if (selection != null) {
                text.append(", playing ").append(selection.getSelectedFormat());
            }
        }
        log(eventTime, "tracksChanged", text.toString().trim());
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees,
                                   float pixelWidthHeightRatio) {
        log(eventTime, "videoSizeChanged", width + ", " + height);
        if (resolutionListener != null) {
            // Only the height is passed on. This callback is the app's addition and is not part of
            // the library's logger.
            resolutionListener.onVideoSizeChanged(height);
        }
    }

    private void log(EventTime eventTime, String event, String detail) {
        Log.d(TAG, prefix(eventTime) + event + (detail.isEmpty() ? "" : " [" + detail + "]"));
    }

    private String prefix(EventTime eventTime) {
        return "t=" + (eventTime.realtimeMs - startRealtimeMs) + "ms, window=" + eventTime.windowIndex
                + ", position=" + eventTime.currentPlaybackPositionMs + "ms: ";
    }

    private static String stateString(int state) {
        switch (state) {
            case Player.STATE_BUFFERING:
                return "BUFFERING";
            case Player.STATE_READY:
                return "READY";
            case Player.STATE_ENDED:
                return "ENDED";
            case Player.STATE_IDLE:
            // Unknown states read as IDLE here, while the library's logger prints "?".
            default:
                return "IDLE";
        }
    }
}

// Stand-in for ExoPlayer 2.9's TrackSelectionArray, written for this app.
package com.google.android.exoplayer2.trackselection;

/** The selection of each renderer; null where a renderer plays nothing. */
public final class TrackSelectionArray {

    public final int length;
    private final TrackSelection[] trackSelections;

    public TrackSelectionArray(TrackSelection... trackSelections) {
        this.trackSelections = trackSelections;
        this.length = trackSelections.length;
    }

    public TrackSelection get(int index) {
        return trackSelections[index];
    }

    public TrackSelection[] getAll() {
        return trackSelections.clone();
    }
}

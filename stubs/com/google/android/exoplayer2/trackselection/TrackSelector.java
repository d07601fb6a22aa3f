// Stand-in for ExoPlayer 2.9's TrackSelector, written for this app.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

/** Chooses which tracks each renderer plays; tells its player when the choice must be redone. */
public abstract class TrackSelector {

    public interface InvalidationListener {
        void onTrackSelectionsInvalidated();
    }

    private InvalidationListener listener;

    public final void init(InvalidationListener listener) {
        this.listener = listener;
    }

    /** Chooses tracks for renderers of the given C.TRACK_TYPE_* types. */
    public abstract TrackSelectionArray selectTracks(int[] rendererTrackTypes, TrackGroupArray trackGroups);

    protected final void invalidate() {
        if (listener != null) {
            listener.onTrackSelectionsInvalidated();
        }
    }
}

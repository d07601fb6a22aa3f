// Stand-in for ExoPlayer 2.9's FixedTrackSelection, written for this app.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

/** One track. */
public final class FixedTrackSelection implements TrackSelection {

    private final TrackGroup group;
    private final int track;

    public FixedTrackSelection(TrackGroup group, int track) {
        this.group = group;
        this.track = track;
    }

    @Override
    public TrackGroup getTrackGroup() {
        return group;
    }

    @Override
    public int length() {
        return 1;
    }

    @Override
    public Format getFormat(int index) {
        // Ignores index, as getIndexInTrackGroup does; ExoPlayer throws for any index but 0.
        return group.getFormat(track);
    }

    @Override
    public int getIndexInTrackGroup(int index) {
        return track;
    }

    @Override
    public Format getSelectedFormat() {
        return group.getFormat(track);
    }

    @Override
    public int getSelectedIndexInTrackGroup() {
        return track;
    }

    @Override
    public int getSelectedIndex() {
        return 0;
    }
}

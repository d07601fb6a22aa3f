// Stand-in for ExoPlayer 2.9's TrackKey, written for this app.
package com.google.android.exoplayer2.offline;

/** A track of a {@link DownloadHelper}'s groups: its period, group and index in the group. */
public final class TrackKey {

    public final int periodIndex;
    public final int groupIndex;
    public final int trackIndex;

    public TrackKey(int periodIndex, int groupIndex, int trackIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }
}

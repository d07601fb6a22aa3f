// Stand-in for ExoPlayer 2.9's MergingMediaSource, written for this app.
package com.google.android.exoplayer2.source;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Plays its sources side by side: the tracks of all, the timeline of the first. */
public final class MergingMediaSource implements MediaSource {

    private final MediaSource[] mediaSources;

    public MergingMediaSource(MediaSource... mediaSources) {
        if (mediaSources.length == 0) {
            throw new IllegalArgumentException("No sources to merge");
        }
        this.mediaSources = mediaSources;
    }

    @Override
    public SourceInfo loadSourceInfo() throws IOException {
        SourceInfo first = null;
        List<TrackGroup> groups = new ArrayList<>();
        for (MediaSource source : mediaSources) {
            SourceInfo info = source.loadSourceInfo();
            if (first == null) {
                first = info;
            }
            groups.addAll(info.trackGroups);
        }
        return new SourceInfo(first.durationUs, first.isSeekable, first.isDynamic, groups);
    }
}

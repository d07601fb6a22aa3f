// Stand-in for ExoPlayer 2.9's MediaSource, written for this app.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * A piece of media the player can prepare. This stand-in decodes nothing: preparing a source only
 * learns what the player needs (duration, seekability, the tracks the source declares).
 */
public interface MediaSource {

    /** What preparing a source found out. */
    final class SourceInfo {
        /** {@link C#TIME_UNSET} when not known. */
        public final long durationUs;
        public final boolean isSeekable;
        public final boolean isDynamic;
        public final List<TrackGroup> trackGroups;

        public SourceInfo(long durationUs, boolean isSeekable, boolean isDynamic, List<TrackGroup> trackGroups) {
            this.durationUs = durationUs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.trackGroups = Collections.unmodifiableList(trackGroups);
        }
    }

    /** Loads the source's description. Blocks on I/O, so the player calls it off the main thread. */
    SourceInfo loadSourceInfo() throws IOException;
}

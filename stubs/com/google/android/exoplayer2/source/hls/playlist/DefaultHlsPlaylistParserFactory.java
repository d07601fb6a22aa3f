// Stand-in for ExoPlayer 2.9's DefaultHlsPlaylistParserFactory, written for this app.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultHlsPlaylistParserFactory implements HlsPlaylistParserFactory {

    private final List<StreamKey> streamKeys;

    public DefaultHlsPlaylistParserFactory() {
        this(Collections.<StreamKey>emptyList());
    }

    /** Keeps only the master-playlist renditions named by the keys, e.g. those downloaded. */
    public DefaultHlsPlaylistParserFactory(List<StreamKey> streamKeys) {
        this.streamKeys = streamKeys == null ? Collections.<StreamKey>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(streamKeys));
    }

    @Override
    public List<StreamKey> getStreamKeys() {
        return streamKeys;
    }
}

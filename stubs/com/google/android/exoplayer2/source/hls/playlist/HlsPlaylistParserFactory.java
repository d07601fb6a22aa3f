// Stand-in for ExoPlayer 2.9's HlsPlaylistParserFactory, written for this app.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

/** Says which renditions of a master playlist are kept. */
public interface HlsPlaylistParserFactory {

    /** Keys of the kept renditions (see {@link HlsPlaylist}); an empty list keeps them all. */
    List<StreamKey> getStreamKeys();
}

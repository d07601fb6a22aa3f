// Stand-in for ExoPlayer 2.9's HlsMediaSource, written for this app.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An HLS stream. Preparing loads the playlist (and, for a master playlist, its first kept variant)
 * through the data source: the tracks are the renditions the master playlist declares, the
 * duration the sum of the segments of a finished (#EXT-X-ENDLIST) media playlist. A live playlist
 * has no known duration and is not seekable.
 */
public final class HlsMediaSource implements MediaSource {

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private HlsPlaylistParserFactory playlistParserFactory = new DefaultHlsPlaylistParserFactory();
        private boolean allowChunklessPreparation;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** Accepted: this stand-in never loads media chunks to prepare. */
        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            this.allowChunklessPreparation = allowChunklessPreparation;
            return this;
        }

        public Factory setPlaylistParserFactory(HlsPlaylistParserFactory playlistParserFactory) {
            this.playlistParserFactory = playlistParserFactory;
            return this;
        }

        public HlsMediaSource createMediaSource(Uri playlistUri) {
            return new HlsMediaSource(playlistUri, dataSourceFactory, playlistParserFactory);
        }
    }

    public final Uri playlistUri;
    private final DataSource.Factory dataSourceFactory;
    private final HlsPlaylistParserFactory playlistParserFactory;

    private HlsMediaSource(Uri playlistUri, DataSource.Factory dataSourceFactory,
                           HlsPlaylistParserFactory playlistParserFactory) {
        this.playlistUri = playlistUri;
        this.dataSourceFactory = dataSourceFactory;
        this.playlistParserFactory = playlistParserFactory;
    }

    @Override
    public SourceInfo loadSourceInfo() throws IOException {
        // Preparing here is a blocking load on the calling thread, unlike the library, where
        // preparing a source starts loads on loader threads and reports through listeners.
        HlsPlaylist playlist = load(dataSourceFactory, playlistUri);
        List<TrackGroup> groups = new ArrayList<>();
        HlsPlaylist media = playlist;
        if (playlist.isMaster) {
            List<HlsPlaylist.Rendition> variants =
                    HlsPlaylist.filter(playlist.variants, playlistParserFactory.getStreamKeys());
            if (variants.isEmpty()) {
                throw new IOException("No variant to play in " + playlistUri);
            }
            Format[] formats = new Format[variants.size()];
            for (int i = 0; i < formats.length; i++) {
                formats[i] = variants.get(i).format;
            }
            groups.add(new TrackGroup(formats));
            for (HlsPlaylist.Rendition audio : HlsPlaylist.filter(playlist.audios, playlistParserFactory.getStreamKeys())) {
                groups.add(new TrackGroup(audio.format));
            }
            for (HlsPlaylist.Rendition text : HlsPlaylist.filter(playlist.subtitles, playlistParserFactory.getStreamKeys())) {
                groups.add(new TrackGroup(text.format));
            }
            media = load(dataSourceFactory, variants.get(0).uri);
        }
        boolean finished = media.hasEndTag;
        return new SourceInfo(finished ? media.durationUs : C.TIME_UNSET, finished, !finished, groups);
    }

    /** Loads and parses one playlist through a data source of the factory. */
    public static HlsPlaylist load(DataSource.Factory factory, Uri uri) throws IOException {
        DataSourceInputStream in = new DataSourceInputStream(factory.createDataSource(),
                new DataSpec(uri, 0, C.LENGTH_UNSET, null));
        try {
            String text = new String(in.readFully(), StandardCharsets.UTF_8);
            return HlsPlaylist.parse(uri, text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        } finally {
            in.close();
        }
    }
}

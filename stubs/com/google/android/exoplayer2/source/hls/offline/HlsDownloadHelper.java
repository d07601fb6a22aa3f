// Stand-in for ExoPlayer 2.9's HlsDownloadHelper, written for this app.
package com.google.android.exoplayer2.source.hls.offline;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.offline.TrackKey;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads an HLS master playlist and offers its renditions as track groups: the variants, the audio
 * renditions and the subtitle renditions, each kind one group (kinds with none are left out).
 */
public final class HlsDownloadHelper extends DownloadHelper {

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final List<List<HlsPlaylist.Rendition>> groups = new ArrayList<>();
    private TrackGroupArray trackGroups;

    public HlsDownloadHelper(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    protected void prepareInternal() throws IOException {
        HlsPlaylist playlist = HlsMediaSource.load(dataSourceFactory, uri);
        groups.clear();
        List<TrackGroup> trackGroupList = new ArrayList<>();
        if (playlist.isMaster) {
            List<List<HlsPlaylist.Rendition>> kinds = new ArrayList<>();
            kinds.add(playlist.variants);
            kinds.add(playlist.audios);
            kinds.add(playlist.subtitles);
            for (List<HlsPlaylist.Rendition> kind : kinds) {
                if (kind.isEmpty()) {
                    continue;
                }
                Format[] formats = new Format[kind.size()];
                for (int i = 0; i < formats.length; i++) {
                    formats[i] = kind.get(i).format;
                }
                groups.add(kind);
                trackGroupList.add(new TrackGroup(formats));
            }
        }
        trackGroups = new TrackGroupArray(trackGroupList.toArray(new TrackGroup[0]));
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public TrackGroupArray getTrackGroups(int periodIndex) {
        if (trackGroups == null) {
            throw new IllegalStateException("Not prepared");
        }
        return trackGroups;
    }

    @Override
    public HlsDownloadAction getDownloadAction(byte[] data, List<TrackKey> trackKeys) {
        List<StreamKey> keys = new ArrayList<>();
        // A null list gives no keys here, so the action covers every rendition. The library's
        // helper iterates the list without a null check.
        if (trackKeys != null) {
            for (TrackKey trackKey : trackKeys) {
                keys.add(groups.get(trackKey.groupIndex).get(trackKey.trackIndex).key);
            }
        }
        return HlsDownloadAction.createDownloadAction(uri, data, keys);
    }

    @Override
    public HlsDownloadAction getRemoveAction(byte[] data) {
        return HlsDownloadAction.createRemoveAction(uri, data);
    }
}

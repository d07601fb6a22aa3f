// Stand-in for ExoPlayer 2.9's HlsDownloader, written for this app.
package com.google.android.exoplayer2.source.hls.offline;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.CacheFiller;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.Cache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Caches an HLS stream: the master playlist, the media playlists of the kept renditions, and every
 * segment, key and init section they list. Each resource is cached under its URI.
 */
public final class HlsDownloader implements Downloader {

    private final Uri playlistUri;
    private final List<StreamKey> keys;
    private final DownloaderConstructorHelper helper;
    private final AtomicLong downloadedBytes = new AtomicLong();
    private volatile int totalResources = C.LENGTH_UNSET;
    private volatile int cachedResources;
    private volatile Thread downloadThread;

    public HlsDownloader(Uri playlistUri, List<StreamKey> keys, DownloaderConstructorHelper helper) {
        this.playlistUri = playlistUri;
        this.keys = keys;
        this.helper = helper;
    }

    @Override
    public void download() throws InterruptedException, IOException {
        downloadThread = Thread.currentThread();
        try {
            downloadedBytes.set(0);
            cachedResources = 0;
            // Unlike ExoPlayer's SegmentDownloader, this registers no download priority with the
            // helper's PriorityTaskManager, so playback never makes it wait.
            Set<Uri> resources = listResources(false);
            totalResources = resources.size();
            Cache cache = helper.getCache();
            for (Uri uri : resources) {
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                if (!CacheFiller.isFullyCached(cache, uri.toString())) {
                    // Each resource is fetched whole from offset 0, unlike ExoPlayer's
                    // HlsDownloader, which caches only a segment's byte range when the playlist
                    // gives one.
                    CacheFiller.fill(helper.buildCacheDataSource(false),
                            new DataSpec(uri, 0, C.LENGTH_UNSET, uri.toString()), downloadedBytes);
                }
                cachedResources++;
            }
        } finally {
            downloadThread = null;
        }
    }

    @Override
    public void cancel() {
        Thread thread = downloadThread;
        if (thread != null) {
            // Cancelling interrupts the thread running download(); ExoPlayer's SegmentDownloader
            // instead sets a cancel flag that its caching loop checks.
            thread.interrupt();
        }
    }

    @Override
    public long getDownloadedBytes() {
        return downloadedBytes.get();
    }

    @Override
    public float getDownloadPercentage() {
        int total = totalResources;
        return total <= 0 ? C.PERCENTAGE_UNSET : cachedResources * 100f / total;
    }

    @Override
    public void remove() {
        Cache cache = helper.getCache();
        Set<Uri> resources;
        try {
            resources = listResources(true);
        } catch (IOException e) {
            // The playlists are no longer cached: remove what is known.
            resources = new LinkedHashSet<>();
            resources.add(playlistUri);
        }
        for (Uri uri : resources) {
            CacheFiller.remove(cache, uri.toString());
        }
    }

    /** Every resource of the kept renditions, playlists first. Loading the playlists caches them. */
    private Set<Uri> listResources(boolean offline) throws IOException {
        DataSource.Factory factory = () -> helper.buildCacheDataSource(offline);
        Set<Uri> resources = new LinkedHashSet<>();
        resources.add(playlistUri);
        HlsPlaylist playlist = HlsMediaSource.load(factory, playlistUri);
        List<Uri> mediaPlaylists = new ArrayList<>();
        if (playlist.isMaster) {
            for (HlsPlaylist.Rendition r : HlsPlaylist.filter(playlist.variants, keys)) {
                mediaPlaylists.add(r.uri);
            }
            for (HlsPlaylist.Rendition r : HlsPlaylist.filter(playlist.audios, keys)) {
                mediaPlaylists.add(r.uri);
            }
            for (HlsPlaylist.Rendition r : HlsPlaylist.filter(playlist.subtitles, keys)) {
                mediaPlaylists.add(r.uri);
            }
        } else {
            resources.addAll(playlist.mediaUris);
        }
        for (Uri uri : mediaPlaylists) {
            resources.add(uri);
            resources.addAll(HlsMediaSource.load(factory, uri).mediaUris);
        }
        return resources;
    }
}

// Stand-in for ExoPlayer 2.9's ProgressiveDownloader, written for this app.
package com.google.android.exoplayer2.offline;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/** Downloads one progressive file into the cache. */
public final class ProgressiveDownloader implements Downloader {

    private final Uri uri;
    private final String key;
    private final DownloaderConstructorHelper helper;
    private final AtomicLong downloadedBytes = new AtomicLong();
    private volatile Thread downloadThread;

    public ProgressiveDownloader(Uri uri, String customCacheKey, DownloaderConstructorHelper helper) {
        this.uri = uri;
        this.key = customCacheKey != null ? customCacheKey : uri.toString();
        this.helper = helper;
    }

    @Override
    public void download() throws InterruptedException, IOException {
        downloadThread = Thread.currentThread();
        try {
            downloadedBytes.set(0);
            CacheDataSource dataSource = helper.buildCacheDataSource(false);
            // This stub never uses the helper's PriorityTaskManager, whereas ExoPlayer's download
            // registers with it at C.PRIORITY_DOWNLOAD while it runs.
            CacheFiller.fill(dataSource, new DataSpec(uri, 0, C.LENGTH_UNSET, key), downloadedBytes);
        } finally {
            downloadThread = null;
        }
    }

    @Override
    public void cancel() {
        Thread thread = downloadThread;
        if (thread != null) {
            // Cancelling here interrupts the downloading thread, whereas ExoPlayer's sets a cancel
            // flag that its caching loop checks.
            thread.interrupt();
        }
    }

    @Override
    public long getDownloadedBytes() {
        return downloadedBytes.get();
    }

    @Override
    public float getDownloadPercentage() {
        long length = helper.getCache().getContentLength(key);
        return length == C.LENGTH_UNSET || length == 0 ? C.PERCENTAGE_UNSET
                : Math.min(100f, downloadedBytes.get() * 100f / length);
    }

    @Override
    public void remove() {
        Cache cache = helper.getCache();
        CacheFiller.remove(cache, key);
    }
}

// Stand-in for ExoPlayer 2.9's DownloaderConstructorHelper, written for this app.
package com.google.android.exoplayer2.offline;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.io.IOException;

/** What downloaders need: the cache, and how to read from the network and read and write the cache. */
public final class DownloaderConstructorHelper {

    /** Size of cache files when no sink factory is given. */
    public static final long DEFAULT_MAX_CACHE_FILE_SIZE = 2 * 1024 * 1024;

    private final Cache cache;
    private final DataSource.Factory upstreamFactory;
    private final DataSource.Factory cacheReadDataSourceFactory;
    private final DataSink.Factory cacheWriteDataSinkFactory;
    private final PriorityTaskManager priorityTaskManager;

    public DownloaderConstructorHelper(Cache cache, DataSource.Factory upstreamFactory,
                                       DataSource.Factory cacheReadDataSourceFactory,
                                       DataSink.Factory cacheWriteDataSinkFactory,
                                       PriorityTaskManager priorityTaskManager) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
        this.cacheReadDataSourceFactory = cacheReadDataSourceFactory;
        this.cacheWriteDataSinkFactory = cacheWriteDataSinkFactory;
        this.priorityTaskManager = priorityTaskManager;
    }

    public Cache getCache() {
        return cache;
    }

    public PriorityTaskManager getPriorityTaskManager() {
        return priorityTaskManager;
    }

    /**
     * A source over the cache. Online it fetches what is missing from upstream and stores it
     * through the write sink; offline it reads only the cache.
     */
    public CacheDataSource buildCacheDataSource(boolean offline) {
        DataSource cacheReadDataSource = cacheReadDataSourceFactory != null
                ? cacheReadDataSourceFactory.createDataSource() : new FileDataSource();
        if (offline) {
            return new CacheDataSource(cache, new CacheOnlyUpstream(), cacheReadDataSource, null,
                    CacheDataSource.FLAG_BLOCK_ON_CACHE, null);
        }
        DataSink cacheWriteDataSink = cacheWriteDataSinkFactory != null
                ? cacheWriteDataSinkFactory.createDataSink() : new CacheDataSink(cache, DEFAULT_MAX_CACHE_FILE_SIZE);
        return new CacheDataSource(cache, upstreamFactory.createDataSource(), cacheReadDataSource, cacheWriteDataSink,
                CacheDataSource.FLAG_BLOCK_ON_CACHE, null);
    }

    /** The upstream of an offline cache source: anything not cached is an error. */
    private static final class CacheOnlyUpstream implements DataSource {
        @Override
        public long open(DataSpec dataSpec) throws IOException {
            throw new IOException("Not in the cache: " + dataSpec);
        }

        @Override
        public int read(byte[] buffer, int offset, int readLength) {
            throw new IllegalStateException();
        }

        @Override
        public Uri getUri() {
            return null;
        }

        @Override
        public void close() {
        }
    }
}

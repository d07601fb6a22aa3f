// Helper of the stand-in for ExoPlayer 2.9's downloaders, written for this app.
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/** Reads a whole resource through a cache source, so every byte of it ends up in the cache. */
public final class CacheFiller {

    private CacheFiller() {
    }

    /** Whether the cache already holds the whole resource of {@code key}. */
    public static boolean isFullyCached(Cache cache, String key) {
        long length = cache.getContentLength(key);
        return length != C.LENGTH_UNSET && cache.isCached(key, 0, length);
    }

    /**
     * Caches the resource of the spec; adds the bytes as they pass to {@code bytesCounter}.
     * Returns the resource's length.
     */
    public static long fill(CacheDataSource dataSource, DataSpec dataSpec, AtomicLong bytesCounter)
            throws IOException, InterruptedException {
        byte[] buffer = new byte[64 * 1024];
        long total = 0;
        try {
            dataSource.open(dataSpec);
            int read;
            while ((read = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                total += read;
                bytesCounter.addAndGet(read);
            }
        } finally {
            dataSource.close();
        }
        return total;
    }

    /** Removes every cached span of {@code key}. */
    public static void remove(Cache cache, String key) {
        for (com.google.android.exoplayer2.upstream.cache.CacheSpan span : cache.getCachedSpans(key)) {
            cache.removeSpan(span);
        }
    }
}

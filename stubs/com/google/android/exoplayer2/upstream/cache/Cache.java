// Stand-in for ExoPlayer 2.9's Cache, written for this app.
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;
import java.io.IOException;
import java.util.NavigableSet;
import java.util.Set;

/** Stores pieces (spans) of resources, each resource named by a key. */
public interface Cache {

    class CacheException extends IOException {
        public CacheException(String message) {
            super(message);
        }

        public CacheException(Throwable cause) {
            super(cause);
        }
    }

    Set<String> getKeys();

    NavigableSet<CacheSpan> getCachedSpans(String key);

    long getCacheSpace();

    /**
     * The cached span holding {@code position}, or else a hole span from {@code position} to the
     * next cached span (open-ended when none follows).
     */
    CacheSpan getSpan(String key, long position);

    /** A new file to write a span of {@code key} starting at {@code position} into. */
    File startFile(String key, long position, long maxLength) throws CacheException;

    /** Adds a file returned by {@link #startFile} (now written) to the cache. */
    void commitFile(File file) throws CacheException;

    void removeSpan(CacheSpan span);

    boolean isCached(String key, long position, long length);

    /** How many bytes from {@code position} are cached without a gap, up to {@code length}. */
    long getCachedLength(String key, long position, long length);

    void setContentLength(String key, long length) throws CacheException;

    /** The resource's full length, or C.LENGTH_UNSET if not known. */
    long getContentLength(String key);

    void release();
}

// Stand-in for ExoPlayer 2.9's CacheDataSource, written for this app.
package com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TeeDataSource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Reads what the cache holds through the cache-read source and the rest from upstream, writing
 * upstream data to the cache through the sink when one is given.
 */
public final class CacheDataSource implements DataSource {

    /** Accepted for compatibility: reads never wait for another writer in this stand-in. */
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    /** After a cache read or write error, read only from upstream. */
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 1 << 1;
    /** Requests of unknown length go straight to upstream. */
    public static final int FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS = 1 << 2;

    public interface EventListener {
        void onCachedBytesRead(long cacheSizeBytes, long cachedBytesRead);
    }

    private final Cache cache;
    private final DataSource upstreamDataSource;
    private final DataSource cacheReadDataSource;
    private final DataSource cacheWriteDataSource;
    private final int flags;
    private final EventListener eventListener;

    private Uri uri;
    private DataSpec dataSpec;
    private String key;
    private long readPosition;
    private long bytesRemaining;
    private DataSource currentDataSource;
    private boolean currentIsCache;
    private boolean currentIsUpstreamUnbounded;
    private boolean seenCacheError;
    private long totalCachedBytesRead;

    public CacheDataSource(Cache cache, DataSource upstream, DataSource cacheReadDataSource, DataSink cacheWriteDataSink,
                           int flags, EventListener eventListener) {
        this.cache = cache;
        this.upstreamDataSource = upstream;
        this.cacheReadDataSource = cacheReadDataSource;
        this.cacheWriteDataSource = cacheWriteDataSink == null ? null : new TeeDataSource(upstream, cacheWriteDataSink);
        this.flags = flags;
        this.eventListener = eventListener;
    }

    /** The cache key of a spec: its own key, else its URI. */
    public static String getCacheKey(DataSpec dataSpec) {
        return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        uri = dataSpec.uri;
        key = getCacheKey(dataSpec);
        readPosition = dataSpec.position;
        boolean bypass = (flags & FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS) != 0 && dataSpec.length == C.LENGTH_UNSET;
        if (bypass) {
            // ExoPlayer ignores the cache for this one request only, but this stub sets
            // seenCacheError, which nothing clears, so every later open of this instance also
            // skips the cache, even with a known length.
            seenCacheError = true;
        }
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesRemaining = dataSpec.length;
        } else {
            long contentLength = cache.getContentLength(key);
            bytesRemaining = C.LENGTH_UNSET;
            if (contentLength != C.LENGTH_UNSET) {
                bytesRemaining = contentLength - readPosition;
                if (bytesRemaining < 0) {
                    // Here ExoPlayer throws a DataSourceException with reason
                    // POSITION_OUT_OF_RANGE, while this stub throws an EOFException.
                    throw new java.io.EOFException("Position " + readPosition + " is past the end of " + key);
                }
            }
        }
        try {
            openNextSource();
        } catch (IOException e) {
            handleBeforeThrow(e);
            throw e;
        }
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        try {
            int read = currentDataSource.read(buffer, offset, readLength);
            if (read != C.RESULT_END_OF_INPUT) {
                if (currentIsCache) {
                    totalCachedBytesRead += read;
                }
                readPosition += read;
                if (bytesRemaining != C.LENGTH_UNSET) {
                    bytesRemaining -= read;
                }
                return read;
            }
            if (currentIsUpstreamUnbounded) {
                // Upstream ended: now the resource's length is known.
                closeCurrentSource();
                setContentLength(readPosition);
                bytesRemaining = 0;
                return C.RESULT_END_OF_INPUT;
            }
            closeCurrentSource();
            if (bytesRemaining > 0 || bytesRemaining == C.LENGTH_UNSET) {
                openNextSource();
                return read(buffer, offset, readLength);
            }
            return C.RESULT_END_OF_INPUT;
        } catch (IOException e) {
            handleBeforeThrow(e);
            throw e;
        }
    }

    @Override
    public Uri getUri() {
        return currentDataSource == null ? uri : (currentIsCache ? uri : currentDataSource.getUri());
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return currentDataSource == null || currentIsCache ? DataSource.super.getResponseHeaders()
                : currentDataSource.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        uri = null;
        notifyBytesRead();
        try {
            closeCurrentSource();
        } catch (IOException e) {
            handleBeforeThrow(e);
            throw e;
        }
    }

    private void openNextSource() throws IOException {
        long contentLength = cache.getContentLength(key);
        if (contentLength != C.LENGTH_UNSET && readPosition >= contentLength) {
            bytesRemaining = 0;
            currentDataSource = null;
            return;
        }
        CacheSpan span = seenCacheError ? null : cache.getSpan(key, readPosition);
        DataSpec spec;
        if (span != null && span.isCached) {
            long filePosition = readPosition - span.position;
            long length = span.length - filePosition;
            if (bytesRemaining != C.LENGTH_UNSET) {
                length = Math.min(length, bytesRemaining);
            }
            spec = new DataSpec(Uri.fromFile(span.file), readPosition, filePosition, length, key, flags);
            currentDataSource = cacheReadDataSource;
            currentIsCache = true;
            currentIsUpstreamUnbounded = false;
        } else {
            long length = span == null ? C.LENGTH_UNSET : span.length;
            if (bytesRemaining != C.LENGTH_UNSET) {
                length = length == C.LENGTH_UNSET ? bytesRemaining : Math.min(length, bytesRemaining);
            }
            spec = new DataSpec(dataSpec.uri, readPosition, readPosition, length, key, flags);
            currentDataSource = (seenCacheError || cacheWriteDataSource == null) ? upstreamDataSource : cacheWriteDataSource;
            currentIsCache = false;
            currentIsUpstreamUnbounded = length == C.LENGTH_UNSET;
        }
        long resolvedLength;
        try {
            resolvedLength = currentDataSource.open(spec);
        } catch (IOException e) {
            // This stub falls back to upstream within the same call, whereas ExoPlayer's
            // CacheDataSource throws the error and ignores the cache only from the next open on.
            if (currentIsCache && (flags & FLAG_IGNORE_CACHE_ON_ERROR) != 0) {
                // The cached copy cannot be read: continue from upstream.
                closeQuietly(currentDataSource);
                currentDataSource = null;
                seenCacheError = true;
                openNextSource();
                return;
            }
            throw e;
        }
        if (currentIsUpstreamUnbounded && resolvedLength != C.LENGTH_UNSET) {
            currentIsUpstreamUnbounded = false;
            if (bytesRemaining == C.LENGTH_UNSET) {
                bytesRemaining = resolvedLength;
            }
            setContentLength(readPosition + resolvedLength);
        }
    }

    private void setContentLength(long length) {
        if (seenCacheError) {
            return;
        }
        try {
            cache.setContentLength(key, length);
        } catch (IOException e) {
            seenCacheError = (flags & FLAG_IGNORE_CACHE_ON_ERROR) != 0;
        }
    }

    private void closeCurrentSource() throws IOException {
        if (currentDataSource == null) {
            return;
        }
        try {
            currentDataSource.close();
        } finally {
            currentDataSource = null;
            currentIsCache = false;
        }
    }

    private static void closeQuietly(DataSource dataSource) {
        try {
            dataSource.close();
        } catch (IOException ignored) {
            // Already failing.
        }
    }

    private void handleBeforeThrow(IOException e) {
        if ((flags & FLAG_IGNORE_CACHE_ON_ERROR) != 0 && (currentIsCache || e instanceof Cache.CacheException)) {
            seenCacheError = true;
        }
    }

    private void notifyBytesRead() {
        if (eventListener != null && totalCachedBytesRead > 0) {
            eventListener.onCachedBytesRead(cache.getCacheSpace(), totalCachedBytesRead);
            totalCachedBytesRead = 0;
        }
    }
}

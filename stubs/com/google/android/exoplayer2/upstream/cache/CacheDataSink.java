// Stand-in for ExoPlayer 2.9's CacheDataSink, written for this app.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes into cache files of at most {@code maxCacheFileSize} bytes each, named by the spec's key. */
public final class CacheDataSink implements DataSink {

    public static final class CacheDataSinkException extends Cache.CacheException {
        public CacheDataSinkException(IOException cause) {
            super(cause);
        }
    }

    private final Cache cache;
    private final long maxCacheFileSize;

    private DataSpec dataSpec;
    private String key;
    private File file;
    private OutputStream outputStream;
    private long fileBytesWritten;
    private long dataSpecBytesWritten;

    public CacheDataSink(Cache cache, long maxCacheFileSize) {
        if (maxCacheFileSize <= 0) {
            throw new IllegalArgumentException("maxCacheFileSize must be > 0");
        }
        this.cache = cache;
        this.maxCacheFileSize = maxCacheFileSize;
    }

    @Override
    public void open(DataSpec dataSpec) throws CacheDataSinkException {
        // This stub writes requests of unknown length like any other, whereas ExoPlayer's
        // CacheDataSink stores them only when the spec sets FLAG_ALLOW_CACHING_UNKNOWN_LENGTH.
        this.dataSpec = dataSpec;
        this.key = CacheDataSource.getCacheKey(dataSpec);
        dataSpecBytesWritten = 0;
        try {
            openNextOutputStream();
        } catch (IOException e) {
            throw new CacheDataSinkException(e);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws CacheDataSinkException {
        if (dataSpec == null) {
            return;
        }
        try {
            int written = 0;
            while (written < length) {
                if (fileBytesWritten == maxCacheFileSize) {
                    closeCurrentOutputStream();
                    openNextOutputStream();
                }
                int toWrite = (int) Math.min(length - written, maxCacheFileSize - fileBytesWritten);
                outputStream.write(buffer, offset + written, toWrite);
                written += toWrite;
                fileBytesWritten += toWrite;
                dataSpecBytesWritten += toWrite;
            }
        } catch (IOException e) {
            throw new CacheDataSinkException(e);
        }
    }

    @Override
    public void close() throws CacheDataSinkException {
        if (dataSpec == null) {
            return;
        }
        try {
            closeCurrentOutputStream();
        } catch (IOException e) {
            throw new CacheDataSinkException(e);
        } finally {
            dataSpec = null;
        }
    }

    private void openNextOutputStream() throws IOException {
        long maxLength = dataSpec.length == C.LENGTH_UNSET ? maxCacheFileSize
                : Math.min(dataSpec.length - dataSpecBytesWritten, maxCacheFileSize);
        file = cache.startFile(key, dataSpec.absoluteStreamPosition + dataSpecBytesWritten, maxLength);
        outputStream = new FileOutputStream(file);
        fileBytesWritten = 0;
    }

    private void closeCurrentOutputStream() throws IOException {
        if (outputStream == null) {
            return;
        }
        boolean success = false;
        try {
            outputStream.flush();
            ((FileOutputStream) outputStream).getFD().sync();
            success = true;
        } finally {
            try {
                outputStream.close();
            } catch (IOException ignored) {
                success = false;
            }
            outputStream = null;
            File fileToCommit = file;
            file = null;
            if (success) {
                cache.commitFile(fileToCommit);
            } else {
                fileToCommit.delete();
            }
        }
    }
}

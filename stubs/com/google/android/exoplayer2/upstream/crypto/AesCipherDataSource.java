// Stand-in for ExoPlayer 2.9's AesCipherDataSource, written for this app.
package com.google.android.exoplayer2.upstream.crypto;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.io.IOException;

/** Decrypts what {@link AesCipherDataSink} wrote, from any stream position. */
public final class AesCipherDataSource implements DataSource {

    private final byte[] secretKey;
    private final DataSource upstream;
    private AesCtrCipher cipher;

    public AesCipherDataSource(byte[] secretKey, DataSource upstream) {
        this.secretKey = secretKey;
        this.upstream = upstream;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        long length = upstream.open(dataSpec);
        // The nonce comes from SHA-256 of the cache key through AesCtrCipher. The library's source
        // instead hashes DataSpec.key with a 64-bit FNV hash, so data written by one cannot be
        // read by the other.
        cipher = new AesCtrCipher(secretKey, CacheDataSource.getCacheKey(dataSpec), dataSpec.absoluteStreamPosition);
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        }
        int read = upstream.read(buffer, offset, readLength);
        if (read == C.RESULT_END_OF_INPUT) {
            return C.RESULT_END_OF_INPUT;
        }
        cipher.update(buffer, offset, read, buffer, offset);
        return read;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws IOException {
        cipher = null;
        upstream.close();
    }
}

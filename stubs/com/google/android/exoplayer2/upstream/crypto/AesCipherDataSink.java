// Stand-in for ExoPlayer 2.9's AesCipherDataSink, written for this app.
package com.google.android.exoplayer2.upstream.crypto;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.io.IOException;

/** Encrypts what it is given (AES-CTR, see {@link AesCtrCipher}) and passes it to the wrapped sink. */
public final class AesCipherDataSink implements DataSink {

    private final byte[] secretKey;
    private final DataSink wrappedDataSink;
    private final byte[] scratch;
    private AesCtrCipher cipher;

    /** The scratch buffer holds the encrypted bytes; it must not be shared with another sink. */
    public AesCipherDataSink(byte[] secretKey, DataSink wrappedDataSink, byte[] scratch) {
        if (scratch == null || scratch.length == 0) {
            throw new IllegalArgumentException("A scratch buffer is needed");
        }
        this.secretKey = secretKey;
        this.wrappedDataSink = wrappedDataSink;
        this.scratch = scratch;
    }

    @Override
    public void open(DataSpec dataSpec) throws IOException {
        wrappedDataSink.open(dataSpec);
        cipher = new AesCtrCipher(secretKey, CacheDataSource.getCacheKey(dataSpec), dataSpec.absoluteStreamPosition);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        int done = 0;
        while (done < length) {
            int chunk = Math.min(length - done, scratch.length);
            cipher.update(data, offset + done, chunk, scratch, 0);
            wrappedDataSink.write(scratch, 0, chunk);
            done += chunk;
        }
    }

    @Override
    public void close() throws IOException {
        cipher = null;
        wrappedDataSink.close();
    }
}

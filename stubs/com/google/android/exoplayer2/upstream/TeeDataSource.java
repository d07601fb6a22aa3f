// Stand-in for ExoPlayer 2.9's TeeDataSource, written for this app.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Reads from upstream and writes what it reads to a sink. */
public final class TeeDataSource implements DataSource {

    private final DataSource upstream;
    private final DataSink dataSink;
    private boolean sinkOpen;

    public TeeDataSource(DataSource upstream, DataSink dataSink) {
        this.upstream = upstream;
        this.dataSink = dataSink;
    }

    /**
     * When upstream reports zero bytes, this stub still opens the sink, with the length left
     * unset, unlike ExoPlayer's TeeDataSource, which returns 0 without opening it.
     */
    @Override
    public long open(DataSpec dataSpec) throws IOException {
        long length = upstream.open(dataSpec);
        if (dataSpec.length == C.LENGTH_UNSET && length > 0) {
            dataSpec = new DataSpec(dataSpec.uri, dataSpec.absoluteStreamPosition, dataSpec.position, length,
                    dataSpec.key, dataSpec.flags);
        }
        sinkOpen = true;
        dataSink.open(dataSpec);
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int read = upstream.read(buffer, offset, readLength);
        if (read > 0) {
            dataSink.write(buffer, offset, read);
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        try {
            upstream.close();
        } finally {
            if (sinkOpen) {
                sinkOpen = false;
                dataSink.close();
            }
        }
    }
}

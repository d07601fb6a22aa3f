// Stand-in for ExoPlayer 2.9's DataSourceInputStream, written for this app.
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.C;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** An InputStream over a DataSource, opened on the first read. */
public final class DataSourceInputStream extends InputStream {

    private final DataSource dataSource;
    private final DataSpec dataSpec;
    private final byte[] singleByte = new byte[1];
    private boolean opened;
    private boolean closed;

    public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
    }

    public void open() throws IOException {
        if (!opened) {
            opened = true;
            dataSource.open(dataSpec);
        }
    }

    @Override
    public int read() throws IOException {
        int n = read(singleByte, 0, 1);
        return n == -1 ? -1 : singleByte[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Reading after close throws IOException in this stub, whereas ExoPlayer's
        // DataSourceInputStream fails a state check there with IllegalStateException.
        if (closed) {
            throw new IOException("closed");
        }
        open();
        int n;
        do {
            n = dataSource.read(buffer, offset, length);
        } while (n == 0 && length > 0);
        return n == C.RESULT_END_OF_INPUT ? -1 : n;
    }

    /** Reads everything that is left. */
    public byte[] readFully() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            closed = true;
            dataSource.close();
        }
    }
}

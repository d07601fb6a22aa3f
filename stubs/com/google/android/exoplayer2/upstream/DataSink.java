// Stand-in for ExoPlayer 2.9's DataSink, written for this app.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** Receives data: open, write, close. */
public interface DataSink {

    interface Factory {
        DataSink createDataSink();
    }

    void open(DataSpec dataSpec) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}

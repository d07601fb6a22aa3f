// Stand-in for ExoPlayer 2.9's DataSource, written for this app.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Reads data. open, then read until C.RESULT_END_OF_INPUT, then close (also after a failed open). */
public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }

    /** Returns the number of bytes that will be read, or C.LENGTH_UNSET if not known. */
    long open(DataSpec dataSpec) throws IOException;

    /** Returns the number of bytes read, or C.RESULT_END_OF_INPUT. */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    default Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    void close() throws IOException;
}

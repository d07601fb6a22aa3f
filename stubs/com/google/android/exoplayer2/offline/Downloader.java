// Stand-in for ExoPlayer 2.9's Downloader, written for this app.
package com.google.android.exoplayer2.offline;

import java.io.IOException;

/** Downloads one media into the cache, or removes it. */
public interface Downloader {

    /** Blocks until the media is cached. Interrupting the thread stops it with InterruptedException. */
    void download() throws InterruptedException, IOException;

    /** Stops a running download. */
    void cancel();

    long getDownloadedBytes();

    /** 0 to 100, or C.PERCENTAGE_UNSET when the size is not known. */
    float getDownloadPercentage();

    /** Removes the media from the cache. */
    void remove() throws InterruptedException;
}

// Stand-in for ExoPlayer 2.9's AdsMediaSource (only its MediaSourceFactory interface), written for this app.
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;

public final class AdsMediaSource {

    private AdsMediaSource() {
    }

    /** Builds the sources that carry ad media. */
    public interface MediaSourceFactory {
        MediaSource createMediaSource(Uri uri);

        /** The C.TYPE_* content types this factory can build. */
        int[] getSupportedTypes();
    }
}

// Stand-in for ExoPlayer 2.9's SingleSampleMediaSource (side-loaded subtitles), written for this app.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;

/**
 * One sample of a declared format, such as a WebVTT file. Its track is the declared format; the
 * file itself would be loaded only when the track is rendered, which this stand-in does not do.
 */
public final class SingleSampleMediaSource implements MediaSource {

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private boolean treatLoadErrorsAsEndOfStream;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setTreatLoadErrorsAsEndOfStream(boolean treatLoadErrorsAsEndOfStream) {
            this.treatLoadErrorsAsEndOfStream = treatLoadErrorsAsEndOfStream;
            return this;
        }

        public SingleSampleMediaSource createMediaSource(Uri uri, Format format, long durationUs) {
            return new SingleSampleMediaSource(uri, dataSourceFactory, format, durationUs, treatLoadErrorsAsEndOfStream);
        }
    }

    public final Uri uri;
    public final Format format;
    public final boolean treatLoadErrorsAsEndOfStream;
    private final DataSource.Factory dataSourceFactory;
    private final long durationUs;

    private SingleSampleMediaSource(Uri uri, DataSource.Factory dataSourceFactory, Format format, long durationUs,
                                    boolean treatLoadErrorsAsEndOfStream) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.format = format;
        this.durationUs = durationUs;
        this.treatLoadErrorsAsEndOfStream = treatLoadErrorsAsEndOfStream;
    }

    @Override
    public SourceInfo loadSourceInfo() {
        return new SourceInfo(durationUs, durationUs != C.TIME_UNSET, false,
                Collections.singletonList(new TrackGroup(format)));
    }
}

// Stand-in for ExoPlayer 2.9's ExtractorMediaSource (progressive media), written for this app.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * A progressive file. Preparing opens it and reads its first bytes, so an unreachable file fails
 * the player. It has one track, of the mime type its name or the server declares; its duration
 * is known for a WAV file (from its header, as ExoPlayer's WavExtractor learns it), else unknown,
 * since nothing is decoded.
 */
public final class ExtractorMediaSource implements MediaSource {

    private static final int PROBE_BYTES = 4096;

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private String customCacheKey;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setCustomCacheKey(String customCacheKey) {
            this.customCacheKey = customCacheKey;
            return this;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory, customCacheKey);
        }
    }

    public final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final String customCacheKey;

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, String customCacheKey) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.customCacheKey = customCacheKey;
    }

    @Override
    public SourceInfo loadSourceInfo() throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        long durationUs;
        String mimeType = MimeTypes.getMimeTypeFromFileName(uri.getLastPathSegment());
        try {
            dataSource.open(new DataSpec(uri, 0, C.LENGTH_UNSET, customCacheKey));
            byte[] probe = new byte[PROBE_BYTES];
            int read = 0;
            while (read < probe.length) {
                int n = dataSource.read(probe, read, probe.length - read);
                if (n == C.RESULT_END_OF_INPUT) {
                    break;
                }
                read += n;
            }
            if (read == 0) {
                throw new IOException("Empty media: " + uri);
            }
            durationUs = wavDurationUs(probe, read);
            if (mimeType == null) {
                List<String> contentType = dataSource.getResponseHeaders().get("Content-Type");
                if (contentType != null && !contentType.isEmpty()) {
                    String type = contentType.get(0).split(";")[0].trim().toLowerCase();
                    if (MimeTypes.isAudio(type) || MimeTypes.isVideo(type)) {
                        mimeType = type;
                    }
                }
            }
        } finally {
            Util.closeQuietly(dataSource);
        }
        List<TrackGroup> groups = new ArrayList<>();
        if (mimeType != null) {
            groups.add(new TrackGroup(new Format("0", mimeType, null, Format.NO_VALUE, Format.NO_VALUE,
                    Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, 0, null, null, Format.OFFSET_SAMPLE_RELATIVE)));
        }
        return new SourceInfo(durationUs, durationUs != C.TIME_UNSET, false, groups);
    }

    /** A canonical WAV header: "RIFF", "WAVE", the byte rate at 28 and the "data" size at 40. */
    private static long wavDurationUs(byte[] probe, int read) {
        ByteBuffer header = ByteBuffer.wrap(probe, 0, read).order(ByteOrder.LITTLE_ENDIAN);
        if (read < 44 || header.getInt(0) != 0x46464952 || header.getInt(8) != 0x45564157
                || header.getInt(36) != 0x61746164 || header.getInt(28) <= 0) {
            return C.TIME_UNSET;
        }
        return (header.getInt(40) & 0xFFFFFFFFL) * 1_000_000L / header.getInt(28);
    }
}

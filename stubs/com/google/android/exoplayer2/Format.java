// Stand-in for ExoPlayer 2.9's Format, written for this app.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.drm.DrmInitData;

/** What is known about one track. Unknown numbers are {@link #NO_VALUE}. */
public final class Format {

    public static final int NO_VALUE = -1;
    /** Subsample timestamps are relative to their sample. */
    public static final long OFFSET_SAMPLE_RELATIVE = Long.MAX_VALUE;

    public final String id;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;
    public final int width;
    public final int height;
    public final int channelCount;
    public final int sampleRate;
    public final int selectionFlags;
    public final String language;
    public final DrmInitData drmInitData;
    public final long subsampleOffsetUs;

    public Format(String id, String sampleMimeType, String codecs, int bitrate, int width, int height,
                  int channelCount, int sampleRate, int selectionFlags, String language,
                  DrmInitData drmInitData, long subsampleOffsetUs) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.selectionFlags = selectionFlags;
        this.language = language;
        this.drmInitData = drmInitData;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, String codecs, int bitrate,
                                                int selectionFlags, String language, DrmInitData drmInitData,
                                                long subsampleOffsetUs) {
        return new Format(id, sampleMimeType, codecs, bitrate, NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE,
                selectionFlags, language, drmInitData, subsampleOffsetUs);
    }

    /**
     * toString is the only Object method overridden here, so two Formats are equal only when they
     * are the same object; ExoPlayer's Format overrides equals and hashCode to compare fields.
     */
    @Override
    public String toString() {
        return "Format(" + id + ", " + sampleMimeType + ", " + codecs + ", " + bitrate + ", " + language
                + ", [" + width + ", " + height + "], [" + channelCount + ", " + sampleRate + "])";
    }
}

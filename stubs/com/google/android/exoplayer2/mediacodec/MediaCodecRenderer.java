// Stand-in for ExoPlayer 2.9's MediaCodecRenderer (only its DecoderInitializationException), written for this app.
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Format;

public abstract class MediaCodecRenderer {

    private MediaCodecRenderer() {
    }

    /** A decoder for the format could not be found or started. */
    public static class DecoderInitializationException extends Exception {

        public final String mimeType;
        public final boolean secureDecoderRequired;
        /** Null when no decoder was found or the query failed. */
        public final String decoderName;

        public DecoderInitializationException(Format format, Throwable cause, boolean secureDecoderRequired,
                                              String decoderName) {
            super("Decoder init failed: " + decoderName + ", " + format, cause);
            this.mimeType = format == null ? null : format.sampleMimeType;
            this.secureDecoderRequired = secureDecoderRequired;
            this.decoderName = decoderName;
        }
    }
}

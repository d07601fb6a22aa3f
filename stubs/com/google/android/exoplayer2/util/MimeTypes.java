// Stand-in for ExoPlayer 2.9's MimeTypes, written for this app.
package com.google.android.exoplayer2.util;

import java.util.Locale;

public final class MimeTypes {

    public static final String VIDEO_MP4 = "video/mp4";
    public static final String VIDEO_WEBM = "video/webm";
    public static final String VIDEO_H264 = "video/avc";
    public static final String VIDEO_H265 = "video/hevc";
    public static final String VIDEO_VP9 = "video/x-vnd.on2.vp9";
    public static final String VIDEO_UNKNOWN = "video/x-unknown";
    public static final String AUDIO_MP4 = "audio/mp4";
    public static final String AUDIO_AAC = "audio/mp4a-latm";
    public static final String AUDIO_MPEG = "audio/mpeg";
    public static final String AUDIO_AC3 = "audio/ac3";
    public static final String AUDIO_OGG = "audio/ogg";
    public static final String AUDIO_WAV = "audio/wav";
    public static final String AUDIO_FLAC = "audio/flac";
    public static final String AUDIO_UNKNOWN = "audio/x-unknown";
    public static final String TEXT_VTT = "text/vtt";
    public static final String APPLICATION_M3U8 = "application/x-mpegURL";

    private MimeTypes() {
    }

    public static boolean isAudio(String mimeType) {
        return "audio".equals(getTopLevelType(mimeType));
    }

    public static boolean isVideo(String mimeType) {
        return "video".equals(getTopLevelType(mimeType));
    }

    public static boolean isText(String mimeType) {
        return "text".equals(getTopLevelType(mimeType));
    }

    private static String getTopLevelType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        int slash = mimeType.indexOf('/');
        return slash == -1 ? null : mimeType.substring(0, slash);
    }

    /** The video sample type named by an RFC 6381 codecs list, or null. */
    public static String getVideoMediaMimeType(String codecs) {
        if (codecs == null) {
            return null;
        }
        // Only avc1/avc3, hvc1/hev1 and vp9/vp09 prefixes are recognised. The library's method
        // also maps other codecs such as vp8, so those give null here.
        for (String codec : codecs.split(",")) {
            String c = codec.trim();
            if (c.startsWith("avc1") || c.startsWith("avc3")) {
                return VIDEO_H264;
            } else if (c.startsWith("hvc1") || c.startsWith("hev1")) {
                return VIDEO_H265;
            } else if (c.startsWith("vp9") || c.startsWith("vp09")) {
                return VIDEO_VP9;
            }
        }
        return null;
    }

    /** The audio sample type named by an RFC 6381 codecs list, or null. */
    public static String getAudioMediaMimeType(String codecs) {
        if (codecs == null) {
            return null;
        }
        // Only mp4a and ac-3 prefixes are known, and every mp4a reads as AAC. The library's method
        // also maps ec-3 and other audio codecs.
        for (String codec : codecs.split(",")) {
            String c = codec.trim();
            if (c.startsWith("mp4a")) {
                return AUDIO_AAC;
            } else if (c.startsWith("ac-3")) {
                return AUDIO_AC3;
            }
        }
        return null;
    }

    /** The type a progressive file's extension names, or null. */
    public static String getMimeTypeFromFileName(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') == -1) {
            return null;
        }
        switch (fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.US)) {
            case "mp4":
            case "m4v":
            case "mov":
                return VIDEO_MP4;
            case "webm":
                return VIDEO_WEBM;
            case "mp3":
                return AUDIO_MPEG;
            case "m4a":
                return AUDIO_MP4;
            case "aac":
                return AUDIO_AAC;
            case "ogg":
            case "oga":
            case "opus":
                return AUDIO_OGG;
            case "wav":
                return AUDIO_WAV;
            case "flac":
                return AUDIO_FLAC;
            default:
                return null;
        }
    }
}

// Stand-in for ExoPlayer 2.9's HLS playlist parsing (only what the player and downloader need), written for this app.
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A parsed master or media playlist. Stream keys address master renditions by group: {@link
 * #GROUP_VARIANTS} (#EXT-X-STREAM-INF), {@link #GROUP_AUDIO} and {@link #GROUP_SUBTITLES}
 * (#EXT-X-MEDIA), with the track index counting entries of that group in playlist order.
 */
public final class HlsPlaylist {

    public static final int GROUP_VARIANTS = 0;
    public static final int GROUP_AUDIO = 1;
    public static final int GROUP_SUBTITLES = 2;

    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    /** A rendition of a master playlist: its media playlist and what it declares. */
    public static final class Rendition {
        public final Uri uri;
        public final Format format;
        public final StreamKey key;

        Rendition(Uri uri, Format format, StreamKey key) {
            this.uri = uri;
            this.format = format;
            this.key = key;
        }
    }

    public final boolean isMaster;
    public final List<Rendition> variants;
    public final List<Rendition> audios;
    public final List<Rendition> subtitles;
    /** Media playlists: every URI the playback loads (segments, keys, init sections). */
    public final List<Uri> mediaUris;
    public final boolean hasEndTag;
    /** Sum of the #EXTINF durations of a media playlist. */
    public final long durationUs;

    private HlsPlaylist(boolean isMaster, List<Rendition> variants, List<Rendition> audios, List<Rendition> subtitles,
                        List<Uri> mediaUris, boolean hasEndTag, long durationUs) {
        this.isMaster = isMaster;
        this.variants = variants;
        this.audios = audios;
        this.subtitles = subtitles;
        this.mediaUris = mediaUris;
        this.hasEndTag = hasEndTag;
        this.durationUs = durationUs;
    }

    public static HlsPlaylist parse(Uri baseUri, String text) {
        String[] lines = text.split("\r?\n");
        if (lines.length == 0 || !lines[0].trim().startsWith("#EXTM3U")) {
            throw new IllegalArgumentException("Not an HLS playlist: " + baseUri);
        }
        List<Rendition> variants = new ArrayList<>();
        List<Rendition> audios = new ArrayList<>();
        List<Rendition> subtitles = new ArrayList<>();
        List<Uri> mediaUris = new ArrayList<>();
        boolean master = false;
        boolean hasEndTag = false;
        double durationSeconds = 0;
        Map<String, String> pendingVariant = null;
        for (String rawLine : lines) {
            String line = rawLine.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                master = true;
                pendingVariant = attributes(line);
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                master = true;
                Map<String, String> a = attributes(line);
                // Only AUDIO and SUBTITLES entries with a URI become renditions here. The
                // library's parser also keeps an audio entry without a URI as the variants' muxed
                // audio format, and CLOSED-CAPTIONS entries as muxed caption formats.
                String type = a.get("TYPE");
                String language = a.get("LANGUAGE");
                String name = a.get("NAME");
                Uri uri = a.containsKey("URI") ? resolve(baseUri, a.get("URI")) : null;
                if ("AUDIO".equals(type) && uri != null) {
                    audios.add(new Rendition(uri, new Format(name, MimeTypes.AUDIO_UNKNOWN, null, Format.NO_VALUE,
                            Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, flags(a), language,
                            null, Format.OFFSET_SAMPLE_RELATIVE), new StreamKey(GROUP_AUDIO, audios.size())));
                } else if ("SUBTITLES".equals(type) && uri != null) {
                    subtitles.add(new Rendition(uri, Format.createTextSampleFormat(name, MimeTypes.TEXT_VTT, null,
                            Format.NO_VALUE, flags(a), language, null, Format.OFFSET_SAMPLE_RELATIVE),
                            new StreamKey(GROUP_SUBTITLES, subtitles.size())));
                }
            } else if (line.startsWith("#EXTINF:")) {
                String value = line.substring("#EXTINF:".length());
                int comma = value.indexOf(',');
                try {
                    durationSeconds += Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Bad #EXTINF in " + baseUri + ": " + line);
                }
            } else if (line.startsWith("#EXT-X-KEY:") || line.startsWith("#EXT-X-MAP:")) {
                String uri = attributes(line).get("URI");
                if (uri != null && !uri.startsWith("data:")) {
                    mediaUris.add(resolve(baseUri, uri));
                }
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                hasEndTag = true;
            } else if (!line.startsWith("#")) {
                // #EXT-X-BYTERANGE is not read here, so each byte-range segment adds its whole
                // URI. The library's parser keeps each segment's offset and length.
                Uri uri = resolve(baseUri, line);
                if (pendingVariant != null) {
                    variants.add(new Rendition(uri, variantFormat(variants.size(), pendingVariant),
                            new StreamKey(GROUP_VARIANTS, variants.size())));
                    pendingVariant = null;
                } else {
                    mediaUris.add(uri);
                }
            }
        }
        long durationUs = master ? C.TIME_UNSET : (long) (durationSeconds * 1_000_000);
        return new HlsPlaylist(master, variants, audios, subtitles, mediaUris, hasEndTag, durationUs);
    }

    /** The renditions the keys name, or all when there are no keys. */
    public static List<Rendition> filter(List<Rendition> renditions, List<StreamKey> keys) {
        if (keys == null || keys.isEmpty()) {
            return renditions;
        }
        List<Rendition> kept = new ArrayList<>();
        for (Rendition rendition : renditions) {
            if (keys.contains(rendition.key)) {
                kept.add(rendition);
            }
        }
        return kept;
    }

    public static Uri resolve(Uri base, String reference) {
        try {
            return Uri.parse(new java.net.URI(base.toString()).resolve(reference.trim()).toString());
        } catch (java.net.URISyntaxException e) {
            return Uri.parse(reference.trim());
        }
    }

    private static Format variantFormat(int index, Map<String, String> a) {
        int bitrate = parseInt(a.get("BANDWIDTH"));
        String codecs = a.get("CODECS");
        int width = Format.NO_VALUE;
        int height = Format.NO_VALUE;
        String resolution = a.get("RESOLUTION");
        if (resolution != null && resolution.contains("x")) {
            width = parseInt(resolution.substring(0, resolution.indexOf('x')));
            height = parseInt(resolution.substring(resolution.indexOf('x') + 1));
        }
        String videoMime = MimeTypes.getVideoMediaMimeType(codecs);
        String mime;
        if (videoMime != null) {
            mime = videoMime;
        } else if (width != Format.NO_VALUE) {
            mime = MimeTypes.VIDEO_UNKNOWN;
        } else {
            String audioMime = MimeTypes.getAudioMediaMimeType(codecs);
            mime = audioMime != null ? audioMime : MimeTypes.AUDIO_UNKNOWN;
        }
        return new Format(String.valueOf(index), mime, codecs, bitrate, width, height, Format.NO_VALUE,
                Format.NO_VALUE, 0, null, null, Format.OFFSET_SAMPLE_RELATIVE);
    }

    private static int flags(Map<String, String> a) {
        int flags = 0;
        if ("YES".equals(a.get("DEFAULT"))) {
            flags |= C.SELECTION_FLAG_DEFAULT;
        }
        if ("YES".equals(a.get("FORCED"))) {
            flags |= C.SELECTION_FLAG_FORCED;
        }
        return flags;
    }

    private static int parseInt(String value) {
        if (value == null) {
            return Format.NO_VALUE;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return Format.NO_VALUE;
        }
    }

    private static Map<String, String> attributes(String line) {
        Map<String, String> map = new HashMap<>();
        Matcher m = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (m.find()) {
            String value = m.group(2);
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            map.put(m.group(1), value);
        }
        return Collections.unmodifiableMap(map);
    }
}

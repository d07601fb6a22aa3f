package com.dallevan;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the title now playing on a Shoutcast/Icecast stream from the ICY metadata that the server
 * puts between the audio bytes when asked with the "Icy-MetaData: 1" header.
 */
public class IcyStreamMeta {
    private static final int TIMEOUT_MS = 10000;
    private static final Pattern STREAM_TITLE = Pattern.compile("StreamTitle='(.*?)';", Pattern.DOTALL);

    private URL streamUrl;

    public IcyStreamMeta(URL streamUrl) {
        this.streamUrl = streamUrl;
    }

    /**
     * Opens the stream, skips the first icy-metaint audio bytes and parses the metadata block
     * after them. The block's first byte gives its length in units of 16 bytes. Null when the
     * block has no StreamTitle; a failed connection or a server that sends no metadata (no
     * icy-metaint header) is an IOException.
     */
    public String getTitle() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) streamUrl.openConnection();
        connection.setRequestProperty("Icy-MetaData", "1");
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            String metaInt = connection.getHeaderField("icy-metaint");
            if (metaInt == null) {
                throw new IOException("No icy-metaint header");
            }
            int interval = Integer.parseInt(metaInt.trim());
            InputStream stream = connection.getInputStream();
            skipFully(stream, interval);
            int length = stream.read();
            if (length <= 0) {
                return null;
            }
            byte[] block = new byte[length * 16];
            readFully(stream, block);
            Matcher matcher = STREAM_TITLE.matcher(new String(block, StandardCharsets.UTF_8));
            return matcher.find() ? matcher.group(1) : null;
        } catch (NumberFormatException e) {
            throw new IOException("Bad icy-metaint header", e);
        } finally {
            connection.disconnect();
        }
    }

    private static void skipFully(InputStream stream, long count) throws IOException {
        byte[] buffer = new byte[8192];
        while (count > 0) {
            int read = stream.read(buffer, 0, (int) Math.min(buffer.length, count));
            if (read < 0) {
                throw new IOException("Stream ended before its metadata");
            }
            count -= read;
        }
    }

    private static void readFully(InputStream stream, byte[] block) throws IOException {
        int offset = 0;
        while (offset < block.length) {
            int read = stream.read(block, offset, block.length - offset);
            if (read < 0) {
                throw new IOException("Stream ended inside its metadata");
            }
            offset += read;
        }
    }
}

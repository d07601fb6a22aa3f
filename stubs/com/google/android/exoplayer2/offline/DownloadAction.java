// Stand-in for ExoPlayer 2.9's DownloadAction, written for this app.
package com.google.android.exoplayer2.offline;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** A request to download a media into the cache, or to remove it. */
public abstract class DownloadAction {

    /** Reads the actions of one type from a stream. */
    public abstract static class Deserializer {
        public final String type;
        public final int version;

        public Deserializer(String type, int version) {
            this.type = type;
            this.version = version;
        }

        public abstract DownloadAction readFromStream(int version, DataInputStream input) throws IOException;
    }

    public final String type;
    public final int version;
    public final Uri uri;
    public final boolean isRemoveAction;
    /** App data stored with the action (e.g. a title). */
    public final byte[] data;

    protected DownloadAction(String type, int version, Uri uri, boolean isRemoveAction, byte[] data) {
        this.type = type;
        this.version = version;
        this.uri = uri;
        this.isRemoveAction = isRemoveAction;
        this.data = data == null ? new byte[0] : data;
    }

    /** Makes the downloader that carries out this action. */
    public abstract Downloader createDownloader(DownloaderConstructorHelper downloaderConstructorHelper);

    protected abstract void writeToStream(DataOutputStream output) throws IOException;

    /** The streams the action downloads; empty means all of them. */
    public List<StreamKey> getKeys() {
        return Collections.emptyList();
    }

    /** Whether both actions are about the same media (and so must run one after the other). */
    public boolean isSameMedia(DownloadAction other) {
        return type.equals(other.type) && uri.equals(other.uri);
    }

    public final byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            serializeToStream(this, bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static void serializeToStream(DownloadAction action, java.io.OutputStream output) throws IOException {
        DataOutputStream out = new DataOutputStream(output);
        out.writeUTF(action.type);
        out.writeInt(action.version);
        action.writeToStream(out);
        out.flush();
    }

    public static DownloadAction deserializeFromStream(Deserializer[] deserializers, java.io.InputStream input)
            throws IOException {
        DataInputStream in = new DataInputStream(input);
        String type = in.readUTF();
        int version = in.readInt();
        for (Deserializer deserializer : deserializers) {
            if (type.equals(deserializer.type) && deserializer.version >= version) {
                return deserializer.readFromStream(version, in);
            }
        }
        throw new IOException("No deserializer for " + type + " version " + version);
    }

    public static DownloadAction fromByteArray(Deserializer[] deserializers, byte[] bytes) throws IOException {
        return deserializeFromStream(deserializers, new ByteArrayInputStream(bytes));
    }
}

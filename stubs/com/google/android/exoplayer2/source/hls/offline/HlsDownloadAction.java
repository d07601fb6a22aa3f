// Stand-in for ExoPlayer 2.9's HlsDownloadAction, written for this app.
package com.google.android.exoplayer2.source.hls.offline;

import android.net.Uri;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;
import com.google.android.exoplayer2.offline.StreamKey;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Downloads, or removes, an HLS stream: the playlists and segments of the renditions its keys name. */
public final class HlsDownloadAction extends DownloadAction {

    private static final String TYPE = "hls";
    private static final int VERSION = 0;

    public static final Deserializer DESERIALIZER = new Deserializer(TYPE, VERSION) {
        @Override
        public HlsDownloadAction readFromStream(int version, DataInputStream input) throws IOException {
            Uri uri = Uri.parse(input.readUTF());
            boolean isRemoveAction = input.readBoolean();
            byte[] data = new byte[input.readInt()];
            input.readFully(data);
            int keyCount = input.readInt();
            List<StreamKey> keys = new ArrayList<>();
            for (int i = 0; i < keyCount; i++) {
                keys.add(new StreamKey(input.readInt(), input.readInt(), input.readInt()));
            }
            return new HlsDownloadAction(uri, isRemoveAction, data, keys);
        }
    };

    private final List<StreamKey> keys;

    /** Keys use the groups of {@link com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist}; none means all. */
    public HlsDownloadAction(Uri uri, boolean isRemoveAction, byte[] data, List<StreamKey> keys) {
        super(TYPE, VERSION, uri, isRemoveAction, data);
        // A null key list counts as empty here. The library's constructor copies the list without
        // a null check and, for a remove action, requires it to be empty.
        List<StreamKey> sorted = keys == null ? new ArrayList<StreamKey>() : new ArrayList<>(keys);
        Collections.sort(sorted);
        this.keys = Collections.unmodifiableList(sorted);
    }

    public static HlsDownloadAction createDownloadAction(Uri uri, byte[] data, List<StreamKey> keys) {
        return new HlsDownloadAction(uri, false, data, keys);
    }

    public static HlsDownloadAction createRemoveAction(Uri uri, byte[] data) {
        return new HlsDownloadAction(uri, true, data, null);
    }

    @Override
    public List<StreamKey> getKeys() {
        return keys;
    }

    @Override
    public HlsDownloader createDownloader(DownloaderConstructorHelper helper) {
        return new HlsDownloader(uri, keys, helper);
    }

    @Override
    protected void writeToStream(DataOutputStream output) throws IOException {
        output.writeUTF(uri.toString());
        output.writeBoolean(isRemoveAction);
        output.writeInt(data.length);
        output.write(data);
        output.writeInt(keys.size());
        for (StreamKey key : keys) {
            output.writeInt(key.periodIndex);
            output.writeInt(key.groupIndex);
            output.writeInt(key.trackIndex);
        }
    }
}

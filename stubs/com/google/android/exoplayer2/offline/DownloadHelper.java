// Stand-in for ExoPlayer 2.9's DownloadHelper, written for this app.
package com.google.android.exoplayer2.offline;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;
import java.util.List;

/** Learns which tracks a media offers, then builds the action that downloads the chosen ones. */
public abstract class DownloadHelper {

    public interface Callback {
        void onPrepared(DownloadHelper helper);

        void onPrepareError(DownloadHelper helper, IOException e);
    }

    /** Loads what the helper needs off the calling thread; the callback runs on the calling thread. */
    public void prepare(final Callback callback) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        final Handler handler = new Handler(looper);
        new Thread("DownloadHelper") {
            @Override
            public void run() {
                try {
                    prepareInternal();
                    handler.post(() -> callback.onPrepared(DownloadHelper.this));
                } catch (final IOException e) {
                    handler.post(() -> callback.onPrepareError(DownloadHelper.this, e));
                }
            }
        }.start();
    }

    protected abstract void prepareInternal() throws IOException;

    public abstract int getPeriodCount();

    public abstract TrackGroupArray getTrackGroups(int periodIndex);

    /** The action downloading the given tracks; no tracks means all of them. */
    public abstract DownloadAction getDownloadAction(byte[] data, List<TrackKey> trackKeys);

    public abstract DownloadAction getRemoveAction(byte[] data);
}

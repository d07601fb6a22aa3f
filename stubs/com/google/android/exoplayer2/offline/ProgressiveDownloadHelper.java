// Stand-in for ExoPlayer 2.9's ProgressiveDownloadHelper, written for this app.
package com.google.android.exoplayer2.offline;

import android.net.Uri;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

/** A progressive file: nothing to choose, it downloads whole. */
public final class ProgressiveDownloadHelper extends DownloadHelper {

    private final Uri uri;
    private final String customCacheKey;

    public ProgressiveDownloadHelper(Uri uri) {
        this(uri, null);
    }

    public ProgressiveDownloadHelper(Uri uri, String customCacheKey) {
        this.uri = uri;
        this.customCacheKey = customCacheKey;
    }

    @Override
    protected void prepareInternal() {
        // Nothing to load.
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public TrackGroupArray getTrackGroups(int periodIndex) {
        return TrackGroupArray.EMPTY;
    }

    @Override
    public ProgressiveDownloadAction getDownloadAction(byte[] data, List<TrackKey> trackKeys) {
        return ProgressiveDownloadAction.createDownloadAction(uri, data, customCacheKey);
    }

    @Override
    public ProgressiveDownloadAction getRemoveAction(byte[] data) {
        return ProgressiveDownloadAction.createRemoveAction(uri, data, customCacheKey);
    }
}

// Stand-in for ExoPlayer 2.9's CacheSpan, written for this app.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.C;

import java.io.File;

/** A piece of a cached resource: cached (with its file) or a hole. */
public class CacheSpan implements Comparable<CacheSpan> {

    public final String key;
    public final long position;
    /** C.LENGTH_UNSET for an open-ended hole. */
    public final long length;
    public final boolean isCached;
    public final File file;
    public final long lastAccessTimestamp;

    public CacheSpan(String key, long position, long length, long lastAccessTimestamp, File file) {
        this.key = key;
        this.position = position;
        this.length = length;
        this.isCached = file != null;
        this.file = file;
        this.lastAccessTimestamp = lastAccessTimestamp;
    }

    public boolean isOpenEnded() {
        return length == C.LENGTH_UNSET;
    }

    public boolean isHoleSpan() {
        return !isCached;
    }

    @Override
    public int compareTo(CacheSpan another) {
        if (!key.equals(another.key)) {
            return key.compareTo(another.key);
        }
        long diff = position - another.position;
        return diff == 0 ? 0 : (diff < 0 ? -1 : 1);
    }

    @Override
    public String toString() {
        return "CacheSpan[" + key + ", " + position + ", " + length + ", " + file + "]";
    }
}

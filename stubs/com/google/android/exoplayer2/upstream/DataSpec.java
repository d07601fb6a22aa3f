// Stand-in for ExoPlayer 2.9's DataSpec, written for this app.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.C;

/** A region of data to read: where it is, where it starts in the whole stream, and its cache key. */
public final class DataSpec {

    public final Uri uri;
    /** Position of the first byte in the whole stream (what caches and ciphers count from). */
    public final long absoluteStreamPosition;
    /** Position of the first byte in the resource at {@link #uri}. */
    public final long position;
    /** {@link C#LENGTH_UNSET} to read to the end. */
    public final long length;
    public final String key;
    public final int flags;

    public DataSpec(Uri uri) {
        this(uri, 0, C.LENGTH_UNSET, null);
    }

    public DataSpec(Uri uri, long absoluteStreamPosition, long length, String key) {
        this(uri, absoluteStreamPosition, absoluteStreamPosition, length, key, 0);
    }

    public DataSpec(Uri uri, long absoluteStreamPosition, long position, long length, String key, int flags) {
        if (absoluteStreamPosition < 0 || position < 0 || (length <= 0 && length != C.LENGTH_UNSET)) {
            throw new IllegalArgumentException("Bad region " + absoluteStreamPosition + ", " + position + ", " + length);
        }
        this.uri = uri;
        this.absoluteStreamPosition = absoluteStreamPosition;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    /** The same spec starting {@code offset} bytes later. */
    public DataSpec subrange(long offset) {
        long newLength = length == C.LENGTH_UNSET ? C.LENGTH_UNSET : length - offset;
        return new DataSpec(uri, absoluteStreamPosition + offset, position + offset, newLength, key, flags);
    }

    public DataSpec withUri(Uri newUri) {
        return new DataSpec(newUri, absoluteStreamPosition, position, length, key, flags);
    }

    @Override
    public String toString() {
        return "DataSpec[" + uri + ", " + absoluteStreamPosition + ", " + position + ", " + length + ", " + key + ", "
                + flags + "]";
    }
}

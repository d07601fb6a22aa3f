// Stand-in for ExoPlayer 2.9's CacheEvictor, written for this app.
package com.google.android.exoplayer2.upstream.cache;

/** Told what the cache stores, so it can remove spans to keep it in bounds. */
public interface CacheEvictor {

    void onCacheInitialized();

    void onStartFile(Cache cache, String key, long position, long length);

    void onSpanAdded(Cache cache, CacheSpan span);

    void onSpanRemoved(Cache cache, CacheSpan span);
}

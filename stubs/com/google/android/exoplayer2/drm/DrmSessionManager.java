// Stand-in for ExoPlayer 2.9's DrmSessionManager (a type; the app never builds one), written for this app.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T extends ExoMediaCrypto> {
}

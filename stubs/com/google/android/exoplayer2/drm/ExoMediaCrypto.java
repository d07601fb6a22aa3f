// Stand-in for ExoPlayer 2.9's ExoMediaCrypto (a type), written for this app.
package com.google.android.exoplayer2.drm;

public interface ExoMediaCrypto {
}

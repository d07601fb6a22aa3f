// Stand-in for ExoPlayer 2.9's FrameworkMediaCrypto (a type argument), written for this app.
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaCrypto implements ExoMediaCrypto {

    private FrameworkMediaCrypto() {
    }
}

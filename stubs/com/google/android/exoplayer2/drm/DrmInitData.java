// Stand-in for ExoPlayer 2.9's DrmInitData (a type the app passes as null), written for this app.
package com.google.android.exoplayer2.drm;

public final class DrmInitData {

    private DrmInitData() {
    }
}

// Stand-in for ExoPlayer 2.9's RendererCapabilities constants, written for this app.
package com.google.android.exoplayer2;

public interface RendererCapabilities {
    int FORMAT_UNSUPPORTED_TYPE = 1;
    int FORMAT_HANDLED = 4;
}

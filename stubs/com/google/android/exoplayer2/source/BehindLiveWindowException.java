// Stand-in for ExoPlayer 2.9's BehindLiveWindowException, written for this app.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {
    public BehindLiveWindowException() {
        super();
    }
}

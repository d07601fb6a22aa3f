// Stand-in for ExoPlayer 2.9's SubtitleView, written for this app.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Where subtitles show. This stand-in decodes no subtitle, so it stays empty. */
public final class SubtitleView extends View {

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

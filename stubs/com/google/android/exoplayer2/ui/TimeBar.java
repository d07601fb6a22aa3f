// Stand-in for ExoPlayer 2.9's TimeBar, written for this app.
package com.google.android.exoplayer2.ui;

/** A seek bar over playback time. */
public interface TimeBar {

    interface OnScrubListener {
        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }

    void addListener(OnScrubListener listener);

    void removeListener(OnScrubListener listener);

    void setEnabled(boolean enabled);

    void setPosition(long position);

    void setBufferedPosition(long bufferedPosition);

    /** C.TIME_UNSET when not known: the bar then cannot be scrubbed. */
    void setDuration(long duration);
}

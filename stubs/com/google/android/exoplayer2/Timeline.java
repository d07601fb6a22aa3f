// Stand-in for ExoPlayer 2.9's Timeline, written for this app.
package com.google.android.exoplayer2;

/** The windows a player can play: one per prepared media source in this stand-in. */
public abstract class Timeline {

    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Window getWindow(int windowIndex, Window window) {
            throw new IndexOutOfBoundsException();
        }
    };

    /** One playable item. */
    public static final class Window {
        public boolean isSeekable;
        public boolean isDynamic;
        public long durationUs = C.TIME_UNSET;

        public Window set(boolean isSeekable, boolean isDynamic, long durationUs) {
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.durationUs = durationUs;
            return this;
        }

        public long getDurationMs() {
            return C.usToMs(durationUs);
        }
    }

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}

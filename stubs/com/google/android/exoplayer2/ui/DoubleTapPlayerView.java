// Stand-in for this app's fork addition DoubleTapPlayerView (on ExoPlayer 2.9's PlayerView), written for this app.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A PlayerView where a double tap seeks: on the right half forward, on the left half back, by
 * the increment of its {@link DoubleTapView}. After a double tap, further single taps within the
 * double-tap delay keep seeking; otherwise a single tap shows or hides the controls.
 */
public class DoubleTapPlayerView extends PlayerView {

    private static final long DEFAULT_DOUBLE_TAP_DELAY_MS = 650;

    private final GestureDetector gestureDetector;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endDoubleTapMode = () -> doubleTapActive = false;
    private DoubleTapView doubleTapListener;
    private long doubleTapDelayMs = DEFAULT_DOUBLE_TAP_DELAY_MS;
    private boolean doubleTapActive;

    public DoubleTapPlayerView(Context context) {
        this(context, null);
    }

    public DoubleTapPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (doubleTapActive) {
                    seekAt(e.getX());
                    return true;
                }
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!doubleTapActive) {
                    toggleControllerVisibility();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                seekAt(e.getX());
                return true;
            }
        });
    }

    /** Turns the keep-seeking mode on (for the double-tap delay) or off. */
    public DoubleTapPlayerView activateDoubleTap(boolean active) {
        handler.removeCallbacks(endDoubleTapMode);
        doubleTapActive = active;
        if (active) {
            handler.postDelayed(endDoubleTapMode, doubleTapDelayMs);
        }
        return this;
    }

    public DoubleTapPlayerView setDoubleTapListener(DoubleTapView doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
        return this;
    }

    /** How long after a tap further taps keep seeking. */
    public DoubleTapPlayerView setDoubleTapDelay(long doubleTapDelayMs) {
        this.doubleTapDelayMs = doubleTapDelayMs;
        return this;
    }

    /** Seeks forward or back by one increment, as a tap on that side would. */
    public void onSeekClick(boolean forward) {
        if (doubleTapListener != null) {
            doubleTapListener.seek(forward);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getPlayer() == null) {
            return false;
        }
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(endDoubleTapMode);
        doubleTapActive = false;
    }

    private void seekAt(float x) {
        onSeekClick(x > getWidth() / 2f);
        activateDoubleTap(true);
    }
}

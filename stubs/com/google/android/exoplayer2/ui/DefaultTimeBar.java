// Stand-in for ExoPlayer 2.9's DefaultTimeBar, written for this app.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.google.android.exoplayer2.C;

import java.util.concurrent.CopyOnWriteArraySet;

/** A bar with the played, buffered and remaining time, and a scrubber the user drags to seek. */
public class DefaultTimeBar extends View implements TimeBar {

    private static final int DEFAULT_PLAYED_COLOR = Color.WHITE;
    private static final int DEFAULT_BUFFERED_COLOR = 0x66FFFFFF;
    private static final int DEFAULT_UNPLAYED_COLOR = 0x33FFFFFF;

    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bufferedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unplayedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scrubberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect seekBounds = new Rect();
    private final Rect progressBar = new Rect();
    private final int barHeight;
    private final int touchTargetHeight;
    private final int scrubberRadius;
    private final int scrubberDraggedRadius;
    private final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();

    private long duration = C.TIME_UNSET;
    private long position;
    private long bufferedPosition;
    private boolean scrubbing;
    private long scrubPosition;

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes and colors are fixed here; the attributes ExoPlayer reads from attrs, such as bar
        // height and colors, are ignored.
        barHeight = dp(4);
        touchTargetHeight = dp(26);
        scrubberRadius = dp(6);
        scrubberDraggedRadius = dp(8);
        playedPaint.setColor(DEFAULT_PLAYED_COLOR);
        bufferedPaint.setColor(DEFAULT_BUFFERED_COLOR);
        unplayedPaint.setColor(DEFAULT_UNPLAYED_COLOR);
        scrubberPaint.setColor(DEFAULT_PLAYED_COLOR);
        // Focusable, but unlike ExoPlayer there is no key handling, so D-pad left and right do not
        // scrub.
        setFocusable(true);
    }

    public void setPlayedColor(int color) {
        playedPaint.setColor(color);
        invalidate();
    }

    public void setScrubberColor(int color) {
        scrubberPaint.setColor(color);
        invalidate();
    }

    public int getScrubberColor() {
        return scrubberPaint.getColor();
    }

    /** Radius of the scrubber, in pixels. */
    public int getScrubberRadius() {
        return scrubberRadius;
    }

    @Override
    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(OnScrubListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        if (scrubbing && (duration == C.TIME_UNSET || duration <= 0)) {
            stopScrubbing(true);
        }
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (scrubbing && !enabled) {
            stopScrubbing(true);
        }
    }

    /** The position shown: the scrubber's while the user drags it. */
    public long getPosition() {
        return scrubbing ? scrubPosition : position;
    }

    /** C.TIME_UNSET when not known. */
    public long getDuration() {
        return duration;
    }

    public boolean isScrubbing() {
        return scrubbing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = heightMode == MeasureSpec.UNSPECIFIED ? touchTargetHeight
                : heightMode == MeasureSpec.EXACTLY ? heightSize : Math.min(touchTargetHeight, heightSize);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int barY = (height - touchTargetHeight) / 2;
        seekBounds.set(getPaddingLeft(), barY, width - getPaddingRight(), barY + touchTargetHeight);
        int progressY = barY + (touchTargetHeight - barHeight) / 2;
        progressBar.set(seekBounds.left + scrubberDraggedRadius, progressY,
                seekBounds.right - scrubberDraggedRadius, progressY + barHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = progressBar.top;
        int bottom = progressBar.bottom;
        canvas.drawRect(progressBar.left, top, progressBar.right, bottom, unplayedPaint);
        if (duration == C.TIME_UNSET || duration <= 0) {
            return;
        }
        int bufferedX = xFor(bufferedPosition);
        int playedX = xFor(getPosition());
        canvas.drawRect(progressBar.left, top, bufferedX, bottom, bufferedPaint);
        canvas.drawRect(progressBar.left, top, playedX, bottom, playedPaint);
        int radius = scrubbing || isFocused() ? scrubberDraggedRadius : scrubberRadius;
        if (isEnabled()) {
            canvas.drawCircle(playedX, progressBar.centerY(), radius, scrubberPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration == C.TIME_UNSET || duration <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (seekBounds.contains((int) x, (int) event.getY())) {
                    startScrubbing(positionFor(x));
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    scrubPosition = positionFor(x);
                    for (OnScrubListener listener : listeners) {
                        listener.onScrubMove(this, scrubPosition);
                    }
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrubbing) {
                    stopScrubbing(event.getAction() == MotionEvent.ACTION_CANCEL);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startScrubbing(long at) {
        scrubbing = true;
        scrubPosition = at;
        setPressed(true);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        for (OnScrubListener listener : listeners) {
            listener.onScrubStart(this, scrubPosition);
        }
        invalidate();
    }

    private void stopScrubbing(boolean canceled) {
        scrubbing = false;
        setPressed(false);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        for (OnScrubListener listener : listeners) {
            listener.onScrubStop(this, scrubPosition, canceled);
        }
        invalidate();
    }

    private long positionFor(float x) {
        int width = progressBar.width();
        if (width <= 0) {
            return 0;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - progressBar.left) / width));
        return (long) (fraction * duration);
    }

    private int xFor(long time) {
        if (duration <= 0) {
            return progressBar.left;
        }
        long clamped = Math.max(0, Math.min(time, duration));
        return progressBar.left + (int) (progressBar.width() * clamped / duration);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

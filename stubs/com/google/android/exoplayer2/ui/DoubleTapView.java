// Stand-in for this app's fork addition DoubleTapView (the double-tap seek overlay), written for this app.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

/**
 * Seeks the player of its {@link DoubleTapPlayerView} and shows, on the side tapped, how many
 * seconds the taps in a row moved.
 */
public class DoubleTapView extends View {

    private static final long FEEDBACK_MS = 750;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable hideFeedback = () -> {
        feedbackVisible = false;
        seconds = 0;
        invalidate();
    };
    private DoubleTapPlayerView playerView;
    private int incrementMs = 10000;
    private boolean feedbackVisible;
    private boolean forward;
    private int seconds;

    public DoubleTapView(Context context) {
        this(context, null);
    }

    public DoubleTapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setColor(0x33EEEEEE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public DoubleTapView setPlayer(DoubleTapPlayerView playerView) {
        this.playerView = playerView;
        return this;
    }

    public DoubleTapView setForwardRewindIncrementMs(int incrementMs) {
        this.incrementMs = incrementMs;
        return this;
    }

    /** Seeks one increment forward or back, within the media. */
    public void seek(boolean forward) {
        Player player = playerView == null ? null : playerView.getPlayer();
        if (player == null) {
            return;
        }
        long position = player.getCurrentPosition();
        long target = forward ? position + incrementMs : position - incrementMs;
        long duration = player.getDuration();
        if (duration != C.TIME_UNSET) {
            target = Math.min(target, duration);
        }
        target = Math.max(0, target);
        player.seekTo(target);
        if (!feedbackVisible || this.forward != forward) {
            seconds = 0;
        }
        this.forward = forward;
        seconds += incrementMs / 1000;
        feedbackVisible = true;
        removeCallbacks(hideFeedback);
        postDelayed(hideFeedback, FEEDBACK_MS);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!feedbackVisible) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        float centerX = forward ? width * 0.8f : width * 0.2f;
        float radius = Math.min(width, height) * 0.35f;
        canvas.drawCircle(centerX, height / 2f, radius, circlePaint);
        canvas.drawText((forward ? "+" : "-") + seconds + " s", centerX, height / 2f, textPaint);
    }
}

/*
 * Rounds the corners by clipping every draw to a rounded-rectangle path. The path is rebuilt
 * whenever the size changes.
 */
package com.dallevan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The ImageView of thumbnails and My Page tiles, drawn with rounded corners.
 */
public class CustomImageView extends AppCompatImageView {
    private static final float CORNER_RADIUS_DP = 6f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float cornerRadius;

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels; at a density of 2 the radius is 12 px.
        cornerRadius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path follows the view's current size, so the corners stay rounded after a resize.
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    /**
     * The whole view, background included, is clipped to the rounded rectangle.
     */
    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring the canvas keeps the clip from affecting anything drawn after this
        // view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}

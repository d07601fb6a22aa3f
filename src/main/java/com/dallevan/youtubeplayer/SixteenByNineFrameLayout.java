package com.dallevan.youtubeplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The player frame, always as high as 9/16 of its width.
 */
public class SixteenByNineFrameLayout extends FrameLayout {

    public SixteenByNineFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
    }

    /**
     * Implemented by the screens that host the player.
     */
    public interface YtPlayerOnTouchListener {
        boolean onTouchListener(boolean checkTouch);
    }
}

/*
 * Frame layout that notifies a listener on each touch-down anywhere inside it, including over
 * children, and then dispatches the event as usual.
 */
package com.dallevan.youtubeplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class YoutubePlayerLayout extends FrameLayout {
    private OnRootTouchLis onRootTouchLis;

    public YoutubePlayerLayout(@NonNull Context context) {
        super(context);
    }

    public YoutubePlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YoutubePlayerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only ACTION_DOWN reaches the listener; moves and ups do not. The listener is called without
     * a null check, so setListener must run before the first touch, and the return value comes
     * only from normal dispatch.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onRootTouchLis.onRootTouchLis(ev);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setListener(OnRootTouchLis onRootTouchLis) {
        this.onRootTouchLis = onRootTouchLis;
    }

    public interface OnRootTouchLis {
        void onRootTouchLis(MotionEvent ev);
    }
}

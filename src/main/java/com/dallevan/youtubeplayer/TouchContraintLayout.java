/*
 * Constraint layout that reports each touch-down to a registered listener before dispatching the
 * event normally, so a host can notice taps anywhere inside it, children included.
 */
package com.dallevan.youtubeplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class TouchContraintLayout extends ConstraintLayout {
    private OnTouchLis onTouchLis;

    public TouchContraintLayout(Context context) {
        super(context);
    }

    public TouchContraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchContraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Final, and it returns the normal dispatch result, so the listener can observe a touch but
     * never consume it; a listener must be set before the first touch-down.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onTouchLis.onTouchLis(ev);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setListener(OnTouchLis onTouchLis) {
        this.onTouchLis = onTouchLis;
    }

    public interface OnTouchLis {
        void onTouchLis(MotionEvent ev);
    }
}

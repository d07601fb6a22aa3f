/*
 * A RecyclerView that takes over a drag only along an axis its layout manager can scroll, so a
 * nested list scrolling the other way keeps the gesture. A scroll listener tracks whether the list
 * is moving. A new touch during that motion is passed to RecyclerView's own handling as an UP to
 * stop it.
 */
package com.dallevan.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class OrientationAwareRecyclerView extends RecyclerView {

    private float lastX = 0;
    private float lastY = 0;
    private boolean scrolling = false;

    public OrientationAwareRecyclerView(Context context) {
        this(context, null);
    }

    public OrientationAwareRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrientationAwareRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than idle, that is dragging or settling, counts as scrolling.
                scrolling = (newState != RecyclerView.SCROLL_STATE_IDLE);
            }

        });

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return super.onInterceptTouchEvent(event);
        }

        float currentX = event.getX();
        float currentY = event.getY();
        boolean isIntercepted = true;

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE: {

                // Distances are measured from the ACTION_DOWN point, since lastX and lastY change
                // only there. Down at (100,100) then a move to (130,110) gives dx 30 and dy 10,
                // which is horizontal; a vertical layout manager then declines and the child gets
                // the move.
                float dx = Math.abs(currentX - lastX);
                float dy = Math.abs(currentY - lastY);

                if (dy > dx) {
                    isIntercepted = layoutManager.canScrollVertically();
                } else {
                    isIntercepted = layoutManager.canScrollHorizontally();
                }

                break;
            }
            case MotionEvent.ACTION_DOWN: {
                lastX = currentX;
                lastY = currentY;

                // Stop an ongoing scroll by passing an UP event.
                if (scrolling) {
                    MotionEvent event1 = MotionEvent.obtain(event);
                    event1.setAction(MotionEvent.ACTION_UP);

                    boolean intercepted = super.onInterceptTouchEvent(event1);
                    event1.recycle();
                    return intercepted;
                } else {
                    return super.onInterceptTouchEvent(event);
                }
            }
        }

        // Declined moves return false; other actions such as UP keep isIntercepted true and go to
        // the default handling.
        if (!isIntercepted)
            return false;

        return super.onInterceptTouchEvent(event);
    }

}

// Stand-in for CoverFlow's PagerContainer (me.crosswall.lib.coverflow.core): a frame around a ViewPager that lets the side pages show.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class PagerContainer extends FrameLayout {
    private ViewPager viewPager;

    public PagerContainer(Context context) {
        super(context);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Pages beside the current one lie outside the pager's bounds and must not be clipped.
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ViewPager) {
                viewPager = (ViewPager) child;
                return;
            }
        }
        throw new IllegalStateException("PagerContainer must hold a ViewPager");
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}

package com.dallevan.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner pages cross-fade in place instead of sliding.
 */
public class FadePageTransformer implements ViewPager.PageTransformer {

    /**
     * position is 0 for the page in front, -1 and 1 for its neighbours. A page on its way in or
     * out is shifted back by its scroll offset so it stays put, and its alpha falls as it moves
     * away, e.g. 0.7 at position 0.3. Pages one or more away are hidden and left at their own
     * place, so at rest they do not lie over the front page and take its clicks.
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setTranslationX(0f);
            page.setAlpha(0f);
        } else {
            page.setTranslationX(-position * page.getWidth());
            page.setAlpha(1f - Math.abs(position));
        }
    }
}

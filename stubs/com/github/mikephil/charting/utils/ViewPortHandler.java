// Stand-in for MPAndroidChart 3.0.x ViewPortHandler: the chart's content area, passed to value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    /** The area the bars are drawn in, in pixels; set by the chart on each draw. */
    public RectF getContentRect() {
        return contentRect;
    }
}

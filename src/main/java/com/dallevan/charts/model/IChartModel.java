/*
 * Contract for starting the chart data request with a context.
 */
package com.dallevan.charts.model;

import android.content.Context;

public interface IChartModel {
    void getChartApi(Context context);
}

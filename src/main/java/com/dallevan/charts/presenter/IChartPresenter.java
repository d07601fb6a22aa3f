/*
 * Contract the view calls to start loading chart data.
 */
package com.dallevan.charts.presenter;

import android.content.Context;

public interface IChartPresenter {
    void getChartApi(Context context);
}

/*
 * Joins the chart view to a ChartModel that it builds itself, passing itself in as the model's
 * reply receiver. Requests go from the view to the model, and replies come back from the model
 * through the presenter to the view.
 */
package com.dallevan.charts.presenter;

import android.content.Context;

import com.dallevan.charts.model.ChartModel;
import com.dallevan.charts.view.IChartView;
import com.dallevan.model.UserResponse;

import retrofit2.Response;

public class ChartPresenter implements IChartPresenter, IChartResponsePresenter {
    private IChartView iChartView;
    private ChartModel chartModel;

    public ChartPresenter(IChartView iChartVIew) {
        this.iChartView = iChartVIew;
        chartModel = new ChartModel(this);
    }

    @Override
    public void getChartApi(Context context) {
        chartModel.getChartApi(context);
    }

    @Override
    public void getChartAPIResponse(Response<UserResponse> response) {
        iChartView.getChartResponse(response);
    }
}

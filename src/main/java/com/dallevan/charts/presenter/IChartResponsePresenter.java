/*
 * Callback through which ChartModel delivers a chart reply.
 */
package com.dallevan.charts.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IChartResponsePresenter {
    void getChartAPIResponse(Response<UserResponse> response);
}

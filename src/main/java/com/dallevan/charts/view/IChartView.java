/*
 * Callback through which the presenter passes a chart reply to the screen.
 */
package com.dallevan.charts.view;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IChartView {
    void getChartResponse(Response<UserResponse> response);
}

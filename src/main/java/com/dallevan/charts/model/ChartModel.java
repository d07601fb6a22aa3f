/*
 * Requests chart data through the app's REST client and hands the reply to the presenter given at
 * construction. The call is enqueued, so the callbacks run later. A reply with a body goes to the
 * presenter. A reply without a body goes to the shared error handler. A failed call shows a short
 * internet message.
 */
package com.dallevan.charts.model;

import android.content.Context;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.charts.presenter.IChartResponsePresenter;
import com.dallevan.model.UserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartModel implements IChartModel {
    private IChartResponsePresenter iChartResponsePresenter;

    public ChartModel(IChartResponsePresenter iChartResponsePresenter) {
        this.iChartResponsePresenter = iChartResponsePresenter;
    }

    @Override
    public void getChartApi(final Context context) {
        AppController.getRestClient().getVplayServices().getChartApi().enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // Connectivity is checked only after a reply has arrived; if no connection is
                // reported, the reply is dropped and only the message is shown.
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        iChartResponsePresenter.getChartAPIResponse(response);
                    } else {
                        Utils.onSuccessError(context, response);
                    }
                } else {
                    Logger.showShortMessage(context, context.getString(R.string.check_internet));
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                Logger.showShortMessage(context, context.getString(R.string.check_internet));
            }
        });
    }
}

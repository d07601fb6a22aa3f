package com.dallevan.Level2.presenter;

import android.content.Context;

import com.dallevan.R;
import com.dallevan.Level2.view.ILevel2View;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the level-two page of a category (its sections of videos) and hands the result to the
 * level-two screen.
 */
public class ILevel2Presenter {
    private ILevel2View iLevel2View;

    public ILevel2Presenter(ILevel2View level2View) {
        this.iLevel2View = level2View;
    }

    /**
     * isWebSeries and category go to the server unchanged. Without a connection no request is made
     * and the view gets onApiFailure with the check_internet message.
     */
    public void getLevel2Api(final Context context, int isWebSeries, int category) {
        if (Utils.checkNetConnection(context)) {
            AppController.getRestClient().getVplayServices().getL2Data(isWebSeries, category).enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        iLevel2View.getLevel2Response(response);
                    } else {
                        Utils.onSuccessError(context, response);
                        iLevel2View.onApiFailure(response.message(), response.code());
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    iLevel2View.onApiFailure(t.getMessage(), 0);
                }
            });
        } else {
            Logger.showShortMessage(context, context.getString(R.string.check_internet));
            iLevel2View.onApiFailure(context.getString(R.string.check_internet), 0);
        }
    }
}

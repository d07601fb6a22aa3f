/*
 * Fetches live-video data over the network and hands the results to the response presenter given
 * at construction. Each call checks connectivity first, then enqueues an asynchronous request.
 * Success, failure and offline outcomes all come back through the presenter callbacks.
 */
package com.dallevan.livevideos.model;

import android.app.Activity;
import android.content.Context;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.livevideos.presenter.ILiveResponsePresenter;
import com.dallevan.model.UserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveModel implements ILiveModel {

    private ILiveResponsePresenter responsePresenter;

    public LiveModel(ILiveResponsePresenter responsePresenter) {
        this.responsePresenter = responsePresenter;
    }

    @Override
    public void onGetLivePage(final Context context) {

        // Offline, no request is made and the presenter gets the check_internet2 message instead.
        if (Utils.checkNetConnection(context)) {
            AppController.getRestClient()
                    .getVplayServices().liveVideos().enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

                    // A response with no body skips the success callback; for the first page only
                    // Utils.onSuccessError runs, so the presenter gets no failure callback here.
                    if (response.body() != null) {

                        // Exceptions thrown while the presenter handles the result are logged so
                        // they don't escape the network callback.
                        try {
                            responsePresenter.onApiSuccess(true, response);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }

                    } else {
                        Utils.onSuccessError(context, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    responsePresenter.onApiFailure(t.getMessage());
                }
            });
        } else responsePresenter.onInternetFailure(context.getString(R.string.check_internet2));
    }

    /**
     * Requests the next batch starting at position, sent as its decimal string; the result goes to
     * onApiSuccessLoadMore.
     */
    @Override
    public void onLiveLoadMoreData(final Activity context, int position) {

        // Without braces, this if governs the whole enqueue chain and the else below pairs with
        // it.
        if (Utils.checkNetworkAndShowDialog(context))

            AppController.getRestClient()
                    .getVplayServices().getLiveLoadMore(String.valueOf(position))
                    .enqueue(new Callback<UserResponse>() {
                        @Override
                        public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

                            if (response.body() != null) {
                                try {
                                    responsePresenter.onApiSuccessLoadMore(true, response);


                                } catch (Exception e) {
                                    Logger.logError(e);
                                }

                            } else {
                                // Unlike the first-page call, a load-more response with no body is
                                // also passed to onApiFailure with the HTTP status message.
                                Utils.onSuccessError(context, response);
                                responsePresenter.onApiFailure(response.message());
                            }
                        }

                        @Override
                        public void onFailure(Call<UserResponse> call, Throwable t) {
                            responsePresenter.onApiFailure(t.getMessage());
                        }
                    });
        else responsePresenter.onInternetFailure(context.getString(R.string.check_internet));

    }
}

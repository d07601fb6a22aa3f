/*
 * Runs the story page's two Retrofit requests and reports each outcome to the
 * IStoryResponsePresenter given to the constructor. Each method checks connectivity first; when
 * offline it reports onInternetFailure and makes no call. Otherwise it enqueues the request
 * asynchronously. A response with a body goes to that request's own success callback, and a
 * transport failure goes to onApiFailure. A response without a body is handed to
 * Utils.onSuccessError, and the presenter gets no callback at all.
 */
package com.dallevan.story.model;

import android.content.Context;

import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.story.presenter.IStoryResponsePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoryModel implements IStoryModel {

    private IStoryResponsePresenter iStoryResponsePresenter;

    public StoryModel(IStoryResponsePresenter iStoryResponsePresenter) {
        this.iStoryResponsePresenter = iStoryResponsePresenter;
    }

    @Override
    public void onGetStoryBanners(final Context context) {
        // Banners use the dialog-showing connectivity check, while sections use
        // checkNetConnection.
        if (Utils.checkNetworkAndShowDialog(context)) {
            AppController.getRestClient().getVplayServices().getStoryPageBanners().
                    enqueue(new Callback<UserResponse>() {
                        @Override
                        public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                            // Because only a non-null body reaches the presenter, the view's
                            // success handlers can read response.body() without checking it
                            // themselves.
                            if (response.body() != null) {
                                iStoryResponsePresenter.onResponseSuccess(response);
                            } else {
                                Utils.onSuccessError(context, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<UserResponse> call, Throwable t) {
                            iStoryResponsePresenter.onApiFailure();
                        }
                    });
        } else {
            iStoryResponsePresenter.onInternetFailure();
        }
    }

    @Override
    public void onGetStorySections(final Context context) {
        // The null test comes first, so checkNetConnection only ever receives a real context. A
        // null context is reported as an internet failure.
        if (context != null && Utils.checkNetConnection(context)) {
            AppController.getRestClient().getVplayServices().getStorySections().
                    enqueue(new Callback<UserResponse>() {
                        @Override
                        public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                            if (response.body() != null) {
                                iStoryResponsePresenter.onStorySectionResponseSuccess(response);
                            } else {
                                Utils.onSuccessError(context, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<UserResponse> call, Throwable t) {
                            iStoryResponsePresenter.onApiFailure();
                        }
                    });
        } else {
            iStoryResponsePresenter.onInternetFailure();
        }
    }
}

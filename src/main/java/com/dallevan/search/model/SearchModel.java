/*
 * Sends search, follow and unfollow requests through the app's Retrofit client and hands the
 * results to the ISearchResponsePresenter supplied at construction. Each call is enqueued, so its
 * result arrives later in a Retrofit callback. A response with a body goes to the presenter, and
 * one without a body goes to Utils.onSuccessError with the calling activity. Follow and unfollow
 * show a LoadingProgressDialog before the request and dismiss it on both response and failure.
 * Exceptions thrown by the presenter are logged instead of leaving the callback.
 */
package com.dallevan.search.model;

import android.app.Activity;

import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.search.presenter.ISearchResponsePresenter;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchModel implements ISearchModel {
    private ISearchResponsePresenter searchPresenter;

    public SearchModel(ISearchResponsePresenter searchPresenter) {
        this.searchPresenter = searchPresenter;
    }

    @Override
    public void onGetSearchResult(final Activity activity, final String searchKey, int currentPage) {
        AppController.getRestClient()
                .getVplayServices()
                .getSearchResult(searchKey, String.valueOf(currentPage))
                .enqueue(new Callback<UserResponse>() {
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                        // Retrofit leaves body() null for non-2xx responses, so those go to the
                        // shared error handler instead of the presenter.
                        if (response.body() != null) {
                            try {
                                searchPresenter.onPresenterSuccess(true, response, searchKey);
                            } catch (RuntimeException e) {
                                Logger.logError(e);
                            }
                        } else {
                            Utils.onSuccessError(activity, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {
                    }
                });
    }

    @Override
    public void followVideoApi(final Activity activity, int slug) {

        // The request body is a single video_slug entry holding the numeric slug.
        Map<String, Integer> values = new HashMap<>();
        values.put("video_slug", slug);

        final LoadingProgressDialog progressDialog = new LoadingProgressDialog(activity);
        // The dialog is shown before the request is enqueued and dismissed in both callbacks, so
        // it closes however the call ends.
        progressDialog.showProgress();
        AppController.getRestClient()
                .getVplayServices()
                .addFavourite(values)
                .enqueue(new Callback<UserResponse>() {
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> responses) {

                        if (responses.body() != null) {
                            try {
                                searchPresenter.onFollowApiSuccess(responses.body().getMessage());
                            } catch (Exception e) {
                                Logger.logError(e);
                            }

                        } else {
                            Utils.onSuccessError(activity, responses);
                        }
                        // Dismiss runs after the presenter call even when that call throws,
                        // because the exception is caught above.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public void unfollowVideoApi(final Activity activity, int slugValue) {

        // Same request shape as followVideoApi, sent to removeFavourite instead.
        Map<String, Integer> values = new HashMap<>();
        values.put("video_slug", slugValue);
        final LoadingProgressDialog progressDialog = new LoadingProgressDialog(activity);
        progressDialog.showProgress();
        AppController.getRestClient()
                .getVplayServices()
                .removeFavourite(values)
                .enqueue(new Callback<UserResponse>() {
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

                        if (response.body() != null) {
                            try {
                                searchPresenter.onUnFollowApiSuccess(response.body().getMessage());
                            } catch (Exception e) {
                                Logger.logError(e);
                            }

                        } else {
                            Utils.onSuccessError(activity, response);
                        }
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {
                        // Dismissing here as well keeps the dialog from staying open after a
                        // network failure.
                        progressDialog.dismiss();
                    }
                });
    }
}

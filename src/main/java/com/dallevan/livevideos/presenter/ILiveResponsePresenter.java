/*
 * Callbacks through which the live model reports success, load-more success, API failure and lost
 * connectivity.
 */
package com.dallevan.livevideos.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface ILiveResponsePresenter {
    void onApiSuccess(final boolean isSuccess, Response<UserResponse> response);

    void onApiSuccessLoadMore(final boolean isSuccess, Response<UserResponse> response);

    void onApiFailure(final String message);

    void onInternetFailure(String string);
}

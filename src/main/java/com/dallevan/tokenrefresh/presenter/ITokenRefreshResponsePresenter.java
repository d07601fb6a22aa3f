/*
 * Callbacks through which the token-refresh model reports a successful response or a failure
 * message.
 */
package com.dallevan.tokenrefresh.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface ITokenRefreshResponsePresenter {

    void onTokenRefreshSuccess(boolean isRefreshSuccess, Response<UserResponse> response);

    void onTokenRefreshFailure(String errorMessage);
}

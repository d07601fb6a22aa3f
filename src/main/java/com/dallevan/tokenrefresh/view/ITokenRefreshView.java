/*
 * Receives token-refresh outcomes. Both methods may throw IOException, which TokenRefreshPresenter
 * catches and logs.
 */
package com.dallevan.tokenrefresh.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface ITokenRefreshView {

    void onSuccessPresenter(boolean isLoginSuccess, Response<UserResponse> response) throws IOException;

    void onFailurePresenter(String errorMessage) throws IOException;
}

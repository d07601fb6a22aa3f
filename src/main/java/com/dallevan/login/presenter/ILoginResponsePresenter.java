/*
 * Callbacks the login model uses to report a server reply or to close the progress indicator.
 */
package com.dallevan.login.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface ILoginResponsePresenter {
    void onLoginSuccess(boolean status, Response<UserResponse> userResponse);

    void onLoginFailure(String message);

    void dismissProgress();
}

/*
 * Callbacks the forgot-password presenter uses to report to the screen a successful response, a
 * failure message, or an empty or malformed email.
 */
package com.dallevan.forgotpassword.views;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * Forgot password View Operations
 */

public interface IForgotPasswordView {
    void onSuccess(boolean isSuccess, Response<UserResponse> response);

    void onFailure(String message);

    void onEmailIdEmpty();

    void onInvalidEmailId();
}

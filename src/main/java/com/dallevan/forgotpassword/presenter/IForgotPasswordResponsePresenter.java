package com.dallevan.forgotpassword.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * Responsible for response for Forgot Password Presenter
 */

public interface IForgotPasswordResponsePresenter {
    /**
     * ForgotPasswordModel calls this only for a non-null body, and always with isSuccess true.
     */
    void onSuccessResponse(boolean isSuccess, Response<UserResponse> response);

    void onFailureResponse(String message);
}

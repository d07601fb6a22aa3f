package com.dallevan.login.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

/**
 * This is a View interface of login activity.
 *
 */
public interface ILoginView {
    /**
     * this method is called when user login successfully
     *
     * @param result   whether the login succeeded
     * @param response response object of sign in activity
     * @throws IOException
     */
    void onSuccessPresenter(boolean result, Response<UserResponse> response) throws IOException;

    /**
     * this method is called when user is not able to login
     *
     * @param message error message
     * @throws IOException
     */
    void onFailurePresenter(String message) throws IOException;

    /**
     * to dismiss the current progress bar
     */
    void dismissProgress();
}

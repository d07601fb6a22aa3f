/*
 * Callbacks through which the categories presenter reports a loaded response, a connectivity
 * failure or a server failure back to the screen.
 */
package com.dallevan.categories.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface ICategoriesView {
    void onSuccessPresenter(boolean success, Response<UserResponse> userResponseResponse) throws IOException;

    void onInternetFailure(String message);

    void onApiFailure(String message);

    void onBackPressed();
}

/*
 * Outcomes the categories model reports: a successful response, no network, or a failed request.
 */
package com.dallevan.categories.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface ICategoriesResponsePresenter {
    void onSuccessModel(boolean isValidResponse, Response<UserResponse> response);

    void onInternetFailure(String internetError);

    void onApiFailure(String apiFailure);
}

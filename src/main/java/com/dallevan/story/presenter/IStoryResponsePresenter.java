/*
 * Callbacks the model uses to report banner success, section success, no connectivity and request
 * failure.
 */
package com.dallevan.story.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IStoryResponsePresenter {
    void onResponseSuccess(Response<UserResponse> response);
    void onStorySectionResponseSuccess(Response<UserResponse> response);
    void onInternetFailure();
    void onApiFailure();
}

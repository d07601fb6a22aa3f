/*
 * Screen callbacks for banner results, section results, missing connectivity and failed requests.
 */
package com.dallevan.story.view;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IStoryView {
    void onGetStoryBannerSuccess(Response<UserResponse> response);
    void onGetStorySectionSuccess(Response<UserResponse> response);
    void onInternetFailure();
    void onApiFailure();
}

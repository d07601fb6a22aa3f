/*
 * Callbacks through which results reach a shorts screen: two failure signals that carry no
 * details, and success carriers for a story section, its further pages and a banner.
 */
package com.dallevan.shorts.view;

import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;

import retrofit2.Response;

public interface IShortsView {
    void onApiFailure();
    void onInternetFailure();
    void onGetStorySectionSuccess(Response<UserResponse> body);
    void onGetStorySectionMoreSuccess(Response<VideoViewAllResponse> body);

    void onGetStoryBannerSuccess(Response<UserResponse> body);
}

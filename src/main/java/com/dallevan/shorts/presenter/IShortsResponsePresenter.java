/*
 * Callbacks for handing results back: three success methods each carrying a Retrofit response,
 * plus internet and API failure signals, with or without a message.
 */
package com.dallevan.shorts.presenter;

import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;

import retrofit2.Response;

public interface IShortsResponsePresenter {

    void onInternetFailure(String msg);

    void onApiFailure(String msg);

    void onResponseSuccess(Response<UserResponse> userResponseResponse);

    void onStorySectionResponseSuccess(Response<UserResponse> userResponseResponse);

    void onStorySectionMoreResponseSuccess(Response<VideoViewAllResponse> userResponseResponse);

    void onInternetFailure();

    void onApiFailure();

}

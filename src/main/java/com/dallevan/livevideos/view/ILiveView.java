/*
 * Contract the live-videos presenter calls back on: a first-page result, a load-more result, and
 * three kinds of failure, each carrying a message.
 */
package com.dallevan.livevideos.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface ILiveView {

    void onSuccess(boolean status, Response<UserResponse> response);

    void onSuccessLoadMore(boolean status, Response<UserResponse> response) throws IOException;

    void onFailure(String errMsg);

    void onInternetFailure(String errMsg);

    void onApiFailure(String errMsg);

}

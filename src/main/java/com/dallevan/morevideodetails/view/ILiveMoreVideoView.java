/*
 * Callback through which a live-video screen receives its list result; it may throw IOException.
 */
package com.dallevan.morevideodetails.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface ILiveMoreVideoView {
    void onPresenterSuccess(Boolean flag, Response<UserResponse> response) throws IOException;

}

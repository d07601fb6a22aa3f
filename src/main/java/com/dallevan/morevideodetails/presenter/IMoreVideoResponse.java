/*
 * Callbacks through which the data layer reports results back to the presenter. There is one
 * success method per request kind, carrying either a Retrofit Response or a plain message, plus
 * shared API and network failure callbacks. The presenter's forwarding methods pass the Boolean
 * flag that comes with list results on unchanged.
 */
package com.dallevan.morevideodetails.presenter;

import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;

import retrofit2.Response;

public interface IMoreVideoResponse {
    void onApiSuccess(Boolean flag, Response<VideoViewAllResponse> response);
    void onApiFailure();
    void onNetworkFailure();
    void onGetAlbumsApiSuccess(Boolean flag, Response<UserResponse> response);
    void onGetAudioApiSuccess(Boolean flag, Response<UserResponse> response);
    void onDropDownResponse(Response<UserResponse> response);
    void onLiveMoreVideoApiSuccess(Boolean flag, Response<UserResponse> response);
    void onFollowApiSuccess(String message);
    void onUnFollowApiSuccess(String message);
    void onFollowRelatedApiSuccess(String message);
    void onUnFollowRelatedApiSuccess(String message);
    void onExamApiSuccess(Boolean flag, Response<UserResponse> response);
    void onRelatedVideoApiSuccess(Boolean flag, Response<VideoViewAllResponse> response);
    void onFollowRelevantApiSuccess(String message);
    void onUnFollowRelevantApiSuccess(String message);
    void onFollowExamApiSuccess(String message);
    void onUnFollowExamApiSuccess(String message);
}

/*
 * Callbacks a detail screen implements to receive the results of its network requests, most of
 * them carrying the Retrofit Response so the implementer reads the body and status itself.
 */
package com.dallevan.detailpage.view;

import com.dallevan.model.TvodResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoCommentResponseSuper;

import retrofit2.Response;

public interface IDetailView {
    void onSuccessDetailPresenter(boolean success, Response<UserResponse> response,boolean push);
    void onWatchVideoSuccess(Response<UserResponse> response);
    void onPostTermsBooleanSuccess(Response<UserResponse> response);
    void onInternetFailure(String message);
    void onSuccess(boolean success,Response<UserResponse> response);
    /**
     * Request failures arrive here with a message and a retry value, while connectivity failures
     * use onInternetFailure and seek-post failures have their own callback, onSeekPostApiFailure.
     */
    void onApiFailure(String message, int retry);
    void onGetVideoCommentsSuccess(Response<VideoCommentResponseSuper> commentResponse);
    void onSuccessSendCommentPresenter(boolean success,String comment);
    void onSuccessLike(boolean success, String type);
    void onSuccessDislike(boolean success, String type);
    void onSeasonListSuccess(Response<UserResponse> response);
    void onSuccessCommentDeleted(boolean success,Response<UserResponse> response, boolean isCreateReply);
    void onSuccessGetReply(boolean success, Response<UserResponse> commentResponse);
    void onSuccessSeekPostPresenter(boolean success, Response<TvodResponse> response);
    void onSuccessRecentlyView(Response<UserResponse> response);
    void onXrayApiSuccess(boolean success, Response<UserResponse> response);
    void onSuccessGetTimeStamp(boolean success, Response<UserResponse> response);
    void onSeekPostApiFailure(String message, int retry);
}

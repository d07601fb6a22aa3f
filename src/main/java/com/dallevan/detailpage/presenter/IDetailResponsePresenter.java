/*
 * Holds the callbacks through which results of the detail requests come back; DetailPresenter
 * implements each one by passing it to the matching IDetailView method. Most success callbacks
 * carry a boolean status together with either a message string or a retrofit Response.
 */
package com.dallevan.detailpage.presenter;

import com.dallevan.model.TvodResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoCommentResponseSuper;

import retrofit2.Response;

public interface IDetailResponsePresenter {
    void onDetailApiSuccess(boolean status, Response<UserResponse> response, boolean isFromOnVideoChanged);

    void onSeekApiSuccess(boolean status, Response<TvodResponse> message);

    void onSendCommentApiSuccess(boolean status, String message);

    void getCommentDetails(boolean status, Response<UserResponse> message);

    void onLikeApiSuccess(boolean status, String message);

    void onRecentViewSuccessMessage(Response<UserResponse> message);

    void onGetTimeStampSuccess(boolean status, Response<UserResponse> message);

    void onDislikeApiSuccess(boolean status, String message);

    void onGetReplyDetailsSuccess(boolean status, Response<UserResponse> message);

    /**
     * Failures are split three ways: no connectivity carries only a message, while general API
     * failures and seek-post failures also carry an int status code.
     */
    void onInternetFailure(String message);

    void onApiFailure(String message, int statusCode);

    void onSeekApiFailure(String message, int statusCode);

    void onSeasonListSuccess(Response<UserResponse> response);

    void onCommentDeletedSuccess(boolean status, Response<UserResponse> response,boolean isReply);

    void onGetXrayApiSuccess(boolean status, Response<UserResponse> response);

    void onPostTermsBooleanSuccess(Response<UserResponse> response);

    void onWatchVideoSuccess(Response<UserResponse> response);

    /**
     * The only callback typed on VideoCommentResponseSuper rather than UserResponse or
     * TvodResponse.
     */
    void onGetVideoCommentSuccess(boolean status, Response<VideoCommentResponseSuper> response);
}

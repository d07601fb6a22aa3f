/*
 * Declares the network operations of the detail page's model: video details, seek progress,
 * comments and replies, likes, watch history, seasons, questions, terms, X-ray lists and chart
 * data. Every method returns void, so results reach the caller only through asynchronous
 * callbacks. In DetailModel, those callbacks go to the presenter it was built with.
 */
package com.dallevan.detailpage.model;

import android.app.Activity;

import com.dallevan.detailpage.view.DetailPageActivity;

public interface IDetailModel {
    /**
     * In DetailModel, a null or empty playlistId is sent as "0".
     */
    void onGetVideoDetails(Activity activity, String videoId, String playlistId, String isTvod, boolean isFromOnVideoChanged);

    void onPostViewPercentDetails(Activity context, String transactionID, int percent);

    void sendCommentApi(Activity applicationContext, int videoId, String commentText, boolean isReply, String commentId);

    void getCommentApi(Activity applicationContext, int videoId, int pagination, boolean isComment);

    void getReplyDetailsApi(Activity contextReply, String commentId, int pageNo);

    void likeApi(Activity activity, int videoId, int status);

    void dislikeApi(Activity applicationDislike, int videoId, int status);

    void recentlyViewed(String videoId, double timeStamp);

    void onGetServerTimeStamp(Activity activity);

    void onSeasonSelection(Activity activity, String videoId, String seasonNumber, int page);

    void sendQandA(DetailPageActivity detailPageActivity, int video_id, String question);

    void deleteCommentApi(Activity context, String commentId, boolean isReply);

    void getXrayApi(Activity activity, String videoId);

    void onPostTerms(Activity activity);

    void onWatchVideo(Activity activity, String videoId);

    void onPostChartData(double millis_play_t, double millis_seek_duration);

    void getVideoComments(String stringExtra, int pageNo);
}

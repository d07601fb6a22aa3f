/*
 * Lists the requests the detail screen can make of its presenter: loading details, seasons, Xray
 * data, comments and replies, and posting likes, dislikes, watch progress, view counts, Q&A,
 * comment deletions and terms acceptance.
 */
package com.dallevan.detailpage.presenter;

import android.app.Activity;

import com.dallevan.detailpage.view.DetailPageActivity;

public interface IDetailPresenter {
    void onGetDetails(Activity aty, String videoId, String playlistId, String reference, boolean isFromOnVideoChanged);
    void onPostViewCount(Activity aty,String transTd, int percent);
    void getXrayList(Activity aty, String videoId);
    void onPostTermsCondition(Activity aty);
    void onPostChatData(double watchStartTime,double watchEndTime);
    void getVideoComments(String videoId, int page);
    void sendComment(Activity activity, int videoId, String comments, boolean isReplyComment, String commentId);
    void getCommentDetails(Activity activity, int videoId, int commentPageCount, boolean isComment);
    void getReplyDetails(Activity activity, String commentId, int replyPageCount);
    void likeVideo(Activity aty, int videoId, int likeFlag);
    void onRecentlyView(String videoId, double watchTime);
    void onWatchVideo(Activity aty, String videoId);
    void onGetServerTimeStamp(Activity aty);
    void dislikeVideo(Activity aty, int videoId, int flag);
    /**
     * Unlike the other methods, this one takes the concrete DetailPageActivity rather than any
     * Activity.
     */
    void sendQandA(DetailPageActivity aty, int videoId, String description);
    void onSeasonSelection(Activity aty, String videoId, String seasonId, int pageNo);
    void onCommentDeleted(Activity aty,String commentId,boolean isReply);
}

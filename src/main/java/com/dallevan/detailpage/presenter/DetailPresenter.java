/*
 * Sits between the detail screen and its data layer: each request method from IDetailPresenter
 * passes its arguments unchanged to the IDetailModel, and each IDetailResponsePresenter callback
 * passes its result to the IDetailView. The presenter holds no state besides these two references
 * and does no processing of its own, so the order and thread in which results arrive are whatever
 * the model delivers. The view is given at construction, and the model is created there with this
 * presenter as its argument, so one presenter pairs one view with one model. Failures come back on
 * their own paths: lost connectivity, general API failures and seek-post failures.
 */
package com.dallevan.detailpage.presenter;

import android.app.Activity;
import android.util.Log;

import com.dallevan.detailpage.model.DetailModel;
import com.dallevan.detailpage.model.IDetailModel;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.detailpage.view.IDetailView;
import com.dallevan.model.TvodResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoCommentResponseSuper;

import retrofit2.Response;

public class DetailPresenter implements IDetailPresenter, IDetailResponsePresenter {

    /**
     * Receives every result. It is set once in the constructor and never reassigned, so all
     * callbacks go to the view that built this presenter.
     */
    private IDetailView iDetailView;
    /**
     * Always a DetailModel built in the constructor. No setter exists, so the model is fixed for
     * this presenter's lifetime.
     */
    private IDetailModel detailModel;

    public DetailPresenter(IDetailView iDetailView) {
        this.iDetailView = iDetailView;
        // The model receives this presenter, whose IDetailResponsePresenter methods below relay
        // results to the view.
        this.detailModel = new DetailModel(this);
    }

    @Override
    public void onGetDetails(Activity activity, String videoId, String playlistId, String reference, boolean isFromOnVideoChanged) {
        // The same isFromOnVideoChanged flag is a parameter of onDetailApiSuccess, which hands it
        // to the view untouched.
        detailModel.onGetVideoDetails(activity, videoId, playlistId, reference, isFromOnVideoChanged);
    }

    @Override
    public void onPostViewCount(Activity activity, String transactionID, int percent) {
        // The transaction ID and watched percent are passed on unchanged to
        // onPostViewPercentDetails.
        detailModel.onPostViewPercentDetails(activity, transactionID, percent);
    }

    @Override
    public void getXrayList(Activity activity, String videoId) {
        detailModel.getXrayApi(activity, videoId);
    }

    @Override
    public void onPostTermsCondition(Activity activity) {
        detailModel.onPostTerms(activity);
    }

    @Override
    public void onPostChatData(double watchStartTime, double watchEndTime) {
        // Start and end watch times go through as given. WatchTimeSyncWorker also calls this with
        // values read from its input data.
        detailModel.onPostChartData(watchStartTime, watchEndTime);
    }

    @Override
    public void getVideoComments(String videoId, int page) {
        detailModel.getVideoComments(videoId, page);
    }

    @Override
    public void sendComment(Activity activity, int videoId, String comments, boolean isReplyComment, String commentId) {
        detailModel.sendCommentApi(activity, videoId, comments, isReplyComment, commentId);
    }

    @Override
    public void getCommentDetails(Activity activity, int videoId, int commentCount, boolean isComment) {
        detailModel.getCommentApi(activity, videoId, commentCount, isComment);
    }

    @Override
    public void getReplyDetails(Activity activity, String commentId, int replyPageNo) {
        detailModel.getReplyDetailsApi(activity, commentId, replyPageNo);
    }

    @Override
    public void likeVideo(Activity activity, int videoId, int likeStatus) {
        detailModel.likeApi(activity, videoId, likeStatus);
    }

    @Override
    public void onRecentlyView(String videoId, double watchTime) {
        detailModel.recentlyViewed(videoId, watchTime);
    }

    @Override
    public void onWatchVideo(Activity activity, String videoId) {
        detailModel.onWatchVideo(activity, videoId);
    }

    @Override
    public void onGetServerTimeStamp(Activity activity) {
        detailModel.onGetServerTimeStamp(activity);
    }

    @Override
    public void dislikeVideo(Activity activity, int videoId, int dislikeStatus) {
        detailModel.dislikeApi(activity, videoId, dislikeStatus);
    }

    @Override
    public void sendQandA(DetailPageActivity activity, int videoId, String questions) {
        detailModel.sendQandA(activity, videoId, questions);
    }

    @Override
    public void onSeasonSelection(Activity activity, String videoId, String seasonId, int pageNo) {
        detailModel.onSeasonSelection(activity, videoId, seasonId, pageNo);
    }

    @Override
    public void onCommentDeleted(Activity activity, String commentID, boolean isReply) {
        detailModel.deleteCommentApi(activity, commentID, isReply);
    }

    @Override
    public void onDetailApiSuccess(boolean status, Response<UserResponse> response, boolean isFromOnVideoChanged) {
        iDetailView.onSuccessDetailPresenter(status, response, isFromOnVideoChanged);
    }

    @Override
    public void onSeekApiSuccess(boolean status, Response<TvodResponse> response) {
        iDetailView.onSuccessSeekPostPresenter(status, response);
    }

    @Override
    public void onSendCommentApiSuccess(boolean status, String message) {
        iDetailView.onSuccessSendCommentPresenter(status, message);
    }

    /**
     * Response-side overload: it has the same name as the request method above but takes (boolean,
     * Response) arguments, and it forwards to the view's generic onSuccess rather than to a
     * comment-specific callback.
     */
    @Override
    public void getCommentDetails(boolean status, Response<UserResponse> response) {
        iDetailView.onSuccess(status, response);
    }

    @Override
    public void onLikeApiSuccess(boolean status, String message) {
        iDetailView.onSuccessLike(status, message);
    }

    @Override
    public void onRecentViewSuccessMessage(Response<UserResponse> message) {
        iDetailView.onSuccessRecentlyView(message);
    }

    @Override
    public void onGetTimeStampSuccess(boolean status, Response<UserResponse> message) {
        iDetailView.onSuccessGetTimeStamp(status, message);
    }

    @Override
    public void onDislikeApiSuccess(boolean status, String message) {
        iDetailView.onSuccessDislike(status, message);
    }

    @Override
    public void onGetReplyDetailsSuccess(boolean status, Response<UserResponse> message) {
        iDetailView.onSuccessGetReply(status, message);
    }

    @Override
    public void onInternetFailure(String message) {
        iDetailView.onInternetFailure(message);
    }

    @Override
    public void onApiFailure(String message, int statusCode) {
        // The only failure path that is logged, under the tag check_fails, before the view sees
        // it. The message and status code go on unchanged.
        Log.d("check_fails", "onApiFailure: message -> " + message + " statusCode -> " + statusCode);
        iDetailView.onApiFailure(message, statusCode);
    }

    @Override
    public void onSeekApiFailure(String message, int statusCode) {
        // Seek-post failures reach the view through their own callback, separate from
        // onApiFailure.
        iDetailView.onSeekPostApiFailure(message, statusCode);
    }

    @Override
    public void onSeasonListSuccess(Response<UserResponse> response) {
        iDetailView.onSeasonListSuccess(response);
    }

    @Override
    public void onCommentDeletedSuccess(boolean status, Response<UserResponse> response, boolean isReply) {
        iDetailView.onSuccessCommentDeleted(status, response, isReply);
    }

    @Override
    public void onGetXrayApiSuccess(boolean status, Response<UserResponse> response) {
        iDetailView.onXrayApiSuccess(status, response);
    }

    @Override
    public void onPostTermsBooleanSuccess(Response<UserResponse> message) {
        iDetailView.onPostTermsBooleanSuccess(message);
    }

    @Override
    public void onWatchVideoSuccess(Response<UserResponse> message) {
        iDetailView.onWatchVideoSuccess(message);
    }

    @Override
    public void onGetVideoCommentSuccess(boolean status, Response<VideoCommentResponseSuper> response) {
        // The status flag is not passed on; the view receives only the response.
        iDetailView.onGetVideoCommentsSuccess(response);
    }
}

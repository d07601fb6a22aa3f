/*
 * Runs as a WorkManager task that syncs watch progress for one video: it reads the video ID and
 * positions from its input data and sends them through a DetailPresenter. The worker implements
 * IDetailView only so it can serve as that presenter's view. Every view callback is empty, so
 * results and failures are ignored.
 */
package com.dallevan.detailpage.presenter;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dallevan.detailpage.view.IDetailView;
import com.dallevan.model.TvodResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoCommentResponseSuper;

import retrofit2.Response;

public class WatchTimeSyncWorker extends Worker implements IDetailView {
    private Context mContext;
    private DetailPresenter detailPresenter;

    public WatchTimeSyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
        // Each worker instance builds its own presenter, and with it its own model.
        detailPresenter = new DetailPresenter(WatchTimeSyncWorker.this);
    }


    @Override
    public Result doWork() {
        // Absent keys fall back to 0, so a missing videoId is sent as the string "0".
        int mVideoID = getInputData().getInt("videoId", 0);
        double watchStartTime = getInputData().getDouble("startPosition", 0.0d);
        double watchWatchEndTime = getInputData().getDouble("endPosition", 0.0d);
        double chartEndTime = getInputData().getDouble("chartEndTime", 0.0d);
        // Recently-viewed progress uses endPosition, while the chart post below ends at
        // chartEndTime instead, so the two calls can report different end times.
        detailPresenter.onRecentlyView(String.valueOf(mVideoID), watchWatchEndTime);
        detailPresenter.onPostChatData(watchStartTime, chartEndTime);
        // Success is returned right after both calls are issued, whatever their outcome, so
        // WorkManager does not retry this work.
        return Result.success();
    }

    @Override
    public void onSuccessRecentlyView(Response<UserResponse> message) {

    }

    @Override
    public void onSuccess(boolean status, Response<UserResponse> response) {

    }

    @Override
    public void onApiFailure(String message, int statusCode) {
    }

    @Override
    public void onSeekPostApiFailure(String message, int statusCode) {
    }

    @Override
    public void onSuccessDislike(boolean status, String message) {
    }

    @Override
    public void onSuccessGetTimeStamp(boolean status, Response<UserResponse> message) {
    }

    @Override
    public void onInternetFailure(String message) {
    }

    @Override
    public void onSuccessGetReply(boolean status, Response<UserResponse> message) {
    }

    @Override
    public void onSuccessLike(boolean status, String message) {
    }

    @Override
    public void onSuccessSeekPostPresenter(boolean status, Response<TvodResponse> message) {
    }

    @Override
    public void onSuccessSendCommentPresenter(boolean status, String message) {
    }

    @Override
    public void onSuccessDetailPresenter(boolean status, Response<UserResponse> response, boolean isFromOnVideoChanged) {
    }

    @Override
    public void onSeasonListSuccess(Response<UserResponse> response) {
    }

    @Override
    public void onSuccessCommentDeleted(boolean status, Response<UserResponse> response, boolean isReply) {
    }

    @Override
    public void onXrayApiSuccess(boolean status, Response<UserResponse> response) {
    }

    @Override
    public void onPostTermsBooleanSuccess(Response<UserResponse> response) {
    }

    @Override
    public void onWatchVideoSuccess(Response<UserResponse> response) {
    }

    @Override
    public void onGetVideoCommentsSuccess(Response<VideoCommentResponseSuper> response) {

    }
}

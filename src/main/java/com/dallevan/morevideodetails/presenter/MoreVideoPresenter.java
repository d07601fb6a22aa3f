/*
 * Sits between the screens and MoreVideoModel: request methods go straight to the model, and the
 * model answers through the IMoreVideoResponse methods, which this class forwards to a view. Each
 * constructor stores one of three view kinds and then builds the model with this object as its
 * callback target, so an instance holds only that one view. Plain list, album, audio, follow and
 * drop-down results go to the IMoreVideoView, live results to the ILiveMoreVideoView, and related
 * and relevant results to the RelatedVideoView. IOExceptions a view throws while handling a result
 * are logged and go no further.
 */
package com.dallevan.morevideodetails.presenter;

import android.app.Activity;
import android.util.Log;

import com.dallevan.app.Logger;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.morevideodetails.model.MoreVideoModel;
import com.dallevan.morevideodetails.view.ILiveMoreVideoView;
import com.dallevan.morevideodetails.view.IMoreVideoView;
import com.dallevan.relatedvideos.view.RelatedVideoView;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class MoreVideoPresenter implements IMoreVideoPresenter, IMoreVideoResponse {
    private IMoreVideoView iMoreVideoView;
    private MoreVideoModel moreVideoModel;
    /**
     * Set only by the live-video constructor; it is the sole target of onLiveMoreVideoApiSuccess.
     */
    private ILiveMoreVideoView liveMoreVideoDetailFragment;
    /**
     * Receives both related and relevant results, including their follow and unfollow messages.
     */
    private RelatedVideoView relatedVideoActivity;
    private RelatedVideoView relavantVideosActivity;


    //Binding and initializing view
    public MoreVideoPresenter(IMoreVideoView iMoreVideoView) {
        this.iMoreVideoView = iMoreVideoView;
        init();
    }

    public MoreVideoPresenter(ILiveMoreVideoView liveMoreVideoDetailFragment) {
        this.liveMoreVideoDetailFragment = liveMoreVideoDetailFragment;
        init();
    }

    public MoreVideoPresenter(RelatedVideoView relatedVideoActivity) {
        this.relatedVideoActivity = relatedVideoActivity;
        init();
    }

    //Initializing model class for communication between data layer and UI layer
    private void init() {
        // Passing this gives the model its IMoreVideoResponse target, so every model result comes
        // back through this class.
        moreVideoModel = new MoreVideoModel(this);
    }

    //get success of the response
    @Override
    public void onApiSuccess(Boolean flag, Response<VideoViewAllResponse> response) {
        try {
            // The view method declares IOException, so it is caught here; it is logged and the
            // view gets no failure callback for it.
            iMoreVideoView.onPresenterSuccess(flag, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onGetAlbumsApiSuccess(Boolean flag, Response<UserResponse> response) {
        try {
            iMoreVideoView.onAlbumPresenterSuccess(flag, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onGetAudioApiSuccess(Boolean flag, Response<UserResponse> response) {
        try {
            iMoreVideoView.onAudioPresenterSuccess(flag, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onLiveMoreVideoApiSuccess(Boolean flag, Response<UserResponse> response) {
        try {
            liveMoreVideoDetailFragment.onPresenterSuccess(flag, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    //get api success response of favourite
    @Override
    public void onFollowApiSuccess(String message) {
        try {
            iMoreVideoView.onFollowSuccessPresenter(message);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    //get api success response of unfavourite
    @Override
    public void onUnFollowApiSuccess(String message) {

        try {
            iMoreVideoView.onUnfollowSuccessPresenter(message);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onFollowRelatedApiSuccess(String message) {
        try {
            // A presenter must have been built with the RelatedVideoView constructor for related
            // and relevant callbacks to reach a view.
            relatedVideoActivity.onFollowSuccessPresenter(message);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onUnFollowRelatedApiSuccess(String message) {
        try {
            relatedVideoActivity.onUnfollowSuccessPresenter(message);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onExamApiSuccess(Boolean flag, Response<UserResponse> response) {
    }

    @Override
    public void onRelatedVideoApiSuccess(Boolean flag, Response<VideoViewAllResponse> response) {
        try {
            relatedVideoActivity.onPresenterSuccess(flag, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onFollowRelevantApiSuccess(String message) {
        try {
            // Relevant follow results reuse the related view's follow callback, so that view gets
            // the same call for both groups.
            relatedVideoActivity.onFollowSuccessPresenter(message);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onUnFollowRelevantApiSuccess(String message) {
        try {
            relatedVideoActivity.onUnfollowSuccessPresenter(message);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    public void onFollowExamApiSuccess(String message) {
        return;
    }

    public void onUnFollowExamApiSuccess(String message) {
        return ;
    }

    @Override
    public void onDropDownResponse(Response<UserResponse> response) {
        // No try block is needed here because onDropDownSuccess declares no checked exception.
        iMoreVideoView.onDropDownSuccess(response);
    }

    //get failure of the response
    @Override
    public void onApiFailure() {
        // A presenter built for a RelatedVideoView has no iMoreVideoView to tell.
        if (iMoreVideoView != null) {
            iMoreVideoView.onApiFailure();
        }
    }

    //get network failure of the response
    @Override
    public void onNetworkFailure() {
        iMoreVideoView.onNetworkFailure();

    }

    @Override
    public void onGetVideos(Activity activity,String type, int currentPage) {
        moreVideoModel.onGetVideoType(activity,type, currentPage);
    }

    @Override
    public void onGetAlbum(Activity activity, int currentPage, String searchKey, List<String> genre, List<String> artist, List<String> album, String sortBy) {
        moreVideoModel.onGetAlbumType(activity,currentPage,searchKey,genre,artist,album,sortBy);
    }

    @Override
    public void onGetAudio(Activity activity, int currentPage, String searchKey, List<String> genre, List<String> artist, List<String> album, String sortBy) {
        // Logs the sort key under the tag "check" before the request is made.
        Log.d("check","onGetAudio: "+ sortBy);
        moreVideoModel.onGetAudio(activity,currentPage,searchKey,genre,artist,album,sortBy);

    }

    @Override
    public void onGetDropDownList(Activity activity) {
        moreVideoModel.onGetDropDownList(activity);
    }

    @Override
    public void onGetMoreLiveVideos(Activity activity, String type) {
        moreVideoModel.onGetLiveVideoType(activity,type);
    }

    @Override
    public void followVideo(Activity activity, int videoId) {
        moreVideoModel.followVideoApi(activity, videoId);
    }

    @Override
    public void followRelatedVideo(Activity activity, int videoId) {
        moreVideoModel.followRelatedVideoApi(activity, videoId);
    }

    @Override
    public void unfollowRelevantVideo(Activity activity, int videoId) {
        moreVideoModel.unfollowRelevantVideoApi(activity, videoId);
    }

    @Override
    public void followRelevantVideo(Activity activity, int videoId) {
        moreVideoModel.followRelevantVideoApi(activity, videoId);

    }

    @Override
    public void unfollowRelatedVideo(Activity activity, int videoId) {
        moreVideoModel.unfollowRelatedVideoApi(activity, videoId);

    }

    @Override
    public void unfollowVideo(Activity activity, int videoId) {
        moreVideoModel.unfollowVideoApi(activity, videoId);
    }

    @Override
    public void onGetMoreRelatedVideoDetails(Activity activity, String action, int page, int videoId, String category) {
        moreVideoModel.onGetRelatedVideoApi(activity, action, page, videoId, category);
    }

    @Override
    public void followExamVideo(Activity activity, int videoId) {
        moreVideoModel.followExamVideoApi(activity, videoId);
    }

    @Override
    public void unfollowExamVideo(Activity activity, int videoId) {
        moreVideoModel.unfollowExamVideoApi(activity, videoId);
    }

    @Override
    public void onGetPlaylistVideo(Activity activity, String action, int id) {
        // The playlist id string and the page number go to the model in the order received.
        moreVideoModel.onGetPlaylistVideoApi(activity, action, id);
    }
}

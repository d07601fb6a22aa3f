/*
 * Connects one screen to SocialMediaModel in both directions. Each request method forwards its
 * arguments unchanged to the model. Each response callback passes the Retrofit Response, with its
 * int argument, to the matching ISocialMediaView method. The view is given at construction and the
 * presenter builds its own model, so one presenter serves one view for its whole life. No state is
 * held beyond those two references, so paging counters, loading flags and null checks on replies
 * are left to the view.
 */
package com.dallevan.socialmedia.presenter;

import android.content.Context;
import android.util.Log;

import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.socialmedia.model.ISocialMediaModel;
import com.dallevan.socialmedia.model.SocialMediaModel;
import com.dallevan.socialmedia.view.ISocialMediaView;

import retrofit2.Response;

public class ISocialMediaPresenter implements ISocialMediaModel, ISocialMediaResponsePresenter {
    /**
     * Set once in the constructor and read by every response callback, so a null view would fail
     * on the first reply.
     */
    private ISocialMediaView iSocialMediaView;
    /**
     * Built here, not injected, so each presenter owns a separate model instance.
     */
    private SocialMediaModel socialMediaModel;

    public ISocialMediaPresenter(ISocialMediaView socialMediaView) {
        iSocialMediaView = socialMediaView;
        // The model is given this presenter as its response listener, so replies go through the
        // callbacks below before reaching iSocialMediaView.
        socialMediaModel = new SocialMediaModel(this);
    }

    /**
     * The reply arrives through getLevel2APIResponse, which, like getFeedResponse, carries no
     * extra int.
     */
    @Override
    public void getLevel2Api(Context context, int apiType, int page) {
        socialMediaModel.getLevel2Api(context, apiType, page);
    }

    @Override
    public void getFeeds(Context context, int page) {
        socialMediaModel.getFeeds(context, page);
    }

    @Override
    public void getComments(Context context, int asset_id, int asset_type, int page) {
        socialMediaModel.getComments(context, asset_id, asset_type, page);
    }

    @Override
    public void getPhotoFeeds(Context context, int page) {
        socialMediaModel.getPhotoFeeds(context, page);
    }

    @Override
    public void getAllAlbums(Context context, int page) {
        socialMediaModel.getAllAlbums(context, page);
    }

    @Override
    public void getPhotoOffAlbum(Context context, int id, int page) {
        socialMediaModel.getPhotoOffAlbum(context, id, page);
    }

    @Override
    public void getVideoAudioFeed(Context context, int contentType, int page) {
        socialMediaModel.getVideoAudioFeed(context, contentType, page);
    }

    @Override
    public void getShortVideoFeed(Context context, int contentType, int level2Id, int page) {
        socialMediaModel.getShortVideoFeed(context, contentType, level2Id, page);
    }

    @Override
    public void getSearch(Context context, String search, int page) {
        socialMediaModel.getSearch(context, search, page);
    }

    @Override
    public void sendLike(Context context, int asset_type, String asset_id, int method) {
        // The values are joined with no separators. For asset_type 2, asset_id "15" and method 1,
        // the log shows the context's toString followed by 2151.
        Log.d("like", "sendLike: " + context + asset_type + asset_id + method);
        socialMediaModel.sendLike(context, asset_type, asset_id, method);
    }

    @Override
    public void getImageCollection(Context context, int asset_id, int from) {
        socialMediaModel.getImageCollection(context, asset_id, from);

    }


    @Override
    public void getLevel2APIResponse(Response<UserResponse> response) {
        iSocialMediaView.getLevel2Response(response);
    }

    @Override
    public void getFeedResponse(Response<FeedResponse> feedResponseResponse) {
        iSocialMediaView.getFeedResponse(feedResponseResponse);
    }

    @Override
    public void getCommentsResponse(Response<CommentResponseModel> commentResponseModelResponse, int page) {
        iSocialMediaView.getCommentResponse(commentResponseModelResponse, page);
    }

    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> photoFeedResponseResponse, int page) {
        iSocialMediaView.getPhotoFeedResponse(photoFeedResponseResponse, page);
    }

    /**
     * The name changes on the way through: getAllAlbumResponse here calls getAlbumResponse on the
     * view.
     */
    @Override
    public void getAllAlbumResponse(Response<SeeAllAlbumResponse> seeAllAlbumResponseResponse, int page) {
        iSocialMediaView.getAlbumResponse(seeAllAlbumResponseResponse, page);
    }

    /**
     * This shares its name with the request method above but takes a Response, so overloading
     * picks this one for replies. It calls getPhotoByAlbum on the view.
     */
    @Override
    public void getPhotoOffAlbum(Response<PhotoBaseResponse> response, int page) {
        iSocialMediaView.getPhotoByAlbum(response, page);
    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response, int page) {
        iSocialMediaView.getVideoAudioResponse(response, page);
    }

    @Override
    public void getImageCollectionResponse(Response<ExamplePhoto> response, int type) {
        iSocialMediaView.getPhotoCollectionResponse(response, type);
    }

    /**
     * Failures from every request kind arrive here, and type is passed on unchanged as the view's
     * only way to tell them apart.
     */
    @Override
    public void onApiFailure(String message, int type) {
        iSocialMediaView.onApiFailure(message, type);
    }

    /**
     * Forwards to the model's sendComments with parent_id as given. ISocialMediaResponsePresenter
     * declares no reply callback for comment sends.
     */
    public void sendComment(Context mContext, int asset_type, int asset_id, String comment, String parent_id) {

        socialMediaModel.sendComments(mContext, asset_type, asset_id, comment, parent_id);

    }

}

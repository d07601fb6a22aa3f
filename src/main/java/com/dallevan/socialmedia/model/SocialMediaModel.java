/*
 * Sends the social media network requests through the app's shared Retrofit service and passes
 * each outcome to the presenter given at construction. Each public method enqueues one
 * asynchronous call and returns at once; the outcome arrives later in onResponse or onFailure.
 * When a reply has a body it goes to a matching presenter method, usually with the requested page
 * number. A reply without a body goes to a Utils error helper, and a transport failure goes to
 * onApiFailure with code 0. sendComments chains into getComments, so posting a comment is followed
 * by a reload of page 1.
 */
package com.dallevan.socialmedia.model;

import android.content.Context;
import android.util.Log;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.Example2;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.socialmedia.presenter.ISocialMediaResponsePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialMediaModel implements ISocialMediaModel {

    /**
     * Receives every result this model reports; it is set once in the constructor and read by all
     * callbacks. It must be non-null before any request completes, since each handler calls it
     * without a check.
     */
    private ISocialMediaResponsePresenter iSocialMediaResponsePresenter;

    /**
     * The same presenter instance serves every request this model makes, so concurrent requests of
     * different kinds report into one object.
     */
    public SocialMediaModel(ISocialMediaResponsePresenter iSocialMediaResponsePresenter) {
        this.iSocialMediaResponsePresenter = iSocialMediaResponsePresenter;
    }

    @Override
    public void getLevel2Api(Context context, int shorts, final int lastId) {

        // Connectivity is checked only after a reply has arrived. With a body, the whole Response
        // goes to the presenter. Without one, which Retrofit produces for non-2xx replies,
        // Utils.onSuccessError handles it. When offline, the check_internet string is shown via
        // Logger.
        AppController.getRestClient().getVplayServices().getSocialMediaData(shorts, lastId).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        iSocialMediaResponsePresenter.getLevel2APIResponse(response);
                    } else {
                        Utils.onSuccessError(context, response);
                    }
                } else {
                    Logger.showShortMessage(context, context.getString(R.string.check_internet));
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // Network or conversion failures land here; t.getMessage() may be null when the
                // Throwable carries no message, and 0 is the code passed in every onApiFailure
                // call of this class.
                iSocialMediaResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }

    @Override
    public void getFeeds(Context context, int lastId) {

        // Unlike the paged methods below, no page value is handed back: getFeedResponse receives
        // only the Response, and lastId is forwarded to the service unchanged.
        AppController.getRestClient().getVplayServices().getFeeds(lastId).enqueue(new Callback<FeedResponse>() {
            @Override
            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("feedData", "onResponse: "+response);
                        iSocialMediaResponsePresenter.getFeedResponse(response);
                    } else {
                        // Error replies for feeds go to a feed-specific Utils helper rather than
                        // the generic onSuccessError used by getLevel2Api.
                        Utils.onFeedSuccessError(context, response);
                        Log.d("feedData", "onResponse: failed "+response);
                    }
                } else {
                    Logger.showShortMessage(context, context.getString(R.string.check_internet));
                    Log.d("feedData", "onResponse: failed  due to net");
                }
            }

            @Override
            public void onFailure(Call<FeedResponse> call, Throwable t) {
                Log.d("feedData", "onResponse: failed  error"+t);
                iSocialMediaResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });

    }

    /**
     * Posts a comment and then reloads page 1 of that asset's comments, so the presenter's
     * getCommentsResponse is called with page 1 whether the post returned a body or not. This
     * method is not part of ISocialMediaModel, so callers need the concrete type.
     */
    public void sendComments(final Context context, final int asset_type, final int asset_id, String comment, String parent_id) {

        AppController.getRestClient().getVplayServices().sendComments(asset_type, asset_id, comment, parent_id).enqueue(new Callback<Example2>() {
            @Override
            public void onResponse(Call<Example2> call, Response<Example2> response) {
                // There is no else branch: with no connection the reply is dropped, with no
                // message and no reload.
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {

                        // asset_id is passed as getComments' commentId and asset_type as
                        // assetType, and page 1 is requested.
                        getComments(context,asset_id,asset_type,1);

                    } else {
                        // Without a body, the reply's HTTP status message is shown first, and the
                        // same reload still follows.
                        Logger.showShortMessage(context, response.message());
                        getComments(context,asset_id,asset_type,1);

                    }
                }
            }

            @Override
            public void onFailure(Call<Example2> call, Throwable t) {
                // A failed post only shows the Throwable's message; the presenter is not called
                // and no reload happens.
                Logger.showShortMessage(context, t.getMessage());
            }
        });
    }

    @Override
    public void getComments(Context context, int commentId, int assetType, final int page) {

        // The final page parameter is captured by the callback and returned alongside the
        // Response; for example, a request for page 3 ends in getCommentsResponse(response, 3).
        AppController.getRestClient().getVplayServices().getComments(commentId, assetType, page).enqueue(new Callback<CommentResponseModel>() {
            @Override
            public void onResponse(Call<CommentResponseModel> call, Response<CommentResponseModel> response) {

                // With no connection, the reply is ignored and the presenter hears nothing,
                // because no offline message is shown here, unlike getFeeds.
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("commentData", "onResponse: "+response);
                        iSocialMediaResponsePresenter.getCommentsResponse(response, page);
                    } else {
                        Utils.onCommentsSuccessError(context, response);
                        Log.d("commentData", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommentResponseModel> call, Throwable t) {
                iSocialMediaResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });

    }

    @Override
    public void getPhotoFeeds(Context context, final int page) {
        // Follows the same shape as getComments: a body and its page go to getPhotoFeedResponse,
        // an empty body goes to Utils.onPhotoFeedSuccessError, and offline replies are ignored.
        // The log tag commentData is shared with the other paged calls.
        AppController.getRestClient().getVplayServices().getPhotoFeeds(page).enqueue(new Callback<PhotoFeedResponse>() {
            @Override
            public void onResponse(Call<PhotoFeedResponse> call, Response<PhotoFeedResponse> response) {

                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("commentData", "onResponse: "+response);
                        iSocialMediaResponsePresenter.getPhotoFeedResponse(response, page);
                    } else {
                        Utils.onPhotoFeedSuccessError(context, response);
                        Log.d("commentData", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<PhotoFeedResponse> call, Throwable t) {
                iSocialMediaResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }

    @Override
    public void getAllAlbums(Context context,final int page) {
        // Album listing is paged the same way; the service method is getAllAlbum, and the
        // presenter receives getAllAlbumResponse(response, page).
        AppController.getRestClient().getVplayServices().getAllAlbum(page).enqueue(new Callback<SeeAllAlbumResponse>() {
            @Override
            public void onResponse(Call<SeeAllAlbumResponse> call, Response<SeeAllAlbumResponse> response) {

                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("commentData", "onResponse: "+response);
                        iSocialMediaResponsePresenter.getAllAlbumResponse(response, page);
                    } else {
                        Utils.onSeeAllAlbumError(context, response);
                        Log.d("commentData", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<SeeAllAlbumResponse> call, Throwable t) {
                iSocialMediaResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });

    }

    @Override
    public void getPhotoOffAlbum(Context context,int albumId,final int page) {
        // Both albumId and page go to the service, but only page is passed back to the presenter's
        // getPhotoOffAlbum, so the callback itself does not carry the album id.
        AppController.getRestClient().getVplayServices().getPhotoByAlbum(albumId,page).enqueue(new Callback<PhotoBaseResponse>() {
            @Override
            public void onResponse(Call<PhotoBaseResponse> call, Response<PhotoBaseResponse> response) {

                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("commentData", "onResponse: "+response);
                        iSocialMediaResponsePresenter.getPhotoOffAlbum(response,page);
                    } else {
                        Utils.ongetPhotoBylAlbumError(context, response);
                        Log.d("commentData", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<PhotoBaseResponse> call, Throwable t) {
                iSocialMediaResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });

    }

    @Override
    public void getVideoAudioFeed(Context context,int postType,final int page) {
        // postType is forwarded as given. Results share getVideoAudioResponse and
        // onVideoSuccessError with getShortVideoFeed, so the callback carries no indication of
        // which of the two methods issued the request.
        AppController.getRestClient().getVplayServices().getVideoFeed(postType,page).enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {

                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("commentData", "onResponse: "+response);
                        iSocialMediaResponsePresenter.getVideoAudioResponse(response,page);
                    } else {
                        Utils.onVideoSuccessError(context, response);
                        Log.d("commentData", "onResponse: failed "+response);
                    }

                }
            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable t) {
                iSocialMediaResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });

    }

    @Override
    public void getShortVideoFeed(Context context,int postType,int contentType,final int page) {
        // The service receives postType, page and contentType in that order, which differs from
        // this method's own parameter order of postType, contentType, page.
        AppController.getRestClient().getVplayServices().getShortVideoFeed(postType,page,contentType).enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {

                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("commentData", "onResponse: "+response);
                        iSocialMediaResponsePresenter.getVideoAudioResponse(response,page);
                    } else {
                        Utils.onVideoSuccessError(context, response);
                        Log.d("commentData", "onResponse: failed "+response);
                    }

                }
            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable t) {
                iSocialMediaResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });

    }

    @Override
    public void getSearch(Context context, String keyword, final int page) {
        // Search reuses the feed path, getFeedResponse and onFeedSuccessError, exactly as getFeeds
        // does. The page number is sent to the service but not passed on to the presenter, so
        // search results and ordinary feed results arrive through the same callback.
        AppController.getRestClient().getVplayServices().getSearchPost(keyword,page).enqueue(new Callback<FeedResponse>() {
            @Override
            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("feedData", "onResponse: "+response);
                        iSocialMediaResponsePresenter.getFeedResponse(response);
                    } else {
                        Utils.onFeedSuccessError(context, response);
                        Log.d("feedData", "onResponse: failed "+response);
                    }
                } else {
                    // Only getLevel2Api, getFeeds and this method show the offline message; the
                    // other handlers stay silent when offline.
                    Logger.showShortMessage(context, context.getString(R.string.check_internet));
                    Log.d("feedData", "onResponse: failed  due to net");
                }
            }

            @Override
            public void onFailure(Call<FeedResponse> call, Throwable t) {
                Log.d("feedData", "onResponse: failed  error"+t);
                iSocialMediaResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });

    }

    @Override
    public void sendLike(Context context, int asset_type, String asset_id, int like_type) {
        // asset_id is a String here, while sendComments takes an int. A successful like is only
        // logged and the presenter is not told of it; only a transport failure reaches the
        // presenter, via onApiFailure.
        AppController.getRestClient().getVplayServices().sendLike(asset_type,asset_id,like_type).enqueue(new Callback<Example2>() {
            @Override
            public void onResponse(Call<Example2> call, Response<Example2> response) {

                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("like", "onResponse: "+response);
                    } else {
                        Utils.onLikeSuccessError(context, response);
                        Log.d("like", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<Example2> call, Throwable t) {
                iSocialMediaResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }

    @Override
    public void getImageCollection(Context context, int assetId, final int page) {
        // Fetches one page from getPhotoLevel2 for assetId. A body and its page go to
        // getImageCollectionResponse, an empty body goes to Utils.getImageCollectionError, and
        // offline replies are dropped without a message.
        AppController.getRestClient().getVplayServices().getPhotoLevel2(assetId, page).enqueue(new Callback<ExamplePhoto>() {
            @Override
            public void onResponse(Call<ExamplePhoto> call, Response<ExamplePhoto> response) {
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        Log.d("photo", "onResponse: "+response);
                        iSocialMediaResponsePresenter.getImageCollectionResponse(response, page);
                    } else {
                        Utils.getImageCollectionError(context, response);
                        Log.d("photo", "onResponse: failed "+response);
                    }
                }
            }

            @Override
            public void onFailure(Call<ExamplePhoto> call, Throwable t) {
                iSocialMediaResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });

    }

}

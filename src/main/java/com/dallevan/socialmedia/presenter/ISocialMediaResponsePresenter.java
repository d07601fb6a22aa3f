/*
 * Callback contract implemented by ISocialMediaPresenter, which passes itself to SocialMediaModel
 * as the reply listener. It has one method per reply kind, plus onApiFailure for errors. The int
 * parameter named from holds whatever the caller sends, a page or a request type, and the
 * presenter hands it to the view unchanged.
 */
package com.dallevan.socialmedia.presenter;

import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;

import retrofit2.Response;

public interface ISocialMediaResponsePresenter {
    /**
     * Only these first two callbacks take no int alongside the Response.
     */
    void getLevel2APIResponse(Response<UserResponse> response);
    void getFeedResponse(Response<FeedResponse> feedresponseResponse);
    void getCommentsResponse(Response<CommentResponseModel> feedresponseResponse,int from);
    void getPhotoFeedResponse(Response<PhotoFeedResponse> response,int from);
    void getAllAlbumResponse(Response<SeeAllAlbumResponse> response,int from);
    void getPhotoOffAlbum(Response<PhotoBaseResponse> response,int from);
    void getVideoAudioResponse(Response<VideoResponse> response,int from);
    void getImageCollectionResponse(Response<ExamplePhoto> response,int from);
    void onApiFailure(String msg,int type);
}

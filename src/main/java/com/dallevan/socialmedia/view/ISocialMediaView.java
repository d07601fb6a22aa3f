/*
 * Screen-side counterpart of ISocialMediaResponsePresenter, called by ISocialMediaPresenter under
 * slightly different names, for example getPhotoByAlbum for getPhotoOffAlbum. Implementers receive
 * the raw Retrofit Response and must check it and its body for null themselves.
 * SeeAllAlbumActivity acts only on getAlbumResponse and onApiFailure.
 */
package com.dallevan.socialmedia.view;

import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;

import retrofit2.Response;

public interface ISocialMediaView {
    void getLevel2Response(Response<UserResponse> response);
    void getFeedResponse(Response<FeedResponse> feedresponseResponse);
    void getCommentResponse(Response<CommentResponseModel> feedresponseResponse,int from);
    void getPhotoFeedResponse(Response<PhotoFeedResponse> feedresponseResponse,int from);
    void getAlbumResponse(Response<SeeAllAlbumResponse> response,int from);
    void getPhotoByAlbum(Response<PhotoBaseResponse> response,int from);
    void getVideoAudioResponse(Response<VideoResponse> response,int from);
    void getPhotoCollectionResponse(Response<ExamplePhoto> photoBaseResponse,int from);
    void onApiFailure(String msg, int type);
}

/*
 * Callbacks a video-list screen implements to receive presenter results: paged videos, albums,
 * audio, drop-down data, follow and unfollow messages, and API or network failure. The presenter
 * catches and logs the IOException these methods may declare.
 */
package com.dallevan.morevideodetails.view;

import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;

import java.io.IOException;

import retrofit2.Response;

public interface IMoreVideoView {
    void onPresenterSuccess(Boolean flag, Response<VideoViewAllResponse> response) throws IOException;
    void onApiFailure();
    void onNetworkFailure();
    void onAlbumPresenterSuccess(Boolean flag, Response<UserResponse> response) throws IOException;
    void onAudioPresenterSuccess(Boolean flag, Response<UserResponse> response) throws IOException;
    void onDropDownSuccess(Response<UserResponse> response);
    void onFollowSuccessPresenter(String message) throws IOException;
    void onUnfollowSuccessPresenter(String message) throws IOException;
}

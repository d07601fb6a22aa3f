/*
 * Callbacks the playlist model uses to return results. Each success method carries a status flag
 * and the Retrofit response wrapping a UserResponse. The three failure methods carry only a
 * message.
 */
package com.dallevan.playlist.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface ICreatePlaylistResponsePresenter {
    void onSuccessCreatePlaylist(boolean status, Response<UserResponse> response, boolean isCreatedValue);

    void onSuccessGetPlaylist(boolean status, Response<UserResponse> response);

    void onSuccessRemoveVideoPlaylist(boolean status, Response<UserResponse> response);

    void onSuccessDeletePlaylist(boolean status, Response<UserResponse> response);

    void onSuccessGetVideos(boolean status, Response<UserResponse> response);

    void onFailureResponse(String message);

    void onInternetFailure(String message);

    void onApiFailure(String message);
}

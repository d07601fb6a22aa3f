/*
 * Callbacks through which CreatePlaylistPresenter reports the outcome of playlist requests to a
 * screen; DialogPlayList and PlaylistItemActivity implement it.
 */
package com.dallevan.playlist.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

/**
 * Implementers read the Response body only when the boolean first argument is true.
 */
public interface ICreatePlaylistView {
    void onSuccessCreatePlayList(boolean response, Response<UserResponse> responseResponse, boolean isCreate) throws IOException;
    void onSuccessGetPlayList(boolean response, Response<UserResponse> responseResponse) throws IOException;
    void onSuccessGetVideosPlayList(boolean response, Response<UserResponse> responseResponse) throws IOException;
    void onSuccessRemoveVideo(boolean response, Response<UserResponse> responseResponse) throws IOException;
    void onSuccessRemovePlaylist(boolean response, Response<UserResponse> responseResponse) throws IOException;
    void onFailureResponse(String errorMessage);
    void onInternetFailure(String errorMessage);
    void onApiFailure(String errorMessage);
}

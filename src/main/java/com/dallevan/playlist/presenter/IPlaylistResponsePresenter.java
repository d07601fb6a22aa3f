/*
 * Callbacks that return playlist results as Retrofit responses, and report a follow or unfollow by
 * message and the affected user's id.
 */
package com.dallevan.playlist.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IPlaylistResponsePresenter {
    void getResponse(boolean status, Response<UserResponse> response);

    void getSavedResponse(boolean status, Response<UserResponse> response);
    void onFollowSuccess(String message,int toBeFollowedUserId);
    void onUnFollowSuccess(String message,int toBeFollowedUserId);
}

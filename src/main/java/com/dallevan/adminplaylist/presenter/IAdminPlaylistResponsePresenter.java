/*
 * Callbacks through which the model reports outcomes. There is one success method per request
 * kind, onInternetFailure when offline, and onApiFailure for HTTP or transport errors, where
 * errorCode 0 means no HTTP reply.
 */
package com.dallevan.adminplaylist.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IAdminPlaylistResponsePresenter {

  void onApiSuccess(Boolean result, Response<UserResponse> userResponseResponse);

  void onApiSuccessLoadPlaylistData(Boolean result, Response<UserResponse> userResponseResponse);

  void onGetPlaylistDetailSuccess(Boolean result, Response<UserResponse> userResponseResponse);

  void onInternetFailure(String message);

  void onApiFailure(String message, int errorCode);

  void onPostTermsBooleanSuccess(Response<UserResponse> response);

}

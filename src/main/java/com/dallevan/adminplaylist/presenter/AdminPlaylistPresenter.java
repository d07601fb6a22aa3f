/*
 * Sits between the admin playlist view and AdminPlaylistModel. View requests arrive through the
 * IAdminPlaylistPresenter methods and are passed to the model. The model's asynchronous results
 * come back through the IAdminPlaylistResponsePresenter methods and are forwarded to the view. The
 * presenter creates its own model with itself as the callback target, so one instance serves one
 * view.
 */
package com.dallevan.adminplaylist.presenter;

import android.app.Activity;

import com.dallevan.adminplaylist.model.AdminPlaylistModel;
import com.dallevan.adminplaylist.view.IAdminPlaylistView;
import com.dallevan.app.Logger;
import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public class AdminPlaylistPresenter implements IAdminPlaylistPresenter, IAdminPlaylistResponsePresenter {

  private AdminPlaylistModel adminPlaylistModel;
  private IAdminPlaylistView iAdminPlaylistView;

  public AdminPlaylistPresenter(IAdminPlaylistView iAdminPlaylistView) {
    this.iAdminPlaylistView = iAdminPlaylistView;
    init();
  }

  private void init() {
    // Passing this makes the presenter the receiver of every model callback; the constructor sets
    // the view first, so it exists before any request can run.
    adminPlaylistModel = new AdminPlaylistModel(this);
  }

  @Override
  public void onApiSuccess(Boolean result, Response<UserResponse> userResponseResponse) {
    try {
      iAdminPlaylistView.onPresenterSuccess(result, userResponseResponse);
    } catch (IOException e) {
      Logger.logError(e);
    }
  }

  @Override
  public void onApiSuccessLoadPlaylistData(Boolean result, Response<UserResponse> userResponseResponse) {
    try {
      iAdminPlaylistView.onWatchVideoSuccess(result, userResponseResponse);
    } catch (IOException e) {
      Logger.logError(e);
    }
  }

  @Override
  public void onGetPlaylistDetailSuccess(Boolean result, Response<UserResponse> userResponseResponse) {
    try {
      iAdminPlaylistView.onDetailPresenterSuccess(result, userResponseResponse);
    } catch (IOException e) {
      Logger.logError(e);
    }
  }

  @Override
  public void onInternetFailure(String message) {
    iAdminPlaylistView.onInternetFailure(message);
  }

  @Override
  public void onApiFailure(String message, int errorCode) {
    iAdminPlaylistView.onApiFailure(message, errorCode);
  }

  @Override
  public void onPostTermsBooleanSuccess(Response<UserResponse> response) {
    iAdminPlaylistView.onPostTermsBooleanSuccess(response);
  }


  @Override
  public void onGetAdminPlayList(Activity activity, int currentPage) {
    adminPlaylistModel.onGetAdminPlaylistVideos(activity, currentPage);
  }

  @Override
  public void onGetPlayListDetail(Activity activity, int currentPage, int playlistId) {
    // currentPage and playlistId keep this order here; the model reorders them for the service.
    adminPlaylistModel.onGetPlaylistDetailVideo(activity, currentPage,playlistId);
  }

  @Override
  public void onLoadPlaylistData(Activity activity, int videoId, int playlistId) {
    adminPlaylistModel.onLoadPlaylistDataApi(activity, videoId, playlistId);
  }

  @Override
  public void onPostTermsCondition(Activity activity) {
    adminPlaylistModel.onPostTerms(activity);
  }
}

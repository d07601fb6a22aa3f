/*
 * Sits between a playlist screen and the playlist model. Requests from the screen arrive through
 * ICreatePlaylistPresenter and go to a PlaylistModel. The model reports back through the
 * ICreatePlaylistResponsePresenter callbacks, which this class passes on to the
 * ICreatePlaylistView. The presenter hands itself to the model when it is built, so results return
 * to the instance that made the request. The dialog flag given at construction stays fixed for the
 * instance's life. IOException from the view's success callbacks is caught and logged here, so it
 * never reaches the model's caller.
 */
package com.dallevan.playlist.presenter;

import android.app.Activity;

import com.dallevan.app.Logger;
import com.dallevan.model.UserResponse;
import com.dallevan.playlist.model.IPlaylistModel;
import com.dallevan.playlist.model.PlaylistModel;
import com.dallevan.playlist.view.ICreatePlaylistView;

import java.io.IOException;

import retrofit2.Response;

public class CreatePlaylistPresenter implements ICreatePlaylistResponsePresenter, ICreatePlaylistPresenter {
    private ICreatePlaylistView iPlaylistView;
    private IPlaylistModel playlistModel;
    /**
     * Set once in the constructor and passed unchanged to five of the seven model requests; the
     * common-videos and view-all requests go without it.
     */
    boolean isFromDialogValue;

    public CreatePlaylistPresenter(ICreatePlaylistView iPlaylistView, boolean isFromDialog) {
        this.iPlaylistView = iPlaylistView;
        // The model is built with this presenter as its callback target, so its success and
        // failure callbacks land on this instance.
        this.playlistModel = new PlaylistModel(this);
        this.isFromDialogValue = isFromDialog;
    }

    @Override
    public void onCreatePlayList(Activity activity, String title, String mediaId, String playlistId, boolean isCreated, String playlistType) {
        // The caller's isCreated and the stored dialog flag are both booleans passed next to each
        // other, so swapping them would still compile; keep this argument order.
        playlistModel.savePlayList(activity, title, mediaId, playlistId, isCreated, isFromDialogValue,playlistType);
    }

    @Override
    public void getSavedPlayList(Activity activity, int currentPage, String videoId, String Type) {
        playlistModel.getSavedPlayList(activity, currentPage, videoId, isFromDialogValue,Type);
    }

    @Override
    public void getVideosPlaylist(Activity activity, int currentPage, String playlistId, String sortBy) {
        playlistModel.getVideosFromPlayList(activity, currentPage, playlistId, isFromDialogValue,sortBy);
    }

    @Override
    public void getCommonPlaylistVideos(Activity activity, int currentPage, String playlistId) {
        // Unlike the other requests, this one and getViewAllPlaylist pass no dialog flag to the
        // model.
        playlistModel.getCommonVideosFromPlaylist(activity, currentPage, playlistId);
    }

    @Override
    public void getViewAllPlaylist(Activity activity, int currentPage) {
        playlistModel.getViewAllHomePlaylist(activity, currentPage);
    }

    @Override
    public void removeVideosPlaylist(Activity activity, String deleteId, String playlistId, String Type) {
        playlistModel.removeVideosFromPlayList(activity, deleteId, playlistId, isFromDialogValue,Type);
    }

    @Override
    public void removePlaylist(Activity activity, String playlistId, String Type) {
        playlistModel.removePlayList(activity, playlistId, isFromDialogValue,Type);
    }

    @Override
    public void onSuccessCreatePlaylist(boolean status, Response<UserResponse> response, boolean isCreatedValue) {
        // The view method declares IOException. It is logged rather than rethrown, so the callback
        // returns normally to the model, and the view gets no second notice of the failure.
        try {
            iPlaylistView.onSuccessCreatePlayList(status, response, isCreatedValue);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onSuccessGetPlaylist(boolean status, Response<UserResponse> response) {
        try {
            iPlaylistView.onSuccessGetPlayList(status, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onSuccessRemoveVideoPlaylist(boolean status, Response<UserResponse> response) {
        try {
            iPlaylistView.onSuccessRemoveVideo(status, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onSuccessDeletePlaylist(boolean status, Response<UserResponse> response) {
        try {
            iPlaylistView.onSuccessRemovePlaylist(status, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onSuccessGetVideos(boolean status, Response<UserResponse> response) {
        try {
            iPlaylistView.onSuccessGetVideosPlayList(status, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onFailureResponse(String message) {
        // The three failure relays pass the message straight through without a try block, because
        // these view methods declare no checked exception.
        iPlaylistView.onFailureResponse(message);
    }

    @Override
    public void onInternetFailure(String message) {
        iPlaylistView.onInternetFailure(message);
    }

    @Override
    public void onApiFailure(String message) {
        iPlaylistView.onApiFailure(message);
    }
}

package com.dallevan.albumdetail.presenter;

import android.app.Activity;

import com.dallevan.albumdetail.model.AudioDetailModel;
import com.dallevan.albumdetail.view.IAudioDetailView;
import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * Routes requests from the view to AudioDetailModel and passes every model result straight back to
 * the view without changing it.
 */
public class AudioDetailPresenter implements IAudioDetailPresenter, IAudioDetailResponsePresenter {
    private IAudioDetailView audioDetailView;                                          // interface to update the Album response
    private AudioDetailModel audioDetailModel;                                        // model class

    public AudioDetailPresenter(IAudioDetailView audioDetailView) {
        this.audioDetailView = audioDetailView;                                     //A Constructor to define the view
        // The model is given this presenter as its callback, so every success and failure result
        // for this view arrives through the methods below.
        this.audioDetailModel = new AudioDetailModel(this);
    }

    @Override
    public void getAlbumDetails(Activity activity,String albumId) {
        audioDetailModel.getAudioDetailListApi(activity,albumId);                         // get the Album details from model
    }

    @Override
    public void addAlbumFavorite(Activity activity,String audioId) {
        audioDetailModel.addAlbumFavoriteApi(activity,audioId);                                    // add the favorite to the model
    }

    @Override
    public void removeAlbumFavorite(Activity activity,String audioId) {
        audioDetailModel.removeAlbumFavoriteApi(activity,audioId);                                 // remove the favorite from model
    }

    @Override
    public void onSuccessModel(boolean isSuccess,Response<UserResponse> response) {
        audioDetailView.onSuccessPresenter(isSuccess,response);                                    // update the values to the view
    }

    @Override
    public void onInternetFailure() {
        audioDetailView.onInternetFailure();
    }

    @Override
    public void onApiFailure(int status_code) {
        // The status code is forwarded exactly as received; no mapping happens here.
        audioDetailView.onApiFailure(status_code);
    }

    @Override
    public void onFavoriteAlbumSuccess(Response<UserResponse> response) {
        audioDetailView.onFavoriteAlbumSuccess(response);                  // update the response of favorite album to the view
    }

    @Override
    public void onRemoveAlbumSuccess(Response<UserResponse> response) {
        audioDetailView.onRemoveFavoriteSuccess(response);                 // update the response of remove favorite album to the view
    }
}

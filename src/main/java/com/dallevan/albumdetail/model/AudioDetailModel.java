/*
 * Makes the network calls for an album's detail list and for adding or removing an album
 * favourite, then reports each outcome to the presenter given in the constructor. Each method
 * builds its Retrofit call first and enqueues it only if the activity reports a connection;
 * otherwise the presenter gets onInternetFailure. Transport failures are reported as code 0.
 * Adding and removing share one helper, whose flag picks both the endpoint and the success
 * callback.
 */
package com.dallevan.albumdetail.model;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dallevan.albumdetail.presenter.IAudioDetailResponsePresenter;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioDetailModel implements IAudioDetailModel {
    private IAudioDetailResponsePresenter audioDetailResponsePresenter;


    public AudioDetailModel(IAudioDetailResponsePresenter audioDetailResponsePresenter) {
        this.audioDetailResponsePresenter = audioDetailResponsePresenter;
    }

    @Override
    public void getAudioDetailListApi(Activity activity, String catId) {
        // The call object is created even when offline; it is simply never enqueued in that case.
        Call<UserResponse> albumList = AppController.getRestClient().getVplayServices().getAlbumList(catId);
        if (Utils.checkNetConnection(activity)) {
            albumList.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(@NonNull Call<UserResponse> call, @NonNull Response<UserResponse> response) {
                    // Retrofit sets a body only for a successful HTTP status. Otherwise
                    // Utils.onSuccessError handles the response and the presenter receives the raw
                    // HTTP code, for example 404.
                    if (response.body() != null) {
                        // Exceptions thrown while the presenter handles the result are logged and
                        // not rethrown out of the callback.
                        try {
                            audioDetailResponsePresenter.onSuccessModel(true, response);

                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(activity, response);
                        audioDetailResponsePresenter.onApiFailure(response.raw().code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserResponse> call, @NonNull Throwable t) {
                    // Code 0 stands for a failure with no HTTP response at all, such as a network
                    // or parsing error.
                    audioDetailResponsePresenter.onApiFailure(0);
                }
            });
        } else {
            audioDetailResponsePresenter.onInternetFailure();

        }
    }

    @Override
    public void addAlbumFavoriteApi(Activity activity, String id) {
        favoriteAlbumApiCall(activity, id, true);
    }

    @Override
    public void removeAlbumFavoriteApi(Activity activity, String id) {
        favoriteAlbumApiCall(activity, id, false);
    }

    /**
     * When isfavorite is true the call goes to addFavourite and the result to
     * onFavoriteAlbumSuccess. When it is false they go to removeFavorite and onRemoveAlbumSuccess.
     */
    private void favoriteAlbumApiCall(Activity activity, String id, boolean isfavorite) {
        Call<UserResponse> favouriteCall;
        if (isfavorite)
            favouriteCall = AppController.getRestClient().getVplayServices().addFavourite(id);
        else
            favouriteCall = AppController.getRestClient().getVplayServices().removeFavorite(id);

        if (Utils.checkNetConnection(activity)) {
            favouriteCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(@NonNull Call<UserResponse> call, @NonNull Response<UserResponse> response) {
                    // The response is passed on without checking its body or status, so the
                    // presenter also receives error responses here.
                    if (isfavorite)
                        audioDetailResponsePresenter.onFavoriteAlbumSuccess(response);
                    else
                        audioDetailResponsePresenter.onRemoveAlbumSuccess(response);
                }

                @Override
                public void onFailure(@NonNull Call<UserResponse> call, @NonNull Throwable t) {
                    audioDetailResponsePresenter.onApiFailure(0);
                }
            });
        } else {
            audioDetailResponsePresenter.onInternetFailure();
        }
    }
}

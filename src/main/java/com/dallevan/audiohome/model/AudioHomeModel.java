/*
 * Fetches the audio home page and adds or removes an album favourite through the app's shared
 * Retrofit service, then hands each result to the presenter given at construction. All three calls
 * use enqueue, so they return at once and results arrive later in the callbacks. Each success
 * callback first checks connectivity and then the response body. A home-page body is also cached
 * as JSON in preferences before the presenter sees it. Transport failures reach the presenter's
 * onApiFailure with code 0.
 */
package com.dallevan.audiohome.model;

import android.content.Context;

import com.google.gson.Gson;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.audiohome.presenter.IAudioHomeResponsePresenter;
import com.dallevan.model.Example;
import com.dallevan.model.UserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioHomeModel implements IAudioHomeModel {
    /**
     * Receives every result and failure from the three calls; it is set once in the constructor.
     */
    private IAudioHomeResponsePresenter iAudioHomeResponsePresenter;

    public AudioHomeModel(IAudioHomeResponsePresenter iAudioHomeResponsePresenter) {
        this.iAudioHomeResponsePresenter = iAudioHomeResponsePresenter;
    }

    @Override
    public void getLevel2Api(final Context context, int video_id, int category_id) {
        Call<UserResponse> apiCall = AppController.getRestClient().getVplayServices().getAudioHomePage();

        apiCall.enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // Connectivity is checked only after the response has arrived; when it reports
                // offline, even a good response is dropped and only a toast is shown.
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        // Storing comes before the presenter call, so code run by the presenter
                        // can already read the cached JSON under this key.
                        AppController.storeStringPreferences("audioHomePageResponse", new Gson().toJson(response.body()));
                        iAudioHomeResponsePresenter.getLevel2APIResponse(response);
                    } else {
                        // Retrofit leaves the body null for non-2xx responses, so server errors go
                        // to Utils.onSuccessError rather than to the presenter.
                        Utils.onSuccessError(context, response);
                    }
                } else {
                    Logger.showShortMessage(context, context.getString(R.string.check_internet));
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // Passes 0 as the code because no HTTP status exists for a transport failure; the
                // message itself may be null.
                iAudioHomeResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });


    }

    /**
     * Success goes to the same getFavouriteResponse used by deleteFavouriteAlbum, so the presenter
     * cannot tell an add from a removal by the callback alone.
     */
    @Override
    public void setFavoriteAlbum(Context context, int albumId) {
        Call<Example> apiCall = AppController.getRestClient().getVplayServices().setFavouriteAlbum(albumId);
        apiCall.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        iAudioHomeResponsePresenter.getFavouriteResponse(response);
                    } else {
                        // A missing body is reported as a toast of the HTTP status message and
                        // never reaches the presenter.
                        Logger.showShortMessage(context, response.message());
                    }
                } else {
                    Logger.showShortMessage(context, context.getString(R.string.check_internet));
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                iAudioHomeResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }

    /**
     * Mirrors setFavoriteAlbum except for the endpoint, including the shared presenter callback
     * and the toast on a missing body.
     */
    @Override
    public void deleteFavouriteAlbum(Context context, int albumId) {
        Call<Example> apiCall = AppController.getRestClient().getVplayServices().deleteFavouriteAlbum(albumId);
        apiCall.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                if (Utils.checkNetConnection(context)) {
                    if (response.body() != null) {
                        iAudioHomeResponsePresenter.getFavouriteResponse(response);
                    } else {
                        Logger.showShortMessage(context, response.message());
                    }
                } else {
                    Logger.showShortMessage(context, context.getString(R.string.check_internet));
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                iAudioHomeResponsePresenter.onApiFailure(t.getMessage(), 0);
            }
        });
    }
}

/*
 * Sits between an audio home view and an AudioHomeModel: requests from callers go straight to the
 * model, and the model's results come back through the IAudioHomeResponsePresenter callbacks and
 * are passed on to the view unchanged. Besides the two references set at construction, it keeps no
 * state.
 */
package com.dallevan.audiohome.presenter;

import android.content.Context;

import com.dallevan.audiohome.model.AudioHomeModel;
import com.dallevan.audiohome.model.IAudioHomeModel;
import com.dallevan.audiohome.view.IAudioHomeView;
import com.dallevan.model.Example;
import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * Interaction between the view
 * {@link IAudioHomeView}
 * and the model
 * {@link AudioHomeModel},
 * which it creates.
 */
public class IAudioHomePresenter implements IAudioHomeModel, IAudioHomeResponsePresenter {
    private IAudioHomeView iAudioHomeView;
    private AudioHomeModel audioHomeModel;

    public IAudioHomePresenter(IAudioHomeView view) {
        iAudioHomeView = view;
        // Passes itself to the model so the model can report results to the callbacks below.
        audioHomeModel = new AudioHomeModel(this);
    }

    @Override
    public void getLevel2Api(Context context, int videoId, int categoryId) {
        audioHomeModel.getLevel2Api(context, videoId, categoryId);
    }

    @Override
    public void setFavoriteAlbum(Context context, int album_id) {
        audioHomeModel.setFavoriteAlbum(context, album_id);
    }

    @Override
    public void deleteFavouriteAlbum(Context context, int album_id) {
        audioHomeModel.deleteFavouriteAlbum(context, album_id);
    }

    @Override
    public void getLevel2APIResponse(Response<UserResponse> response) {
        // Forwarded as is; the view's method takes the same response under a different name.
        iAudioHomeView.getLevel2Response(response);
    }

    @Override
    public void onApiFailure(String message, int statusCode) {
        iAudioHomeView.onApiFailure(message, statusCode);
    }

    @Override
    public void getFavouriteResponse(Response<Example> exampleResponse) {
        iAudioHomeView.getFavouriteResponse(exampleResponse);
    }
}

/*
 * Connects the live-videos view and model: requests from the fragment go straight to a LiveModel,
 * and the model's results come back here and are forwarded unchanged to the view.
 */
package com.dallevan.livevideos.presenter;

import android.app.Activity;
import android.content.Context;

import com.dallevan.app.Logger;
import com.dallevan.livevideos.model.ILiveModel;
import com.dallevan.livevideos.model.LiveModel;
import com.dallevan.livevideos.view.ILiveView;
import com.dallevan.livevideos.view.LiveVideosFragment;
import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public class LivePresenter implements ILivePresenter, ILiveResponsePresenter {
    private ILiveView iLiveView;
    private ILiveModel liveModel;

    /**
     * The model is created with this presenter as its callback target, so every model result
     * returns through the response methods below.
     */
    public LivePresenter(LiveVideosFragment iLiveView) {
        this.iLiveView = iLiveView;
        liveModel = new LiveModel(this);
    }


    @Override
    public void onLiveResult(Context context) {
        liveModel.onGetLivePage(context);
    }

    @Override
    public void onLiveLoadMore(Activity context, int position) {
        liveModel.onLiveLoadMoreData(context, position);

    }

    @Override
    public void onApiSuccess(boolean isSuccess, Response<UserResponse> response) {
        iLiveView.onSuccess(isSuccess, response);
    }

    @Override
    public void onApiSuccessLoadMore(boolean isSuccess, Response<UserResponse> response) {
        // The view's load-more handler can throw IOException; it is logged rather than passed back
        // into the network callback.
        try {
            iLiveView.onSuccessLoadMore(isSuccess, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onApiFailure(String message) {
        iLiveView.onApiFailure(message);
    }

    @Override
    public void onInternetFailure(String string) {
        iLiveView.onInternetFailure(string);
    }
}

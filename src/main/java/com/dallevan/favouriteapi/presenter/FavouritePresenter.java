/*
 * Starts favourite add and remove requests and passes the model's results on to the view. Each
 * request method creates a new FavouriteModel bound to this presenter. The model then reports back
 * through onSuccessAddFavourite or onSuccessRemoveFavourite, which forward the result to the view
 * given to the one-argument constructor.
 */
package com.dallevan.favouriteapi.presenter;

import android.app.Activity;

import com.dallevan.app.Logger;
import com.dallevan.favouriteapi.model.FavouriteModel;
import com.dallevan.favouriteapi.model.IFavouriteModel;
import com.dallevan.favouriteapi.view.IFavouriteView;
import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

/**
 * Default Presenter for Favourite Item
 */

public class FavouritePresenter implements IFavouritePresenter, IFavouriteResponsePresenter {
    private IFavouriteModel favouriteModel;
    /**
     * The view that receives results; only the one-argument constructor assigns it.
     */
    private IFavouriteView detailPageActivity;

    public FavouritePresenter(IFavouriteView detailPageActivity) {
        this.detailPageActivity = detailPageActivity;
    }

    public FavouritePresenter() {
    }

    /**
     * Runs before each request, so every request gets its own model instance; favouriteModel stays
     * null until the first request.
     */
    private void init() {
        favouriteModel = new FavouriteModel(this);
    }

    @Override
    public void addToFavouriteApiRequest(Activity activity, int videoSlug) {
        init();
        favouriteModel.addToFavouriteApi(activity, videoSlug);
    }

    @Override
    public void removeFromFavouriteApiRequest(Activity activity, int videoSlug) {
        init();
        favouriteModel.removeFromFavouriteApi(activity, videoSlug);
    }

    @Override
    public void onSuccessAddFavourite(boolean isSuccess, Response<UserResponse> response, int videoSlug) {
        // The view's callbacks declare IOException, which is logged here so it does not reach the
        // model's response handler.
        try {
            detailPageActivity.onAddToFavouriteSuccess(isSuccess, response, videoSlug);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onSuccessRemoveFavourite(boolean isSuccess, Response<UserResponse> response, int videoSlug) {
        try {
            detailPageActivity.onRemoveFromFavouriteSuccess(isSuccess, response, videoSlug);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }
}

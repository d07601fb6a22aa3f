/*
 * Callbacks the favourite model uses to hand a response with a body back to the presenter,
 * together with the slug of the video it concerns.
 */
package com.dallevan.favouriteapi.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * Responsible for Response Presenter for FavouritePresenter
 */

public interface IFavouriteResponsePresenter {
    void onSuccessAddFavourite(boolean isSuccess, Response<UserResponse> response, int videoSlug);

    void onSuccessRemoveFavourite(boolean isSuccess, Response<UserResponse> response, int videoSlug);
}

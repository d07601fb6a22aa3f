/*
 * Callbacks through which the home model reports results to its presenter. Follow and favourite
 * outcomes echo the row index or item ID along with the new state. API results carry either the
 * parsed UserResponse or, on failure, a message and the raw Retrofit response.
 */
package com.dallevan.home.presenter;

import com.dallevan.model.Example;
import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IHomeResponsePresenter {

    void onFollowSuccess(String message, int recycleViewIndex);

    void onUnFollowSuccess(String message, int recycleViewIndex);

    void favouriteSuccess(String message, boolean isFav, int videoId);

    void favouriteCategorySuccess(String message, boolean isFav, int videoId);

    void onApiSuccess(boolean isSuccess, UserResponse userResponse);

    void onApiBannerSuccess(boolean isSuccess, UserResponse userResponse);

    void onInternetFailure(String message);

    void onApiFailure(String message, Response<UserResponse> response);

    void getFavouriteResponse(Response<Example> response);

}

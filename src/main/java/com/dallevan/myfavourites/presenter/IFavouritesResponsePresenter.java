/*
 * Declares the callbacks the model uses to hand back results: success for video lists, albums and
 * removals, plus separate paths for internet failure and API failure.
 */
package com.dallevan.myfavourites.presenter;

import com.dallevan.model.MyFavouriteAlbumResponseParent;
import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IFavouritesResponsePresenter {

    void onApiSuccess(Boolean value, Response<UserResponse> response);
    void onAlbumApiSuccess(Boolean value, Response<MyFavouriteAlbumResponseParent> response);
    void onRemoveFromListSuccess(Boolean value, int position, Response<UserResponse> response, int videoId);
    void onInternetFailure(String message);
    void onApiFailure(String message);
}

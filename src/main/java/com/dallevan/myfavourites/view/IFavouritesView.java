/*
 * Callbacks a screen implements to receive favourites results: a user-level list reply, an album
 * list reply, a removal reply carrying the list position and id, and two failure kinds, each
 * failure with a message.
 */
package com.dallevan.myfavourites.view;

import com.dallevan.model.MyFavouriteAlbumResponseParent;
import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface IFavouritesView {
    void onPresenterSuccess(Boolean isResult, Response<UserResponse> response) throws IOException;
    void onAlbumPresenterSuccess(Boolean isResult, Response<MyFavouriteAlbumResponseParent> response)throws IOException;
    void onRemoveFavouriteSuccess(Boolean isResult, int position, Response<UserResponse> response, int videoID) throws IOException;
    void onInternetFailure(String message);
    void onApiFailure(String message);
}

/*
 * Implemented by the screen that shows favourite results. Both callbacks may throw IOException,
 * which the presenter catches and logs.
 */
package com.dallevan.favouriteapi.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface IFavouriteView {
    void onAddToFavouriteSuccess(boolean isSuccess, Response<UserResponse> response, int videoSlug) throws IOException;

    void onRemoveFromFavouriteSuccess(boolean isSuccess, Response<UserResponse> response, int videoSlug) throws IOException;
}

package com.dallevan.albumdetail.view;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * Callbacks the album detail presenter delivers to its screen.
 */
public interface IAudioDetailView {

    /**
     * Interface method implementation for no internet connection.
     */
    void onInternetFailure();

    /**
     * Interface method implementation for retrofit failure response.
     */
    void onApiFailure(int status_code);

    /**
     * This function is used to pass response to UI screen.
     *
     * @param isSuccess Status is success of api response.
     * @param response  Json data of api response.
     */
    void onSuccessPresenter(boolean isSuccess, Response<UserResponse> response);

    /**
     * Called when adding the album to favourites succeeds.
     */
    void onFavoriteAlbumSuccess(Response<UserResponse> response);

    /**
     * Called when removing the album from favourites succeeds.
     */
    void onRemoveFavoriteSuccess(Response<UserResponse> response);
}

package com.dallevan.albumdetail.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * This interface provide the connection between Activity/Fragment and Presenter class by overridden method
 */
public interface IAudioDetailResponsePresenter {

//    This method receives the response from the output
    void onSuccessModel( boolean isSuccess, Response<UserResponse> response);

//   This method specify the error message while api fails
    void onApiFailure(int status_code);

//  This method receives the response from the output for favorite Album
    void onFavoriteAlbumSuccess(Response<UserResponse> response);

//  This method receives the response from the output for remove favorite in Album
    void onRemoveAlbumSuccess(Response<UserResponse> response);

    /**
     * Unlike onApiFailure, this callback carries no status code or response, so the receiver gets
     * no detail about the cause.
     */
    void onInternetFailure();
}

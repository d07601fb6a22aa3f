/*
 * Callbacks that carry profile results back to the presenter. Most carry a Retrofit Response of
 * UserResponse, and three of them also carry a boolean status. The favourite and unfavourite calls
 * carry a message and an int resource, and the two failure calls carry nothing.
 */
package com.dallevan.profile.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IProfileResponsePresenter
{
    void getProfileApiResponse(boolean status, Response<UserResponse> userResponse);

    void getProfileUpdateApiResponse(boolean status, Response<UserResponse> userResponse);

    void getOtpProfileResponse(boolean status, Response<UserResponse> userResponse);

    void getSuccessFavourite(String message, int resource);

    void getSuccessUnFavourite(String message, int resource);

    void onGetTermsBooleanSuccess(Response<UserResponse> response);

    void onPostTermsBooleanSuccess(Response<UserResponse> response);

    void onGetTermsBooleanFailure();

    void onGetSignUpFieldSuccess(Response<UserResponse> signUpResponse);

    void onGetStateFieldSuccess(Response<UserResponse> userResponse);

    void onGetStateFieldFailure();
}

/*
 * Callbacks a profile screen implements to receive results: profile load and edit results with a
 * status flag, the OTP result, favourite and unfavourite messages with an int resource, terms get
 * and post responses, sign-up fields, and state-field success or failure.
 */
package com.dallevan.profile.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface IProfileView
{
    /**
     * Declared to throw IOException, so callers must catch or propagate it; ProfilePresenter
     * catches it and logs it.
     */
    void onSuccess(boolean status, Response<UserResponse> userResponse) throws IOException;

    void onSuccessEditProfile(boolean status, Response<UserResponse> userResponse) throws IOException;

    void onSuccessOtp(boolean status, Response<UserResponse> userResponse);

    void onSuccessFollow(String message, int resource);

    void onSuccessUnFollow(String message, int resource);

    void onGetTermsBooleanSuccess(Response<UserResponse> termsResponse);

    void onPostTermsBooleanSuccess(Response<UserResponse> userResponse);

    void onGetSignUpFields(Response<UserResponse> signupResp);

    void onGetStateField(Response<UserResponse> stateResponse);

    void onGetStateFieldFailure();
}

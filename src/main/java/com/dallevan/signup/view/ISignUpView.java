/*
 * Callbacks a sign-up screen implements to receive results; only the two registration outcomes may
 * throw IOException, so callers must handle it for those.
 */
package com.dallevan.signup.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface ISignUpView {

    void onSignupPresenter(Boolean isSuccess, Response<UserResponse> signupUserResponse) throws IOException;

    void onSignupFailure(String registrationFailure) throws IOException;

    void onGetSignUpFields(Response<UserResponse> signupFieldsResponse);

    void onStateListSuccess(Response<UserResponse> stateListResp);

}

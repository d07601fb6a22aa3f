/*
 * Callbacks that report sign-up results back to a presenter: registration success with its
 * Retrofit response, failure as a message, and responses carrying sign-up fields or a state list.
 */
package com.dallevan.signup.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface ISignUpResponsePresenter {

    void onRegisterSuccess(Boolean isSuccess, Response<UserResponse> signupResponse);

    void onRegisterFailure(String registrationFailureMessage);

    void onGetSignUpFieldSuccess(Response<UserResponse> signUpFieldResponse);

    void onGetStateListSucces(Response<UserResponse> stateListResponse);

}

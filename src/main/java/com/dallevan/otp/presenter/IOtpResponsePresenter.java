/*
 * Callbacks through which the model hands successful responses back to its presenter.
 */
package com.dallevan.otp.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IOtpResponsePresenter {
    void onSuccess(boolean b, Response<UserResponse> response);

    void onOtpSuccess(Response<UserResponse> response);

}

/*
 * Screen callbacks receiving successful signup and profile OTP responses from the presenter.
 */
package com.dallevan.otp.view;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IOtpView {
    void onOtpPostResponse(boolean b, Response<UserResponse> response);

    void onOtpSuccess(Response<UserResponse> response);
}

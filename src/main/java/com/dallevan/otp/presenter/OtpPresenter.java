/*
 * Connects the OTP screen to OtpModel. View requests are forwarded unchanged to the model, and the
 * model's success callbacks are forwarded unchanged to the view.
 */
package com.dallevan.otp.presenter;

import android.app.Activity;

import com.dallevan.model.UserResponse;
import com.dallevan.otp.model.OtpModel;
import com.dallevan.otp.view.IOtpView;

import java.util.Map;

import retrofit2.Response;

public class OtpPresenter implements IOtpPresenter, IOtpResponsePresenter {

    private OtpModel otpModel;
    private IOtpView iOtpView;

    public OtpPresenter(IOtpView iOtpView) {
        this.iOtpView = iOtpView;
        // Passing this makes the presenter the model's response target, so the two hold references
        // to each other and constructing the presenter wires both directions.
        otpModel = new OtpModel(this);
    }

    @Override
    public void onOtpPost(Activity activity, Map<String, String> map) {
        otpModel.onOtpPost(activity, map);
    }

    @Override
    public void onOtpOnlyPost(Activity activity, Map<String, String> map) {
        otpModel.onOtpOnlyPost(activity, map);
    }

    @Override
    public void onResendOtp(Activity activity, String phoneNumber) {
        otpModel.onResendOtp(activity, phoneNumber);
    }

    @Override
    public void onSuccess(boolean b, Response<UserResponse> userResponse) {
        iOtpView.onOtpPostResponse(b, userResponse);
    }

    @Override
    public void onOtpSuccess(Response<UserResponse> userResponse) {
        iOtpView.onOtpSuccess(userResponse);
    }
}

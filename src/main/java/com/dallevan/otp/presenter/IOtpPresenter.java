/*
 * Actions the OTP screen asks its presenter for, mirroring the model's three requests with the
 * same arguments.
 */
package com.dallevan.otp.presenter;

import android.app.Activity;

import java.util.Map;

public interface IOtpPresenter {
    void onOtpPost(Activity activity, Map<String, String> map);

    void onOtpOnlyPost(Activity activity, Map<String, String> map);

    void onResendOtp(Activity activity, String phoneNumber);
}

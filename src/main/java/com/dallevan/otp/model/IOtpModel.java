/*
 * Declares the three OTP network requests, each taking the Activity used for progress and error
 * feedback.
 */
package com.dallevan.otp.model;

import android.app.Activity;

import java.util.Map;

public interface IOtpModel {
    void onOtpPost(Activity activity, Map<String, String> map);

    void onOtpOnlyPost(Activity activity, Map<String, String> map);

    void onResendOtp(Activity activity, String mobileNumber);
}

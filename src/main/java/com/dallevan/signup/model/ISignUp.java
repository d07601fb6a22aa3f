/*
 * Sign-up model contract: load form fields, load states for a country, and validate then submit a
 * registration.
 */
package com.dallevan.signup.model;

import android.app.Activity;
import android.widget.TextView;

import java.util.Map;

public interface ISignUp {
    void onGetSignUpValue(Activity activity);

    void onGetStateSpinner(Activity activity, String strCountryId);

    int onCheckUserValidity(Activity activity, Map<String, String> map, TextView tv, TextView tv1, TextView tv2, String loginType);
}

/*
 * Requests a sign-up screen makes: check credentials with name, email and password fields and a
 * login type, fetch sign-up fields, fetch a country's states.
 */
package com.dallevan.signup.presenter;

import android.app.Activity;
import android.widget.TextView;

import java.util.Map;

public interface ISignUpPresenter {

    void onLogin(Activity activity, Map<String, String> userCredentials, TextView etUserName,
                 TextView etEmailId , TextView etPassword, String loginType);

    void onGetSignUpValues(Activity activity);

    void onGetStateSpinner(Activity activity, String country);

}

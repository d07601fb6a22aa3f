/*
 * Contract for the login model: validate typed credentials and start a server login, or start a
 * social login from provider-supplied values.
 */
package com.dallevan.login.model;

import android.app.Activity;
import android.widget.TextView;

public interface ILoginModel {
    int onCheckUserDetailValidity(Activity context, String emailId, String password, TextView etUserName, TextView etPassword);

    void onSocialLogin(Activity context, String socialLoginEmail, String socialLoginLoginType, String socialLoginID, String socialLoginAccessTokenString,
                       String socialLoginProfilePicture, String socialUserName);
}

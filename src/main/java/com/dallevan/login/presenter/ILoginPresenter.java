/*
 * Entry points the login view calls to start a typed-credential login, or a social login with the
 * provider's email, type, id, token, picture and name.
 */
package com.dallevan.login.presenter;

import android.app.Activity;
import android.widget.TextView;

public interface ILoginPresenter {
    void onLogin(Activity context, String name, String password, TextView etUserName, TextView etPassword);

    void onSocialLogin(Activity context, String socialLoginEmail, String socialLoginLoginType, String socialLoginID, String socialLoginAccessTokenString,
                       String socialLoginProfilePicture, String socialUserName);
}

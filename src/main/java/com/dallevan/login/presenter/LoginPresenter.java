/*
 * Connects the login view to LoginModel. View calls are forwarded to the model, and the model's
 * callbacks come back here to be passed to the view. The presenter creates its own LoginModel with
 * itself as the callback target, so one instance serves as both ILoginPresenter and
 * ILoginResponsePresenter.
 */
package com.dallevan.login.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.dallevan.app.Logger;
import com.dallevan.login.model.ILoginModel;
import com.dallevan.login.model.LoginModel;
import com.dallevan.login.view.ILoginView;
import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public class LoginPresenter implements ILoginPresenter, ILoginResponsePresenter {

    private ILoginView iLoginView;
    private ILoginModel user;

    public LoginPresenter(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
        user = new LoginModel(this);
    }

    @Override
    public void onLogin(Activity context, String name, String password, TextView etUserName, TextView etPassword) {
        // The 1 or 0 result is discarded; the view learns the outcome only through the callbacks
        // below.
        user.onCheckUserDetailValidity(context, name, password, etUserName, etPassword);
    }

    @Override
    public void onSocialLogin(Activity context, String socialLoginEmail, String socialLoginLoginType, String socialLoginID, String socialLoginAccessTokenString, String socialLoginProfilePicture, String socialUserName) {
        user.onSocialLogin(context, socialLoginEmail, socialLoginLoginType, socialLoginID, socialLoginAccessTokenString, socialLoginProfilePicture, socialUserName);
    }

    @Override
    public void onLoginSuccess(boolean status, Response<UserResponse> userResponse) {
        try {
            Log.d("check_login", "onLoginSuccess: ");
            iLoginView.onSuccessPresenter(status, userResponse);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onLoginFailure(String message) {
        try {
            iLoginView.onFailurePresenter(message);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void dismissProgress() {
        iLoginView.dismissProgress();
    }
}

/*
 * Validates login input and sends the login request through Retrofit, reporting back to an
 * ILoginResponsePresenter. Typed credentials pass empty-username, empty-password and
 * minimum-length checks before login runs. A social login stores its provider values in fields and
 * then calls login with an empty password. login builds the parameters from those fields or from
 * the typed email, depending on the social_login preference. Each validation failure, offline
 * attempt and server reply or failure dismisses the presenter's progress indicator.
 */
package com.dallevan.login.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.TextView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.login.presenter.ILoginResponsePresenter;
import com.dallevan.model.UserResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginModel implements ILoginModel {

    private ILoginResponsePresenter iLoginResponsePresenter;
    /**
     * Sent as login_type. A typed login resets it to "normal", and onSocialLogin overwrites it
     * with the provider's type.
     */
    private String loginType = "normal";

    /**
     * These are filled only by onSocialLogin and read by login only when the social_login
     * preference is true.
     */
    private String socialUserName;
    private String socialLoginEmail;
    private String socialLoginId;
    private String socialLoginProfilePicture;
    private String socialLoginAccess;

    public LoginModel(ILoginResponsePresenter iLoginResponsePresenter) {
        this.iLoginResponsePresenter = iLoginResponsePresenter;
    }

    @Override
    public int onCheckUserDetailValidity(Activity context, String emailId, String password, TextView etUserName, TextView etPassword) {
        // The checks run in order and stop at the first failure, so only one field shows an error;
        // an empty email with an empty password flags just the email. The method returns 1 once
        // the request has been started, not when it succeeds, and 0 otherwise.
        if (checkUserName(emailId, context, etUserName)) {
            if (checkPassword(password, context, etPassword)) {
                if (checkPasswordMinLengthValidation(password, context, etPassword)) {
                    loginType = "normal";
                    login(context, emailId, password);
                    return 1;
                } else {
                    return 0;
                }
            }
        }
        return 0;
    }

    @Override
    public void onSocialLogin(Activity context, String socialLoginEmail, String socialLoginLoginType, String socialLoginID, String socialLoginAccessTokenString, String socialLoginProfilePicture, String socialUserName) {
        this.socialLoginAccess = socialLoginAccessTokenString;
        this.socialUserName = socialUserName;
        this.socialLoginEmail = socialLoginEmail;
        this.socialLoginId = socialLoginID;
        this.socialLoginProfilePicture = socialLoginProfilePicture;
        this.loginType = socialLoginLoginType;
        // The empty password is still sent in the password parameter.
        login(context, socialLoginEmail, "");
    }

    /**
     * Method to check username
     *
     * @param context Context
     * @return true or false
     */
    private boolean checkUserName(String emailId, Context context, TextView etUserName) {
        if (!TextUtils.isEmpty(emailId)) {
            return true;
        } else {
            // Focus moves to the field, its error text is set, and progress is dismissed because
            // no request will follow.
            etUserName.requestFocus();
            etUserName.setError(context.getString(R.string.email_id_login));
            iLoginResponsePresenter.dismissProgress();
            return false;
        }
    }

    /**
     * Only rejects an empty value.
     */
    private boolean checkPassword(String password, Context context, TextView etPassword) {
        if (!TextUtils.isEmpty(password)) {
            return true;
        } else {
            etPassword.requestFocus();
            etPassword.setError(context.getString(R.string.password_please));
            iLoginResponsePresenter.dismissProgress();
            return false;
        }
    }

    /**
     * Method to check valid Email address
     *
     * @return true or false
     */
    private boolean checkValidEmailId(String strEmailId, Context context, TextView etUserName) {
        // Unlike checkUserName, this checks the address format against Android's built-in email
        // pattern.
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(strEmailId).matches()) {
            return true;
        } else {
            etUserName.requestFocus();
            etUserName.setError(context.getString(R.string.valid_email_id));
            iLoginResponsePresenter.dismissProgress();
            return false;
        }
    }

    /**
     * Method to validate password minimum length
     *
     * @return true or false
     */
    private boolean checkPasswordMinLengthValidation(String password, Context context, TextView etPassword) {

        // Six is the smallest accepted length, so "abc12" fails and "abc123" passes. This runs
        // only after checkPassword, so the password is never empty here.
        if (password.length() < 6) {
            etPassword.requestFocus();
            etPassword.setError(context.getString(R.string.password_min_length));
            iLoginResponsePresenter.dismissProgress();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Implementation of user login call to server
     *
     * @param context  activity
     * @param userName User Name
     * @param password Password
     */

    private void login(final Activity context, String userName, String password) {

        HashMap<String, String> params = new HashMap<>();
        // The preference, not loginType, chooses the parameter set. When it is false, only the
        // typed userName is sent as the email.
        if (AppController.getBooleanPreference("social_login", false)) {
            params.put("email", socialLoginEmail);
            params.put("name", socialUserName);
            params.put("token", socialLoginAccess);
            params.put("profile_picture", socialLoginProfilePicture);
            params.put("social_user_id", socialLoginId);
        } else {
            params.put("email", userName);
        }

        params.put("password", password);
        params.put("login_type", loginType);
        params.put("acesstype", "mobile");
        // When no device id has been stored, "0" is sent.
        String deviceId = AppController.getStringPreference("mobile_device_id", "0");
        params.put("device_token", deviceId);
        params.put("device_type", "Android");
        /*      Get call object through Retro fit object  */
        Call<UserResponse> userCall = AppController.getRestClient().getVplayServices().login(params);
        /*     check whether network is available or not  */
        if (Utils.checkNetworkAndShowDialog(context)) {
            /*          enqueue means add call to the queue        */
            userCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // Progress is dismissed before the body is inspected, so it closes on both
                    // success and error replies.
                    iLoginResponsePresenter.dismissProgress();

                    // Retrofit gives a null body for unsuccessful HTTP responses, so those go to
                    // Utils.onSuccessError instead of the presenter.
                    if (response.body() != null) {
                        try {
                            boolean loginSuccess = true;
                            iLoginResponsePresenter.onLoginSuccess(loginSuccess, response);
                        } catch (RuntimeException e) {
                            Logger.logError(e);
                        }
                    } else {

                        Utils.onSuccessError(context, response);
                    }

                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // On transport failure the progress indicator is dismissed and a
                    // connectivity message is shown.
                    iLoginResponsePresenter.dismissProgress();
                    Logger.showShortMessage(context, context.getString(R.string.check_internet));
                }
            });
        } else {
            // When offline, the call built above is never enqueued, so nothing reaches the server.
            Logger.showShortMessage(context, context.getString(R.string.check_internet));
            iLoginResponsePresenter.dismissProgress();
        }
    }
}

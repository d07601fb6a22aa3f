/*
 * Sits between a sign-up view and SignUpModel: requests from the view are passed to the model, and
 * the model's results come back through the ISignUpResponsePresenter methods and go on to the
 * view. The model receives this presenter when it is built, so both halves of the flow share one
 * instance.
 */
package com.dallevan.signup.presenter;

import android.app.Activity;
import android.widget.TextView;

import com.dallevan.app.Logger;
import com.dallevan.model.UserResponse;
import com.dallevan.signup.model.SignUpModel;
import com.dallevan.signup.view.ISignUpView;

import java.io.IOException;
import java.util.Map;

import retrofit2.Response;

public class SignUpPresenter implements ISignUpPresenter, ISignUpResponsePresenter {

    private SignUpModel userRegistrationDetails;
    private ISignUpView iSignUpView;

    public SignUpPresenter(ISignUpView iSignUpView){
        super();
        this.iSignUpView = iSignUpView;
        // The model gets this presenter as its callback target, so its results arrive through the
        // response methods below.
        userRegistrationDetails = new SignUpModel(this);
    }

    @Override
    public void onLogin(Activity activity, Map<String, String> userCredentials, TextView etUserName,
                        TextView etEmailId , TextView etPassword, String loginType) {
        userRegistrationDetails.onCheckUserValidity(activity, userCredentials, etUserName, etEmailId,
                etPassword, loginType);
    }

    @Override
    public void onGetSignUpValues(Activity activity) {
        userRegistrationDetails.onGetSignUpValue(activity);
    }

    @Override
    public void onGetStateSpinner(Activity activity, String country) {
        userRegistrationDetails.onGetStateSpinner(activity, country);
    }

    @Override
    public void onRegisterSuccess(Boolean isSuccess, Response<UserResponse> SignUpResponse) {
        // The view may throw IOException here; it is logged and not rethrown, so a failing view
        // does not break the model's callback.
        try {
            iSignUpView.onSignupPresenter(isSuccess, SignUpResponse);
        }catch (IOException ioReg){
            Logger.logError(ioReg);
        }
    }

    @Override
    public void onRegisterFailure(String registrationFailureMessage) {
        try {
            iSignUpView.onSignupFailure(registrationFailureMessage);
        }catch (IOException ioReg){
            Logger.logError(ioReg);
        }
    }

    @Override
    public void onGetSignUpFieldSuccess(Response<UserResponse> signUpFieldResponse) {
        // No try block here, since the view's field and state-list callbacks declare no checked
        // exception.
        iSignUpView.onGetSignUpFields(signUpFieldResponse);
    }

    @Override
    public void onGetStateListSucces(Response<UserResponse> stateListResponse) {
        iSignUpView.onStateListSuccess(stateListResponse);
    }
}

/*
 * Mediates between the forgot-password screen and its model. getEmailId first checks the address
 * itself, reporting an empty or malformed one to the view's error callbacks, and only a
 * well-formed address reaches the model, which then repeats its own checks and sends the request.
 * The model reports back through onSuccessResponse and onFailureResponse, which are forwarded
 * unchanged to the view.
 */
package com.dallevan.forgotpassword.presenter;

import android.content.Context;
import android.util.Patterns;

import com.dallevan.forgotpassword.model.ForgotPasswordModel;
import com.dallevan.forgotpassword.model.IForgotPasswordModel;
import com.dallevan.forgotpassword.views.IForgotPasswordView;
import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * Controls the Operations between Forgot Password model and view
 */

public class ForgotPasswordPresenter implements IForgotPasswordPresenter, IForgotPasswordResponsePresenter {
    private IForgotPasswordModel iForgotPasswordModel;
    private IForgotPasswordView forgotPasswordView;

    public ForgotPasswordPresenter(IForgotPasswordView forgotPasswordView) {
        this.forgotPasswordView = forgotPasswordView;
        iForgotPasswordModel = new ForgotPasswordModel(this);
    }

    @Override
    public void onSuccessResponse(boolean isSuccess, Response<UserResponse> response) {
        forgotPasswordView.onSuccess(isSuccess, response);
    }

    @Override
    public void onFailureResponse(String message) {
        forgotPasswordView.onFailure(message);
    }

    @Override
    public void getEmailId(Context context, String emailId) {
        // emailId must not be null here. The activity passes trimmed text, so input made only of
        // whitespace counts as empty.
        if (emailId.isEmpty()) {
            forgotPasswordView.onEmailIdEmpty();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
            forgotPasswordView.onInvalidEmailId();
        } else {
            iForgotPasswordModel.getEmailId(context, emailId);
        }
    }
}

/*
 * Checks an email address and, if it is present and well formed, posts it to the forgot-password
 * service while a progress dialog is shown. Validation failures and the offline state are reported
 * as short messages on the given context, and in those cases no request is made. A response with a
 * body goes to the presenter's onSuccessResponse, a bodiless response goes to
 * Utils.onSuccessError, and a transport failure goes to onFailureResponse with the throwable's
 * message.
 */
package com.dallevan.forgotpassword.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.forgotpassword.presenter.IForgotPasswordResponsePresenter;
import com.dallevan.model.UserResponse;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model for Forgot Password
 */

public class ForgotPasswordModel implements IForgotPasswordModel {
    private IForgotPasswordResponsePresenter forgotPasswordResponsePresenter;

    public ForgotPasswordModel(IForgotPasswordResponsePresenter forgotPasswordResponsePresenter) {
        this.forgotPasswordResponsePresenter = forgotPasswordResponsePresenter;
    }

    @Override
    public void getEmailId(Context context, String emailId) {
        // Emptiness is checked first, so the pattern match never runs on null or empty input. For
        // example, "" shows the email_id message and "abc" shows the valid_email_id message.
        if (isEmailNotEmpty(emailId, context)) {
            if (isEmailValid(emailId, context)) {
                callForgotPasswordApi(context, emailId);
            }
        }
    }

    private void callForgotPasswordApi(final Context context, String emailId) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("email", emailId);
        Call<UserResponse> forgotPasswordCall = AppController.getRestClient().getVplayServices().
                forgotPassword(hashMap);
        // The dialog is created before the network check but is shown only when a request is
        // actually enqueued.
        final LoadingProgressDialog progressDialog = new LoadingProgressDialog(context,
                R.style.DialogThemeProgress, true);
        if (Utils.checkNetworkAndShowDialog(context)) {
            progressDialog.showProgress();
            forgotPasswordCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // Retrofit leaves body() null for non-2xx responses. Runtime exceptions from
                    // the presenter or the view are logged, so the dialog is still cancelled
                    // afterwards.
                    if (response.body() != null) {
                        try {
                            forgotPasswordResponsePresenter.onSuccessResponse(true, response);
                        } catch (RuntimeException ex) {
                            Logger.logError(ex);
                        }
                    } else {
                        Utils.onSuccessError(context, response);
                    }
                    progressDialog.cancel();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // Cancels the dialog before notifying the presenter, which passes the message
                    // on to the view.
                    progressDialog.cancel();
                    forgotPasswordResponsePresenter.onFailureResponse(t.getMessage());
                }
            });
        } else {
            Logger.showShortMessage(context, context.getString(R.string.check_internet));
        }
    }

    private boolean isEmailValid(String emailId, Context context) {
        if (Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
            return true;
        }
        Logger.showShortMessage(context, context.getString(R.string.valid_email_id));
        return false;
    }

    private boolean isEmailNotEmpty(String emailId, Context context) {
        if (!TextUtils.isEmpty(emailId)) {
            return true;
        }
        Logger.showShortMessage(context, context.getString(R.string.email_id));
        return false;
    }
}

/*
 * Runs the OTP network requests through the shared Retrofit client and reports results to the
 * presenter passed to the constructor. Each method shows a progress dialog, enqueues an
 * asynchronous call, and dismisses the dialog on both response and failure. A non-null body goes
 * to the presenter, or, for a resend, is shown directly as a message. A null body goes to
 * Utils.onSuccessError, and transport failures become a short toast.
 */
package com.dallevan.otp.model;

import android.app.Activity;
import android.widget.Toast;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.otp.presenter.IOtpResponsePresenter;
import com.dallevan.views.LoadingProgressDialog;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpModel implements IOtpModel {

    /**
     * Receives the signup and profile results; the resend callback never reports to it.
     */
    IOtpResponsePresenter iOtpResponsePresenter;

    public OtpModel(IOtpResponsePresenter iOtpResponsePresenter) {
        this.iOtpResponsePresenter = iOtpResponsePresenter;
    }

    @Override
    public void onOtpPost(Activity activity, Map<String, String> map) {
        LoadingProgressDialog dialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
        dialog.showProgress();
        AppController.getRestClient().getVplayServices().getOtpUserDetails(map).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // Retrofit leaves the body null for non-2xx responses, so an HTTP error status
                // takes the else branch.
                if (response.body() != null) {
                    iOtpResponsePresenter.onSuccess(true, response);
                } else {
                    Utils.onSuccessError(activity, response);
                }
                // Reached on both branches, so the dialog closes whether or not a body came back.
                dialog.dismiss();
            }

            // onFailure covers problems such as no connection or a response that could not be
            // converted, not HTTP error statuses.
            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                dialog.dismiss();
                showFailure(activity, t);
            }
        });
    }

    @Override
    public void onOtpOnlyPost(Activity activity, Map<String, String> map) {
        LoadingProgressDialog dialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
        dialog.showProgress();

        AppController.getRestClient().getVplayServices().getOtpMobile(map).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.body() != null) {
                    // Only the response is handed on; the status code inside the body is checked
                    // later by the view.
                    iOtpResponsePresenter.onOtpSuccess(response);
                } else {
                    Utils.onSuccessError(activity, response);
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                dialog.dismiss();
                showFailure(activity, t);
            }
        });
    }

    @Override
    public void onResendOtp(Activity activity, String mobileNumber) {
        LoadingProgressDialog dialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
        dialog.showProgress();

        AppController.getRestClient().getVplayServices().resendOtp(mobileNumber, "normal").enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.body() != null) {
                    // A resend only toasts the server's message and reports nothing to the
                    // presenter, so the screen's state does not change.
                    Logger.showShortMessage(activity, response.body().getMessage());
                } else {
                    Utils.onSuccessError(activity,response);
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                dialog.dismiss();
                showFailure(activity, t);
            }
        });
    }

    /**
     * Toasts the throwable's localized message and falls back to toString() when that is null, so
     * an exception created without a message still shows its class name.
     */
    private static void showFailure(Activity activity, Throwable t) {
        String message = t.getLocalizedMessage();
        Toast.makeText(activity, message != null ? message : t.toString(), Toast.LENGTH_SHORT).show();
    }
}

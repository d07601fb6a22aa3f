/*
 * Runs the four subscription requests through the shared REST client and turns each Retrofit
 * result into a call on the response presenter given at construction. A response with a body goes
 * to the matching presenter method, and one without a body goes to Utils.onSuccessError. A failed
 * connectivity check is reported as the check_internet string. Three of the methods show a
 * LoadingProgressDialog while their request is in flight and close it in both the success and
 * failure callbacks.
 */
package com.dallevan.subscription.model;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.subscription.presenter.ISubscriptionResponsePresenter;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subscription Model for API Calls
 */
public class SubscriptionModel implements ISubscriptionModel {
    /**
     * Receives every result and is shared by all callbacks; it is set once in the constructor, so
     * it must be non-null before any request starts.
     */
    private ISubscriptionResponsePresenter isubscriptionResponsePresenter;

    /**
     * pass the constructor param
     *
     * @param isubscriptionResponsePresenter
     */
    public SubscriptionModel(ISubscriptionResponsePresenter isubscriptionResponsePresenter) {
        this.isubscriptionResponsePresenter = isubscriptionResponsePresenter;
    }

    /**
     * get subscriptionlist API
     *
     * @param activity
     */
    @Override
    public void getSubscriptionListFromApi(Activity activity, int userId) {
        // The call object is built before the connectivity check but is enqueued only when the
        // check passes; otherwise nothing is sent.
        Call<UserResponse> preferenceCall = AppController.getRestClient().getVplayServices().getSubscriptionList(userId);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            preferenceCall.enqueue(
                    new Callback<UserResponse>() {
                        @Override
                        public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                            // A null body, which Retrofit gives for a non-success status, is
                            // handed to Utils.onSuccessError instead of the presenter.
                            if (response.body() != null) {
                                // Exceptions thrown by the presenter or view while they handle the
                                // list are logged here, so they do not escape the Retrofit
                                // callback.
                                try {
                                    isubscriptionResponsePresenter.apiResponse(response);
                                } catch (Exception e) {
                                    Logger.logError(e);
                                }
                            } else {
                                Utils.onSuccessError(activity, response);
                            }
                        }

                        @Override
                        public void onFailure(Call<UserResponse> call, Throwable t) {
                            // A transport failure is reported with the same check_internet text as
                            // a failed connectivity check, so the receiver sees the two cases
                            // alike.
                            isubscriptionResponsePresenter.onInternetFailure(activity.getResources().
                                    getString(R.string.check_internet));
                        }
                    });
        } else {
            isubscriptionResponsePresenter.onInternetFailure(activity.getResources().
                    getString(R.string.check_internet));
        }
    }

    /**
     * put subscriptionlist API
     *
     * @param activity
     * @param subscriptionId
     * @param position
     * @param mPackageId
     */
    @Override
    public void putSubscriptionListApi(Activity activity, final Integer subscriptionId, Integer mPackageId, final int position, HashMap<String, String> map) {
        // This method does no connectivity check: the dialog is shown at once and the map is sent
        // as the request payload.
        final LoadingProgressDialog dialogLoading = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        dialogLoading.showProgress();
        AppController.getRestClient().getVplayServices().subscribePlan(map)
                .enqueue(
                        new Callback<UserResponse>() {
                            @Override
                            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                                if (response.body() != null) {
                                    // position is handed back unchanged, so the receiver can tell
                                    // which list row the response belongs to.
                                    isubscriptionResponsePresenter.onSuccessSubscriptionPresenter(response, position);
                                } else {
                                    Utils.onSuccessError(activity, response);
                                }
                                // The dialog is cancelled after the result has been dispatched, in
                                // both branches.
                                dialogLoading.cancel();
                            }

                            @Override
                            public void onFailure(Call<UserResponse> call, Throwable t) {
                                // On failure only the dialog is closed; the presenter gets no
                                // callback.
                                dialogLoading.cancel();
                            }
                        });

    }

    @Override
    public void applyCouponAPI(final Activity context, String couponCode) {
        final LoadingProgressDialog dialogLoading = new LoadingProgressDialog(context, R.style.DialogThemeProgress, true);
        dialogLoading.showProgress();
        AppController.getRestClient().getVplayServices()
                .applyCouponAPI(couponCode).enqueue(
                new Callback<UserResponse>() {
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                        // The body is serialised with Gson before the null check, so a missing
                        // body is logged as null.
                        Log.e("TAG", "applyCouponAPI: " + new Gson().toJson(response.body()));
                        if (response.body() != null) {
                            isubscriptionResponsePresenter.onSuccessApplyCouponPresenter(response);
                        } else {
                            Utils.onSuccessError(context, response);
                        }
                        dialogLoading.cancel();
                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {
                        // As with the subscribe call, a failed coupon request only closes the
                        // dialog.
                        dialogLoading.cancel();
                    }
                }
        );


    }

    /**
     * auth-profile api call
     *
     * @param activity
     */
    @Override
    public void authProfile(final Activity activity) {
        // The dialog is created up front but shown only after the connectivity check passes, so
        // none appears in the offline case.
        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().authProfile();
        if (Utils.checkNetworkAndShowDialog(activity)) {
            loadingProgressDialog.showProgress();
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            isubscriptionResponsePresenter.onAuthProfileSuccess(response);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        Utils.onSuccessError(activity, response);
                    }
                    // Closes the dialog after either the presenter or Utils.onSuccessError has
                    // handled the response.
                    loadingProgressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    loadingProgressDialog.dismiss();
                }
            });
        } else {
            // Offline, the dialog is never shown and the presenter receives the check_internet
            // text instead.
            isubscriptionResponsePresenter.onInternetFailure(activity.getResources().getString(R.string.check_internet));
        }
    }
}

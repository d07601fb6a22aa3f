/*
 * Callbacks the model uses to hand results back: one for each kind of successful request, plus two
 * failure methods that carry a message string.
 */
package com.dallevan.subscription.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface ISubscriptionResponsePresenter {
    void apiResponse(Response<UserResponse> response);
    void onSuccessSubscriptionPresenter(Response<UserResponse> response, int position);
    void onSuccessApplyCouponPresenter(Response<UserResponse> response);
    void onInternetFailure(String error);
    void onApiFailure(String error);
    void onAuthProfileSuccess(Response<UserResponse> response);
 }

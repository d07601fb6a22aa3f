/*
 * Callbacks a subscription screen implements to receive results: subscription success with a list
 * position, internet and API failure messages, profile-auth and coupon responses, each wrapping a
 * Retrofit UserResponse.
 */
package com.dallevan.subscription.view;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface ISubscriptionView {

    void subscriptionSuccess(Response<UserResponse> response, int position);
    void onInternetFailure(String message);
    void onApiFailure(String message);
    void getResponseMessage(Response<UserResponse> response);
    void onAuthProfileSuccess(Response<UserResponse> AuthResponse);
    void applyCouponSuccess(Response<UserResponse> applyCouponResponse);
}

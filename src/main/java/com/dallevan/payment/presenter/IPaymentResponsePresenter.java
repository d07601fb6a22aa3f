/*
 * Lists the callbacks that PaymentModel invokes from its request results. Each receives either the
 * raw Retrofit response when a body arrived, or a message when the device is offline or the API
 * failed.
 */
package com.dallevan.payment.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IPaymentResponsePresenter
{
    void getCardListResponse(boolean isSuccess, Response<UserResponse> userResponse);
    void addCardListResponse(boolean isSuccess, Response<UserResponse> userResponse);
    void deleteCardListResponse(boolean isSuccess, Response<UserResponse> userResponse);

    void onInternetFailure(String message);
    void onRazorPaySubscriptionCreated(Response<UserResponse> response);
    void onPaymentStored(Response<UserResponse> response,boolean isOneTime);

    void onRazorPayOrderSuccess(Response<UserResponse> response);

    void onApiFailure(String message);

    void onPaymentFailure(Response<UserResponse> response);
}

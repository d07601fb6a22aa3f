/*
 * Callbacks a payment view implements to receive the Retrofit response for card listing, adding
 * and deleting, gateway subscription or order creation, payment storage, and failures.
 */
package com.dallevan.payment.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface ICardView {

    void onSuccessGetCardList(boolean b, Response<UserResponse> response) throws IOException;

    void onSuccessAddCard(boolean b, Response<UserResponse> response) throws IOException;

    void onSuccessDeleteCard(boolean b, Response<UserResponse> response) throws IOException;

    void onInternetFailure(String message);

    void onRazorPaySubscriptionCreated(Response<UserResponse> response);

    /**
     * isOneTimePayment tells the view which flow the stored payment belongs to.
     */
    void onPaymentStored(Response<UserResponse> response, boolean isOneTimePayment);

    void onRazorPayOrderSuccess(Response<UserResponse> response);

    void onApiFailure(String message);

    void onPaymentFailure(Response<UserResponse> response);
}

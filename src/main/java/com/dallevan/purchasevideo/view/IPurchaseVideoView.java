/*
 * Declares the callbacks a purchased-video screen receives: connectivity and API failures, a page
 * of transactions, and a user-response result.
 */
package com.dallevan.purchasevideo.view;

import com.dallevan.model.TransactionResponse;
import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IPurchaseVideoView {

    void onInternetFailure(String message);

    void onApiFailure(String message);

    void onPurchaseVideoListPresenterSuccess(boolean isPagination, Response<TransactionResponse> response);

    void purchaseVideoSuccess(Response<UserResponse> response);

}

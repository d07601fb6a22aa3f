/*
 * Results coming back from the purchase model: the purchase list with a status, the purchase
 * response, and two failure messages, one for no network and one for a failed call.
 */
package com.dallevan.purchasevideo.presenter;

import com.dallevan.model.TransactionResponse;
import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface IPurchaseVideoResponsePresenter
{
    void onPurchaseVideoListSuccess(boolean status, Response<TransactionResponse> response);

    void onInternetFailure(String message);

    void onApiFailure(String message);

    void onSuccessPurchaseVideoPresenter(Response<UserResponse> response);
}

/*
 * Results the transaction model reports. The two success methods may throw IOException, which the
 * model catches and turns into onApiFailure.
 */
package com.dallevan.transactions.presenter;

import com.dallevan.model.SubscriptionEndDateResponse;
import com.dallevan.model.TransactionResponse;

import java.io.IOException;

import retrofit2.Response;

public interface ITransactionResponse {

    void onTransactionSuccess(Boolean isResult, Response<TransactionResponse> response) throws IOException;
    void onInternetFailure(String message);
    void onApiFailure(String message);
    void onGetSubscriptionEndDateResponse(Response<SubscriptionEndDateResponse> response) throws IOException;
}

/*
 * Callbacks a transaction screen implements to receive the subscription end-date response, a page
 * of transactions, and no-connection or server failure messages.
 */
package com.dallevan.transactions.view;

import com.dallevan.model.SubscriptionEndDateResponse;
import com.dallevan.model.TransactionResponse;

import retrofit2.Response;

public interface ITransactionView {
    void onGetSubscriptionEndDateResponse(Response<SubscriptionEndDateResponse> response);

    void onTransactionSuccess(Boolean isLoadMore, Response<TransactionResponse> response);

    void onInternetFailure(String msg);

    void onApiFailure(String msg);

}

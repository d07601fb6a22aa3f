/*
 * Sits between a transaction view and TransactionModel. It creates the model with itself as the
 * callback, forwards list and end-date requests with their arguments unchanged, and relays results
 * to the view. Failure messages pass straight through. Both success relays catch and log any
 * Exception from the view, so they never throw, and the model's IOException fallback to
 * onApiFailure is never triggered by view errors.
 */
package com.dallevan.transactions.presenter;

import android.app.Activity;

import com.dallevan.app.Logger;
import com.dallevan.model.SubscriptionEndDateResponse;
import com.dallevan.model.TransactionResponse;
import com.dallevan.transactions.model.TransactionModel;
import com.dallevan.transactions.view.ITransactionView;

import java.io.IOException;

import retrofit2.Response;

public class TransactionPresenter implements ITransactionPresenter,ITransactionResponse {

    private TransactionModel transactionModel;
    private ITransactionView iTransactionView;

    public TransactionPresenter(ITransactionView iTransactionView){
        this.iTransactionView = iTransactionView;
        // Passing this makes the presenter the ITransactionResponse that receives every model
        // result.
        transactionModel = new TransactionModel(this);
    }
    @Override
    public void onGetTransactionsList(Activity activity,String filter,String intialRequest,String orderByFieldName,
                                      String page,String rowsPerPage) {

        transactionModel.onGetTransactionList(activity,filter,intialRequest,orderByFieldName,page,rowsPerPage);
    }

    @Override
    public void onGetSubscriptionEndDate(Activity activity) {

        transactionModel.onGetSubscriptionEndDate(activity);
    }

    @Override
    public void onTransactionSuccess(Boolean isResult, Response<TransactionResponse> response) throws IOException {

        // Catching Exception instead of only IOException also keeps runtime errors from the view
        // out of the Retrofit callback.
        try {
            iTransactionView.onTransactionSuccess(isResult,response);
        }catch (Exception e){
            Logger.logError(e);
        }
    }

    @Override
    public void onInternetFailure(String message) {
        // The message is either the localized offline text or is not set here at all; it reaches
        // the view unchanged.
        iTransactionView.onInternetFailure(message);
    }

    @Override
    public void onApiFailure(String message) {
        iTransactionView.onApiFailure(message);
    }

    @Override
    public void onGetSubscriptionEndDateResponse(Response<SubscriptionEndDateResponse> response) throws IOException {

        try {
            // A failure in the view's handling is only logged, so the screen gets no failure
            // callback for it.
            iTransactionView.onGetSubscriptionEndDateResponse(response);
        }catch (Exception e){
            Logger.logError(e);
        }
    }
}

/*
 * Fetches a paged transaction list and the subscription end date through Retrofit and reports each
 * outcome to the ITransactionResponse given at construction. Both methods first check connectivity
 * with Utils.checkNetworkAndShowDialog. When that check fails, they report onInternetFailure with
 * a localized message and enqueue nothing. Only the list request uses a loading dialog, and every
 * branch of it dismisses that dialog. A response whose body is null reaches the listener in
 * neither method.
 */
package com.dallevan.transactions.model;

import android.app.Activity;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.SubscriptionEndDateResponse;
import com.dallevan.model.TransactionResponse;
import com.dallevan.transactions.presenter.ITransactionResponse;
import com.dallevan.views.LoadingProgressDialog;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionModel implements ITransactionModel {

    ITransactionResponse iTransactionResponse;

    public TransactionModel(ITransactionResponse iTransactionResponse) {
        this.iTransactionResponse = iTransactionResponse;
    }

    @Override
    public void onGetTransactionList(Activity activity,String filter,String intialRequest,String orderByFieldName,
                                     String page,final String rowsPerPage) {

        // Every paging and sorting value is sent as a string under these exact keys, including the
        // spelling "intialRequest".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("filter", filter);
        hashMap.put("intialRequest", intialRequest);
        hashMap.put("orderByFieldName", orderByFieldName);
        hashMap.put("page", page);
        hashMap.put("rowsPerPage", rowsPerPage);

        // Created before the network check so that the offline branch and both callbacks can
        // dismiss the same dialog.
        final LoadingProgressDialog dialogLoading = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        // The call is always built, but it is enqueued only when the check passes, so nothing is
        // sent while offline.
        Call<TransactionResponse> call = AppController.getRestClient().getVplayServices().postTransactionRequest(hashMap);
        if(Utils.checkNetworkAndShowDialog(activity)) {
            call.enqueue(new Callback<TransactionResponse>() {
                @Override
                public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {

                    // A null body, as with a non-2xx status, skips the listener, but the dialog
                    // below is still dismissed.
                    if (response.body() != null) {
                        try {
                            iTransactionResponse.onTransactionSuccess(true, response);
                        } catch (IOException e) {
                            Logger.logError(e);
                            iTransactionResponse.onApiFailure(response.message());
                        }
                    }
                    dialogLoading.dismiss();
                }

                @Override
                public void onFailure(Call<TransactionResponse> call, Throwable t) {
                    // The transport error message can be null, and it is passed on unchanged.
                    iTransactionResponse.onApiFailure(t.getMessage());
                    dialogLoading.dismiss();
                }
            });
        }else{
            // Offline path: the listener gets the localized "check internet" text and the dialog
            // is closed.
            iTransactionResponse.onInternetFailure(activity.getString(R.string.check_internet));
            dialogLoading.dismiss();
        }
    }

    @Override
    public void onGetSubscriptionEndDate(Activity activity) {

        // No loading dialog here, so this request gives no visible progress.
        Call<SubscriptionEndDateResponse> call = AppController.getRestClient().getVplayServices().getSubscriptionEndDate();
        if(Utils.checkNetworkAndShowDialog(activity)) {
            call.enqueue(new Callback<SubscriptionEndDateResponse>() {
                @Override
                public void onResponse(Call<SubscriptionEndDateResponse> call, Response<SubscriptionEndDateResponse> response) {

                    // A null body is ignored silently: neither success nor failure is reported.
                    if (response.body() != null)
                        try {
                            iTransactionResponse.onGetSubscriptionEndDateResponse(response);
                        } catch (IOException e) {
                            Logger.logError(e);
                            iTransactionResponse.onApiFailure(response.message());
                        }
                }

                @Override
                public void onFailure(Call<SubscriptionEndDateResponse> call, Throwable t) {
                    // The failure message, possibly null, goes straight to the listener.
                    iTransactionResponse.onApiFailure(t.getMessage());
                }
            });
        }else{
            iTransactionResponse.onInternetFailure(activity.getString(R.string.check_internet));
        }

    }
}

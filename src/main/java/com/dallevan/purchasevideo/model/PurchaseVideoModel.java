/*
 * Runs the purchased-video network calls through the service object from AppController's rest
 * client and reports the outcomes to an IPurchaseVideoResponsePresenter. Both calls send their
 * arguments as a string map and show a progress dialog while the asynchronous request runs. Every
 * callback path closes that dialog. The list call checks connectivity first and reports a missing
 * network to the presenter. The purchase call skips that check and hands an empty body to
 * Utils.onSuccessError instead of the presenter.
 */
package com.dallevan.purchasevideo.model;

import android.app.Activity;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.TransactionResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.purchasevideo.presenter.IPurchaseVideoResponsePresenter;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseVideoModel implements IPurchaseVideoModel
{
    private IPurchaseVideoResponsePresenter iPurchaseVideoResponsePresenter;

    public PurchaseVideoModel(IPurchaseVideoResponsePresenter iPurchaseVideoResponsePresenter)
    {
        this.iPurchaseVideoResponsePresenter = iPurchaseVideoResponsePresenter;
    }

    @Override
    public void getPurchaseVideoListFromApi(final Activity activity, String filter, String initialRequest, String orderByFieldName,
                                            String page, String rowsPerPage)
    {
        // Every value is sent as a string, so callers must pass page and rowsPerPage already
        // formatted as text; the service receives these exact key names.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("filter", filter);
        dataMap.put("intialRequest", initialRequest);
        dataMap.put("orderByFieldName", orderByFieldName);
        dataMap.put("page", page);
        dataMap.put("rowsPerPage", rowsPerPage);

        // The dialog is built before the connectivity check so that both branches below can
        // dismiss it, but it is shown only when a request actually goes out.
        final LoadingProgressDialog dialogLoading = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        Call<TransactionResponse> transactionResponseCall = AppController.getRestClient().getVplayServices()
                .getPurchaseVideoRecords(dataMap);

        // When the network check fails, no request is enqueued and the presenter receives the
        // check_internet string instead.
        if (Utils.checkNetworkAndShowDialog(activity))
        {
            dialogLoading.showProgress();
            transactionResponseCall.enqueue(new Callback<TransactionResponse>()
            {
                @Override
                public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response)
                {
                    // A response with no body, such as an HTTP error response, triggers no
                    // presenter callback; only the dialog is closed.
                    if (response.body() != null)
                    {
                        iPurchaseVideoResponsePresenter.onPurchaseVideoListSuccess(true, response);
                    }
                    dialogLoading.dismiss();
                }

                @Override
                public void onFailure(Call<TransactionResponse> call, Throwable t)
                {
                    // The throwable's message is passed on unchanged and is null when the
                    // exception carries no message.
                    iPurchaseVideoResponsePresenter.onApiFailure(t.getMessage());
                    dialogLoading.dismiss();
                }
            });
        }
        else
        {
            iPurchaseVideoResponsePresenter.onInternetFailure(activity.getString(R.string.check_internet));
            dialogLoading.dismiss();
        }
    }

    @Override
    public void purchaseVideoApi(final Activity activity, String video_slug, String price)
    {
        final LoadingProgressDialog dialogLoading = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        // Here the dialog is shown at once, before the call is built, and there is no connectivity
        // check.
        dialogLoading.showProgress();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("slug", video_slug);
        hashMap.put("price", price);

        Call<UserResponse> userResponseCall = AppController.getRestClient().getVplayServices()
                .purchaseVideoPlan(hashMap);
        userResponseCall.enqueue(new Callback<UserResponse>()
        {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response)
            {
                // A null body goes to Utils.onSuccessError together with the activity, and the
                // presenter is not called.
                if (response.body() != null)
                {
                    iPurchaseVideoResponsePresenter.onSuccessPurchaseVideoPresenter(response);
                }
                else
                {
                    Utils.onSuccessError(activity, response);
                }
                dialogLoading.cancel();
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t)
            {
                // On a transport failure the dialog is cancelled and nothing is reported to the
                // presenter.
                dialogLoading.cancel();
            }
        });
    }
}

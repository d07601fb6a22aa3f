/*
 * Carries out each payment operation as an asynchronous Retrofit call on AppController's REST
 * client and reports back to the IPaymentResponsePresenter given to the constructor. Every method
 * first asks Utils.checkNetworkAndShowDialog whether the device is online. The card operations and
 * payment storage also show a LoadingProgressDialog, which each callback closes. A response with a
 * body goes to the matching presenter method, and one without a body is handed to
 * Utils.onSuccessError. Because enqueue returns at once, presenter callbacks arrive after the
 * public method has returned, so callers must not expect a result synchronously.
 */
package com.dallevan.payment.model;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.payment.presenter.IPaymentResponsePresenter;
import com.dallevan.transactions.view.TransactionActivity;
import com.dallevan.views.LoadingProgressDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentModel implements IPaymentModel
{
    /**
     * Holds the call built by the most recent non-one-time storePaymentResponse. Each such call
     * overwrites it before enqueueing it.
     */
    Call<UserResponse> storePayment;
    /**
     * Receives every result this model produces; it is set once in the constructor.
     */
    private IPaymentResponsePresenter iPaymentResponsePresenter;


    public PaymentModel(IPaymentResponsePresenter iPaymentPresenter)
    {
        this.iPaymentResponsePresenter = iPaymentPresenter;
    }

    /**
     * Posts a new card as a form map and, when a body comes back, calls addCardListResponse with
     * true and the raw response.
     */
    @Override
    public void sentPaymentApiRequest(final Activity activity, String name, String number, String cvv, String expireDate) {

        String monthName;
        String yearName;
        HashMap<String, String> passRequest = new HashMap<>();

        // A non-empty expiry must contain a '/' with a number on each side, otherwise split or
        // parseInt throws before any request is made. An empty expiry sends empty month and year.
        if (!expireDate.equals("")) {
            String[] expireDateBuilder = expireDate.split("/");
            monthName = expireDateBuilder[0];
            yearName = expireDateBuilder[1];

            // Parsing as int and back drops leading zeros: "05/27" yields month "5" and year "27".
            monthName = String.valueOf(Integer.parseInt(monthName));
            yearName = String.valueOf(Integer.parseInt(yearName));
        } else {
            monthName = "";
            yearName = "";
        }

        // Removes all whitespace, so "1234 5678" is sent as "12345678".
        String formattedNumber = number.replaceAll("\\s+", "");

        passRequest.put("name", name);
        passRequest.put("card_number", formattedNumber);
        passRequest.put("cvv", cvv);
        passRequest.put("month", monthName);
        passRequest.put("year", yearName);
        passRequest.put("type", "credit");

        // Created before the network check so that both branches can close it, even when it was
        // never shown.
        final LoadingProgressDialog dialogLoading = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);

        if (Utils.checkNetworkAndShowDialog(activity)) {
            dialogLoading.showProgress();
            Call<UserResponse> listCall = AppController.getRestClient().getVplayServices().postPaymentRequest(passRequest);
            listCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // Retrofit leaves body() null for non-2xx responses as well as for empty ones,
                    // so both cases go to onSuccessError.
                    if (response.body()!= null) {
                        iPaymentResponsePresenter.addCardListResponse(true, response);
                    }
                    else
                    {
                        Utils.onSuccessError(activity, response);
                    }
                    dialogLoading.cancel();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // A transport failure only closes the dialog; the presenter hears nothing.
                    dialogLoading.cancel();
                }
            });
        } else {
            // When offline, the presenter gets the check_internet string instead of a response.
            iPaymentResponsePresenter.onInternetFailure(activity.getString(R.string.check_internet));
            dialogLoading.dismiss();
        }

    }
    /**
     * Fetches the saved cards and passes a response that has a body to getCardListResponse.
     */
    @Override
    public void getCardListApi(final Activity cardActivity) {

        final LoadingProgressDialog dialogLoadingCard = new LoadingProgressDialog(cardActivity, R.style.DialogThemeProgress, true);

        if (Utils.checkNetworkAndShowDialog(cardActivity)) {
            dialogLoadingCard.showProgress();
            Call<UserResponse> listCall = AppController.getRestClient().getVplayServices().getCardList();
            listCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        // Catching RuntimeException from the presenter and view chain keeps the
                        // dismiss below from being skipped.
                        try {
                            iPaymentResponsePresenter.getCardListResponse(true, response);
                        }
                        catch (RuntimeException re){
                            Logger.logError(re);
                        }
                    }
                    else
                    {
                        Utils.onSuccessError(cardActivity,response);
                    }

                    dialogLoadingCard.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    dialogLoadingCard.dismiss();
                }
            });
        } else {
            iPaymentResponsePresenter.onInternetFailure(cardActivity.getString(R.string.check_internet));
            dialogLoadingCard.dismiss();
        }

    }
    /**
     * Deletes the card with the given id. Unlike the add and list calls, the offline case shows a
     * short message directly rather than going through the presenter, and it creates no visible
     * dialog.
     */
    @Override
    public void deleteCardApi(final Activity activityDeleteCard, int cardId) {
        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(activityDeleteCard, R.style.DialogThemeProgress, true);
        if (Utils.checkNetworkAndShowDialog(activityDeleteCard)) {
            loadingProgressDialog.showProgress();
            Call<UserResponse> listCall = AppController.getRestClient().getVplayServices().deleteCard(cardId);
            listCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, final Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            iPaymentResponsePresenter.deleteCardListResponse(true, response);
                        }
                        catch (RuntimeException re){
                            Logger.logError(re);
                        }
                    }
                    else
                    {
                        Utils.onSuccessError(activityDeleteCard,response);
                    }
                    loadingProgressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    loadingProgressDialog.dismiss();
                }
            });
        } else {
            Logger.showShortMessage(activityDeleteCard,
                    activityDeleteCard.getString(R.string.check_internet));
        }
    }

    /**
     * Picks the recurring method sent to the server: isUpi wins over isCard. For example,
     * isUpi=true with isCard=true sends "upi-recurring", and both false sends
     * "emandate-recurring". No progress dialog is shown, so the caller owns any loading UI.
     */
    @Override
    public void createRazorPaySubscription(final Activity activity, String optionalParam, int count, int planAmount, String planName, String planType, boolean isCard, boolean isUpi) {
        Logger.logInfo("createRazorPaySubscription ... planId : "+optionalParam+" totalCount : "+count+" amount : "+planAmount +" duration : "+planType);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            final Call<UserResponse> userResponseCall;
            if (isUpi) {
                userResponseCall = AppController.getRestClient().getVplayServices().createRazorPaySubscription(optionalParam, planAmount, planName, planType, "upi-recurring");
            }else if (isCard) {
                userResponseCall = AppController.getRestClient().getVplayServices().createRazorPaySubscription(optionalParam, planAmount, planName, planType, "card-recurring");
            }else {
                userResponseCall = AppController.getRestClient().getVplayServices().createRazorPaySubscription(optionalParam, planAmount, planName, planType, "emandate-recurring");
            }
            userResponseCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            iPaymentResponsePresenter.onRazorPaySubscriptionCreated(response);
                        }
                        catch (RuntimeException re){
                            Logger.logError(re);
                            iPaymentResponsePresenter.onApiFailure(response.message());
                        }

                    }else{
                        // Error responses are both shown by Utils and reported to the presenter.
                        Utils.onSuccessError(activity,response);
                        iPaymentResponsePresenter.onApiFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    Logger.logInfo("storePaymentResponse ... call : "+ t.getLocalizedMessage());
                }
            });
        } else {
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
        }
    }

    /**
     * When isOneTime is true, no request is made: a success toast is shown, TransactionActivity
     * opens with "subscription"=true, and this activity finishes. Otherwise the map is posted with
     * storeCustomPaymentResponse and the result goes to onPaymentStored.
     */
    @Override
    public void storePaymentResponse(final Activity activity, HashMap<String, String> response, final boolean isOneTime) {
        final LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        if (Utils.checkNetworkAndShowDialog(activity)) {
            loadingProgressDialog.showProgress();
            if(isOneTime){
                //Payment storage optional function if One time payment then no need to check any data is correct or not after transaction
                Toast.makeText(activity, activity.getString(R.string.payment_success), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, TransactionActivity.class);
                intent.putExtra("subscription",true);
                // If TransactionActivity is already in the task, the activities above it are
                // cleared instead of a second copy being stacked.
                intent.addFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                loadingProgressDialog.dismiss();
                return;
            }else{
                storePayment = AppController.getRestClient().getVplayServices().storeCustomPaymentResponse(response);
            }
            // Reached only on the non-one-time path, after storePayment has been assigned.
            storePayment.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            // isOneTime is always false here, because the true branch returned
                            // before the enqueue.
                            iPaymentResponsePresenter.onPaymentStored(response,isOneTime);
                        }
                        catch (RuntimeException re){
                            Logger.logError(re);
                        }
                    }else{
                        Utils.onSuccessError(activity,response);
                    }
                    loadingProgressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    Logger.logInfo("storePaymentResponse ... call : "+ t.getLocalizedMessage());
                    loadingProgressDialog.dismiss();
                }
            });
        } else {
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
        }

    }

    /**
     * The amount is parsed with Integer.parseInt before the request is built, so a value such as
     * "99.00" throws NumberFormatException. A response with a body goes to onRazorPayOrderSuccess,
     * and a missing body goes to both onSuccessError and onApiFailure.
     */
    @Override
    public void getRazorPayOrderId(final Activity activity, String amount, String planName, String optionalParam) {
        if (Utils.checkNetworkAndShowDialog(activity)) {
            Call<UserResponse> userResponseCall = AppController.getRestClient().getVplayServices().getRazorPayOrderId(Integer.parseInt(amount), optionalParam, planName);
            userResponseCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            iPaymentResponsePresenter.onRazorPayOrderSuccess(response);
                        }
                        catch (RuntimeException re){
                            Logger.logError(re);
                            iPaymentResponsePresenter.onApiFailure(response.message());
                        }
                    }else{
                        Utils.onSuccessError(activity,response);
                        iPaymentResponsePresenter.onApiFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    Logger.logInfo("getRazorPayOrderId ... call : "+ t.getLocalizedMessage());
                }
            });
        } else {
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
        }
    }

    @Override
    public void storePaymentFailure(Activity activity, String optionalParam, boolean isOneTimePayment, String planName) {
        if (!Utils.checkNetworkAndShowDialog(activity)) {
            Logger.showShortMessage(activity, activity.getString(R.string.check_internet));
        }
    }
}

/*
 * Links the card screen (ICardView) and PaymentModel. Request methods pass their arguments
 * unchanged to the model. Response methods, which the model calls from its Retrofit callbacks,
 * pass results on to the view. The presenter creates its own model and registers itself as that
 * model's callback target, so one instance handles both directions for one view. It keeps no state
 * besides these two references.
 */
package com.dallevan.payment.presenter;

import android.app.Activity;

import com.dallevan.app.Logger;
import com.dallevan.model.UserResponse;
import com.dallevan.payment.model.IPaymentModel;
import com.dallevan.payment.model.PaymentModel;
import com.dallevan.payment.view.ICardView;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

public class PaymentPresenter implements IPaymentPresenter,IPaymentResponsePresenter
{
    ICardView cardView;
    private IPaymentModel iPaymentModel;

    /**
     * PaymentModel's constructor only stores this reference, so the presenter is not called back
     * until a request has been enqueued.
     */
    public PaymentPresenter(ICardView cardView)
    {
        this.cardView=cardView;
        iPaymentModel=new PaymentModel(this);
    }
    @Override
    public void sendPaymentDatas(Activity activity, String name, String number, String cvv, String expireDate) {
        iPaymentModel.sentPaymentApiRequest(activity,name,number,cvv,expireDate);
    }

    @Override
    public void getCardList(Activity activity)
    {
        iPaymentModel.getCardListApi(activity);
    }

    @Override
    public void deleteCard(Activity activity, int cardId)
    {
        iPaymentModel.deleteCardApi(activity, cardId);
    }

    @Override
    public void createRazorPaySubscription(Activity activity, String discountPlanId, int count, int planAmount, String planName, String planType, boolean isCard, boolean isUpi) {
        iPaymentModel.createRazorPaySubscription(activity, discountPlanId, count, planAmount, planName, planType, isCard, isUpi);
    }

    @Override
    public void storePaymentResponse(Activity activity, HashMap<String,String> response, boolean requestCode) {
        iPaymentModel.storePaymentResponse(activity,response,requestCode);
    }

    /**
     * Arguments pass by position. The second becomes the model's amount, which it parses as an
     * int, the third its planName, and the fourth its last parameter, whatever names they carry
     * here.
     */
    @Override
    public void getRazorPayOrderId(Activity activity, String optionalParam, String planType, String planName) {
        iPaymentModel.getRazorPayOrderId(activity,optionalParam,planType, planName);
    }

    @Override
    public void storePaymentFailure(Activity activity, String planAmount, boolean requestCode, String planName) {
        iPaymentModel.storePaymentFailure(activity,planAmount, requestCode, planName);
    }

    /**
     * An IOException from the view's handler is logged and swallowed here. A RuntimeException
     * passes up to the model's callback, which logs it for this call.
     */
    @Override
    public void getCardListResponse(boolean isSuccess, Response<UserResponse> userResponse) {
        try {
            cardView.onSuccessGetCardList(isSuccess,userResponse);
        } catch (IOException e) {
           Logger.logError(e);
        }
    }

    @Override
    public void addCardListResponse(boolean isSuccess, Response<UserResponse> userResponse) {
        try {
            cardView.onSuccessAddCard(isSuccess,userResponse);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void deleteCardListResponse(boolean isSuccess, Response<UserResponse> userResponse) {
        try {
            cardView.onSuccessDeleteCard(isSuccess,userResponse);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onInternetFailure(String message) {
        cardView.onInternetFailure(message);
    }

    @Override
    public void onRazorPaySubscriptionCreated(Response<UserResponse> response) {
        cardView.onRazorPaySubscriptionCreated(response);
    }

    /**
     * isOneTime is false whenever this is reached, because the model's one-time path returns
     * before making any request.
     */
    @Override
    public void onPaymentStored(Response<UserResponse> response,boolean isOneTime) {
        cardView.onPaymentStored(response,isOneTime);
    }

    @Override
    public void onRazorPayOrderSuccess(Response<UserResponse> response) {
        cardView.onRazorPayOrderSuccess(response);
    }

    @Override
    public void onApiFailure(String message) {
        cardView.onApiFailure(message);
    }

    @Override
    public void onPaymentFailure(Response<UserResponse> response) {
        cardView.onPaymentFailure(response);
    }
}

/*
 * Lists the requests the card screen makes. PaymentPresenter passes each one to the IPaymentModel
 * method with the same purpose, keeping the argument order, so the position of each argument
 * matters more than its name.
 */
package com.dallevan.payment.presenter;

import android.app.Activity;

import java.util.HashMap;

public interface IPaymentPresenter {

    void sendPaymentDatas(Activity activity, String name, String number, String cvv, String expireDate);

    void getCardList(Activity activity);

    void deleteCard(Activity activity, int id);

    void createRazorPaySubscription(Activity activity, String discountPlanId, int count, int planAmount, String planName, String planType, boolean isCard, boolean isUpi);

    void storePaymentResponse(Activity activity, HashMap<String, String> response, boolean requestCode);

    void getRazorPayOrderId(Activity activity, String planAmount, String planName, String planType);

    void storePaymentFailure(Activity activity, String planAmount, boolean requestCode, String planName);
}

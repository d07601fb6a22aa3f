/*
 * Requests the view can make of the subscription presenter; each call returns at once, and its
 * outcome arrives later through the presenter's result callbacks.
 */
package com.dallevan.subscription.presenter;

import android.app.Activity;

import java.util.HashMap;

/**
 * interface Subscription Presenter
 */
public interface ISubscriptionPresenter {
    void getSubscriptionList(Activity activity, int userId);
    void putSubscriptionData(Activity activity, Integer subscriptionId, Integer mPackageId, int position, HashMap<String, String> map);
    void applyCouponAPI(Activity activity, String couponCode);
    void authProfile(Activity activity);
}

/*
 * Contract for the subscription network calls; each method starts a request, and its result comes
 * back later through the presenter callback rather than as a return value.
 */
package com.dallevan.subscription.model;

import android.app.Activity;

import java.util.HashMap;

public interface ISubscriptionModel{
    void getSubscriptionListFromApi(Activity activity, int userId);
    void putSubscriptionListApi(Activity context, Integer npackage_id, Integer payment_id, int position, HashMap<String, String> map);
    void applyCouponAPI(Activity context, String couponCode);
    void authProfile(Activity activity);
}

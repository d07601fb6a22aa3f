/*
 * Sits between the subscription view and SubscriptionModel: request calls from the view are passed
 * straight to the model, and the model's result callbacks are passed straight to the view. It
 * creates its own SubscriptionModel with itself as the response target, so each presenter owns one
 * model and every result flows back through it.
 */
package com.dallevan.subscription.presenter;

import android.app.Activity;

import com.dallevan.model.UserResponse;
import com.dallevan.subscription.model.ISubscriptionModel;
import com.dallevan.subscription.model.SubscriptionModel;
import com.dallevan.subscription.view.ISubscriptionView;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Subscription Presenter
 *
 */
public class SubscriptionPresenter implements ISubscriptionPresenter, ISubscriptionResponsePresenter {
    /**
     * The target for every result; it is fixed at construction.
     */
    private ISubscriptionView isubscriptionview;
    private ISubscriptionModel isubscriptionModel;
    private SubscriptionActivity subscriptionFragment;

    /**
     * pass the constructor param
     *
     * @param isubscriptionview
     */
    public SubscriptionPresenter(ISubscriptionView isubscriptionview) {
        this.isubscriptionview = isubscriptionview;
        this.subscriptionFragment = subscriptionFragment;
        // Passing this makes the presenter the model's ISubscriptionResponsePresenter, which
        // closes the loop from request to response.
        isubscriptionModel = new SubscriptionModel(this);
    }

    /**
     * get subscriptionlist API
     *
     * @param activity
     * @param userId
     */
    @Override
    public void getSubscriptionList(Activity activity, int userId) {
        isubscriptionModel.getSubscriptionListFromApi(activity, userId);
    }

    /**
     * put subscriptionlist API
     *
     * @param activity
     * @param subscriptionId
     * @param position
     * @param mPackageId
     */
    @Override
    public void putSubscriptionData(Activity activity, Integer subscriptionId, Integer mPackageId, int position, HashMap<String, String> map) {
        // The map is the request payload, and position travels with the request so that the
        // success callback can return it.
        isubscriptionModel.putSubscriptionListApi(activity, subscriptionId, mPackageId, position, map);
    }

    @Override
    public void applyCouponAPI(Activity activity, String couponMessage) {
        isubscriptionModel.applyCouponAPI(activity, couponMessage);
    }

    /**
     * auth-profile api call
     *
     * @param activity
     */
    @Override
    public void authProfile(Activity activity) {
        isubscriptionModel.authProfile(activity);
    }

    /**
     * response via value
     *
     * @param response
     */
    @Override
    public void apiResponse(Response<UserResponse> response) {
        // The model calls this only for a response with a body, from inside its try block, so
        // exceptions thrown by the view here are logged rather than propagated.
        isubscriptionview.getResponseMessage(response);
    }

    /**
     * subscription success responce
     *
     * @param response
     * @param subscriptionId
     */
    @Override
    public void onSuccessSubscriptionPresenter(Response<UserResponse> response, int subscriptionId) {
        // The int received here is the position given to putSubscriptionData, forwarded to the
        // view unchanged.
        isubscriptionview.subscriptionSuccess(response, subscriptionId);
    }

    @Override
    public void onSuccessApplyCouponPresenter(Response<UserResponse> response) {
        isubscriptionview.applyCouponSuccess(response);
    }

    /**
     * internet failure
     *
     * @param error
     */
    @Override
    public void onInternetFailure(String error) {
        // Carries the model's check_internet text, which it sends for an offline list or profile
        // call and for a transport failure of the list call.
        isubscriptionview.onInternetFailure(error);
    }

    /**
     * except internet failure
     *
     * @param error
     */
    @Override
    public void onApiFailure(String error) {
        isubscriptionview.onApiFailure(error);
    }

    /**
     * get the response auth profile
     *
     * @param response
     */
    @Override
    public void onAuthProfileSuccess(Response<UserResponse> response) {
        // As with apiResponse, this runs inside the model's try block, so exceptions thrown by the
        // view are logged.
        isubscriptionview.onAuthProfileSuccess(response);
    }
}

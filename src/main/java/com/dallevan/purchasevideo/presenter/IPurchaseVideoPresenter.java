/*
 * Requests a purchased-video screen can make: fetch a filtered, ordered page of purchases, or buy
 * a video at a given price.
 */
package com.dallevan.purchasevideo.presenter;

import android.app.Activity;

public interface IPurchaseVideoPresenter
{
    void getPurchasedVideoList(Activity activity, String filter, String initialRequest, String orderByFieldName, String page,
                               String rowsPerPage);

    void purchaseVideo(Activity activity, String videoId, String price);
}

/*
 * Model contract for fetching a page of purchased-video records and for buying one video at a
 * given price.
 */
package com.dallevan.purchasevideo.model;

import android.app.Activity;

public interface IPurchaseVideoModel
{
    void getPurchaseVideoListFromApi(Activity activity, String filter, String initialRequest, String orderBy, String page,
                                     String rowsPerPage);

    void purchaseVideoApi(Activity activity, String video_slug, String price);
}

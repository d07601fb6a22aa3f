/*
 * Requests the home screen's view can make of its presenter; each one carries the Activity or
 * Context that the request needs.
 */
package com.dallevan.home.presenter;

import android.app.Activity;
import android.content.Context;

public interface IHomePresenter {


    void onFollow(Activity mContext, int itemToFollow, int itemPosition);

    void onUnFollow(Activity mContext, int itemToFollow, int itemPosition);

    void addToFavouriteApiRequest(Activity mContext, int VideoId, boolean isFav);

    void favouriteCategoryApiRequest(Activity mContext, int VideoId, boolean isFav);

    void onLoadHomePageResult(Context context);


}

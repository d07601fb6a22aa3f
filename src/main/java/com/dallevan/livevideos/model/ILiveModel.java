/*
 * Model contract to fetch the live page and load further live items.
 */
package com.dallevan.livevideos.model;

import android.app.Activity;
import android.content.Context;

public interface ILiveModel {
    void onGetLivePage(Context context);
    void onLiveLoadMoreData(Activity activity, int position);
}

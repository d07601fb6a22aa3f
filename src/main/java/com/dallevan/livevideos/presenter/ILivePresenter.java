/*
 * Presenter contract to request the live page and load more items.
 */
package com.dallevan.livevideos.presenter;

import android.app.Activity;
import android.content.Context;

public interface ILivePresenter {
    void onLiveResult(Context context);
    void onLiveLoadMore(Activity context, int position);
}

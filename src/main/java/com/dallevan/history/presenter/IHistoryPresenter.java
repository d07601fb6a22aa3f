/*
 * Entry points the view calls to load a history page or to remove one or all history entries.
 */
package com.dallevan.history.presenter;

import android.app.Activity;
import android.content.Context;

public interface IHistoryPresenter
{
    void onGetVideos(Activity activity,String videoType,int page);
    void onRemoveFromHistoryList(Context activity , int position , String videoId,Boolean clearAll);
}

package com.dallevan.history.model;

import android.app.Activity;
import android.content.Context;

public interface IHistoryModel
{
    /**
     * page is the page number to fetch, starting at 1.
     */
    void onGetVideoType(Activity activity, String videoType,int page);
    /**
     * videoId is ignored when clearAll is true.
     */
    void removeFromHistory(Context activity,int position,String videoId,Boolean clearAll);
}

/*
 * Declares the calls the detail view makes on its presenter: a sorted, paged video list, removal
 * of one history entry or the whole history, and paged story and short lists.
 */
package com.dallevan.subcategoriesdetail.presenter;

import android.app.Activity;
import android.content.Context;

public interface ISubCatDetailPresenter {

    void onGetVideos(Activity activity, String videoId, int pageNumber, String sortValue);
    void onRemoveFromHistoryList(Context activity, int adapterPosition, String videoId, Boolean isClear);

    void onGetStoryMoreList(Activity activity, String videoId, int pageNumber);

    void onGetShortMoreList(Activity activity, String videoId, int pageNumber);
}

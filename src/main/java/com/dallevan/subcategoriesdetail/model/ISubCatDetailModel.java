/*
 * Declares the requests the sub-category detail screen can make: a sorted, paged video list, a
 * web-series category section by offset, removal of one or all history entries, and paged story
 * and short lists.
 */
package com.dallevan.subcategoriesdetail.model;

import android.app.Activity;
import android.content.Context;

public interface ISubCatDetailModel {

    void onGetVideoType(Activity activity, String sub_category_id, int pageNumber, String sortValue);

    void onGetWebSeriesCategorySection(Activity activity,String catId, int offset, String section);

    void removeFromHistory(Context activity, int position, String videoId, Boolean clearAll);

    void onGetStoryMoreList(Activity activity, String videoId, int pageNumber);

    void onGetShortMoreList(Activity activity, String videoId, int pageNumber);

}

/*
 * Starts the subcategory list request and paged load-more video requests.
 */
package com.dallevan.subcategory.model;

import android.content.Context;

public interface ISubCategoryApiModel {

    void onGetSubcategoryList(Context context, String categoryId, String isWebSeries, String section);

    void getVideosLoadMore(Context context, String type, String category, String genre, int pageNo, String isWebSeries);

}

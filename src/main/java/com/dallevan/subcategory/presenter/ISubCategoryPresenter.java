/*
 * Requests a view makes of the subcategory presenter: fetch the subcategory list, or load a
 * further page of videos.
 */
package com.dallevan.subcategory.presenter;

import android.content.Context;

public interface ISubCategoryPresenter {

    void getSubCategoryList(Context activity, String categoryId, String isWebSeries, String section);

    void getVideosLoadMore(Context activity, String type, String category, String genre, int pageNo, String isWebSeries);

}

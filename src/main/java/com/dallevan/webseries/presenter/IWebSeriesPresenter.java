/*
 * Declares the web series requests a view asks its presenter for; each takes the calling Activity
 * and returns nothing, so results must come back through separate callbacks.
 */
package com.dallevan.webseries.presenter;

import android.app.Activity;

/**
 * It is an interface used to get data between models
 */

public interface IWebSeriesPresenter {

    void onGetWebseriesDetail(Activity activity, String webseriesId);

    void onSeasonSelection(Activity activity, String videoId, String series_id,int pageNo);
    void onGetWebSeriesCategorySection(Activity activity, String categoryName, int currentPage,String section);
    void onLoadMoreWebSeriesCategorySection(Activity activity, String categoryName, int currentPage,String section,String genre);
}

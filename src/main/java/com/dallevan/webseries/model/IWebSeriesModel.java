/*
 * Declares the four web series requests a model can issue; each takes the calling Activity and
 * returns nothing, so an implementation has to report its results through callbacks.
 */
package com.dallevan.webseries.model;

import android.app.Activity;

/**
 * It is an interface used in implementation with presenter
 */

public interface IWebSeriesModel {

    void onGetWebseriesDetail(Activity activity, String webseriesId);

    void onSeasonSelection(Activity activity, String videoId, String series_id, int pageNo);

    void onGetWebSeriesCategorySection(Activity activity, String categoryName, int currentPage,String section);

    void onLoadMoreWebSeriesCategorySection(Activity activity, String categoryName, int currentPage,String section,String genre);

}

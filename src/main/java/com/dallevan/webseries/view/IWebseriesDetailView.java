/*
 * Callbacks a presenter invokes on the web series detail screen: success results carry the
 * Retrofit response, while failures pass an error message and, for API errors, the HTTP status
 * code.
 */
package com.dallevan.webseries.view;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * Interface actions to for the view
 *
 */
public interface IWebseriesDetailView {

    void onWebSeriesDetailSuccess(Response<UserResponse> response);

    void onSeasonListSuccess(Response<UserResponse> response);

    void onWebSeriesCategorySuccess(Response<UserResponse> response,String type);

    void onLoadMoreCategorySuccess(Response<UserResponse> response, String mCategoryType);

    void onInternetFailure(String error);

    void onApiFailure(String error,int responseCode);
}

package com.dallevan.webseries.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

/**
 * It is an interface used to get response from retrofit to view
 */

public interface IWebseriesResponsePresenter {

    void onWebSeriesDetailSuccess(Response<UserResponse> response);

    void onSeasonListSuccess(Response<UserResponse> response);

    void onInternetFailure(String message);

    /**
     * status_code is the HTTP code when a response arrived, or 0 when the request failed without
     * one.
     */
    void onApiFailure(String  message, int status_code);

    void onWebSeriesCategorySuccess(Response<UserResponse> response,String section);

    void onLoadMoreSuccess(Response<UserResponse> response,String section);

}

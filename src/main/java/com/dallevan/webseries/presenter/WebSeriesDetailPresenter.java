/*
 * Connects a web series detail view to WebSeriesModel in both directions. Requests from the view
 * go straight to the model, which is created in the constructor with this presenter as its result
 * receiver. Each result the model reports is passed unchanged to the view. The presenter keeps no
 * state besides the two references.
 */
package com.dallevan.webseries.presenter;

import android.app.Activity;

import com.dallevan.model.UserResponse;
import com.dallevan.webseries.model.IWebSeriesModel;
import com.dallevan.webseries.model.WebSeriesModel;
import com.dallevan.webseries.view.IWebseriesDetailView;

import retrofit2.Response;

/**
 * It is a class which implements the two interfaces, IWebSeriesPresenter and IWebseriesResponsePresenter
 */

public class WebSeriesDetailPresenter implements IWebSeriesPresenter, IWebseriesResponsePresenter {


    private IWebseriesDetailView webseriesDetailView;
    private IWebSeriesModel webSeriesModel;

    /**
     * Passing this to the model closes the loop, so model callbacks come back to this object and
     * then go on to the view.
     */
    public WebSeriesDetailPresenter(IWebseriesDetailView iDetailView) {
        this.webseriesDetailView = iDetailView;
        this.webSeriesModel = new WebSeriesModel(this);
    }

    @Override
    public void onGetWebseriesDetail(Activity activity, String webseriesId) {

        webSeriesModel.onGetWebseriesDetail(activity,webseriesId);

    }

    @Override
    public void onSeasonSelection(Activity activity, String videoId, String series_id, int pageNo) {

        webSeriesModel.onSeasonSelection(activity,videoId,series_id,pageNo);
    }

    @Override
    public void onGetWebSeriesCategorySection(Activity activity, String categoryName, int currentPage,String section) {
        webSeriesModel.onGetWebSeriesCategorySection(activity,categoryName,currentPage,section);
    }

    /**
     * sectionName and genreId become the model's section and genre; section "1" chooses the
     * category endpoint, and any other value chooses the genre one.
     */
    @Override
    public void onLoadMoreWebSeriesCategorySection(Activity activity, String categoryName, int currentPage, String sectionName,String genreId) {
        webSeriesModel.onLoadMoreWebSeriesCategorySection(activity,categoryName,currentPage,sectionName,genreId);
    }

    @Override
    public void onWebSeriesDetailSuccess(Response<UserResponse> response) {
        webseriesDetailView.onWebSeriesDetailSuccess(response);

    }

    @Override
    public void onSeasonListSuccess(Response<UserResponse> response) {
        webseriesDetailView.onSeasonListSuccess(response);

    }

    @Override
    public void onInternetFailure(String message) {

        webseriesDetailView.onInternetFailure(message);
    }

    /**
     * status_code is the HTTP code for a response without a body, or 0 when no response arrived.
     */
    @Override
    public void onApiFailure(String message, int status_code) {

        webseriesDetailView.onApiFailure(message,status_code);
    }


    @Override
    public void onWebSeriesCategorySuccess(Response<UserResponse> response, String section) {

        webseriesDetailView.onWebSeriesCategorySuccess(response,section);
    }

    /**
     * This is forwarded to the view's onLoadMoreCategorySuccess, whose name differs from this
     * callback's name.
     */
    @Override
    public void onLoadMoreSuccess(Response<UserResponse> response, String section) {
        webseriesDetailView.onLoadMoreCategorySuccess(response,section);
    }
}

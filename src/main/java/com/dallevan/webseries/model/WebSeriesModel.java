/*
 * Runs the web series network requests through the shared Retrofit client and reports each outcome
 * to the presenter given at construction. Each method builds a Retrofit call, and three of the
 * four first run Utils.checkNetworkAndShowDialog, reporting onInternetFailure when it returns
 * false. Calls are enqueued, so results arrive later in Retrofit callbacks. There, a success or
 * failure is passed to the presenter and the method's LoadingProgressDialog is dismissed.
 * onSeasonSelection is the only method that calls showProgress on its dialog.
 */
package com.dallevan.webseries.model;

import android.app.Activity;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.views.LoadingProgressDialog;
import com.dallevan.webseries.presenter.IWebseriesResponsePresenter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * It is a class which implements the interface IWebSeriesModel
 */

public class WebSeriesModel implements IWebSeriesModel {

    /**
     * Receives every result; it is set once in the constructor and read from the Retrofit
     * callbacks.
     */
    IWebseriesResponsePresenter iWebseriesResponsePresenter;

    /**
     * Constructor
     * @param iWebseriesResponsePresenter
     */
    public WebSeriesModel(IWebseriesResponsePresenter iWebseriesResponsePresenter) {
        this.iWebseriesResponsePresenter = iWebseriesResponsePresenter;
    }

    @Override
    public void onGetWebseriesDetail(Activity activity, String webseriesId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("filter", webseriesId);

        final LoadingProgressDialog dialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        // The call is built here but only enqueued if the network check passes; otherwise it is
        // never sent. webseriesId goes straight to getWebSeries.
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().getWebSeries(webseriesId);


        if (Utils.checkNetworkAndShowDialog(activity)) {

            // enqueue sends the request off the main thread, and on Android Retrofit delivers
            // these callbacks on the main thread, so the presenter and the dialog can be touched
            // here.
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

                    if (response.body()!=null)
                        iWebseriesResponsePresenter.onWebSeriesDetailSuccess(response);
                    else {
                        // Retrofit leaves body() null for a non-2xx reply, so for example an HTTP
                        // 500 reaches the presenter as "API failed" with code 500.
                        iWebseriesResponsePresenter.onApiFailure("API failed", response.raw().code());
                    }


                     dialog.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {

                    // onFailure means no HTTP response arrived (a network error or a conversion
                    // failure), so the status code argument is 0.
                    iWebseriesResponsePresenter.onApiFailure(t.getMessage(), 0);
                     dialog.dismiss();

                }
            });
        } else {
            // Offline path: the presenter gets the check_internet text and the dialog is dismissed
            // without any request being made.
            iWebseriesResponsePresenter.onInternetFailure(activity.getString(R.string.check_internet));
            dialog.dismiss();
        }

    }

    @Override
    public void onSeasonSelection(Activity activity, String videoId, String series_id, int pageNo) {

        final LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(
                activity, R.style.DialogThemeProgress, false);
        // No network check comes before this request, so the call is enqueued whenever the method
        // runs.
        loadingProgressDialog.showProgress();

        AppController.getRestClient()
                .getVplayServices()
                .getWebSeasonRelated(videoId, series_id, pageNo)
                .enqueue(new Callback<UserResponse>() {
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

                        // The response reaches the presenter without a body check, so
                        // onSeasonListSuccess can receive a response whose body is null.
                        iWebseriesResponsePresenter.onSeasonListSuccess(response);
                        loadingProgressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {
                        // On failure the presenter is notified and the dialog is closed.
                        iWebseriesResponsePresenter.onApiFailure(t.getMessage(), 0);
                        loadingProgressDialog.dismiss();

                    }
                });

    }

    @Override
    public void onGetWebSeriesCategorySection(Activity activity, String categoryName, int currentPage,String section) {
        final LoadingProgressDialog dialogLoading = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);

        // section is also handed back with the success, so the caller can tell which section the
        // returned page belongs to.
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().getWebSeriesCategory(categoryName, currentPage,section);


        if (Utils.checkNetworkAndShowDialog(activity)) {

            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

                    // A null body is reported as a failure with the HTTP status code.
                    if (response.body() != null)
                        iWebseriesResponsePresenter.onWebSeriesCategorySuccess(response, section);
                    else
                        iWebseriesResponsePresenter.onApiFailure("API failed", response.raw().code());


                    dialogLoading.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {

                        iWebseriesResponsePresenter.onApiFailure(t.getMessage(),0);

                        dialogLoading.dismiss();

                }
            });
        } else {
            iWebseriesResponsePresenter.onInternetFailure(activity.getString(R.string.check_internet));
            dialogLoading.dismiss();
        }
    }

    @Override
    public void onLoadMoreWebSeriesCategorySection(Activity activity, String categoryName, int currentPage, String section, String genre) {
        final LoadingProgressDialog dialogLoading = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, true);
        Call<UserResponse> call;
        // "1".equals also sends a null section down the genre path. Example: section "1" gives
        // getWebSeriesCategory(categoryName, page, "1"); section "2" gives
        // getWebSeriesGenreLoadMore("genre", page, categoryName, genre).
        if ("1".equals(section))
        {
        call = AppController.getRestClient().getVplayServices().getWebSeriesCategory(categoryName, currentPage,section);
        }else {
            call= AppController.getRestClient().getVplayServices().getWebSeriesGenreLoadMore("genre", currentPage,categoryName,genre);
        }




        if (Utils.checkNetworkAndShowDialog(activity)) {

            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

                    if (response.body() != null)
                        iWebseriesResponsePresenter.onLoadMoreSuccess(response, section);
                    else
                        iWebseriesResponsePresenter.onApiFailure("API failed", response.raw().code());


                    dialogLoading.dismiss();
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {

                    iWebseriesResponsePresenter.onApiFailure(t.getMessage(),0);

                    dialogLoading.dismiss();

                }
            });
        } else {
            // Same offline handling as the first page: nothing is sent and the dialog is
            // dismissed.
            iWebseriesResponsePresenter.onInternetFailure(activity.getString(R.string.check_internet));
            dialogLoading.dismiss();
        }

    }
}

/*
 * Sends subcategory requests through the app's Retrofit client and reports each outcome to the
 * presenter given at construction. Each method first checks the network. If that check fails, it
 * reports an internet failure with a localized message and makes no call. Calls are enqueued, so
 * results arrive later through the callback. A response with a body goes to a success method,
 * while a bodiless response or a transport failure goes to onApiFailure.
 */
package com.dallevan.subcategory.model;

import android.content.Context;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.UserResponse;
import com.dallevan.subcategory.presenter.ISubCategoryResponsePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubCategoryApiModel implements ISubCategoryApiModel {

    private ISubCategoryResponsePresenter subCategoryPresenter;

    public SubCategoryApiModel(ISubCategoryResponsePresenter subCategoryPresenter) {
        this.subCategoryPresenter = subCategoryPresenter;
    }

    @Override
    public void onGetSubcategoryList(final Context activity, String categoryId, String isWebSeries, final String section) {
        // When this returns false, no request is made and the presenter gets the check_internet
        // string.
        if (Utils.checkNetworkAndShowDialog(activity)) {
            Call<UserResponse> call = AppController.getRestClient().getVplayServices().getSubCategoryList(categoryId,isWebSeries,section);
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // Retrofit leaves the body null for non-2xx responses, so HTTP errors take the
                    // else branch.
                    if (response.body() != null) {
                        try {
                            // The section is passed back as the type argument, so the presenter
                            // can tell which request this result belongs to.
                            subCategoryPresenter.onApiSuccess(true, response, section);
                        } catch (Exception e) {
                            // If the presenter's success handler throws, the error is logged and
                            // turned into an API failure carrying the HTTP message.
                            Logger.logError(e);
                            subCategoryPresenter.onApiFailure(response.message());
                        }
                    } else {
                        subCategoryPresenter.onApiFailure(response.message());
                        // The presenter is told first, and Utils.onSuccessError runs after it.
                        Utils.onSuccessError(activity, response);
                    }
                }
                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    subCategoryPresenter.onApiFailure(t.getMessage());
                }
            });
        } else {
            subCategoryPresenter.onInternetFailure(activity.getString(R.string.check_internet));
        }
    }

    @Override
    public void getVideosLoadMore(final Context activity, String type, String category, String genre, int pageNo, String isWebSeries) {
        if (Utils.checkNetworkAndShowDialog(activity)) {
            // A non-empty genre selects the genre endpoint, and an empty one selects the plain
            // endpoint. The genre must be non-null. The page number goes over as text, so 3
            // becomes "3".
            Call<UserResponse> call = !genre.isEmpty() ? AppController.getRestClient().getVplayServices().getMoreVideosGenre(type, String.valueOf(pageNo),genre,category,isWebSeries) :
                    AppController.getRestClient().getVplayServices().getMoreVideos(type, String.valueOf(pageNo),category,isWebSeries);
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            subCategoryPresenter.onApiSucessLoadMore(true, response);
                        } catch (Exception e) {
                            // Unlike the list request, a throw here is only logged, and the
                            // presenter gets no failure call.
                            Logger.logError(e);
                        }
                    } else {
                        // Here Utils.onSuccessErrorHome runs before the presenter is notified.
                        Utils.onSuccessErrorHome(activity, response);
                        subCategoryPresenter.onApiFailure(response.message());
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // t.getMessage() may be null, and it is passed through as is.
                    subCategoryPresenter.onApiFailure(t.getMessage());
                }
            });
        } else {
            subCategoryPresenter.onInternetFailure(activity.getString(R.string.check_internet));
        }
    }
}

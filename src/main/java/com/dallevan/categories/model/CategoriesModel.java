/*
 * Requests the category list through the app's Retrofit REST client and reports the result to the
 * presenter given at construction. If the device is offline, the request is never sent and
 * onInternetFailure receives the check_internet message. Otherwise the call runs asynchronously. A
 * transport failure goes to onApiFailure, a response with a body goes to onSuccessModel, and a
 * response without a body goes to Utils.onSuccessError.
 */
package com.dallevan.categories.model;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.categories.presenter.ICategoriesResponsePresenter;
import com.dallevan.model.UserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesModel implements ICategoriesModel {
    private ICategoriesResponsePresenter categoriesResponsePresenter;

    public CategoriesModel(ICategoriesResponsePresenter categoriesResponsePresenter) {
        this.categoriesResponsePresenter = categoriesResponsePresenter;
    }

    @Override
    public void getCategoriesListApi(final Activity activity) {

        /**
         * Create categories list call
         */
        final Call<UserResponse> callCategoryList = AppController.getRestClient().getVplayServices()
                .getCategoriesList();

        /**
         * Condition for Connected Network
         */
        if (Utils.checkNetConnection(activity)) {
            // Retrofit runs the request off the main thread and on Android delivers these
            // callbacks on the main thread.
            callCategoryList.enqueue(new Callback<UserResponse>() {

                @Override
                public void onResponse(@NonNull Call<UserResponse> call, @NonNull Response<UserResponse> response) {
                    // Retrofit gives a null body for non-2xx responses, so those go to the error
                    // handler instead of the presenter.
                    if (response.body() !=null) {
                        try {
                            // The flag passed is always true. A RuntimeException thrown while the
                            // presenter or view handles the data is caught and logged, so it does
                            // not escape the callback.
                            categoriesResponsePresenter.onSuccessModel(true, response);

                        } catch (RuntimeException e) {
                            Logger.logError(e);
                        }

                    } else {
                        Utils.onSuccessError(activity, response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<UserResponse> call, @NonNull Throwable t) {
                    categoriesResponsePresenter.onApiFailure(activity.getString(R.string.something_went_wrong));
                }
            });
        }else{
            // The call object was created but is never enqueued on this path.
            categoriesResponsePresenter.onInternetFailure(activity.getString(R.string.check_internet));
        }

    }

}

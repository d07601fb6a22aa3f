package com.dallevan.categories.presenter;

import android.app.Activity;

import com.dallevan.app.Logger;
import com.dallevan.categories.model.CategoriesModel;
import com.dallevan.categories.view.ICategoriesView;
import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

/**
 * Class : CategoriesPresenter
 * Description : This class implements ICategoriesPresenter, ICategoriesResponsePresenter which controls between model and view.
 */

public class CategoriesPresenter implements ICategoriesPresenter, ICategoriesResponsePresenter {
    private ICategoriesView categoriesView;
    private CategoriesModel categoriesModel;

    public CategoriesPresenter(ICategoriesView categoriesView) {
        this.categoriesView = categoriesView;
        // The model gets this presenter as its callback, so its results come back through
        // onSuccessModel and the failure methods.
        categoriesModel = new CategoriesModel(this);
    }

    /**
     * Using Category model to get category list.
     *
     * @param activity Activity
     */

    @Override
    public void getCategoryDetails(Activity activity) {
        categoriesModel.getCategoriesListApi(activity);
    }

    /**
     * getting response from model
     * @param isValidResponse boolean
     * @param response        Response of UserResponse
     */

    @Override
    public void onSuccessModel(boolean isValidResponse, Response<UserResponse> response) {
        // Only an IOException from the view is caught here. A runtime exception goes back to the
        // model, which logs it.
        try {
            categoriesView.onSuccessPresenter(isValidResponse, response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    /**
     * getting User specific  error while Connection Internet
     * @param internetError String
     */

    @Override
    public void onInternetFailure(String internetError) {
        // Passes the message to the view unchanged.
        categoriesView.onInternetFailure(internetError);
    }

    /**
     * getting User specific  error while calling Webservice
     * @param apiFailure String
     */

    @Override
    public void onApiFailure(String apiFailure) {
        categoriesView.onApiFailure(apiFailure);
    }

}

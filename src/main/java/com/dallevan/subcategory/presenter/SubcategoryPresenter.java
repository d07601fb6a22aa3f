/*
 * Relays subcategory requests from the screen to SubCategoryApiModel and passes the model's
 * results back to the ISubCategoryView given at construction. The constructor builds the model
 * with this presenter as its response callback. The model's replies therefore arrive in
 * onApiSuccess, onApiSucessLoadMore, onApiFailure and onInternetFailure, and each is forwarded to
 * the view unchanged.
 */
package com.dallevan.subcategory.presenter;

import android.content.Context;

import com.dallevan.app.Logger;
import com.dallevan.model.UserResponse;
import com.dallevan.subcategory.model.SubCategoryApiModel;
import com.dallevan.subcategory.view.ISubCategoryView;

import java.io.IOException;

import retrofit2.Response;

public class SubcategoryPresenter implements  ISubCategoryPresenter,ISubCategoryResponsePresenter {


    private SubCategoryApiModel subCategoryApiModel;
    private ISubCategoryView subCategoryView;

    public  SubcategoryPresenter(ISubCategoryView subCategoryView){
        this.subCategoryView=subCategoryView;
        // Handing this to the model is what routes its replies back through the callback methods
        // below.
        this.subCategoryApiModel=new SubCategoryApiModel(this);
    }

    @Override
    public void getSubCategoryList(Context context, String selectedTag,String isWebSeries, String section) {
        subCategoryApiModel.onGetSubcategoryList(context,selectedTag,isWebSeries,section);


    }

    @Override
    public void getVideosLoadMore(Context context, String type, String category, String genre, int page, String isWebSeries) {

        subCategoryApiModel.getVideosLoadMore( context,  type,  category, genre,page,isWebSeries);
    }

    @Override
    public void onApiSuccess(boolean ok, Response<UserResponse> response, String section) {
        subCategoryView.onApiResult(ok,response,section);
    }

    @Override
    public void onApiSucessLoadMore(boolean ok, Response<UserResponse> response) {
        // The view's load-more handler declares IOException; it is caught and logged here so this
        // callback method itself throws nothing.
        try {
            subCategoryView.onApiLoadMoreSuccess(ok,response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onApiFailure(String message) {
        subCategoryView.onApiFailure(message);
    }

    @Override
    public void onInternetFailure(String message) {
        subCategoryView.onInternetFailure(message);
    }
}

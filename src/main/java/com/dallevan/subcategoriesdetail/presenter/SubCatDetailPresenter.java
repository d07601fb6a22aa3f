/*
 * Connects the subcategory-detail view to a SubCatDetailModel. Each request method from the view
 * is forwarded unchanged to the model. The model reports back through the ISubCatDetailResponse
 * callbacks, and this class relays each one to the view. The constructor hands this instance to
 * the model, so every result comes back here. A checked IOException thrown by the view's success
 * handlers is caught and logged, not rethrown.
 */
package com.dallevan.subcategoriesdetail.presenter;

import android.app.Activity;
import android.content.Context;

import com.dallevan.app.Logger;
import com.dallevan.model.UserResponse;
import com.dallevan.subcategoriesdetail.model.SubCatDetailModel;
import com.dallevan.subcategoriesdetail.view.ISubCatDetailActivity;

import java.io.IOException;

import retrofit2.Response;

public class SubCatDetailPresenter implements ISubCatDetailPresenter, ISubCatDetailResponse {

    private ISubCatDetailActivity subCatDetailActivity;
    private SubCatDetailModel subCatDetailModel;

    /**
     * The view must be non-null, because every callback below calls it without a check. Building
     * the model here with this as its listener ties both objects to this presenter.
     */
    public SubCatDetailPresenter(ISubCatDetailActivity subCatDetailActivity) {
        this.subCatDetailActivity = subCatDetailActivity;
        subCatDetailModel = new SubCatDetailModel(this);
    }

    @Override
    public void onGetVideos(Activity activity, String department, int page, String vertical_type) {
        subCatDetailModel.onGetVideoType(activity, department, page, vertical_type);
    }

    @Override
    public void onRemoveFromHistoryList(Context context, int adapterPosition, String departmentIso, Boolean isNotMessage) {
        subCatDetailModel.removeFromHistory(context, adapterPosition, departmentIso, isNotMessage);
    }

    @Override
    public void onGetStoryMoreList(Activity activity, String vertical_type, int page) {
        subCatDetailModel.onGetStoryMoreList(activity,vertical_type,page);
    }

    @Override
    public void onGetShortMoreList(Activity activity, String vertical_type, int page) {
        subCatDetailModel.onGetShortMoreList(activity,vertical_type,page);
    }


    @Override
    public void onApiSuccess(Boolean sucess, Response<UserResponse> result) {
        // onPresenterSuccess declares IOException, so it is caught here to keep the callback free
        // of checked exceptions. The error is only logged, so the view gets no failure call in
        // that case.
        try {
            subCatDetailActivity.onPresenterSuccess(sucess, result);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onStoryMoreApiSuccess(Response<UserResponse> result) {
        // No try block is needed here, because onStoryMoreSuccess declares no checked exception.
        subCatDetailActivity.onStoryMoreSuccess(result);
    }

    @Override
    public void onShortMoreApiSuccess(Response<UserResponse> result) {
        subCatDetailActivity.onShortMoreSuccess(result);
    }


    @Override
    public void onRemoveFromListSuccess(Boolean sucess, int adapterPosition, Response<UserResponse> result, String id, Boolean isNotMessage) {
        try {
            // Arguments go through by position, so isNotMessage arrives in the view's parameter
            // named isClearAll.
            subCatDetailActivity.onRemoveHistorySuccess(sucess, adapterPosition, result, id, isNotMessage);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onInternetFailure(String message) {
        subCatDetailActivity.onInternetFailure(message);
    }

    @Override
    public void onApiFailure(String message) {
        subCatDetailActivity.onApiFailure(message);
    }

    @Override
    public void onGetWebSeriesCategorySection(Activity activity, String department, int page, String vertical_type) {
        subCatDetailModel.onGetWebSeriesCategorySection(activity,department, page, vertical_type);
    }


}

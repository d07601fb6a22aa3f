/*
 * SubCategoryApiModel uses these callbacks to deliver list and load-more responses, plus API and
 * connectivity failures.
 */
package com.dallevan.subcategory.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface ISubCategoryResponsePresenter {

    /**
     * The type argument receives the section string given when the list was requested.
     */
    void onApiSuccess(boolean success, Response<UserResponse> result, String type);

    void onApiFailure(String message);

    void onInternetFailure(String message);

    void onApiSucessLoadMore(boolean success, Response<UserResponse> result);

}

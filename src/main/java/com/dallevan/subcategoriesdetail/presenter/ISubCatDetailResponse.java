/*
 * Declares the callbacks that SubCatDetailModel uses to deliver results: list success with an
 * isAppend flag, story and short success, removal success with position, id and clear-all flag,
 * and failure messages. It also declares a web-series request method.
 */
package com.dallevan.subcategoriesdetail.presenter;

import android.app.Activity;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface ISubCatDetailResponse {
    void onApiSuccess(Boolean isAppend, Response<UserResponse> response);


    void onGetWebSeriesCategorySection(Activity activity,String catId, int offset, String section);

    void onInternetFailure(String message);

    void onApiFailure(String message);

    void onRemoveFromListSuccess(Boolean success, int position, Response<UserResponse> response, String videoId, Boolean clearAll);

    void onStoryMoreApiSuccess(Response<UserResponse> response);

    void onShortMoreApiSuccess(Response<UserResponse> response);
}

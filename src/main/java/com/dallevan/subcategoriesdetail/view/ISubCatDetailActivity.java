/*
 * The view implements these callbacks to receive SubCatDetailPresenter results: the main list, the
 * story and short "more" lists, history removal, and connectivity or API failures.
 */
package com.dallevan.subcategoriesdetail.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface ISubCatDetailActivity {
    /**
     * The presenter catches and logs this IOException.
     */
    void onPresenterSuccess(Boolean success, Response<UserResponse> result) throws IOException;

    void onStoryMoreSuccess(Response<UserResponse> result);

    void onShortMoreSuccess(Response<UserResponse> result);

    void onRemoveHistorySuccess(Boolean success, int adapterPosition, Response<UserResponse> result, String id, Boolean isClearAll) throws IOException;

    void onInternetFailure(String message);

    void onApiFailure(String message);

}

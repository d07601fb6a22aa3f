/*
 * Callbacks a subcategory screen implements to receive section results, extra pages for one row,
 * and server or connectivity failure messages.
 */
package com.dallevan.subcategory.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface ISubCategoryView {

    void onApiResult(boolean ok, Response<UserResponse> response, String section);

    void onApiLoadMoreSuccess(boolean ok, Response<UserResponse> response) throws IOException;

    void onApiFailure(String message);

    void onInternetFailure(String message);
}

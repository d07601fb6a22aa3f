/*
 * Callbacks the presenter forwards results to on the screen; each may throw IOException, which
 * SearchPresenter catches and logs instead of rethrowing.
 */
package com.dallevan.search.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface ISearchView {
    void onPresenterSuccess(Boolean result, Response<UserResponse> response,
                            String searchText) throws IOException;

    void onFollowSuccessPresenter(String response) throws IOException;

    void onUnfollowSuccessPresenter(String response) throws IOException;
}

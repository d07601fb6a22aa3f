/*
 * Callbacks that carry results back to the presenter: a search response tagged with its query, and
 * follow or unfollow messages.
 */
package com.dallevan.search.presenter;

import com.dallevan.model.UserResponse;

import retrofit2.Response;

public interface ISearchResponsePresenter {
    void onPresenterSuccess(Boolean result, Response<UserResponse> response,
                            String searchText);

    void onFollowApiSuccess(String message);

    void onUnFollowApiSuccess(String message);
}

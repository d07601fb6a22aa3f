/*
 * Sits between the search screen and SearchModel. It builds the model with itself as the callback
 * target, forwards search and follow requests from the view to the model, and relays each model
 * result back to the ISearchView it was given. Each relay wraps the view call in a try block, so
 * an IOException thrown by the view is logged through Logger and not passed back to the model.
 */
package com.dallevan.search.presenter;

import android.app.Activity;

import com.dallevan.app.Logger;
import com.dallevan.model.UserResponse;
import com.dallevan.search.model.SearchModel;
import com.dallevan.search.view.ISearchView;

import java.io.IOException;

import retrofit2.Response;

public class SearchPresenter implements ISearchPresenter, ISearchResponsePresenter {
    private SearchModel searchModel;
    private ISearchView searchView;

    public SearchPresenter(ISearchView searchView) {
        // The model receives this presenter as its ISearchResponsePresenter, so its results come
        // back through the three callback methods below.
        searchModel = new SearchModel(this);
        this.searchView = searchView;
    }

    @Override
    public void onSearchVideoList(Activity activity, String searchText, int currentPage) {
        searchModel.onGetSearchResult(activity, searchText, currentPage);
    }

    @Override
    public void followVideo(Activity activity, int videoId) {
        searchModel.followVideoApi(activity, videoId);
    }

    @Override
    public void unFollowVideo(Activity activity, int videoId) {
        searchModel.unfollowVideoApi(activity, videoId);
    }

    @Override
    public void onPresenterSuccess(Boolean result, Response<UserResponse> response,
                                   String searchText) {
        try {
            searchView.onPresenterSuccess(result, response, searchText);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onFollowApiSuccess(String response) {
        try {
            searchView.onFollowSuccessPresenter(response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onUnFollowApiSuccess(String response) {
        try {
            searchView.onUnfollowSuccessPresenter(response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }
}

package com.dallevan.shorts.presenter;

import android.content.Context;

import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.shorts.model.ShortsModel;
import com.dallevan.shorts.view.IShortsView;

import retrofit2.Response;

/**
 * Sits between the view and ShortsModel: it forwards requests down and passes results back up
 * unchanged.
 */
public class ShortsPresenter implements IShortsPresenter, IShortsResponsePresenter {

    //StoryModel is model class which handles all the data of Pojo classes and Retrofit Calls.
    private ShortsModel storyModel;

    //IshortView is an interface which handles all the view classes
    private IShortsView iStoryView;

    /**
     * Constructor Initializes the Presenter
     * @param iStoryView View
     */
    public ShortsPresenter(IShortsView iStoryView) {
        this.iStoryView = iStoryView;
        // The model receives this presenter as its callback target, so results arrive through the
        // IShortsResponsePresenter methods below.
        this.storyModel = new ShortsModel(this);
    }

    /**
     * Interface method which handle the presenter
     * @param context Context
     */
    @Override
    public void onGetStoryBanners(Context context) {
        storyModel.onGetStoryBanners(context);
    }

    @Override
    public void onGetStorySections(Context context) {
        storyModel.onGetStorySections(context);
    }

    @Override
    public void onGetStorySectionsMore(Context context, String categoryType, int currentPage) {
        storyModel.onGetStorySectionsMore(context, categoryType, currentPage);
    }

    /**
     * On Response success ayscn return from model class
     * @param userResponseResponse
     */
    @Override
    public void onResponseSuccess(Response<UserResponse> userResponseResponse) {
        // The Response is handed over as is, so the view must check success and body itself.
        iStoryView.onGetStoryBannerSuccess(userResponseResponse);
    }

    @Override
    public void onStorySectionResponseSuccess(Response<UserResponse> userResponseResponse) {
        iStoryView.onGetStorySectionSuccess(userResponseResponse);
    }

    @Override
    public void onStorySectionMoreResponseSuccess(Response<VideoViewAllResponse> userResponseResponse) {
        iStoryView.onGetStorySectionMoreSuccess(userResponseResponse);
    }

    @Override
    public void onInternetFailure() {
        // Only these no-argument failure callbacks reach the view.
        iStoryView.onInternetFailure();
    }

    /**
     * Handle api failure
     */
    @Override
    public void onApiFailure() {
        iStoryView.onApiFailure();
    }

    @Override
    public void onInternetFailure(String msg) {

    }

    @Override
    public void onApiFailure(String msg) {

    }
}

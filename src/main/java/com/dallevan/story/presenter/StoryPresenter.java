/*
 * Sits between StoryFragment and StoryModel. Fetch requests from the view are forwarded to a
 * StoryModel that this presenter creates for itself. The model's results come back through the
 * IStoryResponsePresenter methods, and each is passed unchanged to the matching IStoryView method.
 * The presenter registers itself with the model in its constructor, so callbacks can reach it as
 * soon as it exists.
 */
package com.dallevan.story.presenter;

import android.content.Context;

import com.dallevan.model.UserResponse;
import com.dallevan.story.model.StoryModel;
import com.dallevan.story.view.IStoryView;

import retrofit2.Response;

public class StoryPresenter implements IStoryPresenter,IStoryResponsePresenter {

    private IStoryView iStoryView;
    private StoryModel storyModel;

    public StoryPresenter(IStoryView iStoryView) {
        this.iStoryView = iStoryView;
        storyModel=new StoryModel(this);
    }

    @Override
    public void onGetStoryBanners(Context context) {
        storyModel.onGetStoryBanners(context);
    }

    @Override
    public void onGetStorySections(Context context) {
        storyModel.onGetStorySections(context);
    }

    @Override
    public void onResponseSuccess(Response<UserResponse> response) {
        iStoryView.onGetStoryBannerSuccess(response);
    }

    @Override
    public void onStorySectionResponseSuccess(Response<UserResponse> response) {
        iStoryView.onGetStorySectionSuccess(response);
    }

    @Override
    public void onInternetFailure() {
        iStoryView.onInternetFailure();
    }

    @Override
    public void onApiFailure() {
        iStoryView.onApiFailure();
    }
}

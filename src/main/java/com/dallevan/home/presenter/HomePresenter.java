/*
 * Mediates between the home screen view and HomeModel in both directions. Requests from the view
 * are forwarded unchanged to the model: follow, unfollow, favourite a video or category, favourite
 * albums and load the home page. The model reports results back through the IHomeResponsePresenter
 * methods, and each one forwards to the matching IHomeView callback. The presenter holds no state
 * beyond these two references.
 */
package com.dallevan.home.presenter;

import android.app.Activity;
import android.content.Context;

import com.dallevan.home.model.HomeModel;
import com.dallevan.home.view.IHomeView;
import com.dallevan.model.Example;
import com.dallevan.model.UserResponse;

import retrofit2.Response;

public class HomePresenter implements IHomePresenter, IHomeResponsePresenter {

    private IHomeView homeView;
    private HomeModel homeModel;

    public HomePresenter(IHomeView homeView) {
        this.homeView = homeView;
        // The model receives this presenter as its callback target, so its results come back
        // through the methods below.
        homeModel = new HomeModel(this);
    }


    //======================================================================
    //===================================Presenter Function=================
    //======================================================================

    @Override
    public void onFollow(Activity activity, int type, int itemPosition) {
        // type identifies the item to follow. itemPosition is passed through so the success
        // callback can tell the view which row changed.
        homeModel.onFollowVideo(activity, type, itemPosition);
    }

    @Override
    public void onUnFollow(Activity activity, int type, int itemPosition) {
        homeModel.onUnFollowVideo(activity, type, itemPosition);
    }

    @Override
    public void addToFavouriteApiRequest(Activity mContex, int id, boolean fav) {
        homeModel.favouriteVideoApi(mContex, id, fav);
    }

    @Override
    public void favouriteCategoryApiRequest(Activity mContex, int id, boolean fav) {
        homeModel.favouriteCategoryApiRequest(mContex, id, fav);
    }

    //======================================================================
    //===================================Model Function=====================
    //======================================================================
    @Override
    public void onFollowSuccess(String message, int itemPosition) {
        // Passes the row index back unchanged so the view can update that row.
        homeView.onFollowSuccess(message, itemPosition);
    }

    @Override
    public void onUnFollowSuccess(String message, int itemPosition) {
        homeView.onUnFollowSuccess(message, itemPosition);
    }

    @Override
    public void favouriteSuccess(String message, boolean isFav, int id) {
        homeView.onFavouriteSuccess(message, isFav, id);
    }

    @Override
    public void favouriteCategorySuccess(String message, boolean isFav, int id) {
        homeView.onFavouriteCategorySuccess(message, isFav, id);
    }

    @Override
    public void onApiSuccess(boolean isSuccess, UserResponse userResponse) {
        // General API success reaches the view as onSendToModel, while banner results go to
        // onSuccessLoadBanner below.
        homeView.onSendToModel(isSuccess, userResponse);
    }

    @Override
    public void onApiBannerSuccess(boolean isSuccess, UserResponse userResponse) {
        homeView.onSuccessLoadBanner(isSuccess, userResponse);
    }

    @Override
    public void onInternetFailure(String message) {
        homeView.onInternetFailure(message);
    }

    @Override
    public void onApiFailure(String message, Response<UserResponse> response) {
        // The raw Retrofit Response is handed on so the view can inspect the status code and error
        // body.
        homeView.onApiFailure(message, response);
    }

    @Override
    public void getFavouriteResponse(Response<Example> response) {
        homeView.getFavouriteResponse(response);
    }


    /**
     * Package-private and outside IHomePresenter, so only classes in this package can request
     * album favourites through it.
     */
    void setFavoriteAlbum(Context context, int favoriteAlbumId) {
        homeModel.setFavoriteAlbum(context, favoriteAlbumId);
    }

    void deleteFavouriteAlbum(Context context, int albumId) {
        homeModel.deleteFavouriteAlbum(context, albumId);
    }

    @Override
    public void onLoadHomePageResult(Context context) {
        homeModel.onLoadHomePage(context);

    }
}

/*
 * Sits between the favourites view and the model. Requests from the view are forwarded to a
 * MyFavouritesModel created with this presenter as its callback target, and each result the model
 * reports is passed on to the view unchanged.
 */
package com.dallevan.myfavourites.presenter;

import android.app.Activity;
import android.content.Context;

import com.dallevan.app.Logger;
import com.dallevan.model.MyFavouriteAlbumResponseParent;
import com.dallevan.model.UserResponse;
import com.dallevan.myfavourites.model.MyFavouritesModel;
import com.dallevan.myfavourites.view.IFavouritesView;

import java.io.IOException;

import retrofit2.Response;

public class MyFavouritesPresenter implements IFavouritesPresenter,IFavouritesResponsePresenter {

    private MyFavouritesModel myFavouritesModel;
    private IFavouritesView iSignUpView;

    public MyFavouritesPresenter(IFavouritesView iSignUpView){
        this.iSignUpView=iSignUpView;
        // init runs in the constructor so the model exists before any request method is called;
        // the model keeps a reference back to this presenter.
        init();
    }
    private void init() {
        myFavouritesModel=new MyFavouritesModel(this);
    }

    @Override
    public void onGetFavouriteList(Activity activity, int currentPage) {
        myFavouritesModel.onGetFavourite(activity,currentPage);
    }

    @Override
    public void onGetFavouriteAudioAlbumList(Activity activity, int currentPage) {
        myFavouritesModel.onGetFavouriteAlbum(activity,currentPage);

    }

    @Override
    public void onRemoveFromFavouriteList(Context activity, int position, int videoId) {
        myFavouritesModel.removeFromFavourite(activity,position,videoId);
    }

    @Override
    public void onApiSuccess(Boolean value, Response<UserResponse> response) {
        try {
            // The view's success methods declare IOException, which is logged here rather than
            // passed back to the model.
            iSignUpView.onPresenterSuccess(value,response);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onAlbumApiSuccess(Boolean value, Response<MyFavouriteAlbumResponseParent> response) {
        try {
            iSignUpView.onAlbumPresenterSuccess(value,response);
        } catch (IOException e) {
            Logger.logError(e);
        }

    }

    @Override
    public void onRemoveFromListSuccess(Boolean value, int position, Response<UserResponse> response,int videoId) {
        try {
            // Position and videoId are forwarded as received so the view can remove the matching
            // row.
            iSignUpView.onRemoveFavouriteSuccess(value,position,response,videoId);
        } catch (IOException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onInternetFailure(String message) {
        iSignUpView.onInternetFailure(message);
    }

    @Override
    public void onApiFailure(String message) {
        // API failure messages pass straight through; one taken from a throwable can be null.
        iSignUpView.onApiFailure(message);
    }
}

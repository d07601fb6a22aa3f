/*
 * Declares the presenter calls a screen uses to load a page of favourite videos or audio albums
 * and to remove one video.
 */
package com.dallevan.myfavourites.presenter;

import android.app.Activity;
import android.content.Context;

public interface IFavouritesPresenter {

    void onGetFavouriteList(Activity activity, int currentPage);
    void onRemoveFromFavouriteList(Context activity, int position, int videoId);
    void onGetFavouriteAudioAlbumList(Activity activity, int currentPage);
}

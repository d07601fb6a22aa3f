/*
 * Declares the model calls for paging through favourite videos and audio albums and for removing
 * one favourite video.
 */
package com.dallevan.myfavourites.model;

import android.app.Activity;
import android.content.Context;

public interface IMyFavouritesModel {
    void onGetFavourite(Activity activity, int currentPage);
    void removeFromFavourite(Context activity, int position, int videoId);
    void onGetFavouriteAlbum(Activity activity, int currentPage);
    }

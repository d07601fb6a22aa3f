/*
 * Declares the home model's requests: follow and unfollow, favourite toggles for a video or
 * category chosen by a boolean, home page loading, and album favourite add and delete. Every
 * method returns void, and in HomeModel the results arrive later through presenter callbacks.
 */
package com.dallevan.home.model;

import android.app.Activity;
import android.content.Context;

public interface IHomeModel {
    void onFollowVideo(Activity activity, int videoId, int adapterPosition);

    void onUnFollowVideo(Activity activity, int videoId, int adapterPosition);

    void favouriteVideoApi(Activity activity, int videoId,boolean isFavourite);

    void favouriteCategoryApiRequest(Activity activity, int videoId,boolean isFavourite);

    void onLoadHomePage(Context context);

    void setFavoriteAlbum(Context context, int id);
    void deleteFavouriteAlbum(Context context, int id);

}

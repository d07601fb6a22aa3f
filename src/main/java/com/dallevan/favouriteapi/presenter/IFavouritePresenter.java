/*
 * Entry point the view uses to ask for a video, given by its int slug, to be added to or removed
 * from favourites.
 */
package com.dallevan.favouriteapi.presenter;

import android.app.Activity;

/**
 * Responsible for interface for FavouritePresenter
 */

public interface IFavouritePresenter {

    void addToFavouriteApiRequest(Activity activity, int videoSlug);

    void removeFromFavouriteApiRequest(Activity activity, int videoSlug);
}

/*
 * Contract for asking that a video, identified by its int slug, be added to or removed from
 * favourites.
 */
package com.dallevan.favouriteapi.model;

import android.app.Activity;

/**
 * Model interface for Favouite Item
 */

public interface IFavouriteModel {
        void addToFavouriteApi(Activity activity, int videoSlug);
        void removeFromFavouriteApi(Activity activity, int videoSlug);
}

/*
 * Favourite toggle callback carrying both a scroll position and an item position.
 */
package com.dallevan.interfaces;

public interface FavouriteVideoHome {
    void favouriteOrUnfavouriteVideos(int scrollPosition, boolean isFavourite, int position);
}

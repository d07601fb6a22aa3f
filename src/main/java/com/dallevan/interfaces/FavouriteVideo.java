/*
 * Callback to toggle a video's favourite state at a list position.
 */
package com.dallevan.interfaces;

public interface FavouriteVideo {

    void favouriteOrUnfavouriteVideos(int position, boolean isFavourite);
}

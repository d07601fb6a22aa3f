/*
 * Defines the audio home model's calls: one home-page fetch, plus album favourite add and remove.
 */
package com.dallevan.audiohome.model;

import android.content.Context;

public interface IAudioHomeModel {
    void getLevel2Api(Context context, int video_id, int category_id);
    void setFavoriteAlbum(Context context, int albumId);
    void deleteFavouriteAlbum(Context context, int albumId);
}

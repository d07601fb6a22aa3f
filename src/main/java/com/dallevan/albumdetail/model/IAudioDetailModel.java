/*
 * Contract for fetching an album's detail list and for adding or removing the album as a
 * favourite.
 */
package com.dallevan.albumdetail.model;

import android.app.Activity;

public interface IAudioDetailModel {
    void getAudioDetailListApi(Activity activity, String cat_id);

    void addAlbumFavoriteApi(Activity activity, String cat_id);

    void removeAlbumFavoriteApi(Activity activity, String cat_id);

}

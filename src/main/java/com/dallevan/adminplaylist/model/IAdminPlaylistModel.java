/*
 * Requests the admin playlist model serves; each takes the calling activity and reports results
 * asynchronously instead of returning them.
 */
package com.dallevan.adminplaylist.model;

import android.app.Activity;

public interface IAdminPlaylistModel {
    void onGetAdminPlaylistVideos(Activity activity,int page);

    void onGetPlaylistDetailVideo(Activity activity,int page, int playlistId);

    void onLoadPlaylistDataApi(Activity activity, int videoId, int playlistId);

    void onPostTerms(Activity activity);
}

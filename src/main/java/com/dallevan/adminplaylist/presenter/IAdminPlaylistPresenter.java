/*
 * Requests a view can make: fetch a page of admin playlists or of one playlist's videos, load a
 * video's playlist data, or post the terms flag.
 */
package com.dallevan.adminplaylist.presenter;

import android.app.Activity;

public interface IAdminPlaylistPresenter {

  void onGetAdminPlayList(Activity activity, int currentPage);

  void onGetPlayListDetail(Activity activity,int currentPage, int playlistId);

  void onLoadPlaylistData(Activity activity, int videoId, int playlistId);

  void onPostTermsCondition(Activity activity);
}

/*
 * Requests a playlist screen can send to its presenter: creating playlists, reading saved lists
 * and paged videos, reading common or home view-all lists, and removing videos or whole playlists.
 * Each request takes the Activity that issues it.
 */
package com.dallevan.playlist.presenter;

import android.app.Activity;

public interface ICreatePlaylistPresenter {
    void onCreatePlayList(Activity activity, String title, String mediaId, String playlistId, boolean isCreated,String playlistType);

    void getSavedPlayList(Activity activity, int currentPage, String videoId,String Type);

    void getVideosPlaylist(Activity activity, int currentPage, String playlistId,String sortBy);

    void getCommonPlaylistVideos(Activity activity, int currentPage, String playlistId);

    void getViewAllPlaylist(Activity activity, int currentPage);

    void removeVideosPlaylist(Activity activity, String deleteId, String playlistId,String Type);

    void removePlaylist(Activity activity, String playlistId, String Type);
}

package com.dallevan.playlist.presenter;

import android.app.Activity;

public interface ICreatePlaylistPresenter {
    void onCreatePlayList(Activity activity, String title, String componentCode, String type, boolean isCreated,String Type);

    void getSavedPlayList(Activity activity, int userId, String videoId,String Type);

    void getVideosPlaylist(Activity activity, int mediaId, String userId,String Type);

    /**
     * The implementation passes this third argument on as a playlist id.
     */
    void getCommonPlaylistVideos(Activity activity, int user_id, String videoId);

    /**
     * The implementation passes this int on as a user id.
     */
    void getViewAllPlaylist(Activity activity, int PAGE_NO);

    void removeVideosPlaylist(Activity activity, String deleteId, String playlistId,String Type);

    void removePlaylist(Activity activity, String playlistId, String Type);
}

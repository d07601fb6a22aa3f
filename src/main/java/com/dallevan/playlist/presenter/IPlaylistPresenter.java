/*
 * Requests for a user's saved or media-linked playlists, and for following or unfollowing another
 * user, each issued from an Activity.
 */
package com.dallevan.playlist.presenter;

import android.app.Activity;

public interface IPlaylistPresenter {
    void getSavedPlayList(Activity activity, int userId);

    void getPlayList(Activity activity, String mediaId,int userId);

    void onFollow(Activity activity, int user_id,int toBeFollowedUserId);

    void onUnFollow(Activity activity, int user_id,int toBeFollowedUserId);

}

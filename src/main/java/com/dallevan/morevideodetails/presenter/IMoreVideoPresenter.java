/*
 * Declares the requests a screen can make of its presenter. They cover paged videos, related
 * videos, albums, audio, drop-down filter data, live videos and playlists, plus follow and
 * unfollow in four groups. Every method takes the calling Activity and returns nothing, so results
 * arrive later through separate callbacks.
 */
package com.dallevan.morevideodetails.presenter;

import android.app.Activity;

import java.util.List;

public interface IMoreVideoPresenter {
    void onGetVideos(Activity activity,String type,int currentPage);
    void onGetMoreRelatedVideoDetails(Activity activity, String type, int currentPage, int videoId, String album);
    /**
     * Album and audio queries share one filter shape: a search key, lists of genres, artists and
     * albums, and a sort key.
     */
    void onGetAlbum(Activity activity,int currentPage,String searchKey,List<String> genre,List<String> artist,List<String> album,String sortBy);
    void onGetAudio(Activity activity,int currentPage,String searchKey,List<String> genre,List<String> artist,List<String> album,String sortBy);
    void onGetDropDownList(Activity activity);
    void onGetMoreLiveVideos(Activity activity,String type);
    void followVideo(Activity activity,int videoId);
    void followRelatedVideo(Activity activity,int videoId);
    void unfollowRelevantVideo(Activity activity,int videoId);
    void followRelevantVideo(Activity activity,int videoId);
    void unfollowRelatedVideo(Activity activity,int videoId);
    void unfollowVideo(Activity activity,int videoId);
    void followExamVideo(Activity activity, int videoId);
    void unfollowExamVideo(Activity activity, int videoId);
    void onGetPlaylistVideo(Activity activity,String playlistId, int currentPage);
}

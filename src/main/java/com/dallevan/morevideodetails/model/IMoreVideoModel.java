/*
 * Declares the requests behind the more-videos screens: paged video, album and audio lists, a
 * dropdown list, live, related and playlist videos, and follow or unfollow for four kinds of
 * video. Every method returns void and takes the calling Activity, so results come back through a
 * separate callback path rather than as return values.
 */
package com.dallevan.morevideodetails.model;

import android.app.Activity;

import java.util.List;

public interface IMoreVideoModel {

    void onGetVideoType(Activity activity, String videoType, int pageNo);

    void onGetAlbumType(Activity activity,int page,String search,List<String>genre,List<String>artist,List<String>album, String sortby);

    void onGetAudio(Activity activity,int page,String search,List<String>genre,List<String>artist,List<String>album, String sortby);

    void onGetDropDownList(Activity activity);
    void onGetLiveVideoType(Activity activity, String videoType);

    void followVideoApi(Activity activity, int videoId);
    void unfollowRelatedVideoApi(Activity activity, int videoId);
    void followRelatedVideoApi(Activity activity, int videoId);
    void unfollowVideoApi(Activity activity, int videoId);

    void onGetRelatedVideoApi(Activity activity, String type,int page, int videoId, String categoryId);

    void followExamVideoApi(Activity activity, int videoId);
    void unfollowExamVideoApi(Activity activity, int videoId);
    void onGetPlaylistVideoApi(Activity activity, String playlistId, int currentPage);

    void unfollowRelevantVideoApi(Activity activity, int videoId);
    void followRelevantVideoApi(Activity activity, int videoId);


}

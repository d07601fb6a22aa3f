/*
 * Declares the requests the social media screen can start, each taking an Android Context plus
 * ids, type codes or a page number; none returns a value, so an implementation must deliver
 * results some other way, as SocialMediaModel does through its presenter.
 */
package com.dallevan.socialmedia.model;

import android.content.Context;

public interface ISocialMediaModel {
    void getLevel2Api(Context context, int shorts, int parentId);
    void getFeeds(Context context, int lastId);
    void getComments(Context context, int commentId, int assetType, int page);
    void getPhotoFeeds(Context context, int page);
    void getAllAlbums(Context context, int page);
    void getPhotoOffAlbum(Context context, int albumId, int page);
    void getVideoAudioFeed(Context context, int postType, int page);
    void getShortVideoFeed(Context context, int postType, int contentType, int page);
    void getSearch(Context context, String keyword, int page);
    void sendLike(Context context,int asset_type,String asset_id,int like_type);
    void getImageCollection(Context context,int assetId,int page);
}

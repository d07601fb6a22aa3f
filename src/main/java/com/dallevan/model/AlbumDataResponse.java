/*
 * Gson response holding one album's info and its related albums; a getter returns null when its
 * key is absent.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Album Response class
 **/
public class AlbumDataResponse {

    @SerializedName("album_info")
    private Album albumInfo;
    @SerializedName("related_albums")
    private RelatedAlbums relatedAlbums;

    public Album getAlbumInfo() {
        return albumInfo;
    }

    public RelatedAlbums getRelatedAlbums() {
        return relatedAlbums;
    }
}

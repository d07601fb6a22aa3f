/*
 * One album tile: an int id, a title, a thumbnail URL and a photo count, taken from the keys named
 * below.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One photo album on the see-all albums screen.
 */
public class SeeAllAlbumData {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("album_title")
    @Expose
    private String albumTitle;
    @SerializedName("album_thumbnail")
    @Expose
    private String albumThumbnail;
    /**
     * This is an Integer rather than an int, so a missing photo_count gives null and must be
     * checked before unboxing, while a missing id gives 0.
     */
    @SerializedName("photo_count")
    @Expose
    private Integer photoCount;

    public int getId() {
        return id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumThumbnail() {
        return albumThumbnail;
    }

    public Integer getPhotoCount() {
        return photoCount;
    }
}

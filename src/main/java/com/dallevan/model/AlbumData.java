/*
 * Gson model of one album. The SerializedName keys map the JSON fields album_title,
 * album_description and album_thumbnail onto private fields that are exposed only through getters.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One album in the photo-feed album strip and in the audio album block.
 */
public class AlbumData {
    /**
     * A missing id deserializes as 0, the int default.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("album_title")
    @Expose
    private String albumTitle;
    @SerializedName("album_description")
    @Expose
    private String albumDescription;
    @SerializedName("album_thumbnail")
    @Expose
    private String albumThumbnail;

    public int getId() {
        return id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumDescription() {
        return albumDescription;
    }

    public String getAlbumThumbnail() {
        return albumThumbnail;
    }
}

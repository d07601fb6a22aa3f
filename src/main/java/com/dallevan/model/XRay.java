/*
 * Gson model of one X-Ray entry, read from four string keys. There are no setters, so the values
 * come only from Gson, and each one is null when its key is absent.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An X-Ray entry of a video: an artist with a link.
 */
public class XRay {
    @SerializedName("artist_name")
    @Expose
    private String artistName;
    @SerializedName("artist_image")
    @Expose
    private String artistImage;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("url_link")
    @Expose
    private String urlLink;

    public String getArtistName() {
        return artistName;
    }

    public String getArtistImage() {
        return artistImage;
    }

    public String getDescription() {
        return description;
    }

    public String getUrlLink() {
        return urlLink;
    }
}

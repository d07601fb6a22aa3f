/*
 * Gson fills a singer from the artist_name and artist_thumbnail keys. artist_name is public, so
 * callers can read or overwrite it directly, while the thumbnail is read only through its getter.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One singer in the audio home singers row.
 */
public class BySinger {
    @SerializedName("artist_name")
    @Expose
    public String artist_name;
    @SerializedName("artist_thumbnail")
    @Expose
    private String artist_thumbnail;

    public String getArtist_name() {
        return artist_name;
    }

    public String getArtist_thumbnail() {
        return artist_thumbnail;
    }
}

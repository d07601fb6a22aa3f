/*
 * Gson wrapper exposing the "album_data" object as an AudioPage.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowseDatas {
    @Expose
    @SerializedName("album_data")
    private AudioPage albumDatas;

    public AudioPage getAlbumDatas() {
        return albumDatas;
    }
}

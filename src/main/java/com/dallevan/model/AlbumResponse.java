/*
 * Gson response carrying a list of AlbumData entries under "data" and a header title. Both fields
 * carry @Expose, so they are still read by a Gson built with excludeFieldsWithoutExposeAnnotation.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The Album Response class
 **/
public class AlbumResponse {

    /**
     * Null when the key is absent; the setter replaces the reference without copying it.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<AlbumData> data;

    @Expose
    @SerializedName("album_header_title")
    private String albumHeaderTitle;

    public String getAlbumHeaderTitle() {
        return albumHeaderTitle;
    }

    public void setAlbumHeaderTitle(String albumHeaderTitle) {
        this.albumHeaderTitle = albumHeaderTitle;
    }

    public ArrayList<AlbumData> getData() {
        return data;
    }

    public void setData(ArrayList<AlbumData> data) {
        this.data = data;
    }
}

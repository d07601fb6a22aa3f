/*
 * Gson maps the data key onto songList and last_page onto lastPage, so a page arrives as Song
 * entries plus the number of the last page.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of new-release albums.
 */
public class AudioPage {
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("data")
    @Expose
    private List<Song> songList;
    /**
     * This is a primitive int, so an absent key reads as 0.
     */
    @SerializedName("last_page")
    @Expose
    private int lastPage;

    public String getCategoryName() {
        return categoryName;
    }

    public List<Song> getSongList() {
        return songList;
    }

    public int getLastPage() {
        return lastPage;
    }
}

/*
 * A page of favourite albums with its paging numbers. The snake_case field names match the JSON
 * keys, and each count is a primitive int that reads 0 when missing.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the user's favourite albums.
 */
public class MyFavouriteAlbumResponse {
    @SerializedName("current_page")
    @Expose
    private int current_page;
    @SerializedName("last_page")
    @Expose
    private int last_page;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public int getCurrent_page() {
        return current_page;
    }

    /**
     * Comparing last_page with current_page shows whether another page exists: page 3 of 3 means
     * none is left.
     */
    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }

    public List<Datum> getData() {
        return data;
    }
}

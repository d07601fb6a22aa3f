/*
 * A page of Song entries from the data key, with last_page giving the number of pages. A missing
 * last_page reads as 0 and a missing data reads as null.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of audios on the see-all screen.
 */
public class Audios {
    @SerializedName("data")
    @Expose
    private List<Song> data;
    @SerializedName("last_page")
    @Expose
    private int lastPage;

    public List<Song> getData() {
        return data;
    }

    public int getLastPage() {
        return lastPage;
    }
}

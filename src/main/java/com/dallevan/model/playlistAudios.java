package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the audios in a user playlist.
 */
public class playlistAudios {
    /**
     * The three paging counters are primitives, so any missing key reads as 0 instead of null.
     */
    @SerializedName("current_page")
    @Expose
    private int currentPage;
    @SerializedName("last_page")
    @Expose
    private int lastPage;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("data")
    @Expose
    private List<DataAudio> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Null when the data key is absent; an empty page gives an empty list.
     */
    public List<DataAudio> getData() {
        return data;
    }
}

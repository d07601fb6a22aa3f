/*
 * Models one page of a paginated playlist listing, where Gson fills the page counters,
 * neighbouring-page URLs and the data list from their JSON keys. Read-only getters drop the
 * playlist prefix, so getCurrentPage reads current_page and getData reads data. Nothing here
 * checks that the counters agree with the list.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Playlist {

    @SerializedName("current_page")
    private int playlistCurrentPage;

    @SerializedName("data")
    private List<PlaylistData> playlistData;

    @SerializedName("first_page_url")
    private String playlistFirstPageUrl;

    /**
     * The int counters stay 0 when their keys are missing or null, while the String URLs stay
     * null.
     */
    @SerializedName("from")
    private int playlistFrom;

    @SerializedName("last_page")
    private int playlistLastPage;

    @SerializedName("last_page_url")
    private String playlistLastPageUrl;

    @SerializedName("next_page_url")
    private String playlistNextPageUrl;

    @SerializedName("path")
    private String playlistPath;

    @SerializedName("per_page")
    private int playlistPerPage;

    @SerializedName("prev_page_url")
    private String playlistPrevPageUrl;

    @SerializedName("to")
    private int playlistTo;

    @SerializedName("total")
    private int playlistTotal;

    public int getCurrentPage() {
        return playlistCurrentPage;
    }

    /**
     * Returns the list Gson built, not a copy, so a caller's edits change this page; it is null if
     * the response had no data key.
     */
    public List<PlaylistData> getData() {
        return playlistData;
    }

    public String getFirstPageUrl() {
        return playlistFirstPageUrl;
    }

    public int getFrom() {
        return playlistFrom;
    }

    public int getLastPage() {
        return playlistLastPage;
    }

    public String getLastPageUrl() {
        return playlistLastPageUrl;
    }

    public String getNextPageUrl() {
        return playlistNextPageUrl;
    }

    public String getPath() {
        return playlistPath;
    }

    public int getPerPage() {
        return playlistPerPage;
    }

    public String getPrevPageUrl() {
        return playlistPrevPageUrl;
    }

    public int getTo() {
        return playlistTo;
    }

    public int getTotal() {
        return playlistTotal;
    }
}

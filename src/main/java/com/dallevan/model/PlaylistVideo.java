/*
 * Represents one page of a paginated video listing for a playlist. It uses the current_page, from,
 * to, total and page URL keys, with a list of PlaylistVideoData under data. Field names carry a
 * Playlist suffix while the getters and setters use the plain names, so getTotal reads
 * totalPlaylist. Every field has a setter, so code can build or adjust a page after parsing.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaylistVideo {

    @SerializedName("current_page")
    private int currentPagePlaylist;

    @SerializedName("data")
    private List<PlaylistVideoData> dataPlaylist;

    @SerializedName("first_page_url")
    private String firstPageUrlPlaylist;

    @SerializedName("from")
    private int fromPlaylist;

    @SerializedName("last_page")
    private int lastPagePlaylist;

    @SerializedName("last_page_url")
    private String lastPageUrlPlaylist;

    @SerializedName("next_page_url")
    private String nextPageUrlPlaylist;

    @SerializedName("path")
    private String pathPlaylist;

    @SerializedName("per_page")
    private int perPagePlaylist;

    @SerializedName("prev_page_url")
    private String prevPageUrlPlaylist;

    @SerializedName("to")
    private int toPlaylist;

    @SerializedName("total")
    private int totalPlaylist;

    public int getCurrentPage() {
        return currentPagePlaylist;
    }

    /**
     * Each setter only assigns its own field: setting the current page to 3 changes no URL or
     * from, to or last_page value, so callers moving between pages must update those too.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPagePlaylist = currentPage;
    }

    public List<PlaylistVideoData> getData() {
        return dataPlaylist;
    }

    /**
     * Stores the given reference as is, so later changes to that list show through getData, and
     * passing null makes getData return null.
     */
    public void setData(List<PlaylistVideoData> data) {
        this.dataPlaylist = data;
    }

    public String getFirstPageUrl() {
        return firstPageUrlPlaylist;
    }

    public void setFirstPageUrl(String firstPageUrl) {
        this.firstPageUrlPlaylist = firstPageUrl;
    }

    public int getFrom() {
        return fromPlaylist;
    }

    public void setFrom(int from) {
        this.fromPlaylist = from;
    }

    public int getLastPage() {
        return lastPagePlaylist;
    }

    public void setLastPage(int lastPage) {
        this.lastPagePlaylist = lastPage;
    }

    public String getLastPageUrl() {
        return lastPageUrlPlaylist;
    }

    public void setLastPageUrl(String lastPageUrl) {
        this.lastPageUrlPlaylist = lastPageUrl;
    }

    public String getNextPageUrl() {
        return nextPageUrlPlaylist;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrlPlaylist = nextPageUrl;
    }

    public String getPath() {
        return pathPlaylist;
    }

    public void setPath(String path) {
        this.pathPlaylist = path;
    }

    public int getPerPage() {
        return perPagePlaylist;
    }

    public void setPerPage(int perPage) {
        this.perPagePlaylist = perPage;
    }

    public String getPrevPageUrl() {
        return prevPageUrlPlaylist;
    }

    public void setPrevPageUrl(String prevPageUrl) {
        this.prevPageUrlPlaylist = prevPageUrl;
    }

    public int getTo() {
        return toPlaylist;
    }

    public void setTo(int to) {
        this.toPlaylist = to;
    }

    public int getTotal() {
        return totalPlaylist;
    }

    public void setTotal(int total) {
        this.totalPlaylist = total;
    }
}

/*
 * Models one page of a paginated reply list as Gson reads it. The page's items are in data,
 * alongside position fields such as current_page, last_page, per_page and total and the URLs of
 * the first, last, previous and next pages. Fields carry a Reply suffix that the getters drop, so
 * getNextPageUrl returns nextPageUrlReply.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReplyComment {
    @SerializedName("current_page")
    private int currentPageReply;

    /**
     * Null when the data key is missing; otherwise each element is parsed as Data.
     */
    @SerializedName("data")
    private List<Data> dataReply;

    @SerializedName("first_page_url")
    private String firstPageUrlReply;

    /**
     * from and to are held as Strings while the other counters are ints. Gson accepts a JSON
     * number for a String field, and a null value stays null.
     */
    @SerializedName("from")
    private String fromReply;

    @SerializedName("last_page")
    private int lastPageReply;

    @SerializedName("last_page_url")
    private String lastPageUrlReply;

    @SerializedName("next_page_url")
    private String nextPageUrlReply;

    @SerializedName("path")
    private String pathReply;

    @SerializedName("per_page")
    private int perPageReply;

    @SerializedName("prev_page_url")
    private String prevPageUrlReply;

    @SerializedName("to")
    private String toReply;

    /**
     * Primitive int, so a missing total reads 0 and cannot be told from an empty result.
     */
    @SerializedName("total")
    private int totalReply;

    public int getCurrentPage() {
        return currentPageReply;
    }


    public List<Data> getData() {
        return dataReply;
    }


    public String getFirstPageUrl() {
        return firstPageUrlReply;
    }


    public String getFrom() {
        return fromReply;
    }


    public int getLastPage() {
        return lastPageReply;
    }

    
    public String getLastPageUrl() {
        return lastPageUrlReply;
    }

    
    public String getNextPageUrl() {
        return nextPageUrlReply;
    }


    public String getPath() {
        return pathReply;
    }

    
    public int getPerPage() {
        return perPageReply;
    }

   
    public String getPrevPageUrl() {
        return prevPageUrlReply;
    }

   
    public String getTo() {
        return toReply;
    }

    
    public int getTotal() {
        return totalReply;
    }
}

/*
 * Holds one page of a paginated JSON response: the page's items in data plus the paging numbers
 * and page URLs sent alongside them. Gson fills each field through its @SerializedName key, and
 * the accessors copy values in and out without computing anything, so from, to, last_page and
 * total are exactly as sent. Each item is a Data, and Data.reply_comment is again a CommentData,
 * so replies arrive as a nested page of the same shape.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentData {

    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("current_page")
    private int currentPageData;
    /**
     * Null when the key is missing or JSON null; an empty page shows up as an empty list only when
     * the server sends [].
     */
    @SerializedName("data")
    private List<Data> dataList;
    @SerializedName("first_page_url")
    private String firstPageUrlDatas;
    @SerializedName("from")
    private int fromData;
    /**
     * Missing int keys read as 0, so a response without last_page gives 0 here and a sent zero
     * cannot be told apart from an absent key.
     */
    @SerializedName("last_page")
    private int lastPageData;
    @SerializedName("last_page_url")
    private String lastPageUrlData;
    @SerializedName("next_page_url")
    private String nextPageUrlData;
    @SerializedName("path")
    private String pathData;
    @SerializedName("per_page")
    private int perPageData;
    @SerializedName("prev_page_url")
    private String prevPageUrlData;
    @SerializedName("to")
    private int toData;
    @SerializedName("total")
    private int totalData;

    public String getCategoryName() {
        return categoryName;
    }
    public int getCurrentPage() {
        return currentPageData;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPageData = currentPage;
    }

    public List<Data> getData() {
        return dataList;
    }

    public void setData(List<Data> data) {
        this.dataList = data;
    }

    public String getFirstPageUrl() {
        return firstPageUrlDatas;
    }

    public void setFirstPageUrl(String firstPageUrl) {
        this.firstPageUrlDatas = firstPageUrl;
    }

    public int getFrom() {
        return fromData;
    }

    public void setFrom(int from) {
        this.fromData = from;
    }

    public int getLastPage() {
        return lastPageData;
    }

    public void setLastPage(int lastPage) {
        this.lastPageData = lastPage;
    }

    public String getLastPageUrl() {
        return lastPageUrlData;
    }

    public void setLastPageUrl(String lastPageUrl) {
        this.lastPageUrlData = lastPageUrl;
    }

    public String getNextPageUrl() {
        return nextPageUrlData;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrlData = nextPageUrl;
    }

    public String getPath() {
        return pathData;
    }

    public void setPath(String path) {
        this.pathData = path;
    }

    public int getPerPage() {
        return perPageData;
    }

    public void setPerPage(int perPage) {
        this.perPageData = perPage;
    }

    public String getPrevPageUrl() {
        return prevPageUrlData;
    }

    public void setPrevPageUrl(String prevPageUrl) {
        this.prevPageUrlData = prevPageUrl;
    }

    public int getTo() {
        return toData;
    }

    public void setTo(int to) {
        this.toData = to;
    }

    public int getTotal() {
        return totalData;
    }

    public void setTotal(int total) {
        this.totalData = total;
    }
}

/*
 * Holds one page of a category listing as parsed by Gson: the category name, the HomePageData
 * items under "data", and the paging numbers and URLs that come with them. Gson fills each field
 * from the JSON key given in its SerializedName, not from the field name, so a field such as
 * firstPageUrlValue can be renamed without changing the JSON it reads. The getters and setters
 * only read and write these fields; nothing here is computed or checked.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebSeriesCategoryDetail {

    /**
     * This field has a getter but no setter, so only Gson parsing sets it.
     */
    @SerializedName("category_name")
    private String categoryName;

    /**
     * Int fields such as this one stay 0 when their key is missing or null in the JSON, so a real
     * 0 looks the same as an absent value.
     */
    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("data")
    private List<HomePageData> data = null;

    @SerializedName("first_page_url")
    private String firstPageUrlValue;

    @SerializedName("from")
    private int fromValue;

    @SerializedName("last_page")
    private int lastPageValue;

    @SerializedName("last_page_url")
    private String lastPageUrlValue;

    @SerializedName("next_page_url")
    private String nextPageUrlValue;

    @SerializedName("path")
    private String pathValue;

    @SerializedName("per_page")
    private int perPageValue;

    @SerializedName("prev_page_url")
    private String prevPageUrlValue;

    @SerializedName("to")
    private int toValue;

    @SerializedName("total")
    private int totalValue;

    public String getCategoryName() {
        return categoryName;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<HomePageData> getData() {
        return data;
    }

    public void setData(List<HomePageData> data) {
        this.data = data;
    }

    public String getFirstPageUrl() {
        return firstPageUrlValue;
    }

    public void setFirstPageUrl(String firstPageUrl) {
        this.firstPageUrlValue = firstPageUrl;
    }

    public int getFrom() {
        return fromValue;
    }

    public void setFrom(int from) {
        this.fromValue = from;
    }

    public int getLastPage() {
        return lastPageValue;
    }

    public void setLastPage(int lastPage) {
        this.lastPageValue = lastPage;
    }

    public String getLastPageUrl() {
        return lastPageUrlValue;
    }

    public void setLastPageUrl(String lastPageUrl) {
        this.lastPageUrlValue = lastPageUrl;
    }

    public String getNextPageUrl() {
        return nextPageUrlValue;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrlValue = nextPageUrl;
    }

    public String getPath() {
        return pathValue;
    }

    public void setPath(String path) {
        this.pathValue = path;
    }

    public int getPerPage() {
        return perPageValue;
    }

    public void setPerPage(int perPage) {
        this.perPageValue = perPage;
    }

    public String getPrevPageUrl() {
        return prevPageUrlValue;
    }

    public void setPrevPageUrl(String prevPageUrl) {
        this.prevPageUrlValue = prevPageUrl;
    }

    public int getTo() {
        return toValue;
    }

    public void setTo(int to) {
        this.toValue = to;
    }

    public int getTotal() {
        return totalValue;
    }

    public void setTotal(int total) {
        this.totalValue = total;
    }

}

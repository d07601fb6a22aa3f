/*
 * Gson maps one home section from JSON: category_id, category_name and category_type identify it,
 * current_page, last_page and total page it, and its items sit under data. It is Serializable, so
 * the whole section can go through Java serialization, but that only works if every HomePageData
 * in the list is Serializable too.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A home section: its category and a page of its items.
 */
public class HomePageResponse implements Serializable {
    /**
     * The category id is a String here, not an int.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category_type")
    @Expose
    private String categoryType;
    /**
     * For example, with current_page 2 and last_page 5 more pages remain, and when the two are
     * equal the last page has been loaded.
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
    private List<HomePageData> data;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getTotal() {
        return total;
    }

    public List<HomePageData> getData() {
        return data;
    }
}

/*
 * One page of a paged list. current_page and last_page are ints that read 0 when absent, while
 * total is an Integer that is null when its key is missing, so check it before unboxing.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of transactions or purchased videos.
 */
public class CategoryModel {
    @SerializedName("current_page")
    @Expose
    private int currentPage;
    @SerializedName("last_page")
    @Expose
    private int lastPage;
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * Transactions and purchased videos both arrive as HomeCategory items.
     */
    @SerializedName("data")
    @Expose
    private List<HomeCategory> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public Integer getTotal() {
        return total;
    }

    public List<HomeCategory> getData() {
        return data;
    }
}

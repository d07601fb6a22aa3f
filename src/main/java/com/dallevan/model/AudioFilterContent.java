/*
 * Gson fills one filter row: category_name titles it, and by_singer and by_book fill the two
 * lists. Either list is null when its key is absent from the JSON.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An audio filter row: the singers row or the books row.
 */
public class AudioFilterContent {
    @SerializedName("category_name")
    @Expose
    private String category_name;
    @SerializedName("by_singer")
    @Expose
    private List<BySinger> by_singer;
    @SerializedName("by_book")
    @Expose
    private List<ByBook> by_book;

    public String getCategory_name() {
        return category_name;
    }

    public List<BySinger> getBy_singer() {
        return by_singer;
    }

    public List<ByBook> getBy_book() {
        return by_book;
    }
}

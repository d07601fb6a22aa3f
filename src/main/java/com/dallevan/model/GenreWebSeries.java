/*
 * Gson fills a genre's int id and name, and nests its series under series_list as one
 * WebSeriesCategoryDetail rather than as a plain list.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A genre with its web series.
 */
public class GenreWebSeries {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("series_list")
    @Expose
    private WebSeriesCategoryDetail seriesList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public WebSeriesCategoryDetail getSeriesList() {
        return seriesList;
    }
}

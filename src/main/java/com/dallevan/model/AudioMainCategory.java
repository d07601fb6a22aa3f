/*
 * Gson fills a main audio category from JSON with an int id, a title and its ChildCategory
 * children.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A main audio category with its child categories.
 */
public class AudioMainCategory {
    /**
     * The id is a primitive int, so a missing key reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("child_category")
    @Expose
    private List<ChildCategory> child_category;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ChildCategory> getChild_category() {
        return child_category;
    }
}

/*
 * Serializable Gson model of a named collection with id, slug, creation time and order; getters
 * only, so values come solely from deserialization.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeCollection implements Serializable {

    @SerializedName("id")
    private int id;
    /**
     * The JSON key name is stored in the field title and read through getTitle.
     */
    @SerializedName("name")
    private String title;
    @SerializedName("slug")
    private String slug;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("order")
    private int order;

    public int getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }


    public String getCreatedAt() {
        return createdAt;
    }

    public int getOrder() {
        return order;
    }

}

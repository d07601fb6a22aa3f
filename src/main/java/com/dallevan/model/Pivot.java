/*
 * Holds a video id, a category id and an is_recurring flag read from JSON, all as boxed Integers,
 * so any absent key reads back as null rather than 0; only isrecurring can be changed after
 * parsing.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pivot implements Serializable {

    @Expose
    @SerializedName("video_id")
    private Integer videoId;

    @Expose
    @SerializedName("category_id")
    private Integer categoryId;

    @Expose
    @SerializedName("is_recurring")
    private Integer isrecurring;

    public Integer getIsrecurring() {
        return isrecurring;
    }

    public void setIsrecurring(Integer isrecurring) {
        this.isrecurring = isrecurring;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }
}

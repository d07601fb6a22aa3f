package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ParentCategory implements Serializable {

    /**
     * The field named videoId holds this object's "id" key. getId() returns it, and it is null
     * when absent.
     */
    @Expose
    @SerializedName("id")
    private Integer videoId;
    @Expose
    @SerializedName("title")
    private String videoTitle;
    @Expose
    @SerializedName("slug")
    private String videoSlug;
    @Expose
    @SerializedName("image_url")
    private String videoImageUrl;

    /**
     * This nests the same type, one level per parent. The chain ends where a payload omits
     * parent_category, leaving null.
     */
    @Expose
    @SerializedName("parent_category")
    private ParentCategory parentCategorySub;

    /**
     * This stays null, not an empty list, when videos_count is absent.
     */
    @Expose
    @SerializedName("videos_count")
    private List<TotalVideosCount> videosCounts = null;

    public Integer getId() {
        return videoId;
    }

    public String getTitle() {
        return videoTitle;
    }

    public String getSlug() {
        return videoSlug;
    }

    public String getImageUrl() {
        return videoImageUrl;
    }

    public ParentCategory getParentCategorySub() {
        return this.parentCategorySub;
    }

    public List<TotalVideosCount> getVideosCounts() {
        return videosCounts;
    }
}

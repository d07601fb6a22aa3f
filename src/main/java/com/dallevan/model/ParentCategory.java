/*
 * Describes a category by id, title, slug, image URL, its own parent category and a list of video
 * counts. All of these are decoded by Gson and read-only here.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ParentCategory implements Serializable {

    /**
     * getId() returns this object's "id" key, and it is null when absent.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * A category of the same type nests under "parent_category". Ancestors can be walked through
     * getParentCategorySub() until it returns null for a category sent without that key.
     */
    @Expose
    @SerializedName("parent_category")
    private ParentCategory parentCategorySub;

    /**
     * The explicit null matches the default, and Gson replaces it only when "videos_count" is
     * present. getVideosCounts() can therefore return null, and it returns an empty list only if
     * the JSON sends [].
     */
    @Expose
    @SerializedName("videos_count")
    private List<TotalVideosCount> videosCounts = null;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ParentCategory getParentCategorySub() {
        return this.parentCategorySub;
    }

    public List<TotalVideosCount> getVideosCounts() {
        return videosCounts;
    }
}

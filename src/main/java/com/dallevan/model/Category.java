/*
 * Gson category record that is Serializable, so it can travel in Intent extras or a Bundle. Java
 * serialization then also needs Pivot and ParentCategory to be Serializable, or writing throws
 * NotSerializableException. id and isLeafCategory are Integer and stay null when absent. Only
 * level and isLeafCategory have setters.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The Category class
 **/
public class Category implements Serializable {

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

    @Expose
    @SerializedName("pivot")
    private Pivot pivot;

    @Expose
    @SerializedName("parent_category")
    private ParentCategory parentCategory;

    /**
     * The children reuse the ParentCategory type; the list is null when the key is missing.
     */
    @Expose
    @SerializedName("child_category")
    private List<ParentCategory> childCategory;

    /**
     * A null here throws NullPointerException if it is unboxed, for example when compared with ==1
     * against an int.
     */
    @Expose
    @SerializedName("is_leaf_category")
    private Integer isLeafCategory;

    /**
     * Level is a String as received, so numeric comparisons need parsing first.
     */
    @Expose
    @SerializedName("level")
    private String level;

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

    public Pivot getPivot() {
        return pivot;
    }

    public ParentCategory getParentCategory() {
        return parentCategory;
    }

    public List<ParentCategory> getChildCategory() {
        return childCategory;
    }

    public Integer getIsLeafCategory() {
        return isLeafCategory;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setIsLeafCategory(Integer isLeafCategory) {
        this.isLeafCategory = isLeafCategory;
    }
}

/*
 * Holds one node of a category tree parsed by Gson, each @SerializedName tying a field to a JSON
 * key, with child_category nesting further nodes of the same type to any depth. The accessors only
 * read or write fields and validate or compute nothing, so keys absent from the JSON leave int
 * fields at 0 and references at null.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryMultiLevel {

   @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("slug")
    private String slug;
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Recursion point: each element is itself a full node with its own child list, so walk it
     * recursively; a node sent without this key, or with null, returns null from the getter rather
     * than an empty list.
     */
    @SerializedName("child_category")
    private List<CategoryMultiLevel> subCategoryList;

    @SerializedName("is_web_series")
    private String isWebSeries;

    @SerializedName("is_shorts")
    private int isShorts;

    /**
     * Read from the JSON key is_favourite, but exposed as getIsFavourite and setIsFavourite rather
     * than under the field's own name.
     */
    @SerializedName("is_favourite")
    private int isFavouriteVideoHome;

    @SerializedName("level")
    private String level;

    @SerializedName("is_leaf_category")
    private int isLeafCategory;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<CategoryMultiLevel> getSubCategoryList() {
        return subCategoryList;
    }

    public String getIsWebSeries() {
        return isWebSeries;
    }
    public int getIsShorts() {
        return isShorts;
    }

    public void setIsShorts(int isShorts) {
        this.isShorts = isShorts;
    }

    public int getIsFavourite() {
        return isFavouriteVideoHome;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavouriteVideoHome = isFavourite;
    }
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
    public int getIsLeafCategory() {
        return isLeafCategory;
    }

    public void setIsLeafCategory(int isLeafCategory) {
        this.isLeafCategory = isLeafCategory;
    }

}

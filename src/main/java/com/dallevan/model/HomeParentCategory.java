/*
 * Holds a category's id, title, slug, two ordering values and image URL, decoded by Gson from the
 * listed JSON keys. None of its fields carries @Expose, so a Gson built to require that annotation
 * would leave every field unset.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

public class HomeParentCategory {
    @SerializedName("id")
    private int idParent;

    @SerializedName("title")
    private String titleParent;

    @SerializedName("slug")
    private String slugParent;

    @SerializedName("category_order")
    private int categoryOrderParent;

    /**
     * The preference order is held as text, unlike the int "category_order". Gson turns a numeric
     * JSON value such as 3 into "3", so any numeric ordering needs a parse first.
     */
    @SerializedName("preference_order")
    private String preferenceOrderParent;

    @SerializedName("image_url")
    private String imageUrlParent;

    /**
     * The primitive int is boxed, so the result is never null: a missing "id" yields 0.
     */
    public Integer getId() {
        return idParent;
    }

    public void setId(int id) {
        this.idParent = id;
    }

    public String getTitle() {
        return titleParent;
    }

    public void setTitle(String title) {
        this.titleParent = title;
    }

    public String getSlug() {
        return slugParent;
    }

    public void setSlug(String slug) {
        this.slugParent = slug;
    }

    public int getCategoryOrder() {
        return categoryOrderParent;
    }

    public void setCategoryOrder(int categoryOrder) {
        this.categoryOrderParent = categoryOrder;
    }

    public String getPreferenceOrder() {
        return preferenceOrderParent;
    }

    public void setPreferenceOrder(String preferenceOrder) {
        this.preferenceOrderParent = preferenceOrder;
    }

    public String getImageUrl() {
        return imageUrlParent;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrlParent = imageUrl;
    }

}

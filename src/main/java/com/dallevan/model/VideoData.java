/*
 * Holds one video's id, slug, poster image and shorts flag as Gson reads them; only isShorts can
 * be changed after binding, through its setter.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

/**
 * The id is a String.
 */
public class VideoData {

    @SerializedName("id")
    private String id;

    @SerializedName("slug")
    private String slug;

    @SerializedName("poster_image")
    private String posterImage;

    /**
     * An int flag that is 0 when "is_shorts" is absent.
     */
    @SerializedName("is_shorts")
    private int isShorts;

    public String getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public int getIsShorts() {
        return isShorts;
    }

    public void setIsShorts(int isShorts) {
        this.isShorts = isShorts;
    }
}

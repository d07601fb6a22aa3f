package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

/**
 * Keys and names differ: getTitle returns "slug" and getVideoViewCount returns "poster_image". The
 * id is a String.
 */
public class VideoData {

    @SerializedName("id")
    private String id;

    @SerializedName("slug")
    private String title;

    @SerializedName("poster_image")
    private String videoViewCount;

    /**
     * Primitive, so an absent "is_shorts" reads as 0.
     */
    @SerializedName("is_shorts")
    private int isShorts;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoViewCount() {
        return videoViewCount;
    }

    public int getIsShorts() {
        return isShorts;
    }

    public void setIsShorts(int isShorts) {
        this.isShorts = isShorts;
    }
}

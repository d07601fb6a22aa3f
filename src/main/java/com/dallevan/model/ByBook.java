/*
 * Gson fills a book's title and image_url from the keys of the same name. The title is a public
 * field as well as having a getter.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One book in the audio home books row.
 */
public class ByBook {
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("image_url")
    @Expose
    private String image_url;

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }
}

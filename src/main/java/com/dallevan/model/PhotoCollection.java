package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The photos of one post, with the post itself.
 */
public class PhotoCollection {
    @SerializedName("data")
    @Expose
    private List<PhotoData> data;
    @SerializedName("post")
    @Expose
    private Post post;

    public List<PhotoData> getData() {
        return data;
    }

    public Post getPost() {
        return post;
    }
}

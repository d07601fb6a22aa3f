/*
 * Holds a comment's like state. Both fields are boxed types, so either can be null when its key is
 * missing.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Like count of a comment and whether the current user liked it.
 */
public class Like__1 {
    @SerializedName("like_count")
    @Expose
    private Integer likeCount;
    @SerializedName("is_like")
    @Expose
    private Boolean isLike;

    public Integer getLikeCount() {
        return likeCount;
    }

    /**
     * The setters change the count and the flag in place, for example from 4 and false to 5 and
     * true, with no new response needed.
     */
    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Boolean getIsLike() {
        return isLike;
    }

    public void setIsLike(Boolean isLike) {
        this.isLike = isLike;
    }
}

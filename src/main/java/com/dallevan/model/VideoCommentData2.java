/*
 * Gson model of one reply, read from the same keys as a top-level comment. It has no reply list or
 * expand flag of its own, so replies go only one level deep. Its like count and like status can be
 * changed in place.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reply under a video comment.
 */
public class VideoCommentData2 {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("customer")
    @Expose
    private Customers customer;
    /**
     * A primitive int, unlike the boxed count on VideoCommentData, so a missing like_count reads
     * as 0 rather than null.
     */
    @SerializedName("like_count")
    @Expose
    private int likeCount;
    @SerializedName("like_status")
    @Expose
    private boolean likeStatus;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Customers getCustomer() {
        return customer;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }
}

/*
 * Gson model of one top-level comment. Its replies are nested as VideoCommentData2 items under
 * reply_comment.data. The setters let the like count, the like status and the expand flag change
 * in place on the loaded object, so a list row can update without fetching the page again.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A comment on a video, with its replies.
 */
public class VideoCommentData {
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
    private Customers customerDetails;
    /**
     * Boxed, so it is null when like_count is missing; code that unboxes it must check first.
     */
    @SerializedName("like_count")
    @Expose
    private Integer likeCount;
    /**
     * A primitive, so a missing like_status reads as false.
     */
    @SerializedName("like_status")
    @Expose
    private boolean likeStatus;
    /**
     * Null when reply_comment is absent, and its data list can be null too; check both before
     * reading the replies.
     */
    @SerializedName("reply_comment")
    @Expose
    private Replies replyComment;
    /**
     * App-side expand state of the replies; the server sends no such key.
     */
    private boolean expanded;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Customers getCustomerDetails() {
        return customerDetails;
    }

    /**
     * May return null; see likeCount.
     */
    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public boolean getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public Replies getReplyComment() {
        return replyComment;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * The replies under the comment.
     */
    public static class Replies {
        @SerializedName("data")
        @Expose
        private List<VideoCommentData2> data;

        public List<VideoCommentData2> getData() {
            return data;
        }
    }
}

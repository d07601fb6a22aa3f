/*
 * Holds one comment as parsed by Gson: its string _id, text, creation time, author, like data and
 * replies, each keyed by @SerializedName and marked @Expose. IsExpanded is local state with no
 * JSON key, read and toggled through isExpanded and setExpanded.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Comments {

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
    private Customer__1 customer;
    @SerializedName("reply_comment")
    @Expose
    private List<ReplyComments> replyComment;
    @SerializedName("like")
    @Expose
    private Like__1 like;
    private boolean IsExpanded=false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Customer__1 getCustomer() {
        return customer;
    }

    public void setCustomer(Customer__1 customer) {
        this.customer = customer;
    }

    public List<ReplyComments> getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(List<ReplyComments> replyComment) {
        this.replyComment = replyComment;
    }

    public Like__1 getLike() {
        return like;
    }

    public void setLike(Like__1 like) {
        this.like = like;
    }

    public boolean isExpanded() {
        return IsExpanded;
    }

    public void setExpanded(boolean expanded) {
        IsExpanded = expanded;
    }
}

/*
 * A reply with its text, its creation time as an unparsed String, its author and its like state,
 * all filled by Gson.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A reply under a comment.
 */
public class ReplyComments {
    /**
     * The JSON key is _id, and it is mapped to the field id.
     */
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
    /**
     * Like__1 has setters, so a like on a reply can change its count in place through getLike.
     */
    @SerializedName("like")
    @Expose
    private Like__1 like;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Customer__1 getCustomer() {
        return customer;
    }

    public Like__1 getLike() {
        return like;
    }
}

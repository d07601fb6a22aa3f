/*
 * Holds one comment that Gson parses. Its id comes from the _id key, and the text, user type,
 * customer id, active flag and creation time sit alongside a nested ReplyComment page of replies.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

public class ReplyList {
    @SerializedName("_id")
    private String id;

    @SerializedName("comment")
    private String comment;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("customer_id")
    private int customerId;

    @SerializedName("is_active")
    private int isActive;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Null when reply_comment is absent, so callers of getReplyComment check before reading pages.
     */
    @SerializedName("reply_comment")
    private ReplyComment replyComment;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getUserType() {
        return userType;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public ReplyComment getReplyComment() {
        return replyComment;
    }
}

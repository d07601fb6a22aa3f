package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Whether the current user reacted to a post, and with which reaction.
 */
public class IsLike implements Serializable {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("like_type")
    @Expose
    private int likeType;

    public boolean getStatus() {
        return status;
    }

    public int getLikeType() {
        return likeType;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }
}

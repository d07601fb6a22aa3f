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

    /**
     * Keeps a reaction the user picked (0 takes it back) and moves the item's total with it: the
     * old reaction is taken off and a new one added.
     */
    public void react(int likeType, Like like) {
        like.setTotal(like.getTotal() - (status ? 1 : 0) + (likeType != 0 ? 1 : 0));
        status = likeType != 0;
        this.likeType = likeType;
    }
}

/*
 * Holds notification choices for auto play, new videos, comment replies, subscription and new
 * posts, each kept as the string Gson reads. Auto play can only be read, while the other four have
 * setters.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationSetting {

    /**
     * These are strings, not flags. A JSON number 1 is stored as "1" and a boolean true as "true",
     * so callers must compare text rather than numbers.
     */
    @Expose
    @SerializedName("auto_play")
    private String autoPlay;

    @Expose
    @SerializedName("new_video")
    private String newVideo;

    @Expose
    @SerializedName("reply_comment")
    private String replyComment;

    @Expose
    @SerializedName("is_subscribed")
    private String isSubscribed;

    @Expose
    @SerializedName("new_post")
    private String newPost;

    public String getAutoPlay() {
        return autoPlay;
    }

    public String getNewVideo() {
        return newVideo;
    }

    public void setNewVideo(String newVideo) {
        this.newVideo = newVideo;
    }

    public String getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(String replyComment) {
        this.replyComment = replyComment;
    }

    public String getIsSubscribed() {
        return this.isSubscribed;
    }

    public void setIsSubscribed(String isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public String getNewPost() {
        return newPost;
    }

    public void setNewPost(String newPost) {
        this.newPost = newPost;
    }
}

/*
 * One photo with its identity, links and counters, filled by Gson. It is Serializable, and
 * serializing a whole PhotoData also needs the nested Like and IsLike to be Serializable.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One photo of a post or album.
 */
public class PhotoData implements Serializable {
    /**
     * This is a boxed Integer, so it is null when absent, and unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("photo_title")
    @Expose
    private String photoTitle;
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("short_link")
    @Expose
    private String shortLink;
    /**
     * The comment and share counts are also Integer and may be null.
     */
    @SerializedName("comment")
    @Expose
    private Integer comment;
    @SerializedName("share")
    @Expose
    private Integer share;
    @SerializedName("like")
    @Expose
    private Like like;
    /**
     * IsLike.react updates this object and the Like total together, which keeps a reaction change
     * and the count in step.
     */
    @SerializedName("isLike")
    @Expose
    private IsLike isLike;

    public Integer getId() {
        return id;
    }

    public String getPhotoTitle() {
        return photoTitle;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSlug() {
        return slug;
    }

    public String getShortLink() {
        return shortLink;
    }

    /**
     * shortLink is the only field with a setter, so it can be replaced after parsing.
     */
    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    public Integer getComment() {
        return comment;
    }

    public Integer getShare() {
        return share;
    }

    public Like getLike() {
        return like;
    }

    public IsLike getIsLike() {
        return isLike;
    }
}

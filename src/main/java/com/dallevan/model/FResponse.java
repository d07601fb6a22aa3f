/*
 * Gson model for one content item as returned in JSON: text metadata, images, counters, flags,
 * playback and embed links, subtitle and language sub-objects, like state and asset. Each field is
 * bound by its @SerializedName key, and its accessors only copy values. Integer fields stay null
 * when a key is absent, while the int fields isEmbed, contentType and share fall back to 0. Field
 * declarations are interleaved with accessors; their order has no effect on Gson mapping.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FResponse {

    /**
     * Integer rather than int, so a caller can tell an absent id (null) from 0; unboxing a null
     * into an int throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Thumbnail and poster image are two independent strings; neither falls back to the other.
     */
    @SerializedName("thumbnail_image")
    @Expose
    private String thumbnailImage;
    @SerializedName("poster_image")
    @Expose
    private String posterImage;
    /**
     * Transcode and job status are kept as raw strings; nothing here restricts their values.
     */
    @SerializedName("transcode_status")
    @Expose
    private String transcodeStatus;
    @SerializedName("job_status")
    @Expose
    private String jobStatus;

    /**
     * Nested object bound from the subtitle key; stays null when the key is missing.
     */
    @Expose
    @SerializedName("subtitle")
    private Subtitle subtitle;

    public Subtitle getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(Subtitle subtitle) {
        this.subtitle = subtitle;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    /**
     * Declared after its accessors; the passphrase string is stored and returned exactly as
     * received.
     */
    @Expose
    @SerializedName("passphrase")
    private String passphrase;


    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Duration is text, not a number; parsing it is left to callers.
     */
    @Expose
    @SerializedName("video_duration")
    private String videoDuration;

    /**
     * Primitive int, so a missing is_embed key reads as 0, the same as an explicit 0.
     */
    @Expose
    @SerializedName("is_embed")
    private int isEmbed;

    public int getIsEmbed() {
        return isEmbed;
    }

    public void setIsEmbed(int isEmbed) {
        this.isEmbed = isEmbed;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    /**
     * Paired with isEmbed, but the two are stored separately and nothing here ties a URL to the
     * flag.
     */
    @Expose
    @SerializedName("embed_url")
    private String embedUrl;


    /**
     * Kept as a raw string; callers must handle null when the response omits it.
     */
    @Expose
    @SerializedName("hls_playlist_url")
    private String hlsPlaylistUrl;

    public String getHlsPlaylistUrl() {
        return hlsPlaylistUrl;
    }

    public void setHlsPlaylistUrl(String hlsPlaylistUrl) {
        this.hlsPlaylistUrl = hlsPlaylistUrl;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getTranscodeStatus() {
        return transcodeStatus;
    }

    public void setTranscodeStatus(String transcodeStatus) {
        this.transcodeStatus = transcodeStatus;
    }

    @SerializedName("external_url")
    @Expose
    private String externalUrl;
    @SerializedName("post_pin")
    @Expose
    private Integer postPin;
    @SerializedName("post_year")
    @Expose
    private Integer postYear;
    /**
     * The is_* flags are Integers, not booleans, so a check must compare values and guard against
     * null before unboxing.
     */
    @SerializedName("is_shorts")
    @Expose
    private Integer isShorts;
    @SerializedName("home_video_order")
    @Expose
    private Integer homeVideoOrder;
    @SerializedName("is_new")
    @Expose
    private Integer isNew;
    @SerializedName("is_story")
    @Expose
    private Integer isStory;
    @SerializedName("is_premium")
    @Expose
    private Integer isPremium;
    @SerializedName("view_count")
    @Expose
    private Integer viewCount;
    /**
     * Counters are Integers and null when their keys are absent, so arithmetic on them must check
     * for null first.
     */
    @SerializedName("like_count")
    @Expose
    private Integer likeCount;
    @SerializedName("comment_count")
    @Expose
    private Integer commentCount;
    /**
     * Language-specific content sits in two sibling objects, hindi and english; either may be null
     * independently.
     */
    @SerializedName("hindi")
    @Expose
    private Hindi hindi;

    public Integer getHomeVideoOrder() {
        return homeVideoOrder;
    }

    public void setHomeVideoOrder(Integer homeVideoOrder) {
        this.homeVideoOrder = homeVideoOrder;
    }

    public Integer getIsShorts() {
        return isShorts;
    }

    public void setIsShorts(Integer isShorts) {
        this.isShorts = isShorts;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public Integer getIsStory() {
        return isStory;
    }

    public void setIsStory(Integer isStory) {
        this.isStory = isStory;
    }

    public Integer getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(Integer isPremium) {
        this.isPremium = isPremium;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Hindi getHindi() {
        return hindi;
    }

    public void setHindi(Hindi hindi) {
        this.hindi = hindi;
    }

    public English getEnglish() {
        return english;
    }

    public void setEnglish(English english) {
        this.english = english;
    }

    @SerializedName("english")
    @Expose
    private English english;
    /**
     * Timestamps createdAt and postTime are raw strings with no date parsing.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * This key is camelCase, unlike the snake_case keys around it, so it must match the JSON
     * exactly.
     */
    @SerializedName("isLike")
    @Expose
    private IsLike isLike;
    @SerializedName("like")
    @Expose
    private Like like;
    /**
     * Bound to the comment key and kept apart from commentCount; the two are never reconciled
     * here.
     */
    @SerializedName("comment")
    @Expose
    private Integer comment;
    /**
     * Nested Asset object, null when the key is missing.
     */
    @SerializedName("asset")
    @Expose
    private Asset asset;
    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    /**
     * Package-private rather than private; classes in com.dallevan.model can read it without the
     * getter.
     */
    @SerializedName("post_time")
    @Expose
    String postTime;
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public Integer getPostPin() {
        return postPin;
    }

    public void setPostPin(Integer postPin) {
        this.postPin = postPin;
    }

    public Integer getPostYear() {
        return postYear;
    }

    public void setPostYear(Integer postYear) {
        this.postYear = postYear;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public IsLike getIsLike() {
        return isLike;
    }

    public void setIsLike(IsLike isLike) {
        this.isLike = isLike;
    }

    public Like getLike() {
        return like;
    }

    public void setLike(Like like) {
        this.like = like;
    }

    public Integer getComment() {
        return comment;
    }

    public void setComment(Integer comment) {
        this.comment = comment;
    }

    public Integer getPostAssetTypeId() {
        return postAssetTypeId;
    }

    public void setPostAssetTypeId(Integer postAssetTypeId) {
        this.postAssetTypeId = postAssetTypeId;
    }

    public Asset getAsset() {
        return asset;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    @SerializedName("post_asset_type_id")
    @Expose
    private Integer postAssetTypeId;

    /**
     * Returns the int field boxed, so this getter never returns null even though its type is
     * Integer; setContentType throws NullPointerException when given null, because the argument is
     * unboxed.
     */
    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    @SerializedName("content_type")
    int contentType;

    @SerializedName("profile_photo")
    String profilePhoto;

    @SerializedName("share")
    int share;
}

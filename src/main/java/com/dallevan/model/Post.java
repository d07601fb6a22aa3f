/*
 * Holds one post that Gson parses, mapping each JSON key through @SerializedName to a
 * package-private field, and gives every field a getter and setter pair. No field carries @Expose,
 * so a Gson instance limited to exposed fields would leave all of them at their defaults.
 * shortLink has no annotation; setShortLink stores it, and it stays null until then.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

public class Post {

    /**
     * Fields are package-private, so other classes in com.dallevan.model can read or write them
     * without the accessors.
     */
    @SerializedName("id")
    int id;

    @SerializedName("title")
    String title;

    @SerializedName("slug")
    String slug;

    @SerializedName("description")
    String description;

    @SerializedName("thumbnail_image")
    String thumbnailImage;

    @SerializedName("profile_photo")
    String profilePhoto;

    /**
     * Primitive ints such as postPin, postYear, comment, share and albumId read 0 when their keys
     * are missing, so an absent value cannot be told apart from zero.
     */
    @SerializedName("post_pin")
    int postPin;

    @SerializedName("post_year")
    int postYear;

    @SerializedName("post_time")
    String postTime;

    /**
     * Uses the camel-case key isLike, unlike the snake_case keys around it. The nested IsLike
     * object is null when the key is missing.
     */
    @SerializedName("isLike")
    IsLike isLike;

    @SerializedName("like")
    Like like;

    @SerializedName("comment")
    int comment;

    @SerializedName("share")
    int share;

    @SerializedName("external_url")
    String externalUrl;

    @SerializedName("post_asset_type_id")
    int postAssetTypeId;

    @SerializedName("content_type")
    String contentType;

    @SerializedName("album_id")
    int albumId;

    @SerializedName("asset")
    String asset;

    /**
     * Not bound to any JSON key by annotation. setShortLink stores it and getShortLink returns it.
     */
    private String shortLink;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSlug() {
        return slug;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setPostPin(int postPin) {
        this.postPin = postPin;
    }

    public int getPostPin() {
        return postPin;
    }

    public void setPostYear(int postYear) {
        this.postYear = postYear;
    }

    public int getPostYear() {
        return postYear;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setIsLike(IsLike isLike) {
        this.isLike = isLike;
    }

    public IsLike getIsLike() {
        return isLike;
    }

    public void setLike(Like like) {
        this.like = like;
    }

    public Like getLike() {
        return like;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getComment() {
        return comment;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getShare() {
        return share;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setPostAssetTypeId(int postAssetTypeId) {
        this.postAssetTypeId = postAssetTypeId;
    }

    public int getPostAssetTypeId() {
        return postAssetTypeId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public String getAsset() {
        return asset;
    }

    public String getShortLink() {
        return shortLink;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }
}

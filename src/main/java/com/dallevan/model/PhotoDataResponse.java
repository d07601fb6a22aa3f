/*
 * Carries one photo record from JSON, binding snake_case keys such as photo_url and created_at,
 * and the camelCase key isLike, to package-private fields that each have a plain getter and
 * setter. Java serialization of an instance succeeds only when the objects held in isLike and like
 * are serializable at run time; otherwise it throws NotSerializableException. No field has
 * @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation would fill none of them.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhotoDataResponse implements Serializable {

    @SerializedName("id")
    int id;
    @SerializedName("photo_title")
    String photoTitle;
    @SerializedName("photo_description")
    String photoDescription;
    @SerializedName("photo_url")
    String photoUrl;
    @SerializedName("photo_thumbnail")
    String photoThumbnail;
    @SerializedName("slug")
    String slug;
    @SerializedName("created_at")
    String createdAt;
    /**
     * Held as a String, so comparing two sequences as text puts "10" before "9", and numeric
     * ordering needs parsing first.
     */
    @SerializedName("sequence")
    String sequence;
    @SerializedName("isLike")
    IsLike isLike;
    @SerializedName("like")
    Like like;
    /**
     * These are primitive counts. Gson leaves them at 0 when the key is missing, and it also skips
     * a JSON null for primitives, so 0 can mean absent as well as zero.
     */
    @SerializedName("comment")
    int comment;
    @SerializedName("share")
    int share;
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setPhotoTitle(String photoTitle) {
        this.photoTitle = photoTitle;
    }
    public String getPhotoTitle() {
        return photoTitle;
    }

    public void setPhotoDescription(String photoDescription) {
        this.photoDescription = photoDescription;
    }
    public String getPhotoDescription() {
        return photoDescription;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoThumbnail(String photoThumbnail) {
        this.photoThumbnail = photoThumbnail;
    }
    public String getPhotoThumbnail() {
        return photoThumbnail;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
    public String getSlug() {
        return slug;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public String getCreatedAt() {
        return createdAt;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
    public String getSequence() {
        return sequence;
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

}

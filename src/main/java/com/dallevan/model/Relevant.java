/*
 * Holds one related video that Gson parses from keys such as id, title, transcodedvideos and
 * categories, with every field name prefixed relevant. The favourite status is the only value with
 * a setter, so it alone can change after parsing. Several values have two getters on the same
 * field: getId and getRelevantVideoId, getTitle and getRelevantVideoTitle, getSlug and
 * getRelevantvideoSlug, and getPreviewImage and getRelevantVideoPreviewImage.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Relevant {

    @SerializedName("id")
    @Expose
    private  Integer relevantVideoId;
    @SerializedName("title")
    @Expose
    private  String relevantVideoTitle;
    @SerializedName("slug")
    @Expose
    private  String relevantvideoSlug;
    @SerializedName("description")
    @Expose
    private  String relevantDescription;
    @SerializedName("short_description")
    @Expose
    private  String relevantShortDescription;
    /**
     * Explicitly null, so getRelevantTranscodedvideos returns null rather than an empty list when
     * transcodedvideos is absent.
     */
    @SerializedName("transcodedvideos")
    @Expose
    private List<Transcodedvideo> relevantTranscodedvideos = null;
    @SerializedName("thumbnail_path")
    @Expose
    private  String relevantThumbnailPath;

    /**
     * Taken from selected_thumb, not from thumbnail_path, which goes to relevantThumbnailPath.
     * getRelevantThumbnailImage returns this field.
     */
    @SerializedName("selected_thumb")
    @Expose
    private  String relevantThumbnailImage;
    @SerializedName("preview_image")
    @Expose
    private  String relevantVideoPreviewImage;

    @SerializedName("subtitle_path")
    @Expose
    private  String relevantSubtitlePath;
    /**
     * subtitle and subtitle_path are separate strings. getSubtitle and getRelevantSubtitlePath
     * return them independently.
     */
    @SerializedName("subtitle")
    @Expose
    private  String subtitle;
    @SerializedName("disclaimer")
    @Expose
    private  String disclaimer;
    @SerializedName("age")
    @Expose
    private  String relevantAge;
    @SerializedName("video_duration")
    @Expose
    private String relevantVideoDuration;
    /**
     * Primitive int, so a missing is_favourite reads 0. setRelevantFavouriteStatus overwrites it.
     */
    @SerializedName("is_favourite")
    @Expose
    private int  relevantFavouriteStatus;
    @SerializedName("trailer")
    @Expose
    private  String relevantTrailer;
    /**
     * Held as an int here, so a missing trailer_status reads 0.
     */
    @SerializedName("trailer_status")
    @Expose
    private int relevantTrailerStatus;
    /**
     * Null when categories is absent; check before iterating getRelevantCategories.
     */
    @SerializedName("categories")
    @Expose
    private List<Category> relevantCategories = null;
    @SerializedName("subscription")
    @Expose
    private  String relevantSubscription;
    @SerializedName("created_at")
    @Expose
    private String relevantCreatedAt;


    public Integer getRelevantVideoId() {
        return relevantVideoId;
    }

    public String getRelevantVideoTitle() {
        return relevantVideoTitle;
    }

    public String getRelevantvideoSlug() {
        return relevantvideoSlug;
    }

    public String getRelevantVideoPreviewImage() {
        return relevantVideoPreviewImage;
    }

    public int getRelevantTrailerStatus() {
        return relevantTrailerStatus;
    }

    public int getRelevantFavouriteStatus() {
        return relevantFavouriteStatus;
    }

    public void setRelevantFavouriteStatus(int relevantFavouriteStatus) {
        this.relevantFavouriteStatus = relevantFavouriteStatus;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        // Same field as getRelevantVideoId, so both return null together when id is missing.
        return relevantVideoId;
    }


    /**
     * @return The title
     */
    public String getTitle() {
        return relevantVideoTitle;
    }


    /**
     * @return The slug
     */
    public String getSlug() {
        return relevantvideoSlug;
    }


    /**
     * @return The description
     */
    public String getRelevantDescription() {
        return relevantDescription;
    }


    /**
     * @return The shortDescription
     */
    public String getRelevantShortDescription() {
        return relevantShortDescription;
    }


    /**
     * @return The thumbnailImage
     */
    public String getRelevantThumbnailImage() {
        return relevantThumbnailImage;
    }

    public String getPreviewImage() {
        // Same field as getRelevantVideoPreviewImage.
        return relevantVideoPreviewImage;
    }

    public String getRelevantCreatedAt() {
        return relevantCreatedAt;
    }

    public String getRelevantThumbnailPath() {
        return relevantThumbnailPath;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getRelevantSubtitlePath() {
        return relevantSubtitlePath;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getRelevantAge() {
        return relevantAge;
    }

    public String getRelevantTrailer() {
        return relevantTrailer;
    }

    public String getRelevantSubscription() {
        return relevantSubscription;
    }

    public List<Transcodedvideo> getRelevantTranscodedvideos() {
        return relevantTranscodedvideos;
    }

    public List<Category> getRelevantCategories() {
        return relevantCategories;
    }

    public String getRelevantVideoDuration() {
        return relevantVideoDuration;
    }
}

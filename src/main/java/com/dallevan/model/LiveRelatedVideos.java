/*
 * Read-only view of one related-video entry decoded by Gson. It holds the id, title, slug, both
 * descriptions, the selected thumbnail, the duration, the scheduled start time and the creation
 * time. With no setters, values come only from Gson's reflective field writes.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveRelatedVideos {
    /**
     * The id is a boxed Integer field, so getId() returns null when the key is absent. Classes
     * here that box an int field return 0 instead.
     */
    @Expose
    @SerializedName("id")
    private Integer relatedVideoId;

    @Expose
    @SerializedName("title")
    private String relatedVideoTitle;
    @Expose
    @SerializedName("slug")
    private String relatedVideoSlug;
    @Expose
    @SerializedName("description")
    private String relatedVideoDescription;
    @Expose
    @SerializedName("short_description")
    private String relatedVideoShortDescription;
    @Expose
    @SerializedName("selected_thumb")
    private String relatedVideoSelectedThumb;
    /**
     * Duration and both time values are kept as the raw JSON strings, with no parsing or date
     * conversion here.
     */
    @Expose
    @SerializedName("video_duration")
    private String relatedVideoDuration;
    @Expose
    @SerializedName("scheduledStartTime")
    private String relatedVideoScheduledStartTime;
    @Expose
    @SerializedName("created_at")
    private String relatedVideoCreatedAt;

    public Integer getId() {
        return relatedVideoId;
    }

    public String getTitle() {
        return relatedVideoTitle;
    }

    public String getSlug() {
        return relatedVideoSlug;
    }

    public String getDescription() {
        return relatedVideoDescription;
    }

    public String getShortDescription() {
        return relatedVideoShortDescription;
    }

    public String getSelectedThumb() {
        return relatedVideoSelectedThumb;
    }

    public String getVideoDuration() {
        return relatedVideoDuration;
    }

    public String getScheduledStartTime() {
        return relatedVideoScheduledStartTime;
    }

    public String getCreatedAt() {
        return relatedVideoCreatedAt;
    }
}

/*
 * Maps a JSON response that can carry a page of results, one video's details, or both. The paging
 * fields are current_page, last_page, total and data, with nextPageToken and totalResults for
 * token paging. The video fields cover title, slug, counts, images, HLS URL and attachment links.
 * All fields are read-only after parsing except favourites, which has a setter. Unlike
 * VideoDetails it is not Serializable, so it cannot be passed through Java serialization.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideosDetails {

    @SerializedName("pdf")
    @Expose
    private String pdf;


    @SerializedName("word")
    @Expose
    private String word;

    /**
     * Filled from the "mp3" key and returned by getAudio.
     */
    @SerializedName("mp3")
    @Expose
    private String audio;

    /**
     * Page numbers and total are ints, so a response without them reads 0 for each rather than
     * failing.
     */
    @SerializedName("current_page")
    @Expose
    private int currentPage;

    /**
     * The page's items, returned by getGetData; null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Data> getData;

    @SerializedName("last_page")
    @Expose
    private int lastPage;

    @SerializedName("total")
    @Expose
    private int totalItems;

    @SerializedName("title")
    @Expose
    private String videoTitle;

    /**
     * Filled from "is_subscribed"; 0 when the key is missing.
     */
    @SerializedName("is_subscribed")
    @Expose
    private int demoVideo;

    /**
     * Filled from "is_live" and returned as a raw int by getIsLive, where VideoDetails turns the
     * same key into a Boolean.
     */
    @SerializedName("is_live")
    @Expose
    private int videoYoutubeLive;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("comments_count")
    @Expose
    private int commentCount;

    @SerializedName("qa_count")
    @Expose
    private int questionCount;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("short_description")
    @Expose
    private String shortDescription;

    @SerializedName("thumbnail_image")
    @Expose
    private String videoThumbImage;

    @SerializedName("selected_thumb")
    @Expose
    private String thumbImage;

    @SerializedName("video_duration")
    @Expose
    private String videoDuration;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * The explicit null matches the default, and Gson keeps it when the key is missing, so check
     * both lists before iterating.
     */
    @SerializedName("transcodedvideos")
    @Expose
    private List<Transcodedvideo> transcodedvideoList = null;

    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;

    @SerializedName("follow")
    @Expose
    private Integer follow;

    @SerializedName("id")
    @Expose
    private Integer videoId;

    @SerializedName("is_favourite")
    @Expose
    private Integer favourites;

    @SerializedName("scheduledStartTime")
    @Expose
    private String videoScheduledStartTime;

    /**
     * A string here, while "total" above parses into an int.
     */
    @SerializedName("totalResults")
    @Expose
    private String totalResults;

    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;
    @SerializedName("youtube_id")
    @Expose
    private String youtubeId;

    /**
     * Filled from "hls_playlist_url" and returned by getVideoUrl.
     */
    @SerializedName("hls_playlist_url")
    @Expose
    private String videoUrl;

    public int getDemoVideo() {
        return demoVideo;
    }

    public String getPdf() {
        return pdf;
    }

    public String getWord() {
        return word;
    }

    public String getAudio() {
        return audio;
    }

    public List<Data> getGetData() {
        return getData;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getSlug() {
        return slug;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getFavourites() {
        return favourites;
    }

    /**
     * The only setter, so the favourite state can change after parsing while every other field
     * stays as read.
     */
    public void setFavourites(Integer favourites) {
        this.favourites = favourites;
    }

    public List<Transcodedvideo> getTranscodedvideoList() {
        return transcodedvideoList;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Integer getFollow() {
        return follow;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public int getIsLive() {
        return videoYoutubeLive;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getVideoScheduledStartTime() {
        return videoScheduledStartTime;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public String getTotalResults() {
        return totalResults;
    }

    public String getVideoThumbImage() {
        return videoThumbImage;
    }
}

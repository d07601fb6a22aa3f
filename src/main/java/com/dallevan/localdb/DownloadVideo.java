/*
 * Holds one video row for one user, keyed by user id and video id. It carries the same
 * download-state flags and progress number as the audio rows, plus premium and short, which are
 * stored as ints. Room maps each public field to the column named in its ColumnInfo, and booleans
 * become INTEGER 0 or 1. The accessors only read or write fields and do no checks, so any state
 * rules live in the code that writes the flags.
 */
package com.dallevan.localdb;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * A downloaded or downloading video of one user, a row of the video table. The flags record the
 * download state; VideoDao_Impl reads and writes the columns directly.
 */
@Entity(tableName = "video", primaryKeys = {"user_id", "video_id"})
public class DownloadVideo {
    // Forms the key together with videoId, so each user can store a given video once; a second
    // plain insert with the same pair fails.
    @ColumnInfo(name = "user_id")
    public int userId;
    @ColumnInfo(name = "video_url")
    public String videoUrl;
    @ColumnInfo(name = "video_id")
    public int videoId;
    @ColumnInfo(name = "file_path")
    public String filePath;
    @ColumnInfo(name = "video_title")
    public String videoTitle;
    @ColumnInfo(name = "video_desc")
    public String videoDesc;
    @ColumnInfo(name = "video_poster_image")
    public String posterImage;
    @ColumnInfo(name = "video_thumbnail_image")
    public String thumbImage;
    @ColumnInfo(name = "starring")
    public String videoStarring;
    // True once the file is complete; the validation in AppDatabase_Impl expects this column as
    // INTEGER NOT NULL, like every boolean field here.
    @ColumnInfo(name = "isDownload")
    public boolean isDownload;
    @ColumnInfo(name = "isDownloadProgressing")
    public boolean isDownloadProgress;
    @ColumnInfo(name = "isInterrupted")
    public boolean isInterrupted;
    @ColumnInfo(name = "created_date")
    public boolean createdDate;
    @ColumnInfo(name = "isQueued")
    public boolean isVideoQueued;
    @ColumnInfo(name = "isPaused")
    public boolean isPaused;
    // A plain int with no range enforced here; whatever value is written to the progress column is
    // read back unchanged.
    @ColumnInfo(name = "progress")
    public int progress;
    // Kept as an int rather than a boolean, so it holds whatever number is passed to setPremium.
    @ColumnInfo(name = "premium")
    public int premium;
    // Maps to the column named short; the field name differs because short is a Java keyword.
    @ColumnInfo(name = "short")
    public int shortVideo;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public void setVideoStarring(String videoStarring) {
        this.videoStarring = videoStarring;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public boolean isDownloadProgress() {
        return isDownloadProgress;
    }

    public void setDownloadProgress(boolean isDownloadProgress) {
        this.isDownloadProgress = isDownloadProgress;
    }

    public boolean isInterrupted() {
        return isInterrupted;
    }

    public void setInterrupted(boolean isInterrupted) {
        this.isInterrupted = isInterrupted;
    }

    public boolean isVideoQueued() {
        return isVideoQueued;
    }

    public void setVideoQueued(boolean isVideoQueued) {
        this.isVideoQueued = isVideoQueued;
    }

    public int getProgress() {
        return progress;
    }

    public int getPremium() {
        return premium;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }

    public void setShortVideo(int shortVideo) {
        this.shortVideo = shortVideo;
    }
}

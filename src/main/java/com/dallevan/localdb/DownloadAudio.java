/*
 * Holds one audio row for one user, keyed by user id and audio id. It has text fields for the
 * source URL, the local file path and display data, plus boolean flags and a progress number that
 * track the download state. Room maps each public field to the column named in its ColumnInfo and
 * stores the booleans as INTEGER 0 or 1. The accessors only read or write fields and do no checks.
 */
package com.dallevan.localdb;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * A downloaded or downloading audio of one user, a row of the audio table. The flags record the
 * download state; AudioDao_Impl reads and writes the columns directly.
 */
@Entity(tableName = "audio", primaryKeys = {"user_id", "audio_id"})
public class DownloadAudio {
    // Forms the key together with audioId, so each user can store a given audio once; a second
    // plain insert with the same pair fails.
    @ColumnInfo(name = "user_id")
    public int userId;
    @ColumnInfo(name = "audio_url")
    public String audioUrl;
    @ColumnInfo(name = "audio_id")
    public int audioId;
    @ColumnInfo(name = "file_path")
    public String filePath;
    @ColumnInfo(name = "audio_title")
    public String audioTitle;
    @ColumnInfo(name = "audio_desc")
    public String audioDesc;
    @ColumnInfo(name = "audio_poster_image")
    public String posterImage;
    @ColumnInfo(name = "audio_thumbnail_image")
    public String thumbImage;
    @ColumnInfo(name = "starring")
    public String audioStarring;
    // Set, with isDownloadProgress and isInterrupted cleared, by AudioDao.updateDownloadStatus;
    // the finished-download queries match on this column.
    @ColumnInfo(name = "isDownload")
    public boolean isDownload;
    @ColumnInfo(name = "isDownloadProgressing")
    public boolean isDownloadProgress;
    @ColumnInfo(name = "isInterrupted")
    public boolean isInterrupted;
    @ColumnInfo(name = "created_date")
    public boolean createdDate;
    // Cleared by AudioDao.updateProgressStatus, which finds the row by audio URL rather than id
    // when the queued download starts.
    @ColumnInfo(name = "isQueued")
    public boolean isAudioQueued;
    @ColumnInfo(name = "isPaused")
    public boolean isPaused;
    // Written by AudioDao.updateDownloadProgress from its per argument; nothing here limits the
    // range.
    @ColumnInfo(name = "progress")
    public int progress;

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getAudioDesc() {
        return audioDesc;
    }

    public void setAudioDesc(String audioDesc) {
        this.audioDesc = audioDesc;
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

    public void setAudioStarring(String audioStarring) {
        this.audioStarring = audioStarring;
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

    public boolean isAudioQueued() {
        return isAudioQueued;
    }

    public void setAudioQueued(boolean isAudioQueued) {
        this.isAudioQueued = isAudioQueued;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public int getProgress() {
        return progress;
    }
}

/*
 * A track as both Gson and the app use it: server keys fill the annotated fields, and the
 * unannotated fields at the end hold state that the app sets on the device. Most server fields
 * have setters, so the player and the lists can edit a Song in place after parsing.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An audio track as the player and the audio lists hold it.
 */
public class Song {
    /**
     * The id is a String while albumId is an int, so comparing the two needs a conversion.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("artist")
    @Expose
    private String artist;
    /**
     * This is a primitive int, so a missing album_id reads as 0.
     */
    @SerializedName("album_id")
    @Expose
    private int albumId;
    @SerializedName("album_title")
    @Expose
    private String albumTitle;
    @SerializedName("album_thumb")
    @Expose
    private String albumThumb;
    @SerializedName("audio_slug")
    @Expose
    private String audioSlug;
    /**
     * audio_url and file_path are separate keys, and both have setters, so either can be replaced
     * on its own.
     */
    @SerializedName("audio_url")
    @Expose
    private String audioUrl;
    @SerializedName("file_path")
    @Expose
    private String filePath;
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * is_favourite is held as an int rather than a boolean, and setIsFavourite changes it in
     * place.
     */
    @SerializedName("is_favourite")
    @Expose
    private int isFavourite;
    /**
     * is_lyrics is also an int, but it has only a getter, so it stays as parsed.
     */
    @SerializedName("is_lyrics")
    @Expose
    private int isLyrics;
    /**
     * is_radio arrives as a String, unlike the int is_ fields, so compare it as text.
     */
    @SerializedName("is_radio")
    @Expose
    private String isRadio;
    /**
     * Where the player caches this track on the device. This and the fields below are
     * app-side state, not sent by the server.
     */
    private String localFilePath;
    private int userId;
    /**
     * These booleans start as false and change only through their setters.
     */
    private boolean download;
    private boolean downloadProgress;
    private boolean interrupted;
    private boolean paused;
    private boolean videoQueued;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getAlbumThumb() {
        return albumThumb;
    }

    public String getAudioSlug() {
        return audioSlug;
    }

    public void setAudioSlug(String audioSlug) {
        this.audioSlug = audioSlug;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Duration stays a String, so no time format is checked when it is set.
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public int getIsLyrics() {
        return isLyrics;
    }

    public String getIsRadio() {
        return isRadio;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    /**
     * userId stays 0 until this is called.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public void setDownloadProgress(boolean downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setVideoQueued(boolean videoQueued) {
        this.videoQueued = videoQueued;
    }
}

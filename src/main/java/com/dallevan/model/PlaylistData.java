/*
 * Holds one playlist entry from JSON, keeping the id from the _id key as a String and the
 * is_active, is_admin and is_added flags as ints, with getters that drop the playlist prefix. The
 * audio count is the one value with a setter, and it keeps its prefix in getPlaylistAudioCount.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

public class PlaylistData {

    @SerializedName("_id")
    private String playlistId;

    @SerializedName("name")
    private String playlistName;

    @SerializedName("user_id")
    private String playlistUserId;

    /**
     * Flags and counts are primitives, so a missing or null key leaves 0, which looks the same as
     * an explicit 0.
     */
    @SerializedName("is_active")
    private int playlistIsActive;

    @SerializedName("is_admin")
    private int playlistIsAdmin;

    @SerializedName("slug")
    private String playlistSlug;

    @SerializedName("created_at")
    private String playlistCreatedAt;

    @SerializedName("is_added")
    private int playlistIsAdded;

    @SerializedName("video_count")
    private int playlistVideoCount;

    @SerializedName("audio_count")
    private int playlistAudioCount;

    @SerializedName("poster_image")
    private String playlistPosterImage;


    public int getPlaylistAudioCount() {
        return playlistAudioCount;
    }

    public void setPlaylistAudioCount(int playlistAudioCount) {
        this.playlistAudioCount = playlistAudioCount;
    }

    public String getId() {
        return playlistId;
    }

    public String getName() {
        return playlistName;
    }

    public String getUserId() {
        return playlistUserId;
    }

    public int getIsActive() {
        return playlistIsActive;
    }

    public int getIsAdmin() {
        return playlistIsAdmin;
    }

    public String getSlug() {
        return playlistSlug;
    }

    public String getCreatedAt() {
        return playlistCreatedAt;
    }

    public int getIsAdded() {
        return playlistIsAdded;
    }

    public int getVideoCount() {
        return playlistVideoCount;
    }

    public String getPosterImage() {
        return playlistPosterImage;
    }
}

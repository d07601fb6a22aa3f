/*
 * Describes one playlist as Gson reads it: name, image, order, active flag, timestamps and release
 * date as plain values. It also holds nested content in two shapes, a HomePageResponse under
 * playlist_videos and a list of Song under playlist_tracks. Only the release date and the track
 * list have setters, and everything else is read-only once parsed.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaylistInfo {

    /**
     * Returns the playlist_release_date value as the raw String Gson stored; no date parsing
     * happens here.
     */
    public String getPlaylistreleasedate() {
        return playlistreleasedate;
    }

    public void setPlaylistreleasedate(String playlistreleasedate) {
        this.playlistreleasedate = playlistreleasedate;
    }

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("playlist_image")
    private String playlistImage;

    @Expose
    @SerializedName("playlist_order")
    private int playlistOrder;

    @Expose
    @SerializedName("is_active")
    private int isActive;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("playlist_videos")
    private HomePageResponse playlistVideos;

    @Expose
    @SerializedName("playlist_release_date")
    private String playlistreleasedate;

    /**
     * The explicit null matches the default, so when there is no playlist_tracks key, callers get
     * null rather than an empty list.
     */
    @Expose
    @SerializedName("playlist_tracks")
    private List<Song> playlistTracks = null;


    public List<Song> getPlaylistTracks() {
        return playlistTracks;
    }

    public void setPlaylistTracks(List<Song> playlistTracks) {
        this.playlistTracks = playlistTracks;
    }
    public HomePageResponse getPlaylistVideos() {
        return playlistVideos;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getPlaylistOrder() {
        return playlistOrder;
    }

    public String getPlaylistImage() {
        return playlistImage;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}

/*
 * Ties a playlist entry, by its id and playlist_id, to the full video under the video key, which
 * is stored as HomePageData, along with its position in video_order.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video in a playlist, with its order in the playlist.
 */
public class PlaylistVideoData implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("playlist_id")
    @Expose
    private String playlistId;
    /**
     * This is a primitive int, so a missing order reads as 0.
     */
    @SerializedName("video_order")
    @Expose
    private int video_order;
    @SerializedName("video")
    @Expose
    private HomePageData video;

    public String getId() {
        return id;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public int getVideo_order() {
        return video_order;
    }

    /**
     * Changes the entry's position on this object after parsing.
     */
    public void setVideo_order(int video_order) {
        this.video_order = video_order;
    }

    public HomePageData getVideo() {
        return video;
    }
}

/*
 * Extends VideoDetails with next-episode data and a playlist of videos; both are filled only by
 * Gson reflection, since there are no setters.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EpidsodeVideo extends VideoDetails implements Serializable  {

    /**
     * The next_episode_slug key maps to an object, not a string.
     */
    @SerializedName("next_episode_slug")
    @Expose
    private NextEpisodeDetails nextEpisodeDetails;

    @SerializedName("playlist_videos")
    @Expose
    private List<VideoDetails> playlistVideos;


    public NextEpisodeDetails getNextEpisodeDetails() {
        return nextEpisodeDetails;
    }

    public List<VideoDetails> getPlaylistVideos() {
        return playlistVideos;
    }

}

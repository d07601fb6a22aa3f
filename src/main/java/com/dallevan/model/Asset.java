/*
 * Gson model of the asset behind a feed post. It holds video fields, such as the HLS playlist and
 * embed URLs, poster and thumbnail images and the premium and shorts flags, next to audio fields
 * for title, duration, thumbnail, album and artist. The fields are read only through getters, and
 * nothing here sets them after parsing. Text fields missing from the JSON stay null.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The video or audio a feed post points to.
 */
public class Asset {
    /**
     * An Integer, so a post without an asset id reads null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("hls_playlist_url")
    @Expose
    private String hlsPlaylistUrl;
    @SerializedName("embed_url")
    @Expose
    private String embedUrl;
    @SerializedName("poster_image")
    @Expose
    private String posterImage;
    @SerializedName("thumbnail_image")
    @Expose
    private String thumbnailImage;
    /**
     * Kept as the raw int from the JSON; a missing key reads 0, as with isShorts and albumId.
     */
    @SerializedName("is_premium")
    @Expose
    private int isPremium;
    @SerializedName("is_shorts")
    @Expose
    private int isShorts;
    @SerializedName("audio_title")
    @Expose
    private String audioTitle;
    /**
     * The duration stays the text the server sent; it is not parsed into a number here.
     */
    @SerializedName("audio_duration")
    @Expose
    private String audioDuration;
    @SerializedName("audio_thumbnail")
    @Expose
    private String audioThumbnail;
    /**
     * Links the audio to an album by id only; it is 0 when the key is absent.
     */
    @SerializedName("album_id")
    @Expose
    private int albumId;
    @SerializedName("artist_name")
    @Expose
    private String artistName;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSlug() {
        return slug;
    }

    public String getHlsPlaylistUrl() {
        return hlsPlaylistUrl;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public int getIsPremium() {
        return isPremium;
    }

    public int getIsShorts() {
        return isShorts;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public String getAudioThumbnail() {
        return audioThumbnail;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getArtistName() {
        return artistName;
    }
}

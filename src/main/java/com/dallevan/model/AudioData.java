/*
 * Gson mapping of one audio track with its URLs, duration, counters, int flags and nested records:
 * an ActivityData under "activity" and an AlbumData under "album". Each field has a plain getter
 * and setter with no checks. Int flags and counters become 0 when their key is missing, while
 * strings and nested objects become null, so callers must null-check those before use.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

public class AudioData {
    @SerializedName("id")
    private int id;
    @SerializedName("audio_title")
    private String audioTitle;
    /**
     * Two playable sources are kept: the direct audio URL and the HLS playlist URL. Either can be
     * null if the server omits it.
     */
    @SerializedName("audio_url")
    private String audioUrl;
    @SerializedName("hls_playlist_url")
    private String hlsPlaylistUrl;
    @SerializedName("is_favourite")
    private int isFavourite;
    /**
     * Duration is kept as a String exactly as received and must be parsed before it can be
     * compared or summed.
     */
    @SerializedName("audio_duration")
    private String audioDuration;
    @SerializedName("is_active")
    private int isActive;
    @SerializedName("album_name")
    private String albumName;
    @SerializedName("artist_name")
    private String artistName;
    /**
     * Counter and ordering value as sent; this class neither updates nor sorts by them.
     */
    @SerializedName("play_count")
    private int playCount;
    @SerializedName("order")
    private int order;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Nested activity record; null when the track has no "activity" object.
     */
    @SerializedName("activity")
    private ActivityData activity;
    /**
     * Int flags where the JSON sends numbers; a missing key reads as 0, the same as an explicit 0.
     */
    @SerializedName("is_lyrics")
    private int isLyrics;
    @SerializedName("is_radio")
    private int isRadio;
    /**
     * Full album object nested in the track, alongside the flat album_name and album_slug fields;
     * any of them may be present without the others.
     */
    @SerializedName("album")
    private AlbumData album;
    @SerializedName("album_slug")
    private String albumSlug;
    @SerializedName("artist_slug")
    private String artistSlug;

    public int getIsRadio() {
        return isRadio;
    }

    public void setIsRadio(int isRadio) {
        this.isRadio = isRadio;
    }

    public int getIsLyrics() {
        return isLyrics;
    }

    public void setIsLyrics(int isLyrics) {
        this.isLyrics = isLyrics;
    }

    public String getAlbumSlug() {
        return albumSlug;
    }

    public void setAlbumSlug(String albumSlug) {
        this.albumSlug = albumSlug;
    }

    public String getArtistSlug() {
        return artistSlug;
    }

    public void setArtistSlug(String artistSlug) {
        this.artistSlug = artistSlug;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getHlsPlaylistUrl() {
        return hlsPlaylistUrl;
    }

    public void setHlsPlaylistUrl(String hlsPlaylistUrl) {
        this.hlsPlaylistUrl = hlsPlaylistUrl;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public ActivityData getActivity() {
        return activity;
    }

    public void setActivity(ActivityData activity) {
        this.activity = activity;
    }

    public AlbumData getAlbum() {
        return album;
    }

    public void setAlbum(AlbumData album) {
        this.album = album;
    }
}

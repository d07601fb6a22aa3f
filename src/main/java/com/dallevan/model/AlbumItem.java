/*
 * Plain Gson holder for one album record with ids, slugs, text, dates and flags, one private field
 * per JSON key, each with a getter and setter and no other logic. Fields declared int become 0
 * when their key is missing. playCount is an Integer and stays null in that case, so callers must
 * check it before unboxing. Dates are kept as the strings received, with no parsing.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

public class AlbumItem {
    /**
     * Numeric here, whereas Album maps the same "id" key to a String.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("album_name")
    private String albumName;

    @SerializedName("slug")
    private String slug;

    /**
     * These three ids refer to other records by number and default to 0 when absent.
     */
    @SerializedName("album_artist_id")
    private int albumArtistId;

    @SerializedName("genre_id")
    private int genreId;

    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("album_description")
    private String albumDescription;

    @SerializedName("album_thumbnail")
    private String albumThumbnail;

    @SerializedName("audio_language_category_id")
    private int audioLanguageCategoryId;

    /**
     * An Integer so a missing key yields null; assigning getPlayCount() to an int then throws
     * NullPointerException.
     */
    @SerializedName("play_count")
    private Integer playCount;

    /**
     * Stored as received text, so any date comparison needs parsing by the caller.
     */
    @SerializedName("album_release_date")
    private String albumReleaseDate;

    /**
     * Int flags as sent in the JSON; a missing key reads as 0.
     */
    @SerializedName("is_notify_customer")
    private int isNotifyCustomer;

    @SerializedName("is_active")
    private int isActive;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Ordering value as sent; this class does no sorting with it.
     */
    @SerializedName("album_order")
    private int albumOrder;

    @SerializedName("language")
    private String language;

    /**
     * An int flag here, whereas Album holds "is_favourite" as a String.
     */
    @SerializedName("is_favourite")
    private int isFavourite;

    /**
     * Artist name and slug arrive flattened into the album record rather than as a nested object.
     */
    @SerializedName("artist_name")
    private String artistName;
    @SerializedName("artist_slug")
    private String artistSlug;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getAlbumArtistId() {
        return albumArtistId;
    }

    public void setAlbumArtistId(int albumArtistId) {
        this.albumArtistId = albumArtistId;
    }

    public int getGenreId() {
        return genreId;
    }

    public void setGenreId(int genreId) {
        this.genreId = genreId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getAlbumDescription() {
        return albumDescription;
    }

    public void setAlbumDescription(String albumDescription) {
        this.albumDescription = albumDescription;
    }

    public String getAlbumThumbnail() {
        return albumThumbnail;
    }

    public void setAlbumThumbnail(String albumThumbnail) {
        this.albumThumbnail = albumThumbnail;
    }

    public int getAudioLanguageCategoryId() {
        return audioLanguageCategoryId;
    }

    public void setAudioLanguageCategoryId(int audioLanguageCategoryId) {
        this.audioLanguageCategoryId = audioLanguageCategoryId;
    }

    public Integer getPlayCount() {
        return playCount;
    }

    public void setPlayCount(Integer playCount) {
        this.playCount = playCount;
    }

    public String getAlbumReleaseDate() {
        return albumReleaseDate;
    }

    public void setAlbumReleaseDate(String albumReleaseDate) {
        this.albumReleaseDate = albumReleaseDate;
    }

    public int getIsNotifyCustomer() {
        return isNotifyCustomer;
    }

    public void setIsNotifyCustomer(int isNotifyCustomer) {
        this.isNotifyCustomer = isNotifyCustomer;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getAlbumOrder() {
        return albumOrder;
    }

    public void setAlbumOrder(int albumOrder) {
        this.albumOrder = albumOrder;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getArtistSlug() {
        return artistSlug;
    }

    public void setArtistSlug(String artistSlug) {
        this.artistSlug = artistSlug;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}

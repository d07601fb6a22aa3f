/*
 * Plain holder for one album row: album and artist identifiers, names, slugs, thumbnail, language
 * and a favourite flag. Every field is public, so code can read or write it directly and bypass
 * the accessors, which only copy values without checks. No serialization annotations are present,
 * so any reflective mapper must match the field names as written, snake_case included.
 */
package com.dallevan.model;

/**
 * Int fields start at 0 and String fields at null, so an unset int cannot be told apart from a
 * real 0.
 */
public class Datum {

    /**
     * id is kept apart from album_id; the accessors never derive one from the other.
     */
    public int id;
    public int customer_id;
    public int album_id;
    public int album_order;
    public int album_artist_id;
    public String album_name;
    public int audio_language_category_id;
    public String album_thumbnail;
    public String slug;
    /**
     * Held beside album_artist_id as a separate int; the two are set independently and nothing
     * keeps them equal.
     */
    public int albumArtist;
    /**
     * An int rather than a boolean, so callers compare it numerically; the setter accepts any int.
     */
    public int is_favourite;
    public String artist_name;
    public String artist_slug;
    public String language;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public int getAlbum_order() {
        return album_order;
    }

    public void setAlbum_order(int album_order) {
        this.album_order = album_order;
    }

    public int getAlbum_artist_id() {
        return album_artist_id;
    }

    public void setAlbum_artist_id(int album_artist_id) {
        this.album_artist_id = album_artist_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public int getAudio_language_category_id() {
        return audio_language_category_id;
    }

    public void setAudio_language_category_id(int audio_language_category_id) {
        this.audio_language_category_id = audio_language_category_id;
    }

    public String getAlbum_thumbnail() {
        return album_thumbnail;
    }

    public void setAlbum_thumbnail(String album_thumbnail) {
        this.album_thumbnail = album_thumbnail;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public int getAlbumArtist() {
        return albumArtist;
    }

    public void setAlbumArtist(int albumArtist) {
        this.albumArtist = albumArtist;
    }

    public int getIs_favourite() {
        return is_favourite;
    }

    public void setIs_favourite(int is_favourite) {
        this.is_favourite = is_favourite;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public String getArtist_slug() {
        return artist_slug;
    }

    public void setArtist_slug(String artist_slug) {
        this.artist_slug = artist_slug;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}

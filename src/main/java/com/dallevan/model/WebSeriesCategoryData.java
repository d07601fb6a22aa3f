/*
 * Maps a web-series category record from JSON: id, title, slug, description, thumbnail and poster
 * images, starring, genre id and genre object, parent category id, and creation time. Each field
 * has a getter, and every field except id also has a setter, so callers can build or adjust an
 * instance by hand.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class WebSeriesCategoryData {


    public Integer getId() {
        return id;
    }

    @Expose
    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String titleVideoWebSeries;


    @SerializedName("slug")
    private String slugVideoWebSeries;

    @SerializedName("description")
    private String descriptionVideoWebSeries;

    @SerializedName("thumbnail_image")
    private String thumbnailImageVideoWebSeries;

    @SerializedName("poster_image")
    private String posterImage;

    @Expose
    @SerializedName("starring")
    private String starring;

    /**
     * Primitive ints, so both read 0 when their key is missing.
     */
    @Expose
    @SerializedName("genre_id")
    private int genreId;

    @Expose
    @SerializedName("parent_category_id")
    private int parentCategoryId;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("genre")
    private GenreData genreData;

    public String getTitle() {
        return titleVideoWebSeries;
    }

    public void setTitle(String title) {
        this.titleVideoWebSeries = title;
    }

    public String getSlug() {
        return slugVideoWebSeries;
    }

    public void setSlug(String slug) {
        this.slugVideoWebSeries = slug;
    }

    public String getDescription() {
        return descriptionVideoWebSeries;
    }

    public void setDescription(String description) {
        this.descriptionVideoWebSeries = description;
    }

    /**
     * Returns the value of the "thumbnail_image" key, stored in thumbnailImageVideoWebSeries.
     */
    public String getThumbnailImageVideoHome() {
        return thumbnailImageVideoWebSeries;
    }

    public void setThumbnailImageVideoHome(String thumbnailImageVideoHome) {
        this.thumbnailImageVideoWebSeries = thumbnailImageVideoHome;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public String getStarring() {
        return starring;
    }

    public void setStarring(String starring) {
        this.starring = starring;
    }

    public int getGenreId() {
        return genreId;
    }

    public void setGenreId(int genreId) {
        this.genreId = genreId;
    }

    public int getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(int parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public GenreData getGenreData() {
        return genreData;
    }

    public void setGenreData(GenreData genreData) {
        this.genreData = genreData;
    }
}

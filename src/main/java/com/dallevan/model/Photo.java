package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Photo {

    /**
     * A primitive long, so a missing or null "id" reads as 0 instead of null.
     */
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("photo_title")
    private String photoTitle;

    @Expose
    @SerializedName("photo_description")
    private String photoDescription;

    @Expose
    @SerializedName("photo_url")
    private String photoURL;

    @Expose
    @SerializedName("photo_thumbnail")
    private String photoThumbnail;

    @Expose
    @SerializedName("slug")
    private String slug;

    /**
     * @return The ID
     */
    public long getID() {
        return id;
    }

    /**
     * @param value the ID to set
     */
    public void setID(long value) {
        id = value;
    }

    /**
     * @return The photoTitle
     */
    public String getPhotoTitle() {
        return photoTitle;
    }

    /**
     * @param value the photoTitle to set
     */
    public void setPhotoTitle(String value) {
        photoTitle = value;
    }

    /**
     * @return The photoDescription
     */
    public String getPhotoDescription() {
        return photoDescription;
    }

    /**
     * @param value the photoDescription to set
     */
    public void setPhotoDescription(String value) {
        photoDescription = value;
    }

    /**
     * @return The photoURL
     */
    public String getPhotoURL() {
        return photoURL;
    }

    /**
     * @param value the photoURL to set
     */
    public void setPhotoURL(String value) {
        photoURL = value;
    }

    /**
     * @return The photoThumbnail
     */
    public String getPhotoThumbnail() {
        return photoThumbnail;
    }

    /**
     * @param value the photoThumbnail to set
     */
    public void setPhotoThumbnail(String value) {
        photoThumbnail = value;
    }

    /**
     * @return The slug
     */
    public String getSlug() {
        return slug;
    }

    /**
     * @param value the slug to set
     */
    public void setSlug(String value) {
        slug = value;
    }

}

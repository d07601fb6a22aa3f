package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One feed item pairing a photo with its album. Either one is null when its key is missing from
 * the JSON.
 */
public class PhotoFeed {

    @Expose
    @SerializedName("photo")
    private PhotoResponse photo;

    @Expose
    @SerializedName("album")
    private AlbumResponse album;

    /**
     * @return The photo
     */
    public PhotoResponse getPhoto() {
        return photo;
    }

    /**
     * @param value the photo to set
     */
    public void setPhoto(PhotoResponse value) {
        photo = value;
    }

    /**
     * @return The album
     */
    public AlbumResponse getAlbum() {
        return album;
    }

    /**
     * @param value the album to set
     */
    public void setAlbum(AlbumResponse value) {
        album = value;
    }

}

package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Favourite status of an album. response is 1 when the album is a favourite.
 */
public class AlbumFavouriteResponse extends ResponseStatus {
    @SerializedName("response")
    @Expose
    private int response;

    public int getResponse() {
        return response;
    }
}

package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the favourite-albums call. Callers read the page through the public
 * field.
 */
public class MyFavouriteAlbumResponseParent extends ResponseStatus {
    @SerializedName("response")
    @Expose
    public MyFavouriteAlbumResponse response;
}

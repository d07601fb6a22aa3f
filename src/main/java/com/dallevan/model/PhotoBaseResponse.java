package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of a page of photos of one album.
 */
public class PhotoBaseResponse extends ResponseStatus {
    @SerializedName("response")
    @Expose
    private PhotoResponse response;

    public PhotoResponse getResponse() {
        return response;
    }
}

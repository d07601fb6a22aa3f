package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the photo feed: a page of photos and the album strip.
 */
public class PhotoFeedResponse extends ResponseStatus {
    @SerializedName("response")
    @Expose
    private PhotoFeed response;

    public PhotoFeed getResponse() {
        return response;
    }
}

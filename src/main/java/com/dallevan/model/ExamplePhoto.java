package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the photos of one post.
 */
public class ExamplePhoto extends ResponseStatus {
    @SerializedName("response")
    @Expose
    private PhotoCollection response;

    public PhotoCollection getResponse() {
        return response;
    }
}

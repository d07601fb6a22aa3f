/*
 * Wraps a response whose "response" object parses into a HomePageResponse, alongside whatever
 * ResponseStatus supplies.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoViewAllResponse extends ResponseStatus {
    @Expose
    @SerializedName("response")
    private HomePageResponse userDetails;

    public HomePageResponse getUserDetails() {
        return userDetails;
    }
}

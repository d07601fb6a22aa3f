/*
 * Gson wrapper whose "response" key decodes into an AlbumPageResponse returned by getUserDetails.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumViewAllResponse {
    @Expose
    @SerializedName("response")
    private AlbumPageResponse userDetails;

    public AlbumPageResponse getUserDetails() {
        return userDetails;
    }
}

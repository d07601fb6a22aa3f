/*
 * Gson reads the "webseries_detail" object into one VideoDetails, which getWebseriesDetail
 * returns; there is no setter.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebseriesDetail {
    @SerializedName("webseries_detail")
    @Expose
    private VideoDetails webseries;

    public VideoDetails getWebseriesDetail() {
        return webseries;
    }
}

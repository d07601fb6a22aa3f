/*
 * Wraps one VersionCode under the "response" key, on top of the ResponseStatus fields.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionCodeResponse extends ResponseStatus {

    @Expose
    @SerializedName("response")
    private VersionCode versionCode;

    public VersionCode getVersionCode() {
        return versionCode;
    }
}

/*
 * Holds the per-platform version strings from the "android" and "ios" keys as text, with no
 * parsing or comparison here.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionCode {

    @Expose
    @SerializedName("android")
    private String androidVersion;

    @Expose
    @SerializedName("ios")
    private String iosVersion;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getIosVersion() {
        return iosVersion;
    }
}

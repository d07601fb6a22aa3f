/*
 * Gson model of one subtitle track, filled from the language and url keys. It is Serializable, so
 * a track can be written with Java serialization. Either field is null when its key is absent.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One subtitle track: its language and file path.
 */
public class SubtitleList implements Serializable {
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("url")
    @Expose
    private String url;

    public String getLanguage() {
        return language;
    }

    public String getUrl() {
        return url;
    }
}

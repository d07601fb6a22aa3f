/*
 * Gson maps each key in @SerializedName onto the field below it. A key missing from the response
 * leaves its field null, so either list may be null for a given section and must be checked before
 * it is read.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One audio home section: the radio row, or the main categories with their children.
 */
public class AudioCategory {
    @SerializedName("category_name")
    @Expose
    private String category_name;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Radio tiles use the same ChildCategory type as the children of main categories.
     */
    @SerializedName("radio_category")
    @Expose
    private List<ChildCategory> radio_category;
    @SerializedName("audio_main_category")
    @Expose
    private List<AudioMainCategory> audio_main_category;

    public String getCategory_name() {
        return category_name;
    }

    public String getType() {
        return type;
    }

    public List<ChildCategory> getRadio_category() {
        return radio_category;
    }

    public List<AudioMainCategory> getAudio_main_category() {
        return audio_main_category;
    }
}

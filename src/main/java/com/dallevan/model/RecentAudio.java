/*
 * Gson puts the data array of recently played tracks into a List of Song, which is null when the
 * key is missing.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The audios the user played last.
 */
public class RecentAudio {
    @SerializedName("data")
    @Expose
    private List<Song> data;

    public List<Song> getData() {
        return data;
    }
}

/*
 * Carries only the next episode's id from the "id" key. getNextEpisodeId() boxes the int, so it
 * returns 0, never null, when the key is absent.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NextEpisodeDetails implements Serializable {

    @Expose
    @SerializedName("id")
    private int nextEpisodeId;

    public Integer getNextEpisodeId() {
        return this.nextEpisodeId;
    }
}

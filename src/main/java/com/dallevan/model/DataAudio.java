/*
 * Links a playlist entry's audio_id and audio_order to the full Song held under the audio key.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One audio in a user playlist, with its order in the playlist.
 */
public class DataAudio {
    @SerializedName("audio_id")
    @Expose
    private String audioId;
    @SerializedName("audio_order")
    @Expose
    private int audioOrder;
    @SerializedName("audio")
    @Expose
    private Song audio;

    public String getAudioId() {
        return audioId;
    }

    public int getAudioOrder() {
        return audioOrder;
    }

    /**
     * The order is the only field that can change after parsing, and a new value stays on this
     * object only.
     */
    public void setAudioOrder(int audioOrder) {
        this.audioOrder = audioOrder;
    }

    public Song getAudio() {
        return audio;
    }
}

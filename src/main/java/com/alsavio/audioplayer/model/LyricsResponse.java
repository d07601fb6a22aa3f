package com.alsavio.audioplayer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of get-audio-lyrics: the lyric blocks of one audio under "response". Gson keeps the empty
 * list when the key is missing, so a fresh or empty response reads as size 0, not null.
 * Serializable, so PlayerAudioActivity can hand it to FullScreenLyrics in an Intent.
 */
public class LyricsResponse implements Serializable {

    @SerializedName("response")
    private List<LyricsItem> response = new ArrayList<>();

    public List<LyricsItem> getResponse() {
        return response;
    }
}

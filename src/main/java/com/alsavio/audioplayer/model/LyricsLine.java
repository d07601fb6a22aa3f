/*
 * One lyrics line and its meaning, mapped by Gson from line_text and line_meaning; either is null
 * when its key is absent.
 */
package com.alsavio.audioplayer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LyricsLine implements Serializable {
    @SerializedName("line_text")
    private String lineText;
    @SerializedName("line_meaning")
    private String lineMeaning;

    public String getLineText() {
        return lineText;
    }

    public String getLineMeaning() {
        return lineMeaning;
    }
}

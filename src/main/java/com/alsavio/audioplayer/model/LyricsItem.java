/*
 * Read-only lyrics record filled by Gson from JSON keys such as book_title and page_number,
 * holding a book title, number, page, name and an ordered list of lines. Gson leaves an absent key
 * as null, or 0 for the page number. Being Serializable, it can be put into Intents and Bundles.
 */
package com.alsavio.audioplayer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LyricsItem implements Serializable {

    @SerializedName("book_title")
    private String bookTitle;
    @SerializedName("keertan_number")
    private String keertanNumber;
    @SerializedName("page_number")
    private int pageNumber;
    @SerializedName("madhuri_name")
    private String madhuriName;
    @SerializedName("lyrics")
    private List<LyricsLine> lyrics;

    public String getBookTitle() {
        return bookTitle;
    }

    public String getKeertanNumber() {
        return keertanNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getMadhuriName() {
        return madhuriName;
    }

    public List<LyricsLine> getLyrics() {
        return lyrics;
    }
}

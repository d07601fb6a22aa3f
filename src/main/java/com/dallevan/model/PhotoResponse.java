/*
 * One page of photos, held as an ArrayList of PhotoData under the data key, and null when that key
 * is absent.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of photos.
 */
public class PhotoResponse {
    @SerializedName("data")
    @Expose
    private ArrayList<PhotoData> data;

    public ArrayList<PhotoData> getData() {
        return data;
    }
}

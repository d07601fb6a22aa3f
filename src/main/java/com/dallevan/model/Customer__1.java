package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer who wrote a comment.
 */
public class Customer__1 {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}

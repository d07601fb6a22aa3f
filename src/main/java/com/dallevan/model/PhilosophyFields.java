package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A philosophy or preacher in the profile and sign-up pickers.
 */
public class PhilosophyFields {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The name, which the profile screen's spinner shows. */
    @Override
    public String toString() {
        return name;
    }
}

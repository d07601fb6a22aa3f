/*
 * Gson maps id, name and profile_picture onto a reply's author, and @SerializedName sends the
 * snake_case key profile_picture into the camelCase field profilePicture.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer who wrote a comment reply.
 */
public class Customer {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePicture() {
        return profilePicture;
    }
}

/*
 * Wraps one User under the "response" key, on top of the fields that ResponseStatus holds.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse extends ResponseStatus {

    @Expose
    @SerializedName("response")
    private User userDetails;

    public User getUserDetails() {
        return userDetails;
    }
}

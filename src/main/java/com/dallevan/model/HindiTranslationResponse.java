/*
 * Adds one string from the response key to ResponseStatus; getUserDetails returns that string
 * unchanged.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HindiTranslationResponse extends ResponseStatus {

    @SerializedName("response")
    @Expose
    private String response;


    public String getUserDetails() {
        return response;
    }

}

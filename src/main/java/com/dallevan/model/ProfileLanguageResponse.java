/*
 * Wraps the preferred language id under the response key, and the nested Response holds it as a
 * primitive int.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the preferred language: 1 English, 2 Hindi.
 */
public class ProfileLanguageResponse extends ResponseStatus {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    /**
     * The preferred language id.
     */
    public static class Response {
        /**
         * A missing key reads as 0, which is neither 1 nor 2.
         */
        @SerializedName("preferred_language")
        @Expose
        private int preferredLanguage;

        public int getPreferredLanguage() {
            return preferredLanguage;
        }
    }
}

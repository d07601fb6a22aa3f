/*
 * The response key holds a JSON array here, so it maps to a List of Response, each carrying the
 * photo_url of one slide.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of the slides shown while an answer loads.
 */
public class QuestionAnswerLoaderResponse extends ResponseStatus {
    @SerializedName("response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    /**
     * One slide image.
     */
    public static class Response {
        /**
         * photo_url goes into photoURL and is null when the key is absent.
         */
        @SerializedName("photo_url")
        @Expose
        private String photoURL;

        public String getPhotoURL() {
            return photoURL;
        }
    }
}

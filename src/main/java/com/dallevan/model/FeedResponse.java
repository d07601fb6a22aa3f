package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Envelope of a page of feed posts, also used for a search with its question.
 */
public class FeedResponse extends ResponseStatus {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    /**
     * A page of posts, with the question searched for.
     */
    public static class Response {
        @SerializedName("data")
        @Expose
        private ArrayList<FResponse> data;
        @SerializedName("question")
        @Expose
        private String question;
        @SerializedName("translated_text")
        @Expose
        private String translated_text;

        public ArrayList<FResponse> getData() {
            return data;
        }

        public String getQuestion() {
            return question;
        }

        public String getTranslated_text() {
            return translated_text;
        }
    }
}

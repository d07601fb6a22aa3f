package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Envelope of a page of video or audio posts.
 */
public class VideoResponse extends ResponseStatus {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    /**
     * A page of posts, with the most popular ones.
     */
    public static class Response {
        @SerializedName("data")
        @Expose
        private ArrayList<FResponse> data;
        @SerializedName("most_popular")
        @Expose
        private ArrayList<MostPopular> mostPopular;

        public ArrayList<FResponse> getData() {
            return data;
        }

        public ArrayList<MostPopular> getMostPopular() {
            return mostPopular;
        }
    }
}

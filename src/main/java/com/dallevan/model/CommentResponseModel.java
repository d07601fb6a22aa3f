package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Envelope of a page of comments on a post.
 */
public class CommentResponseModel extends ResponseStatus {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    /**
     * A page of comments.
     */
    public static class Response {
        @SerializedName("data")
        @Expose
        private ArrayList<Comments> data;

        public ArrayList<Comments> getData() {
            return data;
        }
    }
}

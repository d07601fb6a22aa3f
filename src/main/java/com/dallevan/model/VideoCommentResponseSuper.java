/*
 * Gson envelope of one page of video comments. The status fields come from ResponseStatus. The
 * page number and the comment list sit in the nested Page under the data key.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of a page of comments on a video.
 */
public class VideoCommentResponseSuper extends ResponseStatus {
    @SerializedName("data")
    @Expose
    private Page data;

    public Page getData() {
        return data;
    }

    /**
     * A page of video comments.
     */
    public static class Page {
        /**
         * A primitive, so a missing current_page reads as 0.
         */
        @SerializedName("current_page")
        @Expose
        private int currentPage;
        @SerializedName("data")
        @Expose
        private List<VideoCommentData> data;

        public int getCurrentPage() {
            return currentPage;
        }

        /**
         * Null when the data key is absent.
         */
        public List<VideoCommentData> getData() {
            return data;
        }
    }
}

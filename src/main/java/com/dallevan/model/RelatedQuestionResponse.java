/*
 * Extends ResponseStatus with a response array. Each element is parsed into the inner Response
 * class, which holds an id, the user_question text and the translated_question text.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedQuestionResponse extends ResponseStatus {
    @SerializedName("response")
    @Expose
    private List<Response> response;

    /**
     * @return The response
     */
    public List<Response> getUserDetails() {
        // Returns the response list despite the getUserDetails name. It is null when the key is
        // missing.
        return response;
    }

    /**
     * Each element keeps its id as a primitive long, so a missing id reads 0. Both question
     * strings stay null when their keys are absent, and every field has a setter.
     */
    public class Response {
        @SerializedName("id")
        @Expose
        private long id;
        @SerializedName("user_question")
        @Expose
        private String userQuestion;
        @SerializedName("translated_question")
        @Expose
        private String translatedQuestion;

        /**
         * @return The id
         */
        public long getID() {
            return id;
        }

        /**
         * @param value The value
         */
        public void setID(long value) {
            this.id = value;
        }

        /**
         * @return The userQuestion
         */
        public String getUserQuestion() {
            return userQuestion;
        }

        /**
         * @param value The value
         */
        public void setUserQuestion(String value) {
            this.userQuestion = value;
        }

        /**
         * @return The translatedQuestion
         */
        public String getTranslatedQuestion() {
            return translatedQuestion;
        }

        /**
         * @param value The value
         */
        public void setTranslatedQuestion(String value) {
            this.translatedQuestion = value;
        }
    }
}

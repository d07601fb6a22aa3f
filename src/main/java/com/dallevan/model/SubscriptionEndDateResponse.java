package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the subscription end date.
 */
public class SubscriptionEndDateResponse extends ResponseStatus {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    /**
     * The end date as the server sends it.
     */
    public static class Response {
        @SerializedName("end_date")
        @Expose
        private String endDate;

        public String getEndDate() {
            return endDate;
        }
    }
}

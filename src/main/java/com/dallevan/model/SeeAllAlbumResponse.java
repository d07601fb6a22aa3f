/*
 * Wraps a page of albums under the response key. The nested Response gives the albums, the total
 * count and the page size.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Envelope of a page of photo albums.
 */
public class SeeAllAlbumResponse extends ResponseStatus {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    /**
     * A page of photo albums.
     */
    public static class Response {
        @SerializedName("data")
        @Expose
        private ArrayList<SeeAllAlbumData> data;
        /**
         * Together, total and per_page fix the page count, rounded up: a total of 45 with per_page
         * 20 gives 3 pages, the last one holding 5.
         */
        @SerializedName("total")
        @Expose
        private int total;
        @SerializedName("per_page")
        @Expose
        private int perPage;

        public ArrayList<SeeAllAlbumData> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public int getPerPage() {
            return perPage;
        }
    }
}

/*
 * Read-only pair of duration and date strings, set only by reflective mapping.
 */
package com.dallevan.model;

public class GraphItems {

    private String duration;
    private String date;

    public String getDuration(){
        return duration;
    }

    public String getDate() {
        return date;
    }
}

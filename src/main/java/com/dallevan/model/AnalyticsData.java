/*
 * Gson holder for analytics: graph points from "video_watched_time" and a show_analytics flag that
 * is false when absent.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnalyticsData {
    @SerializedName("video_watched_time")
    private List<GraphItems> graphItemsList;
    @SerializedName("show_analytics")
    private boolean showAnalytics;

    public List<GraphItems> getGraphItemsList() {
        return graphItemsList;
    }

    public boolean isShowAnalytics() {
        return showAnalytics;
    }
}

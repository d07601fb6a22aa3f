/*
 * Carries a video's purchase state and view counts read from JSON: the bought flag, the
 * transaction id, and per-user and global view counts.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoPaymentInfo {
    public int isVideoBought() {
        return isVideoBought;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Integer getUserViewCount() {
        return userViewCount;
    }

    public Integer getGlobalViewCount() {
        return globalViewCount;
    }

    @SerializedName("transaction_id")
    private String transactionId;

    /**
     * Primitive int, so it reads 0 when "is_bought" is missing.
     */
    @Expose
    @SerializedName("is_bought")
    private int isVideoBought;

    /**
     * Boxed counts are null when absent, unlike the int fields of the same names in VideoDetails.
     */
    @Expose
    @SerializedName("user_view_count")
    private Integer userViewCount;

    @Expose
    @SerializedName("global_view_count")
    private Integer globalViewCount;
}

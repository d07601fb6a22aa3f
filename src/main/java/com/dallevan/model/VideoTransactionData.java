/*
 * Records one payment transaction for a video as read from JSON: payer contact data, payment
 * method, customer, status and message, plan name, view counts, timestamps and amount. Every field
 * is @Expose-annotated and mapped by @SerializedName. A subset has setters, so code can change the
 * amount, video id, counts, transaction id and status after parsing. It is Serializable, so it can
 * travel inside a serialized VideoDetails.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoTransactionData implements Serializable {
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionMessage() {
        return transactionMessage;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getPlanName() {
        return planName;
    }

    public int getGlobalViewCount() {
        return globalViewCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setGlobalViewCount(int globalViewCount) {
        this.globalViewCount = globalViewCount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * id and the other primitive int fields read 0 when their key is missing, so a zero cannot be
     * told apart from an absent value.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("payment_method_id")
    @Expose
    private int paymentMethodId;

    @SerializedName("customer_id")
    @Expose
    private int customerId;

    /**
     * Status and message stay free-form strings; no code here checks them against a fixed set.
     */
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("transaction_message")
    @Expose
    private String transactionMessage;

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;

    @SerializedName("plan_name")
    @Expose
    private String planName;

    @SerializedName("global_view_count")
    @Expose
    private int globalViewCount;

    @SerializedName("view_count")
    @Expose
    private int viewCount;

    @SerializedName("video_id")
    @Expose
    private int videoId;

    /**
     * Timestamps are kept as the raw strings from JSON; no parsing happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Boxed Double, so it is null when "amount" is missing and callers must check before unboxing
     * or formatting it.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
}

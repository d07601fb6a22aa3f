/*
 * Read-only record of a Razorpay payment result decoded by Gson. It holds the subscription id,
 * status, payment id and signature, each as the raw JSON string with no setter to change it
 * afterwards.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {
    @Expose
    @SerializedName("subcription_id")
    private String subscriptionId;
    @Expose
    @SerializedName("razor_payment_status")
    private String razorPaymentStatus;
    @Expose
    @SerializedName("razorpay_payment_id")
    private String razorPaymentId;
    @Expose
    @SerializedName("razorpay_signature")
    private String razorPaymentSignature;


    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getRazorPaymentId() {
        return razorPaymentId;
    }

    public String getRazorPaymentSignature() {
        return razorPaymentSignature;
    }

    public String getRazorPaymentStatus() {
        return razorPaymentStatus;
    }
}

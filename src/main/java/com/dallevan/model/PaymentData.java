/*
 * Holds one payment option as Gson reads it from JSON, with each field bound to the snake_case key
 * in its @SerializedName. Every field carries @Expose, which only matters when the Gson instance
 * is built with excludeFieldsWithoutExposeAnnotation. Most fields have getters only, but isFree
 * and isSubscribe also have setters.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentData {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("is_free")
    private String isFree;

    @Expose
    @SerializedName("duration")
    private String duration;

    @Expose
    @SerializedName("amount")
    private Integer amount;


    @Expose
    @SerializedName("slug")
    private String slug;

    @Expose
    @SerializedName("is_subscribe")
    private Integer isSubscribe;

    @Expose
    @SerializedName("razorpay_plan_id")
    private String  razorPayPlanId;

    /**
     * Starts at 1, and Gson keeps that value when the JSON has no interval key, because the
     * implicit no-arg constructor runs this initializer before any fields are filled.
     */
    private  @Expose
    @SerializedName("interval") Integer interval=1;


    @Expose
    @SerializedName("paypal_plan_id")
    private String  paypalPlanId;

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    /**
     * Unboxes the Integer field, so a response with no id or a null id makes this throw
     * NullPointerException.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSlug() {
        return slug;
    }

    public String getType() {
        return type;
    }

    public String getDuration() {
        return duration;
    }

    public Integer getAmount() {
        return amount;
    }

    public Integer getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(Integer isSubscribe) {
        this.isSubscribe = isSubscribe;
    }


    public Integer getInterval() {
        return interval;
    }



    public String getRazorPayPlanId() {
        return razorPayPlanId;
    }

    public String getPaypalPlanId() {
        return paypalPlanId;
    }
}

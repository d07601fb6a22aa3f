/*
 * Gson-mapped record of one audio activity entry linking an audio id and a customer id with
 * seconds, an IP address and an active flag. AudioData carries one of these in its "activity"
 * field.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

public class ActivityData {
    @SerializedName("id")
    private int id;
    @SerializedName("audio_id")
    private int audioId;
    @SerializedName("customer_id")
    private int customerId;
    /**
     * Kept as the String received, so callers must parse it before doing arithmetic; a missing key
     * leaves it null.
     */
    @SerializedName("seconds")
    private String seconds;
    @SerializedName("ip_address")
    private String ipAddress;
    /**
     * An int flag taken as received; a missing key leaves it 0.
     */
    @SerializedName("is_active")
    private int isActive;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }
}

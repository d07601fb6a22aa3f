/*
 * Holds per-reaction counts (heart, love, sad, smile, thumb) plus a total, each read by Gson from
 * its own JSON key and settable by callers.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Like implements Serializable {
    @Expose
    @SerializedName("heart")
    int heart;
    @Expose
    @SerializedName("love")
    int love;
    @Expose
    @SerializedName("sad")
    int sad;
    @Expose
    @SerializedName("smile")
    int smile;
    @Expose
    @SerializedName("thumb")
    int thumb;


    /**
     * The total is stored under its own key, not derived from the five counts, and changing a
     * count leaves it as it was. Raising heart from 2 to 3 with total 5 still leaves total at 5
     * until setTotal(6) is called.
     */
    @Expose
    @SerializedName("total")
    int total;

    public void setThumb(int thumb) {
        this.thumb = thumb;
    }

    public int getThumb() {
        return thumb;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getHeart() {
        return heart;
    }

    public void setSmile(int smile) {
        this.smile = smile;
    }

    public int getSmile() {
        return smile;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public int getLove() {
        return love;
    }

    public void setSad(int sad) {
        this.sad = sad;
    }

    public int getSad() {
        return sad;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }
}

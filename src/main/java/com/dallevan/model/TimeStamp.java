/*
 * Pairs a numeric "time" with a text label that the server sends under "title"; getTimeStamp
 * returns that label.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeStamp {

	@Expose
	@SerializedName("time")
	private Long time;

	@Expose
	@SerializedName("title")
	private String timeStampValue;

	public Long getTime() {
		return time;
	}

	public String getTimeStamp() {
		return timeStampValue;
	}
}

/*
 * Here "title" is read as a Long, unlike TimeStamp's text label, so a non-numeric title makes the
 * Gson parse fail.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeStampResponse {

	@Expose
	@SerializedName("title")
	private Long timeStamp;
	@Expose
	@SerializedName("statusCode")
	private Integer statusCode;


	public Long getTimeStamp() {
		return timeStamp;
	}

	public Integer getStatusCode() {
		return statusCode;
	}
}

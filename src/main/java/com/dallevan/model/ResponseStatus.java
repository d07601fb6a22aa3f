/*
 * Base shape for server replies: maps the shared error flag, status text, message and numeric
 * code, plus an "info" object, to fields that Gson fills. Subclasses add their own payload key on
 * top.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseStatus {

	@Expose
	@SerializedName("error")
	private Boolean error;
	@Expose
	@SerializedName("status")
	private String status;
	@Expose
	@SerializedName("message")
	private String message;
	@Expose
	@SerializedName("statusCode")
	private Integer statusCode;

	/**
	 * Filled from the "info" key, not from "region".
	 */
	@Expose
	@SerializedName("info")
	private Region region;

	public Integer getStatusCode() {
		return statusCode;
	}

	public Boolean getError() {
		return error;
	}

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public Region getRegion() {
		return region;
	}
}

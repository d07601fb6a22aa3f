/*
 * Holds a base URL and a list of SubtitleList entries read from "subtitle_list". Getters and
 * setters let code build or change it after parsing.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Subtitle {
	@Expose
	@SerializedName("base_url")
	private String baseUrl;
	@Expose
	@SerializedName("subtitle_list")
	private List<SubtitleList> subtitleList;

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public List<SubtitleList> getSubtitleList() {
		return subtitleList;
	}

	public void setSubtitleList(List<SubtitleList> subtitleList) {
		this.subtitleList = subtitleList;
	}
}

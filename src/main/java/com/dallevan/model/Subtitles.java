/*
 * Reads the same two keys as Subtitle, offers getters only, and is Serializable so it can pass
 * through Java serialization.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Subtitles implements Serializable {

	@Expose
	@SerializedName("base_url")
	private String baseUrl;
	@SerializedName("subtitle_list")
	private List<SubtitleList> subtitleList;

	public String getBaseUrl() {
		return baseUrl;
	}

	public List<SubtitleList> getSubtitleList() {
		return subtitleList;
	}
}

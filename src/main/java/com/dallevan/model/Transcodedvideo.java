/*
 * Holds one transcoded rendition: its id, video URL and thumbnail URL. The boxed id is null when
 * "id" is missing.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transcodedvideo {

	@Expose
	@SerializedName("id")
	private Integer id;
	@Expose
	@SerializedName("video_url")
	private String videoUrl;
	@Expose
	@SerializedName("thumb_url")
	private String thumbUrl;

	public Integer getId() {
		return id;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}
}

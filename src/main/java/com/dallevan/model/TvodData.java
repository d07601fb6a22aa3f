/*
 * Holds the state of one video: its id as a string, a status string, and its view count and global
 * view count.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TvodData {

	@Expose
	@SerializedName("status")
	private String status;
	/**
	 * Primitive, so missing counts read 0.
	 */
	@Expose
	@SerializedName("view_count")
	private int viewCount;
	@Expose
	@SerializedName("global_view_count")
	private int globalViewCount;
	@Expose
	@SerializedName("video_id")
	private String videoId;

	public String getVideoId() {
		return videoId;
	}

	public String getStatus() {
		return status;
	}

	public int getViewCount() {
		return viewCount;
	}

	public int getGlobalViewCount() {
		return globalViewCount;
	}
}

/*
 * Holds a video count kept as a string, a selected thumbnail and a nested Pivot, each of which can
 * be set.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance also serializes the Pivot, which must then be Serializable
 * too, or a NotSerializableException is thrown.
 */
public class TotalVideosCount implements Serializable {

	@Expose
	@SerializedName("count")
	private String videoCount;

	@Expose
	@SerializedName("selected_thumb")
	private String selectedImage;

	@Expose
	@SerializedName("pivot")
	private Pivot pivot;

	public void setVideoCount(String videoCount) {
		this.videoCount = videoCount;
	}

	public String getSelectedImage() {
		return selectedImage;
	}

	public void setSelectedImage(String selectedImage) {
		this.selectedImage = selectedImage;
	}

	public void setPivot(Pivot pivot) {
		this.pivot = pivot;
	}

	public String getVideoCount() {
		return videoCount;
	}

	public Pivot getPivot() {
		return pivot;
	}
}

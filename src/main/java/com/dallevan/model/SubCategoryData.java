/*
 * Describes one category entry: its id, type, name, title and web-series flag. It also holds child
 * entries under "child_category", a "data" list, and a nested HomePageResponse under "video_list".
 * Both lists use HomePageData, so child categories and items share one shape.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryData {

	@Expose
	@SerializedName("id")
	private int categoryId;


	@SerializedName("data")
	private List<HomePageData> data;

	@Expose
	@SerializedName("type")
	private String categoryType;
	@Expose
	@SerializedName("name")
	private String genreName;
	@Expose
	@SerializedName("title")
	private String title;

	/**
	 * Read as an int from "is_web_series"; it is 0 when the key is missing.
	 */
	@Expose
	@SerializedName("is_web_series")
	private int isWebSeries;

	@Expose
	@SerializedName("child_category")
	private List<HomePageData> categoryMultiLevelList;

	@Expose
	@SerializedName("video_list")
	private HomePageResponse videoList;

	public String getGenreName() {
		return genreName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public HomePageResponse getVideoList() {
		return videoList;
	}

	public void setVideoList(HomePageResponse value) {
		this.videoList = value;
	}

	public String getCategoryType() {
		return categoryType;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public List<HomePageData> getCategoryMultiLevelList() {
		return categoryMultiLevelList;
	}

	public int getIsWebSeries() {
		return isWebSeries;
	}

	public List<HomePageData> getData() {
		return data;
	}

	public void setData(List<HomePageData> value) {
		this.data = value;
	}
}

/*
 * Describes a subscription plan as the server sends it: id, name, type, slug, amount, description,
 * duration, an extend value, a free flag and a nested Pivot. Most values stay strings, so callers
 * parse amount or duration themselves. Only the free flag and the extend value have setters.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscribedPlan {

	/**
	 * Boxed, so a missing "id" gives null, and assigning getId() to an int would then throw a
	 * NullPointerException.
	 */
	@Expose
	@SerializedName("id")
	private Integer idData;
	@Expose
	@SerializedName("name")
	private String nameData;
	@Expose
	@SerializedName("type")
	private String typeData;
	@Expose
	@SerializedName("slug")
	private String slugData;
	@Expose
	@SerializedName("amount")
	private String amountData;
	@Expose
	@SerializedName("description")
	private String descriptionData;
	@Expose
	@SerializedName("duration")
	private String durationData;
	@Expose
	@SerializedName("extend_plan")
	private String extendplan;
	@Expose
	@SerializedName("pivot")
	private Pivot pivot;
	@Expose
	@SerializedName("is_free")
	private String isfree;

	public String getIsfree() {
		return isfree;
	}

	public void setIsfree(String isfree) {
		this.isfree = isfree;
	}

	public String getExtendplan() {
		return extendplan;
	}

	public void setExtendplan(String extendplan) {
		this.extendplan = extendplan;
	}

	public Integer getId() {
		return idData;
	}

	public String getName() {
		return nameData;
	}

	public String getType() {
		return typeData;
	}

	public String getSlug() {
		return slugData;
	}


	public String getAmount() {
		return amountData;
	}

	public String getDescription() {
		return descriptionData;
	}

	public String getDuration() {
		return durationData;
	}

	public Pivot getPivot() {
		return pivot;
	}

}

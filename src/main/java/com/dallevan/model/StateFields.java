/*
 * Holds one region entry: its id and the name sent under "region_name".
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateFields {

	@Expose
	@SerializedName("region_name")
	private String stateName;
	@Expose
	@SerializedName("id")
	private String id;

	public String getStateName() {
		return stateName;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns the name alone, so string conversion shows just the region name; it yields null when
	 * the name is unset.
	 */
	@Override
	public String toString() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public void setId(String stateId) {
		this.id = stateId;
	}
}

/*
 * Adds a "response" object, parsed into TvodData, to the inherited status fields.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TvodResponse extends ResponseStatus {

	@Expose
	@SerializedName("response")
	private TvodData tvodData;

	public TvodData getTvodData() {
		return tvodData;
	}
}

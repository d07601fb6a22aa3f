/*
 * Reads the "terms_verified" flag as an int; a missing key leaves 0.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Terms {

	@Expose
	@SerializedName("terms_verified")
	private int isTermsVerified;

	public int getIsTermsVerified() {
		return isTermsVerified;
	}
}

/*
 * Adds a "data" payload to the status fields, parsed as a CategoryModel rather than a
 * TransactionData.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionResponse extends ResponseStatus {
	@Expose
	@SerializedName("data")
	private CategoryModel transactionData;

	public CategoryModel getTransactionData() {
		return transactionData;
	}
}

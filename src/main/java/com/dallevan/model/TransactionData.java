/*
 * Maps a payment transaction: the buyer's name, email and phone, the plan name and id, and the
 * amount. It also holds the payment type and method, the customer, subscriber and card ids, the
 * transaction id, the status, and the creation, update and end dates. Only endDate and paymentType
 * can be set after parsing.
 */
package com.dallevan.model;

import com.google.gson.annotations.SerializedName;

public class TransactionData {

	@SerializedName("payment_type")
	private String paymentType;

	@SerializedName("name")
	private String name;
	@SerializedName("plan_name")
	private String planName;
	@SerializedName("email")
	private String email;
	@SerializedName("phone")
	private String phone;
	/**
	 * The int ids read as 0 when their keys are absent.
	 */
	@SerializedName("payment_method_id")
	private int paymentMethodId;
	@SerializedName("customer_id")
	private int customerId;
	@SerializedName("transaction_id")
	private String transactionId;
	@SerializedName("status")
	private String status;
	/**
	 * Unlike the other ids, this one stays a string.
	 */
	@SerializedName("subscription_plan_id")
	private String subscriptionPlanId;
	@SerializedName("amount")
	private String amount;
	@SerializedName("subscriber_id")
	private int subscriberId;
	@SerializedName("card_id")
	private int cardId;
	/**
	 * Dates stay as the raw strings sent; nothing here parses them.
	 */
	@SerializedName("updated_at")
	private String updatedAt;
	@SerializedName("created_at")
	private String createdAt;
	@SerializedName("id")
	private int id;
	@SerializedName("end_date")
	private String endDate;

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}


	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public int getPaymentMethodId() {
		return paymentMethodId;
	}

	public int getCustomerId() {
		return customerId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getStatus() {
		return status;
	}

	public String getSubscriptionPlanId() {
		return subscriptionPlanId;
	}

	public String getAmount() {
		return amount;
	}

	public int getSubscriberId() {
		return subscriberId;
	}

	public String getPlanName() {
		return planName;
	}

	public int getCardId() {
		return cardId;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public int getId() {
		return id;
	}

}

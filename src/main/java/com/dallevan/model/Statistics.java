/*
 * Carries account counters: the time left on the plan as text, the notification and favourite
 * counts, and a nested SubscribedPlan parsed from "subscribed_plan".
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Statistics {

	@Expose
	@SerializedName("plan_duration_left")
	private String planDurationLeft;

	/**
	 * A primitive int, so a missing key reads as 0 rather than null.
	 */
	@Expose
	@SerializedName("notification_count")
	private int notificationCount;

	@Expose
	@SerializedName("favourites_count")
	private int favouriteCount;

	@Expose
	@SerializedName("subscribed_plan")
	private SubscribedPlan subscribedPlan;


	public String getPlanDurationLeft() {
		return planDurationLeft;
	}

	public int getNotificationCount() {
		return notificationCount;
	}

	public int getFavouriteCount() {
		return favouriteCount;
	}

	public SubscribedPlan getSubscribedPlan() {
		return subscribedPlan;
	}
}

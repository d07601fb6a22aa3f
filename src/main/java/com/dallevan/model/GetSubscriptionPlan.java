package com.dallevan.model;

import java.io.Serializable;

/**
 * Subscription plan nested in HomeCategory. No field of it is read by the app.
 */
public class GetSubscriptionPlan implements Serializable {
}

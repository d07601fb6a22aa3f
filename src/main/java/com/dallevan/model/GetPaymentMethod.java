package com.dallevan.model;

import java.io.Serializable;

/**
 * Payment method nested in HomeCategory. No field of it is read by the app.
 */
public class GetPaymentMethod implements Serializable {
}

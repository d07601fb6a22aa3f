package com.dallevan.model;

import java.io.Serializable;

/**
 * Transaction user nested in HomeCategory. No field of it is read by the app.
 */
public class GetTransactionUser implements Serializable {
}

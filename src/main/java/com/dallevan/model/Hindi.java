package com.dallevan.model;

/**
 * Hindi text block of a feed item. No field of it is read by the app.
 */
public class Hindi {
}

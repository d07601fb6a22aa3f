package com.dallevan.model;

/**
 * Payload of AlbumViewAllResponse. No field of it is read by the app.
 */
public class AlbumPageResponse {
}

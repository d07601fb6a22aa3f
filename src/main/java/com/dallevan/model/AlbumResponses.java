package com.dallevan.model;

/**
 * Envelope of the album-details call. The app reads nothing beyond the status fields.
 */
public class AlbumResponses extends ResponseStatus {
}

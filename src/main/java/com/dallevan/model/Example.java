package com.dallevan.model;

/**
 * Envelope of calls whose only result is their status, such as continue-listening and the
 * favourite-album toggles.
 */
public class Example extends ResponseStatus {
}

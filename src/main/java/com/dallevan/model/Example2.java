package com.dallevan.model;

/**
 * Envelope of the like and comment calls. Only the status fields are read.
 */
public class Example2 extends ResponseStatus {
}

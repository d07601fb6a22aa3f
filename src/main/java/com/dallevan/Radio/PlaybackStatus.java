/*
 * Distinct string constants for the radio playback states, passed around as plain strings and
 * compared with equals, as startNotify does for PAUSED.
 */
package com.dallevan.Radio;

public class PlaybackStatus {
    public final static String IDLE="PlaybackStatus_IDLE";
    public final static String LOADING="PlaybackStatus_LOADING";
    public final static String PLAYING="PlaybackStatus_PLAYING";
    public final static String PAUSED="PlaybackStatus_PAUSED";
    public final static String STOPPED="PlaybackStatus_STOPPED";
    public final static String ERROR="PlaybackStatus_ERROR";
}

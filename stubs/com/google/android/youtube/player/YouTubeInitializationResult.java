// Stand-in for the YouTube Android Player API's YouTubeInitializationResult: why a player could not start.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /** The YouTube app (and its player service) is not on the device. */
    SERVICE_MISSING
}

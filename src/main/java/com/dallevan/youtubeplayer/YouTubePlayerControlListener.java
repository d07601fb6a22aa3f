/*
 * Declares two no-argument callbacks for starting and pausing video playback.
 */
package com.dallevan.youtubeplayer;

public interface YouTubePlayerControlListener {
    void playVideo();
    void pauseVideo();
}

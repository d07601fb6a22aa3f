// Robolectric host (the device here): the audio output, playing PCM at its sample rate.
package com.calmetix;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The audio output for the tests. Robolectric's AudioTrack counts PCM as played as soon as it is
 * written, so a player would run through a track at once; this one plays the written frames at
 * the track's sample rate by the looper clock, as a device does.
 */
@Implements(AudioTrack.class)
public class RealTimeAudioTrack extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    private double playedFrames;
    private long lastMs = -1;

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        long now = SystemClock.uptimeMillis();
        if (lastMs >= 0 && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            playedFrames += (now - lastMs) * track.getSampleRate() / 1000.0;
        }
        lastMs = now;
        playedFrames = Math.min(playedFrames, super.getPlaybackHeadPosition());
        return (int) playedFrames;
    }

    @Implementation
    @Override
    protected void play() {
        getPlaybackHeadPosition();
        super.play();
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        playedFrames = 0;
    }
}

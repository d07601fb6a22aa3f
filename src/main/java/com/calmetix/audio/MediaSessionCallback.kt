/*
 * Forwards transport commands received by a media session to the shared NativeAudioService
 * instance, logging each one. If no instance exists, the safe call drops the command without
 * error. Fast-forward and rewind are logged only and reach no service.
 */
package com.calmetix.audio

import android.support.v4.media.session.MediaSessionCompat
import android.util.Log

class MediaSessionCallback : MediaSessionCompat.Callback() {
    override fun onPlay() {
        super.onPlay()
        Log.d("MediaSessionCallback", "onPlay called")
        // The instance is read anew on every command, so each one goes to whichever service object
        // is current at that moment.
        NativeAudioService.instance?.play()
    }

    override fun onPause() {
        super.onPause()
        Log.d("MediaSessionCallback", "onPause called")
        NativeAudioService.instance?.pause()
    }

    override fun onSkipToNext() {
        super.onSkipToNext()
        Log.d("MediaSessionCallback", "onSkipToNext called")
        NativeAudioService.instance?.skipToNext()
    }

    override fun onSkipToPrevious() {
        super.onSkipToPrevious()
        Log.d("MediaSessionCallback", "onSkipToPrevious called")
        NativeAudioService.instance?.skipToPrevious()
    }

    override fun onStop() {
        super.onStop()
        Log.d("MediaSessionCallback", "onStop called")
        NativeAudioService.instance?.stop()
    }

    override fun onSeekTo(position: Long) {
        super.onSeekTo(position)
        Log.d("MediaSessionCallback", "onSeekTo called with position: $position")
        // The position is passed through unchanged, in the milliseconds that the media session
        // delivers.
        NativeAudioService.instance?.seekTo(position)
    }

    override fun onFastForward() {
        super.onFastForward()
        Log.d("MediaSessionCallback", "onFastForward called")
    }

    override fun onRewind() {
        super.onRewind()
        Log.d("MediaSessionCallback", "onRewind called")
    }
}

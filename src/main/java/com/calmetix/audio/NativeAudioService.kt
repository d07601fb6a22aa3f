/*
 * Runs audio playback as an Android service built around one ExoPlayer, and reports each change to
 * Flutter as a map with "event" and "data" keys through an EventChannel sink set by setEventSink.
 * Commands arrive in two ways: as direct calls through LocalBinder or the companion instance, or
 * as ACTION_* intents in onStartCommand. Most commands act on the player, then refresh the
 * notification and media session through NativeMediaNotificationManager, then emit an event.
 * Player.Listener callbacks track duration and position and, when a track ends, use the repeat and
 * shuffle settings to pick the next playlist entry. Audio focus, headphone unplugging and
 * call-state changes pause and resume playback, with a separate position-saving path for Android
 * 10 and below. A 500 ms runnable on the main handler keeps the position in sync while audio
 * plays.
 */
package com.calmetix.audio

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import io.flutter.plugin.common.EventChannel

/**
 * The service is its own player listener and audio-focus listener, so the single ExoPlayer and
 * every focus request built here report back into the callbacks below.
 */
class NativeAudioService : Service(), Player.Listener, AudioManager.OnAudioFocusChangeListener {
    private val binder = LocalBinder()
    private var wifiLock: WifiManager.WifiLock? = null
    private lateinit var notificationManager: NativeMediaNotificationManager
    private var exoPlayer: ExoPlayer? = null
    private var mediaSession: MediaSession? = null
    private var mediaSessionCompat: MediaSessionCompat? = null
    private lateinit var telephonyManager: TelephonyManager
    /**
     * Set only when a call starts while audio is playing. stop() checks it together with
     * wasPlayingBeforeCall to pause instead of stopping, and CALL_STATE_IDLE clears it.
     */
    private var onGoingCall = false
    /**
     * Cached milliseconds for the notification and for Flutter. playAudio resets both to 0, and a
     * duration of 0 or less means it is not known yet, so positionUpdateRunnable keeps polling for
     * it.
     */
    private var currentPosition = 0L
    private var currentDuration = 0L
    private var currentTitle = "Now Playing"
    private var currentArtist = "Unknown Artist"
    private var currentAlbum = "Unknown Album"
    private var currentThumbnailUrl: String? = null
    private var currentAudioUrl: String? = null
    private var audioManager: AudioManager? = null
    /**
     * Holds the last AudioFocusRequest built by requestAudioFocus. abandonAudioFocus releases only
     * this object, so each new request replaces the one that is abandoned later.
     */
    private var audioFocusRequest: Any? = null
    private var eventSink: EventChannel.EventSink? = null

    /**
     * Holds Player.REPEAT_MODE_* values, but only this class reads it, in STATE_ENDED and in track
     * skipping. It is not set on ExoPlayer, which holds one media item at a time, so every repeat
     * and advance is done by this class.
     */
    private var _repeatMode = Player.REPEAT_MODE_OFF
    private var isShuffled = false
    /**
     * Each entry is read by key: audioUrl (required to play), title, artistName, albumName and
     * thumbnailUrl. currentIndex points into this list and is set by setPlaylist, by playAudio
     * with an in-range index, or by track skipping.
     */
    private var playlist: List<Map<String, Any>> = emptyList()
    private var currentIndex = 0
    private var handler: Handler? = null
    /**
     * Used only on the Android 10 and below call path. The call handler fills it before stop() and
     * resumeFromPosition consumes it when the call ends.
     */
    private var positionBeforeCall = 0L
    private var wasPlayingBeforeCall = false
    /**
     * Set only by a transient focus loss that paused live playback. AUDIOFOCUS_GAIN reads it and
     * clears it, so a permanent loss or a user pause never auto-resumes.
     */
    private var resumeOnFocusGain = false
    /**
     * Null until setVolume is called. On focus gain the volume is restored to this value, or to
     * 0.8 when it was never set.
     */
    private var userVolume: Float? = null

    // Handle headphone unplugging
    private val becomingNoisyReceiver = object : BroadcastReceiver() {
        // Fires on ACTION_AUDIO_BECOMING_NOISY, for example when wired headphones are pulled out.
        // It does a full pause, which also abandons audio focus, so playback does not come back
        // through a later focus gain.
        override fun onReceive(context: Context, intent: Intent) {
            pause()
        }
    }

    // Phone state listener for handling calls
    private val phoneStateListener = object : PhoneStateListener() {
        // On Android 12 and above this is registered only when READ_PHONE_STATE is granted.
        // Ringing and off-hook are treated alike. On Android 10 and below, playback is paused
        // through stop() with the position saved. On newer versions nothing happens here, and
        // transient focus loss pauses the player instead.
        override fun onCallStateChanged(state: Int, phoneNumber: String?) {
            when (state) {
                TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_RINGING -> {
                    if (isPlaying()) {
                        // Set only when audio was playing, so a call that arrives during paused
                        // audio leaves CALL_STATE_IDLE with nothing to do.
                        onGoingCall = true
                        
                        // For older devices, store position and pause completely
                        if (isOlderDevice()) {
                            positionBeforeCall = exoPlayer?.getCurrentPosition() ?: 0L
                            // wasPlayingBeforeCall must be true before stop() runs. stop() only
                            // pauses, keeping the loaded item, when onGoingCall and this flag are
                            // both set on an older device.
                            wasPlayingBeforeCall = true
                            Log.d("NativeAudioService", "Older device: storing position $positionBeforeCall ms before call")
                            logPlayerState("Before call (older device)")
                            
                            // During a call stop() only pauses, keeping the player state
                            stop()
                        } else {
                            // For newer devices (Android 11+), let AudioFocus handle interruption
                            // The onAudioFocusChange(AUDIOFOCUS_LOSS_TRANSIENT) will handle pausing
                            // without stopping and resetting the player
                            Log.d("NativeAudioService", "Newer device: letting AudioFocus handle call interruption (transient loss)")
                        }
                    }
                }
                TelephonyManager.CALL_STATE_IDLE -> {
                    // For older devices, only resume if service was running before call
                    if (onGoingCall) {
                        if (isOlderDevice()) {
                            // Older device handling
                            onGoingCall = false
                            
                            // Resumes only when a position above 0 was saved, then clears both
                            // saved values so the next call starts from a clean state.
                            if (wasPlayingBeforeCall && positionBeforeCall > 0) {
                                Log.d("NativeAudioService", "Older device: resuming from position $positionBeforeCall ms after call")
                                logPlayerState("After call (older device)")
                                resumeFromPosition(positionBeforeCall)
                                positionBeforeCall = 0L
                                wasPlayingBeforeCall = false
                            }
                        } else {
                            // Newer device (Android 11+): Don't resume manually, let AudioFocus handle it
                            // When call ends, AudioFocus will automatically return (AUDIOFOCUS_GAIN)
                            // and onAudioFocusChange will resume the player
                            onGoingCall = false
                            // Only onGoingCall is cleared here. Resuming depends on
                            // resumeOnFocusGain having been set by the earlier transient focus
                            // loss.
                            Log.d("NativeAudioService", "Newer device: call ended, waiting for AudioFocus GAIN to resume")
                        }
                    }
                }
            }
        }
    }

    
    /**
     * Reschedules itself every 500 ms while the player reports playing, and stops rescheduling
     * once it does not. Each tick pushes the position to Flutter and to the media session, and
     * polls for a duration until a value above 0 appears. Pause and focus-loss paths also remove
     * it right away, so no further tick fires.
     */
    private val positionUpdateRunnable = object : Runnable {
        override fun run() {
            if (isPlaying()) {
                currentPosition = exoPlayer?.getCurrentPosition() ?: 0L
                
                // Always send position updates to Flutter for UI synchronization
                notifyFlutter("position", currentPosition)
                
                // Update the media session state with the current position
                notificationManager.updateMediaSessionState(true, currentPosition)
                
                // Check for duration updates during playback (in case it wasn't available immediately)
                if (currentDuration <= 0) {
                    val duration = exoPlayer?.duration ?: 0L
                    if (duration > 0) {
                        currentDuration = duration
                        Log.d("NativeAudioService", "Duration from periodic check: $currentDuration ms")
                        notifyFlutter("duration", currentDuration)
                    }
                }
                
                // Removing first keeps a single pending copy. play(), resume paths and
                // onIsPlayingChanged all post this runnable, and each post would otherwise start
                // its own 500 ms chain.
                handler?.removeCallbacks(this)
                handler?.postDelayed(this, 500)
            }
        }
    }

    /**
     * Returned from onBind so a client in the same process can call the public methods directly.
     */
    inner class LocalBinder : Binder() {
        fun getService(): NativeAudioService = this@NativeAudioService
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        // instance and isRunning let code that holds no binding reach this service; onDestroy
        // clears both.
        instance = this
        mediaSessionCompat = MediaSessionCompat(this, "NativeAudioService")
            .apply {
                setFlags(
                    MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                            MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS or
                            MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                )
            }
        // The compat session is exposed through getMediaSessionCompatToken and
        // getMediaSessionCompat, separate from the Media3 session built in setupMediaSession.
        mediaSessionCompat?.isActive = true
        isRunning = true
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        notificationManager = NativeMediaNotificationManager(this)

         val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The lock is created once here but held only while the player reports playing.
        // onIsPlayingChanged acquires it, and pause, stop and the not-playing callback release it.
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "mcScPAmpLock")

        // setupExoPlayer must run before setupMediaSession, which dereferences exoPlayer with !!.
        setupExoPlayer()
        setupMediaSession()
        setupTelephonyManager()
        
        // Register receivers
        registerReceiver(becomingNoisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        
        // Bound to the looper of the thread running onCreate, which is the main thread for a
        // service, so every delayed duration check and position tick runs there.
        handler = Handler()
    }

    private fun setupExoPlayer() {
        exoPlayer = ExoPlayer.Builder(this).build().apply {
            addListener(this@NativeAudioService)
            // The false argument turns off ExoPlayer's own focus handling; requestAudioFocus and
            // onAudioFocusChange manage focus instead.
            setAudioAttributes(
                androidx.media3.common.AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(), false
            )
        }
    }

    private fun setupMediaSession() {
        mediaSession = MediaSession.Builder(this, exoPlayer!!).build()
    }

    private fun setupTelephonyManager() {
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        
        // Check if READ_PHONE_STATE permission is granted before listening
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // For Android 12 (API 31+), check permission
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) 
                == PackageManager.PERMISSION_GRANTED) {
                // On Android 12 and above, call-state events are skipped entirely when the
                // permission is missing. Below that version, listening starts without a check.
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        } else {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    /**
     * An intent without an action is ignored. Otherwise audio focus is requested before any action
     * runs, and if focus is refused the service calls stop() instead of the action, even for
     * ACTION_PAUSE. START_STICKY is returned on every path.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            val action = it.action
            if (TextUtils.isEmpty(action)) return START_STICKY

            // Handle audio focus
            if (!requestAudioFocus()) {
                stop()
                return START_STICKY
            }

            when (action) {
                ACTION_PLAY -> play()
                ACTION_PAUSE -> pause()
                ACTION_STOP -> stop()
                ACTION_SKIP_NEXT -> skipToNext()
                ACTION_SKIP_PREVIOUS -> skipToPrevious()
                ACTION_SEEK -> {
                    // A seek intent without a "position" extra seeks to 0.
                    val position = it.getLongExtra("position", 0L)
                    seekTo(position)
                }
            }
        }
        return START_STICKY
    }

    /**
     * Builds a new request on each call and replaces audioFocusRequest. Delayed gain is accepted,
     * so an AUDIOFOCUS_REQUEST_DELAYED result returns false here while the system may still send
     * AUDIOFOCUS_GAIN later. setWillPauseWhenDucked(true) makes the system pass duck events to
     * onAudioFocusChange rather than lowering the volume itself.
     */
    private fun requestAudioFocus(): Boolean {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
            
        audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(audioAttributes)
            .setAcceptsDelayedFocusGain(true)
            .setWillPauseWhenDucked(true)
            .setOnAudioFocusChangeListener(this)
            .build()
            
        // The cast holds because the line above just assigned an AudioFocusRequest. A null
        // audioManager gives a null result, which compares as not granted.
        val result = audioManager?.requestAudioFocus(audioFocusRequest as AudioFocusRequest)
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Releases only the most recent request. Nothing happens before the first requestAudioFocus,
     * while the field is still null.
     */
    private fun abandonAudioFocus() {
        audioFocusRequest?.let { request ->
            if (request is AudioFocusRequest) {
                audioManager?.abandonAudioFocusRequest(request)
            }
        }
    }

    // Implement OnAudioFocusChangeListener
    override fun onAudioFocusChange(focusChange: Int) {
        // GAIN restores the volume and resumes only after a transient loss. Transient loss and
        // ducking pause and mark the player for resume. Permanent loss pauses without that mark
        // and abandons focus.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Resume playback
                exoPlayer?.volume = userVolume ?: 0.8f
                // The flag is read and cleared before acting, so one transient loss yields at most
                // one automatic resume.
                val shouldResume = resumeOnFocusGain
                resumeOnFocusGain = false
                if (shouldResume && !isPlaying()) {
                    exoPlayer?.play()
                    handler?.post(positionUpdateRunnable)
                    notifyFlutter("playing")
                    notificationManager.updateNotification(
                        currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), currentPosition.toInt(), true, currentThumbnailUrl, false
                    )
                    notificationManager.updateMediaSessionState(true, currentPosition)
                }
            }
            
            // Ducking is handled as a pause, matching setWillPauseWhenDucked(true) in
            // requestAudioFocus.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Pause playback but keep service running for quick resume
                if (isPlaying()) {
                    resumeOnFocusGain = true
                    exoPlayer?.pause()
                    handler?.removeCallbacks(positionUpdateRunnable)
                    notifyFlutter("paused")
                    notificationManager.updateNotification(
                        currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), currentPosition.toInt(), false, currentThumbnailUrl, false
                    )
                    notificationManager.updateMediaSessionState(false, currentPosition)
                }
            }
            
            // resumeOnFocusGain is left untouched here, so a later GAIN resumes only if an earlier
            // transient loss is still pending.
            AudioManager.AUDIOFOCUS_LOSS -> {
                // Pause playback and release focus
                if (isPlaying()) {
                    exoPlayer?.pause()
                    handler?.removeCallbacks(positionUpdateRunnable)
                    notifyFlutter("paused")
                    notificationManager.updateNotification(
                        currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), currentPosition.toInt(), false, currentThumbnailUrl, false
                    )
                    notificationManager.updateMediaSessionState(false, currentPosition)
                }
                abandonAudioFocus()
            }
        }
    }

    /**
     * pause() runs first, while the player and the notification manager are still live, so its
     * last notification update and "paused" event go out before anything is released.
     */
    override fun onDestroy() {
        pause()
        isRunning = false
        instance = null
        exoPlayer?.release()
        exoPlayer?.removeListener(this)
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        notificationManager.cancelNotify()
        mediaSession?.release()
        mediaSessionCompat?.release()
        unregisterReceiver(becomingNoisyReceiver)
        super.onDestroy()
    }

    /**
     * Maps each ExoPlayer state to a notification refresh and a Flutter event. STATE_READY is
     * where the duration becomes known and any pending seek runs. STATE_ENDED decides what plays
     * next.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                notificationManager.updateNotification(
                    currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), currentPosition.toInt(), false, currentThumbnailUrl, false
                )
                notifyFlutter("idle")
            }
            Player.STATE_BUFFERING -> {
                notificationManager.updateNotification(
                    currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), currentPosition.toInt(), false, currentThumbnailUrl, false
                )
                notifyFlutter("loading")
            }
            Player.STATE_READY -> {
                // Before the item is ready, ExoPlayer reports C.TIME_UNSET, a negative value, so
                // this may still be unknown. The periodic check and the delayed checks pick up the
                // value later.
                currentDuration = exoPlayer?.duration ?: 0L
                Log.d("NativeAudioService", "Duration when ready: $currentDuration ms")
                notifyFlutter("duration", currentDuration)
                
                // Also send initial position to ensure Flutter knows current state
                currentPosition = exoPlayer?.currentPosition ?: 0L
                notifyFlutter("position", currentPosition)
                
                // Execute any pending seek operation
                if (pendingSeekPosition > 0) {
                    Log.d("NativeAudioService", "Player ready, executing pending seek to: $pendingSeekPosition ms")
                    exoPlayer?.seekTo(pendingSeekPosition)
                    currentPosition = pendingSeekPosition
                    val finalPosition = pendingSeekPosition
                    pendingSeekPosition = -1L // Clear after use
                    Log.d("NativeAudioService", "Pending seek completed, position set to: $finalPosition ms")
                }
                
                // playWhenReady decides between "playing" and "paused", so an item prepared with
                // playWhenReady false reports paused once it is ready.
                if (playWhenReady) {
                    notificationManager.updateNotification(
                        currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), currentPosition.toInt(), true, currentThumbnailUrl, false
                    )
                    notifyFlutter("playing")
                } else {
                    notificationManager.updateNotification(
                        currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), currentPosition.toInt(), false, currentThumbnailUrl, false
                    )
                    notifyFlutter("paused")
                }
            }
            Player.STATE_ENDED -> {
                notificationManager.updateNotification(
                    currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), currentPosition.toInt(), false, currentThumbnailUrl, false
                )
                
                // Handle repeat modes
                when {
                    // Repeat-one wins over shuffle and playlist state. Seeking to 0 with
                    // playWhenReady true restarts the same item without reloading it.
                    _repeatMode == Player.REPEAT_MODE_ONE -> {
                        // Repeat current track
                        Log.d("NativeAudioService", "Repeat one mode: restarting current track")
                        exoPlayer?.seekTo(0)
                        exoPlayer?.playWhenReady = true
                        currentPosition = 0L
                        notifyFlutter("position", 0) // Reset position in Flutter
                        notificationManager.updateNotification(
                            currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), 0, true, currentThumbnailUrl, false
                        ) // Update notification with reset position
                        notifyFlutter("playing")
                    }
                    // Repeat-all, or shuffle with a non-empty playlist, always hands off to
                    // playNextTrack. For example, with 3 entries, repeat-all, no shuffle and
                    // currentIndex 2, the next index is (2+1) % 3 = 0.
                    _repeatMode == Player.REPEAT_MODE_ALL || isShuffled -> {
                        // Play next track in playlist
                        if (playlist.isNotEmpty()) {
                            playNextTrack()
                        } else {
                            notifyFlutter("stopped")
                        }
                    }
                    else -> {
                        // Check if there are more tracks in playlist
                        if (playlist.isNotEmpty() && currentIndex < playlist.size - 1) {
                            playNextTrack()
                        } else {
                            notifyFlutter("stopped")
                        }
                    }
                }
            }
        }
    }

    /**
     * Seeks and repeat restarts send the new position at once, rather than waiting up to 500 ms
     * for the next tick.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        currentPosition = newPosition.positionMs
        notifyFlutter("position", currentPosition)
    }

    /**
     * The Wi-Fi lock follows actual playback. Posting here also starts the ticks when playback
     * begins through playWhenReady in playAudio, which never posts the runnable itself.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            acquireWifiLock()
            handler?.post(positionUpdateRunnable)
        } else {
            releaseWifiLock()
        }
    }

    /**
     * Runs the duration check 100 ms after the transition and notifies Flutter only when a
     * positive value differs from the cached one.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        
        // Check for duration updates when media item changes
        handler?.postDelayed({
            val duration = exoPlayer?.duration ?: 0L
            if (duration > 0 && duration != currentDuration) {
                currentDuration = duration
                Log.d("NativeAudioService", "Duration from media transition: $currentDuration ms")
                notifyFlutter("duration", currentDuration)
            }
        }, 100) // Small delay to ensure duration is available
    }

    fun setEventSink(sink: EventChannel.EventSink?) {
        eventSink = sink
    }

    /**
     * Replaces whatever was playing with a single media item from url and starts it once it is
     * prepared; the metadata is cached for later notification refreshes. index applies only when
     * it is within the playlist bounds: the default -1, or 5 with 3 entries, leaves currentIndex
     * as it is. playNextTrack and playPreviousTrack pass notifyTrackChange false because they send
     * their own trackChanged event that includes the index.
     */
    fun playAudio(url: String, title: String = "Now Playing", artist: String = "Unknown Artist", album: String = "Unknown Album", thumbnailUrl: String? = null, notifyTrackChange: Boolean = true, index: Int = -1) {
        Log.d("NativeAudioService", "playAudio called: $url, thumbnail: $thumbnailUrl")
        currentAudioUrl = url
        currentTitle = title
        currentArtist = artist
        currentAlbum = album
        currentThumbnailUrl = thumbnailUrl
        
        // Update currentIndex if index is provided
        if (index >= 0 && index < playlist.size) {
            currentIndex = index
            Log.d("NativeAudioService", "Updated currentIndex to $index from playAudio call")
        }
        
        // Notify Flutter about track change immediately
        if (notifyTrackChange) {
            notifyFlutter("trackChanged", mapOf("title" to title, "artist" to artist, "album" to album))
        }
        
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
        
        // Reset position and duration for new track
        currentPosition = 0L
        // Reset after prepare(). The READY callback runs later on the same looper, so it is not
        // overwritten by this reset.
        currentDuration = 0L
        
        // Check duration after a short delay
        handler?.postDelayed({
            val duration = exoPlayer?.duration ?: 0L
            Log.d("NativeAudioService", "Duration check after prepare: $duration ms")
            if (duration > 0) {
                currentDuration = duration
                notifyFlutter("duration", currentDuration)
            }
        }, 2000) // 2 second delay as backup
        
        // Update notification with thumbnail
        Log.d("NativeAudioService", "Updating notification with thumbnail URL: $thumbnailUrl")
        // Shows the new track as playing with 0 duration and position until the player reports
        // real values.
        notificationManager.updateNotification(title, artist, album, 0, 0, true, thumbnailUrl, false)
        notificationManager.updateMetadata(title, artist, album, thumbnailUrl)
        
        // Focus is requested after playback is already set to start, and its result does not
        // change anything here, unlike play(), which returns early when focus is refused.
        requestAudioFocus()
        Log.d("NativeAudioService", "playAudio completed")
    }

    /**
     * If focus is refused, nothing changes and no event is sent.
     */
    fun play() {
        if (!requestAudioFocus()) {
            // Could not get audio focus
            return
        }
        exoPlayer?.play()
        handler?.post(positionUpdateRunnable)
        notificationManager.updateNotification(
            currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), currentPosition.toInt(), true, currentThumbnailUrl, false
        )
        notificationManager.updateMediaSessionState(true, currentPosition)
        notifyFlutter("playing")
    }

    /**
     * A full user pause: it abandons audio focus and the Wi-Fi lock and stops the ticks. play() or
     * resume() must request focus again, and no focus gain restarts playback by itself.
     */
    fun pause() {
        exoPlayer?.pause()
        abandonAudioFocus()
        releaseWifiLock()
        handler?.removeCallbacks(positionUpdateRunnable)
        notificationManager.updateNotification(
            currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), currentPosition.toInt(), false, currentThumbnailUrl, false
        )
        notificationManager.updateMediaSessionState(false, currentPosition)
        notifyFlutter("paused")
    }

    /**
     * Has two outcomes. During a call on Android 10 and below with playback saved, it only pauses,
     * so the loaded item and position stay for resumeFromPosition. Otherwise it stops ExoPlayer,
     * which returns it to STATE_IDLE, then removes the notification and emits "stopped".
     */
    fun stop() {
        // For older devices, if we're stopping due to a call (wasPlayingBeforeCall is true),
        // just pause instead of stopping to preserve the player state
        if (isOlderDevice() && onGoingCall && wasPlayingBeforeCall) {
            Log.d("NativeAudioService", "Older device with call: pausing instead of stopping to preserve state")
            exoPlayer?.pause()
            abandonAudioFocus()
            releaseWifiLock()
            handler?.removeCallbacks(positionUpdateRunnable)
            notificationManager.updateNotification(
                currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), currentPosition.toInt(), false, currentThumbnailUrl, false
            )
            notificationManager.updateMediaSessionState(false, currentPosition)
            notifyFlutter("paused")
            return
        }
        
        // For newer devices or non-call scenarios, stop normally
        exoPlayer?.stop()
        abandonAudioFocus()
        releaseWifiLock()
        notificationManager.cancelNotify()
        handler?.removeCallbacks(positionUpdateRunnable)
        notifyFlutter("stopped")
    }

    /**
     * STATE_IDLE means the player was stopped or never prepared, so the last URL is reloaded
     * through playAudio and starts from 0. Null is passed as the thumbnail, so currentThumbnailUrl
     * is cleared on this path. When currentAudioUrl is null, nothing happens.
     */
    fun resume() {
        if (exoPlayer?.playbackState == Player.STATE_IDLE) {
            // Player was stopped, need to restart with current audio
            val url = currentAudioUrl
            if (url != null) {
                playAudio(url, currentTitle, currentArtist, currentAlbum, null)
            }
        } else {
            // Player was just paused, can resume normally
            if (!requestAudioFocus()) {
                // Could not get audio focus
                return
            }
            exoPlayer?.play()
            handler?.post(positionUpdateRunnable)
            notifyFlutter("playing")
            notificationManager.updateNotification(
                currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), currentPosition.toInt(), true, currentThumbnailUrl, false
            )
            notificationManager.updateMediaSessionState(true, currentPosition)
        }
    }

    /**
     * -1 means no pending seek. seekTo sets it whenever the player is not in STATE_READY or
     * STATE_ENDED, and
     * STATE_READY consumes and clears it.
     */
    private var pendingSeekPosition: Long = -1L

    /**
     * Seeks immediately in READY or ENDED. In IDLE or BUFFERING it stores the target for
     * STATE_READY and leaves currentPosition unchanged, so the media session keeps the old
     * position until then. For example, seekTo(30000) while buffering stores 30000; on READY the
     * player seeks and currentPosition becomes 30000.
     */
    fun seekTo(position: Long) {
        Log.d("NativeAudioService", "Seek called with position: $position ms")
        Log.d("NativeAudioService", "Current player state: ${exoPlayer?.playbackState}")
        Log.d("NativeAudioService", "Current position before seek: ${exoPlayer?.currentPosition} ms")
        
        // Check if player is ready for seeking
        if (exoPlayer?.playbackState == Player.STATE_READY || exoPlayer?.playbackState == Player.STATE_ENDED) {
            // Player is ready, seek immediately
            exoPlayer?.seekTo(position)
            currentPosition = position
            Log.d("NativeAudioService", "Seek completed immediately to position: $position ms")
        } else {
            // Store the seek position and apply it when player becomes ready
            Log.d("NativeAudioService", "Player not ready, storing seek position: $position ms")
            pendingSeekPosition = position
        }
        
        notificationManager.updateMediaSessionState(isPlaying(), currentPosition)
    }

    /**
     * With a playlist loaded, this uses the same next-index rules as the end of a track. With no
     * playlist, it only emits "next" so Flutter picks the track.
     */
    fun skipToNext() {
        if (playlist.isNotEmpty()) {
            playNextTrack()
        } else {
            // For single track, just notify Flutter to handle it
            notifyFlutter("next")
        }
    }

    /**
     * With no playlist, it only emits "previous". Otherwise playPreviousTrack steps back, ignoring
     * shuffle.
     */
    fun skipToPrevious() {
        if (playlist.isNotEmpty()) {
            playPreviousTrack()
        } else {
            // For single track, just notify Flutter to handle it
            notifyFlutter("previous")
        }
    }

    /**
     * ExoPlayer reports false while buffering, so the ticks stop during buffering, and
     * onIsPlayingChanged restarts them once playback resumes.
     */
    fun isPlaying(): Boolean = exoPlayer?.isPlaying ?: false

    fun getCurrentPosition(): Long = exoPlayer?.currentPosition ?: 0L

    /**
     * Remembered so that a later AUDIOFOCUS_GAIN restores this level rather than the 0.8 default.
     */
    fun setVolume(volume: Float) {
        userVolume = volume
        exoPlayer?.volume = volume
    }

    fun setPlaybackSpeed(speed: Float) {
        exoPlayer?.setPlaybackSpeed(speed)
        Log.d("NativeAudioService", "Playback speed set to: $speed")
    }

    fun getPlaybackSpeed(): Float {
        // Falls back to 1.0 only when no player exists.
        return exoPlayer?.playbackParameters?.speed ?: 1.0f
    }

    /**
     * Returns ExoPlayer's raw value, which is C.TIME_UNSET (a negative number) until the duration
     * is known. Only a positive, changed value updates the cache and notifies Flutter.
     */
    fun getDuration(): Long {
        val duration = exoPlayer?.duration ?: 0L
        if (duration > 0 && duration != currentDuration) {
            currentDuration = duration
            Log.d("NativeAudioService", "Duration from getDuration: $currentDuration ms")
            notifyFlutter("duration", currentDuration)
        }
        return duration
    }

    fun getRepeatMode(): Int = _repeatMode

    fun setRepeatMode(mode: Int) {
        _repeatMode = mode
        Log.d("NativeAudioService", "Repeat mode set to: $mode")
        notifyFlutter("repeatModeChanged", _repeatMode)
    }

    /**
     * Maps true to REPEAT_MODE_ALL and false to REPEAT_MODE_OFF, so REPEAT_MODE_ONE can be set
     * only through the Int overload.
     */
    fun setRepeatMode(repeating: Boolean) {
        _repeatMode = if (repeating) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        Log.d("NativeAudioService", "Repeat mode set (boolean): $_repeatMode")
        notifyFlutter("repeatModeChanged", _repeatMode)
    }

    fun getMediaSessionCompatToken(): MediaSessionCompat.Token? = mediaSessionCompat?.sessionToken
    fun getMediaSessionCompat(): MediaSessionCompat? = mediaSessionCompat

    /**
     * The isHeld checks keep at most one acquisition outstanding. A WifiLock is reference-counted
     * by default, so an extra acquire would need an extra release.
     */
    private fun acquireWifiLock() {
        wifiLock?.let {
            if (!it.isHeld) it.acquire()
        }
    }

    private fun releaseWifiLock() {
        wifiLock?.let {
            if (it.isHeld) it.release()
        }
    }

    /**
     * Stores only the list and the starting index. Playback starts through playAudio or the skip
     * methods.
     */
    fun setPlaylist(newPlaylist: List<Map<String, Any>>, initialIndex: Int = 0) {
        playlist = newPlaylist
        currentIndex = initialIndex
        Log.d("NativeAudioService", "Playlist set with ${newPlaylist.size} tracks, starting at index $initialIndex")
    }

	    fun setShuffleMode(shuffled: Boolean) {
        // Read by STATE_ENDED and playNextTrack. playPreviousTrack ignores it.
        isShuffled = shuffled
        Log.d("NativeAudioService", "Shuffle mode set to: $isShuffled")
    }

    /**
     * Changes only the displayed text for the current item. The thumbnail, playing state and
     * player are left untouched, and Flutter receives "metadataChanged" rather than
     * "trackChanged".
     */
    fun updateNotificationMetadata(title: String, artist: String, album: String) {
        Log.d("NativeAudioService", "Updating notification metadata: $title by $artist")
        currentTitle = title
        currentArtist = artist
        currentAlbum = album
        
        // Update notification with new metadata
        notificationManager.updateNotification(
            title, artist, album, 
            currentDuration.toInt(), currentPosition.toInt(), 
            isPlaying(), currentThumbnailUrl, true
        )
        
        // Update MediaSession metadata if available
        notificationManager.updateMetadata(currentTitle, currentArtist, currentAlbum, currentThumbnailUrl)
        
        // Notify Flutter about metadata change
        notifyFlutter("metadataChanged", mapOf("title" to title, "artist" to artist, "album" to album))
    }

    /**
     * Repeat-all with shuffle and shuffle alone both draw a random index different from the
     * current one. Repeat-all without shuffle wraps, and otherwise playback steps forward or emits
     * "stopped" at the end. With a 1-entry playlist, shuffle is skipped: under repeat-all (0+1) %
     * 1 = 0 replays the same entry, and with repeat off "stopped" is sent.
     */
    private fun playNextTrack() {
        if (playlist.isEmpty()) return
        
        val nextIndex = when {
            _repeatMode == Player.REPEAT_MODE_ALL -> {
                // Loop back to start if at end
                if (isShuffled && playlist.size > 1) {
                    // Random track, but not the same as current
                    var newIndex = currentIndex
                    // The loop ends because size is greater than 1, so another index exists. On
                    // average it takes size/(size-1) draws, for example 2 draws with two entries.
                    while (newIndex == currentIndex) {
                        newIndex = (0 until playlist.size).random()
                    }
                    newIndex
                } else {
                    // Sequential, loop back to start
                    (currentIndex + 1) % playlist.size
                }
            }
            isShuffled && playlist.size > 1 -> {
                // Random track from playlist
                var newIndex = currentIndex
                while (newIndex == currentIndex) {
                    newIndex = (0 until playlist.size).random()
                }
                newIndex
            }
            currentIndex + 1 < playlist.size -> {
                // Sequential next track
                currentIndex + 1
            }
            else -> {
                // End of playlist, notify Flutter
                Log.d("NativeAudioService", "Reached end of playlist, stopping")
                notifyFlutter("stopped")
                return
            }
        }
        
        currentIndex = nextIndex
        val nextTrack = playlist[nextIndex]
        // currentIndex already points at the chosen entry. If its audioUrl is missing or is not a
        // String, nothing plays and no event is sent.
        val audioUrl = nextTrack["audioUrl"] as? String
        
        if (audioUrl != null) {
            val title = nextTrack["title"] as? String ?: "Unknown Title"
            val artist = nextTrack["artistName"] as? String ?: "Unknown Artist"
            val album = nextTrack["albumName"] as? String ?: "Unknown Album"
            val thumbnailUrl = nextTrack["thumbnailUrl"] as? String
            
            Log.d("NativeAudioService", "Auto-playing next track: $title by $artist")
            
            // Play without the default trackChanged event
            playAudio(audioUrl, title, artist, album, thumbnailUrl, false)
            
            // Send event to update Flutter UI with correct track info
            Log.d("NativeAudioService", "Sending trackChanged event with index: $currentIndex")
            // Sent after playAudio so that Flutter gets the index along with the metadata, which
            // the default event from playAudio lacks.
            notifyFlutter("trackChanged", mapOf(
                "index" to currentIndex,
                "title" to title,
                "artist" to artist,
                "album" to album
            ))
        }
    }

    /**
     * Ignores shuffle. Under repeat-all it wraps backward: at index 0 with 4 entries it goes to 3.
     * With repeat off at index 0, it emits "stopped" without touching the player, so the current
     * track keeps its state.
     */
    private fun playPreviousTrack() {
        if (playlist.isEmpty()) return
        
        val prevIndex = when {
            _repeatMode == Player.REPEAT_MODE_ALL -> {
                // Loop to end if at beginning
                if (currentIndex - 1 < 0) playlist.size - 1 else currentIndex - 1
            }
            currentIndex - 1 >= 0 -> {
                // Sequential previous track
                currentIndex - 1
            }
            else -> {
                // Beginning of playlist, notify Flutter
                Log.d("NativeAudioService", "Reached beginning of playlist, stopping")
                notifyFlutter("stopped")
                return
            }
        }
        
        currentIndex = prevIndex
        val prevTrack = playlist[prevIndex]
        val audioUrl = prevTrack["audioUrl"] as? String
        
        if (audioUrl != null) {
            val title = prevTrack["title"] as? String ?: "Unknown Title"
            val artist = prevTrack["artistName"] as? String ?: "Unknown Artist"
            val album = prevTrack["albumName"] as? String ?: "Unknown Album"
            val thumbnailUrl = prevTrack["thumbnailUrl"] as? String
            
            Log.d("NativeAudioService", "Playing previous track: $title by $artist")
            
            // Play without the default trackChanged event
            playAudio(audioUrl, title, artist, album, thumbnailUrl, false)
            
            // Send event to update Flutter UI with correct track info
            Log.d("NativeAudioService", "Sending trackChanged event with index: $currentIndex")
            notifyFlutter("trackChanged", mapOf(
                "index" to currentIndex,
                "title" to title,
                "artist" to artist,
                "album" to album
            ))
        }
    }

    /**
     * Each event is a map with the keys "event" and "data"; data is null for plain state events.
     * Events raised while no sink is attached are logged and dropped, not queued.
     */
    private fun notifyFlutter(event: String, data: Any? = null) {
        
        if (eventSink != null) {
            Log.d("NativeAudioService", "EventSink is NOT NULL, sending event")
            eventSink?.success(mapOf("event" to event, "data" to data))
        } else {
            Log.w("NativeAudioService", "EventSink is NULL, cannot send event: $event")
        }
    }

    /**
     * Removing the app's task stops the service, so onDestroy then pauses and releases the player
     * and sessions.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    /**
     * True for API 29 (Android 10) and below, which selects the stop-and-resume call handling
     * instead of the focus-driven one.
     */
    private fun isOlderDevice(): Boolean {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
    }

    private fun logPlayerState(context: String) {
        val state = when (exoPlayer?.playbackState) {
            Player.STATE_IDLE -> "IDLE"
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_READY -> "READY"
            Player.STATE_ENDED -> "ENDED"
            else -> "UNKNOWN"
        }
        val position = exoPlayer?.currentPosition ?: 0L
        val duration = exoPlayer?.duration ?: 0L
        Log.d("NativeAudioService", "$context - Player state: $state, Position: ${position}ms, Duration: ${duration}ms")
    }

    /**
     * If the player went idle, it rebuilds the item from currentAudioUrl and adds a one-shot
     * listener that seeks and plays once READY. Otherwise it seeks and plays at once. Notification
     * and Flutter are told "playing" straight away in both cases. Any exception falls back to
     * resume(), which restarts from 0 if the player is idle.
     */
    private fun resumeFromPosition(position: Long) {
        // For older devices, ensure player is in correct state before seeking
        try {
            Log.d("NativeAudioService", "Resuming from position: $position ms")
            
            // Check if player is in STOPPED state (called stop()), need to call prepare first
            if (exoPlayer?.playbackState == Player.STATE_IDLE) {
                Log.d("NativeAudioService", "Player was stopped, recreating media item")
                val url = currentAudioUrl
                if (url != null) {
                    val mediaItem = MediaItem.fromUri(Uri.parse(url))
                    exoPlayer?.setMediaItem(mediaItem)
                    exoPlayer?.prepare()
                    
                    // Wait for player to be ready, then seek
                    exoPlayer?.addListener(object : Player.Listener {
                        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                            if (playbackState == Player.STATE_READY) {
                                Log.d("NativeAudioService", "Player ready, seeking to position: $position ms")
                                exoPlayer?.seekTo(position)
                                currentPosition = position
                                exoPlayer?.playWhenReady = true
                                // The listener removes itself on its first READY, so later READY
                                // transitions, such as after a user seek, do not jump back to the
                                // saved position.
                                exoPlayer?.removeListener(this)
                            }
                        }
                    })
                }
            } else {
                // Player was just paused, not stopped, can seek directly
                Log.d("NativeAudioService", "Player was paused, seeking and resuming")
                exoPlayer?.seekTo(position)
                currentPosition = position
                exoPlayer?.playWhenReady = true
            }
            
            handler?.post(positionUpdateRunnable)
            notificationManager.updateNotification(
                currentTitle, currentArtist, currentAlbum, currentDuration.toInt(), position.toInt(), true, currentThumbnailUrl, false
            )
            notificationManager.updateMediaSessionState(true, position)
            notifyFlutter("playing")
        } catch (e: Exception) {
            Log.e("NativeAudioService", "Error resuming from position: ${e.message}")
            // Fallback to normal resume
            resume()
        }
    }

    /**
     * The ACTION_* strings are matched in onStartCommand. instance and isRunning are set in
     * onCreate and cleared in onDestroy.
     */
    companion object {
        const val ACTION_PLAY = "ACTION_PLAY"
        const val ACTION_PAUSE = "ACTION_PAUSE"
        const val ACTION_STOP = "ACTION_STOP"
        const val ACTION_SKIP_NEXT = "ACTION_SKIP_NEXT"
        const val ACTION_SKIP_PREVIOUS = "ACTION_SKIP_PREVIOUS"
        const val ACTION_SEEK = "ACTION_SEEK"
        
        var instance: NativeAudioService? = null
        var isRunning = false
    }
}

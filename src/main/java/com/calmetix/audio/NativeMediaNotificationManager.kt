/*
 * Keeps an Android media notification and a MediaSession in step with the track that
 * NativeAudioService plays. Construction creates the notification channel and attaches a
 * MediaSessionCallback to the service's session. It also registers this object as a receiver for
 * five action broadcasts, which onReceive forwards to the service's play, pause, skip and stop
 * methods. updateNotification stores the track fields, pushes playback state and metadata to the
 * session and reposts the notification through startForeground. Album art is downloaded on a
 * worker thread and applied on the main thread only if no newer download has started.
 * updateMetadata and updateMediaSessionState change only the session, while cancelNotify removes
 * the notification and unregisters the receiver.
 */
package com.calmetix.audio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.calmetix.MainActivity
import com.dallevan.R
import java.net.HttpURLConnection
import java.net.URL

/**
 * Acts both as the builder of the notification and as the receiver for its button broadcasts, so
 * the PendingIntents it creates come back to its own onReceive.
 */
class NativeMediaNotificationManager(private val service: NativeAudioService) 
    : BroadcastReceiver() {
    
    private val notificationManager: NotificationManagerCompat
    private val resources: Resources
    /**
     * Tint passed to setColor each time the notification is built.
     */
    private var notificationColor: Int = Color.DKGRAY
    /**
     * Track text used by createAndShowNotification, the metadata builders and startNotify.
     * updateNotification replaces null arguments with fallback strings, so these fields are never
     * null.
     */
    private var currentTitle = "Now Playing"
    private var currentArtist = "Unknown Artist"
    private var currentAlbum = "Unknown Album"
    /**
     * Art from the last accepted download. updateNotification puts it into session metadata when
     * it is set, and updateMetadata clears it when called without a URL.
     */
    private var currentArtwork: Bitmap? = null
    /**
     * Kept so that startNotify can rebuild the notification without the caller passing duration
     * and position again.
     */
    private var currentDuration = 0
    private var currentPosition = 0
    /**
     * Read by createAndShowNotification to choose the pause or play button and to decide whether
     * the notification is ongoing.
     */
    private var isPlaying = false
    private var mediaSessionCallback: MediaSessionCallback? = null
    /**
     * Generation counter for art downloads started by updateNotification. A download applies its
     * bitmap only if the counter still equals the value it took when the download started.
     */
    private var artRequestId = 0
    
    companion object {
        private const val CHANNEL_ID = "com.calmetix.MUSIC_CHANNEL_ID"
        private const val CHANNEL_NAME = "Audio Playback"
        private const val CHANNEL_DESCRIPTION = "Media playback controls"
        private const val REQUEST_CODE = 100
        /**
         * Passed to startForeground on every update, so each call replaces the same notification
         * instead of adding a new one.
         */
        const val NOTIFICATION_ID = 555
        /**
         * The IntentFilter matches these action strings and the PendingIntents send them, so both
         * sides stay in agreement through the shared constants.
         */
        const val ACTION_PLAY = "ACTION_PLAY"
        const val ACTION_PAUSE = "ACTION_PAUSE"
        const val ACTION_NEXT = "ACTION_SKIP_NEXT"
        const val ACTION_PREV = "ACTION_SKIP_PREVIOUS"
        const val ACTION_STOP = "ACTION_STOP"
    }
    
    /**
     * The vals must be assigned before anything reads them, and the channel must exist before any
     * notification is posted on CHANNEL_ID.
     */
    init {
        resources = service.resources
        notificationManager = NotificationManagerCompat.from(service)
        createNotificationChannel()
        setupMediaSessionCallback()
        
        // Register broadcast receiver
        registerBroadcastReceiver()
    }
    
    private fun registerBroadcastReceiver() {
        val filter = IntentFilter().apply {
            addAction(ACTION_PLAY)
            addAction(ACTION_PAUSE)
            addAction(ACTION_NEXT)
            addAction(ACTION_PREV)
            addAction(ACTION_STOP)
        }
        
        // From Android 13 a runtime receiver has to be declared exported or not exported. Not
        // exported is enough here because every intent sent to it is made explicit to this app
        // with setPackage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            service.registerReceiver(
                this,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            service.registerReceiver(this, filter)
        }
        Log.d("NativeMediaNotificationManager", "Broadcast receiver registered")
    }
    
    private fun unregisterBroadcastReceiver() {
        // unregisterReceiver throws IllegalArgumentException when this receiver is not registered,
        // for example on a second cancelNotify call. The catch turns that into a logged warning.
        try {
            service.unregisterReceiver(this)
            Log.d("NativeMediaNotificationManager", "Broadcast receiver unregistered")
        } catch (e: Exception) {
            Log.w("NativeMediaNotificationManager", "Error unregistering receiver: ${e.message}")
        }
    }
    
    /**
     * Maps each known action to one service call. A null intent gives a null action, which falls
     * through to the else branch and is only logged.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        Log.d("NativeMediaNotificationManager", "Received intent with action: $action")
        
        when (action) {
            ACTION_PLAY -> {
                Log.d("NativeMediaNotificationManager", "Play action received")
                service.play()
            }
            ACTION_PAUSE -> {
                Log.d("NativeMediaNotificationManager", "Pause action received")
                service.pause()
            }
            ACTION_NEXT -> {
                Log.d("NativeMediaNotificationManager", "Next action received")
                service.skipToNext()
            }
            ACTION_PREV -> {
                Log.d("NativeMediaNotificationManager", "Previous action received")
                service.skipToPrevious()
            }
            ACTION_STOP -> {
                Log.d("NativeMediaNotificationManager", "Stop action received")
                service.stop()
            }
            else -> {
                Log.w("NativeMediaNotificationManager", "Unknown intent ignored. Action: $action")
            }
        }
    }
    
    private fun setupMediaSessionCallback() {
        mediaSessionCallback = MediaSessionCallback()
        // If the service has no session yet, the safe call skips setCallback and the callback
        // object is created but not attached.
        service.getMediaSessionCompat()?.setCallback(mediaSessionCallback)
        Log.d("NativeMediaNotificationManager", "MediaSession callback set")
    }
    
    /**
     * The channel uses default importance, no launcher badge, and public visibility on the lock
     * screen. Creating a channel whose ID already exists does not reset settings the user has
     * changed.
     */
    private fun createNotificationChannel() {
        val notificationManager = 
            service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = CHANNEL_DESCRIPTION
            setShowBadge(false)
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        }
        
        notificationManager.createNotificationChannel(channel)
        Log.d("NativeMediaNotificationManager", "Notification channel created: $CHANNEL_ID")
    }
    
    /**
     * Records the track, then updates session state, session metadata and the notification in that
     * order. Art is loaded asynchronously and triggers a second repost of the notification when it
     * arrives.
     */
    fun updateNotification(
        title: String?,
        artist: String?,
        album: String?,
        duration: Int?,
        position: Int?,
        isPlaying: Boolean,
        artUri: String?,
        isTrackChange: Boolean = false
    ) {
        try {
            Log.d("NativeMediaNotificationManager", 
                "Updating notification - Title: $title, Artist: $artist, IsPlaying: $isPlaying, IsTrackChange: $isTrackChange")
            
            // For example, a null title becomes "Unknown Title", and null duration or position
            // becomes 0.
            currentTitle = title ?: "Unknown Title"
            currentArtist = artist ?: "Unknown Artist"
            currentAlbum = album ?: "Unknown Album"
            currentDuration = duration ?: 0
            currentPosition = position ?: 0
            // The parameter shadows the field, so `this.` is needed to store it for
            // createAndShowNotification.
            this.isPlaying = isPlaying
            // Bumping the counter makes any art download still running for the previous track
            // stale before it can post its bitmap.
            if (isTrackChange) artRequestId++
            
            // Create pending intents for actions
            val playIntent = PendingIntent.getBroadcast(
                service,
                1,
                Intent(ACTION_PLAY).setPackage(service.packageName),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 
                    PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            
            // Like playIntent, each broadcast gets its own request code from 1 to 5, matching
            // createPendingIntent. Android 12 and later require a mutability flag, so
            // FLAG_IMMUTABLE is used there and FLAG_UPDATE_CURRENT before that.
            val pauseIntent = PendingIntent.getBroadcast(
                service,
                2,
                Intent(ACTION_PAUSE).setPackage(service.packageName),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 
                    PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            
            val nextIntent = PendingIntent.getBroadcast(
                service,
                3,
                Intent(ACTION_NEXT).setPackage(service.packageName),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 
                    PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            
            val prevIntent = PendingIntent.getBroadcast(
                service,
                4,
                Intent(ACTION_PREV).setPackage(service.packageName),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 
                    PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            
            val stopIntent = PendingIntent.getBroadcast(
                service,
                5,
                Intent(ACTION_STOP).setPackage(service.packageName),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 
                    PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            
            Log.d("NativeMediaNotificationManager", "Created PendingIntents for actions")
            
            // Get default app icon for notification
            val notificationIcon = try {
                // Try to load app icon from resources
                BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher).let { bitmap ->
                    if (bitmap != null && !bitmap.isRecycled) {
                        bitmap
                    } else {
                        // Create a simple placeholder if icon fails to load
                        val placeholder = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
                        // Used when decoding yields null or a recycled bitmap: a 256x256 ARGB
                        // bitmap filled dark gray, so setLargeIcon receives a non-null Bitmap on
                        // this path and on the catch path.
                        placeholder.eraseColor(Color.DKGRAY)
                        placeholder
                    }
                }
            } catch (e: Exception) {
                Log.w("NativeMediaNotificationManager", "Failed to load default icon: ${e.message}")
                // Create a simple placeholder
                val placeholder = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
                placeholder.eraseColor(Color.DKGRAY)
                placeholder
            }
            
            // Load album art if provided
            if (!artUri.isNullOrEmpty() && artUri != "null") {
                // Both an empty string and the literal text "null" count as no URL, and no
                // download is started for either.
                Log.d("NativeMediaNotificationManager", "Will load album art from URL: $artUri")
                // For example, with the counter at 3, a track change raises it to 4 and this
                // download takes 5. A newer call then raises it to 6, so this download's post sees
                // 5 != 6 and discards its bitmap.
                val requestId = ++artRequestId
                // Network I/O on the main thread throws NetworkOnMainThreadException, so the
                // download runs on a new thread.
                Thread {
                    try {
                        // On a timeout the exception is logged and the notification keeps the
                        // default icon.
                        val bitmap = downloadBitmap(artUri)
                        
                        // Validate bitmap before using
                        if (bitmap != null && !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0) {
                            // Scale down large images
                            val scaledBitmap = if (bitmap.width > 512 || bitmap.height > 512) {
                                // Any side over 512 forces exactly 512x512 without keeping the
                                // aspect ratio. A 1000x600 image becomes 512x512, while a 400x300
                                // image is kept as is.
                                Bitmap.createScaledBitmap(bitmap, 512, 512, true)
                            } else {
                                bitmap
                            }
                            
                            // Post to main thread for notification update
                            Handler(Looper.getMainLooper()).post {
                                try {
                                    if (requestId != artRequestId) return@post
                                    // Stored so that later updateNotification calls add the art to
                                    // session metadata. This post itself only reposts the
                                    // notification.
                                    currentArtwork = scaledBitmap
                                    // This reuses the PendingIntents built in this call, but
                                    // title, artist and play state are read from the fields when
                                    // the post runs. The art is dropped if a newer download has
                                    // started or the track has changed since.
                                    createAndShowNotification(playIntent, pauseIntent, prevIntent, nextIntent, stopIntent, scaledBitmap)
                                    Log.d("NativeMediaNotificationManager", "Updated notification with album art")
                                } catch (e: Exception) {
                                    Log.e("NativeMediaNotificationManager", "Error updating notification with art: ${e.message}")
                                }
                            }
                        } else {
                            // decodeStream returns null for bytes it cannot decode, which ends
                            // here. The notification keeps the default icon.
                            Log.w("NativeMediaNotificationManager", "Invalid bitmap loaded from URL")
                        }
                    } catch (e: Exception) {
                        Log.w("NativeMediaNotificationManager", "Failed to load album art from URL: ${e.message}")
                    }
                }.start()
            }
            
            // Update MediaSession state
            val stateBuilder = PlaybackStateCompat.Builder()
                .setActions(
                    PlaybackStateCompat.ACTION_STOP or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_REWIND or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_FAST_FORWARD or
                    PlaybackStateCompat.ACTION_SET_RATING or
                    PlaybackStateCompat.ACTION_SEEK_TO or
                    PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                    PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
                    PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
                )
                .setState(
                    if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                    position?.toLong() ?: 0L,
                    1.0f
                )
                .setErrorMessage(null)
                .setExtras(null)
            
            // The state comes from the isPlaying parameter, and the position from the raw
            // argument, with null giving 0, at normal speed 1.0. The action mask tells session
            // controllers which commands they may send.
            service.getMediaSessionCompat()?.setPlaybackState(stateBuilder.build())
            
            // Update MediaSession metadata
            val metadata = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentTitle)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentArtist)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, currentAlbum)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration?.toLong() ?: 0L)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, currentTitle)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, currentArtist)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, currentAlbum)
                .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, 1L)
                .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, 1L)
                .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "Music")
                .putString(MediaMetadataCompat.METADATA_KEY_COMPOSER, currentArtist)
                .putLong(MediaMetadataCompat.METADATA_KEY_YEAR, 2024L)
                .putLong(MediaMetadataCompat.METADATA_KEY_DISC_NUMBER, 1L)
            
            // This is art stored by an earlier accepted download, not this call's download, which
            // finishes later.
            currentArtwork?.let { artwork ->
                metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, artwork)
                metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, artwork)
            }
            
            service.getMediaSessionCompat()?.setMetadata(metadata.build())
            
            // Create and show initial notification
            createAndShowNotification(playIntent, pauseIntent, prevIntent, nextIntent, stopIntent, notificationIcon)
            
        } catch (e: Exception) {
            // This catch covers only the work on the calling thread. Errors in the art thread are
            // caught and logged inside that thread.
            Log.e("NativeMediaNotificationManager", "Error creating notification: ${e.message}", e)
        }
    }
    
    /**
     * Builds the notification from the current fields plus the given PendingIntents and large
     * icon. It is called once per updateNotification call, and again from the art post when a
     * download is accepted.
     */
    private fun createAndShowNotification(
        playIntent: PendingIntent,
        pauseIntent: PendingIntent,
        prevIntent: PendingIntent,
        nextIntent: PendingIntent,
        stopIntent: PendingIntent,
        album_art: Bitmap
    ) {
        // Create content intent to open app
        val contentIntent = Intent(service, MainActivity::class.java).apply {
            // ACTION_MAIN with CATEGORY_LAUNCHER makes a tap on the notification open MainActivity
            // the way the launcher icon does.
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // Request code 0 with the same intent each time, so each build reuses one activity
        // PendingIntent.
        val contentPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                service,
                0,
                contentIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                service,
                0,
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        
        // Build notification
        val notificationBuilder = NotificationCompat.Builder(service, CHANNEL_ID)
            .setAutoCancel(false)
            .setContentTitle(currentTitle)
            .setContentText(currentArtist)
            .setLargeIcon(album_art)
            .setColor(notificationColor)
            .setContentIntent(contentPendingIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(android.R.drawable.stat_sys_headset)
            .setOnlyAlertOnce(true)
            .setDeleteIntent(stopIntent)
            .setOngoing(isPlaying)
        
        // Add previous, play/pause and next actions
        val actionsSet = addActions(
            notificationBuilder,
            isPlaying,
            playIntent,
            pauseIntent,
            prevIntent,
            nextIntent
        )
        
        // Apply MediaStyle
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
            .setMediaSession(service.getMediaSessionCompat()?.sessionToken)
            .setShowActionsInCompactView(actionsSet)
            .setShowCancelButton(true)
            .setCancelButtonIntent(stopIntent)
        
        // The session token links the notification to the MediaSession, and the index from
        // addActions picks the button kept in the compact view. If the service has no session, the
        // token is null.
        notificationBuilder.setStyle(mediaStyle)
        
        // Show notification as foreground service notification
        val notification = notificationBuilder.build()
        // Calling startForeground with the same ID replaces the earlier notification. Because
        // setOngoing follows isPlaying, a paused notification can be dismissed, and the delete
        // intent then broadcasts ACTION_STOP.
        service.startForeground(NOTIFICATION_ID, notification)
        Log.d("NativeMediaNotificationManager", "Notification updated successfully")
    }
    
    /**
     * Adds three actions in fixed order: 0 is previous, 1 is pause or play, and 2 is next. It
     * returns the index of the middle one for setShowActionsInCompactView.
     */
    private fun addActions(
        notificationBuilder: NotificationCompat.Builder,
        isPlaying: Boolean,
        playPendingIntent: PendingIntent,
        pausePendingIntent: PendingIntent,
        prevPendingIntent: PendingIntent,
        nextPendingIntent: PendingIntent
    ): Int {
        Log.d("NativeMediaNotificationManager", "Adding actions to notification")
        
        // Order: skip previous, play/pause, next
        notificationBuilder.addAction(
            R.drawable.ic_skip_previous_white_24dp,
            "Previous",
            prevPendingIntent
        )
        
        // Only one of the two buttons is added: pause while playing, play while paused, so the
        // index of the middle button stays 1.
        if (isPlaying) {
            notificationBuilder.addAction(
                R.drawable.baseline_pause_24,
                "Pause",
                pausePendingIntent
            )
        } else {
            notificationBuilder.addAction(
                R.drawable.baseline_play_arrow_24,
                "Play",
                playPendingIntent
            )
        }
        
        notificationBuilder.addAction(
            R.drawable.ic_skip_next_white_24dp,
            "Next",
            nextPendingIntent
        )
        
        // Index of the play/pause action for the compact view
        return 1
    }
    
    /**
     * Updates only the MediaSession metadata and never reposts the notification. Unlike
     * updateNotification, it does not use artRequestId, so an older download finishing late can
     * overwrite newer art.
     */
    fun updateMetadata(title: String, artist: String, album: String, artworkUrl: String? = null) {
        currentTitle = title
        currentArtist = artist
        currentAlbum = album
        
        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentArtist)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, currentAlbum)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, currentTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, currentArtist)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, currentAlbum)
            .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, 1L)
            .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, 1L)
            .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "Music")
            .putString(MediaMetadataCompat.METADATA_KEY_COMPOSER, currentArtist)
            .putLong(MediaMetadataCompat.METADATA_KEY_YEAR, 2024L)
            .putLong(MediaMetadataCompat.METADATA_KEY_DISC_NUMBER, 1L)
        
        // Load album art from URL if provided
        if (!artworkUrl.isNullOrEmpty() && artworkUrl != "null") {
            Log.d("NativeMediaNotificationManager", "Loading artwork from URL: $artworkUrl")
            // The download runs off the main thread. On failure, setMetadata is called from this
            // worker thread, while on success the update is posted to the main thread.
            Thread {
                try {
                    val bitmap = downloadBitmap(artworkUrl)
                    
                    // Validate bitmap before using
                    if (bitmap != null && !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0) {
                        // Scale down large images
                        val scaledBitmap = if (bitmap.width > 512 || bitmap.height > 512) {
                            // Same rule as in updateNotification: any side over 512 yields exactly
                            // 512x512.
                            Bitmap.createScaledBitmap(bitmap, 512, 512, true)
                        } else {
                            bitmap
                        }
                        
                        // Post to main thread for MediaSession update
                        Handler(Looper.getMainLooper()).post {
                            try {
                                // Kept for later updateNotification calls, which add it to their
                                // metadata.
                                currentArtwork = scaledBitmap
                                Log.d("NativeMediaNotificationManager", "Artwork loaded successfully, size: ${scaledBitmap.width}x${scaledBitmap.height}")
                                
                                // Update metadata with artwork
                                val updatedMetadata = MediaMetadataCompat.Builder()
                                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentTitle)
                                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentArtist)
                                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, currentAlbum)
                                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, currentTitle)
                                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, currentArtist)
                                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, currentAlbum)
                                    .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, 1L)
                                    .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, 1L)
                                    .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "Music")
                                    .putString(MediaMetadataCompat.METADATA_KEY_COMPOSER, currentArtist)
                                    .putLong(MediaMetadataCompat.METADATA_KEY_YEAR, 2024L)
                                    .putLong(MediaMetadataCompat.METADATA_KEY_DISC_NUMBER, 1L)
                                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, scaledBitmap)
                                    .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, scaledBitmap)
                                
                                // The title, artist and album are read when the post runs, so they
                                // reflect any changes made since the download started.
                                service.getMediaSessionCompat()?.setMetadata(updatedMetadata.build())
                                Log.d("NativeMediaNotificationManager", "Updated metadata with artwork")
                            } catch (e: Exception) {
                                Log.e("NativeMediaNotificationManager", "Error updating metadata with artwork: ${e.message}")
                            }
                        }
                    } else {
                        // Publishes the text-only metadata built before the thread started, so the
                        // session still gets the new track text.
                        Log.w("NativeMediaNotificationManager", "Invalid bitmap loaded from URL")
                        // Update metadata without artwork
                        service.getMediaSessionCompat()?.setMetadata(metadata.build())
                    }
                } catch (e: Exception) {
                    Log.w("NativeMediaNotificationManager", "Failed to load artwork from URL: ${e.message}")
                    // Update metadata without artwork
                    service.getMediaSessionCompat()?.setMetadata(metadata.build())
                }
            }.start()
        } else {
            Log.d("NativeMediaNotificationManager", "No artwork URL provided, using default")
            // Clears old art so the next updateNotification does not attach the previous track's
            // image to the session.
            currentArtwork = null
            // Update metadata without artwork
            service.getMediaSessionCompat()?.setMetadata(metadata.build())
        }
    }
    
    /**
     * Reads and decodes the image at the URL. Connecting and reading each time out after 5
     * seconds. The stream is closed and the connection disconnected whether the decode succeeds or
     * throws.
     */
    private fun downloadBitmap(artUrl: String): Bitmap? {
        // An invalid URL string throws MalformedURLException. A non-HTTP scheme such as file:
        // makes the cast throw ClassCastException. Both exceptions reach the callers' catch
        // blocks.
        val connection = URL(artUrl).openConnection() as HttpURLConnection
        return try {
            connection.doInput = true
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.connect()
            // An HTTP error status makes inputStream throw an IOException. A successful response
            // that is not an image decodes to null.
            connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Builds a broadcast PendingIntent with the same request codes as updateNotification. Unknown
     * actions get code 0. Before Android 12, FLAG_CANCEL_CURRENT cancels any earlier PendingIntent
     * with the same code and intent before creating a new one.
     */
    private fun createPendingIntent(action: String): PendingIntent {
        val intent = Intent(action).setPackage(service.packageName)
        val requestCode = when (action) {
            ACTION_PLAY -> 1
            ACTION_PAUSE -> 2
            ACTION_NEXT -> 3
            ACTION_PREV -> 4
            ACTION_STOP -> 5
            else -> 0
        }
        return PendingIntent.getBroadcast(
            service,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 
                PendingIntent.FLAG_IMMUTABLE
            else 
                PendingIntent.FLAG_CANCEL_CURRENT
        )
    }
    
    fun cancelNotify() {
        try {
            // Passing true removes the notification as well as leaving the foreground state. The
            // receiver is then unregistered, so the action broadcasts no longer reach onReceive.
            service.stopForeground(true)
            unregisterBroadcastReceiver()
            Log.d("NativeMediaNotificationManager", "Notification stopped")
        } catch (e: Exception) {
            Log.e("NativeMediaNotificationManager", "Error stopping notification: ${e.message}", e)
        }
    }
    
    /**
     * Sends a real ACTION_PLAY broadcast, so once onReceive handles it, service.play() actually
     * runs.
     */
    fun testReceiver() {
        try {
            Log.d("NativeMediaNotificationManager", "Testing receiver with play action")
            val testIntent = Intent(ACTION_PLAY).setPackage(service.packageName)
            service.sendBroadcast(testIntent)
            Log.d("NativeMediaNotificationManager", "Test broadcast sent")
        } catch (e: Exception) {
            Log.e("NativeMediaNotificationManager", "Error testing receiver: ${e.message}", e)
        }
    }
    
    /**
     * Only the exact string "playing" counts as playing. "paused", "Playing" or any other value
     * gives the paused state. It passes null art, so no download starts, and leaves the art
     * counter unchanged.
     */
    fun startNotify(playbackStatus: String) {
        val isPlaying = playbackStatus == "playing"
        updateNotification(
            currentTitle,
            currentArtist,
            currentAlbum,
            currentDuration,
            currentPosition,
            isPlaying,
            null
        )
    }
    
    /**
     * Pushes only the playback state, with the same action mask as updateNotification. The
     * notification is not rebuilt, so its play or pause button keeps its last state. The position
     * defaults to 0.
     */
    fun updateMediaSessionState(isPlaying: Boolean, position: Long = 0) {
        val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_REWIND or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_FAST_FORWARD or
                PlaybackStateCompat.ACTION_SET_RATING or
                PlaybackStateCompat.ACTION_SEEK_TO or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or
                PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
            )
            .setState(
                if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                position,
                1.0f
            )
            .setErrorMessage(null)
            .setExtras(null)
        
        service.getMediaSessionCompat()?.setPlaybackState(stateBuilder.build())
        Log.d("NativeMediaNotificationManager", "MediaSession state updated - Playing: $isPlaying, Position: $position")
    }
}

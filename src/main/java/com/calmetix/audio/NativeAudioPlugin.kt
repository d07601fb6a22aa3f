/*
 * Bridges Flutter to a bound NativeAudioService. Calls on the "native_audio_service" method
 * channel become service calls, and the "native_audio_events" stream is handed to the service as
 * its event sink. The service is bound lazily by "initialize" or by the first "playAudio", and the
 * connection callback fills audioService and isBound. A listener that subscribes before the
 * connection arrives has its sink parked in pendingEventSink until then. Commands sent while
 * unbound are acknowledged but do nothing.
 */
package com.calmetix.audio

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class NativeAudioPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var channel: MethodChannel
    private lateinit var eventChannel: EventChannel
    /**
     * This is set only by onServiceConnected and cleared by dispose. Every command uses a safe
     * call on it, so null turns commands into no-ops.
     */
    private var audioService: NativeAudioService? = null
    private var isBound = false
    private lateinit var context: Context
    /**
     * Holds a sink that arrived before the service connected. onServiceConnected hands it over and
     * clears it, and onCancel also clears it.
     */
    private var pendingEventSink: EventChannel.EventSink? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The application context is kept so that bindService and unbindService run on the same
        // long-lived context.
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "native_audio_service")
        channel.setMethodCallHandler(this)

        Log.d("NativeAudioPlugin", "Setting up EventChannel: native_audio_events")
        eventChannel = EventChannel(binding.binaryMessenger, "native_audio_events")
        eventChannel.setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                Log.d("NativeAudioPlugin", "EventChannel onListen called with events: ${if (events != null) "NOT NULL" else "NULL"}")
                Log.d("NativeAudioPlugin", "AudioService is bound: $isBound")
                // Both values are checked because onServiceDisconnected clears isBound but leaves
                // audioService holding the old object.
                if (isBound && audioService != null) {
                    Log.d("NativeAudioPlugin", "Setting event sink on audio service")
                    audioService?.setEventSink(events)
                } else {
                    Log.w("NativeAudioPlugin", "AudioService not bound yet, storing event sink for later")
                    pendingEventSink = events
                }
            }

            override fun onCancel(arguments: Any?) {
                Log.d("NativeAudioPlugin", "EventChannel onCancel called")
                audioService?.setEventSink(null)
                pendingEventSink = null
            }
        })
    }

    /**
     * Every branch replies exactly once. A missing argument falls back to a default rather than
     * failing, for example a missing "url" plays an empty string and a missing "index" becomes -1.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "initialize" -> {
                initializeService()
                result.success(null)
            }
            "playAudio" -> {
                val url = call.argument<String>("url") ?: ""
                val title = call.argument<String>("title") ?: "Now Playing"
                val artist = call.argument<String>("artist") ?: "Unknown Artist"
                val album = call.argument<String>("album") ?: "Unknown Album"
                val thumbnailUrl = call.argument<String>("thumbnailUrl")
                val index = call.argument<Int>("index") ?: -1

                playAudio(url, title, artist, album, thumbnailUrl, index)
                result.success(null)
            }
            "play" -> {
                audioService?.play()
                result.success(null)
            }
            "pause" -> {
                audioService?.pause()
                result.success(null)
            }
            "resume" -> {
                audioService?.resume()
                result.success(null)
            }
            "stop" -> {
                audioService?.stop()
                result.success(null)
            }
            "seekTo" -> {
                // The position is read as Number because Dart ints arrive as Integer or Long
                // depending on size. For example, 5000 arrives as Integer and 5000000000 as Long,
                // and both become Long here.
                val position = (call.argument<Number>("position")?.toLong() ?: 0L)
                audioService?.seekTo(position)
                result.success(null)
            }
            "setVolume" -> {
                // Dart doubles arrive as Double and are narrowed to Float; an absent volume
                // defaults to 1.0.
                val volume = call.argument<Double>("volume")?.toFloat() ?: 1.0f
                audioService?.setVolume(volume)
                result.success(null)
            }
            "setPlaylist" -> {
                val playlist = call.argument<List<Map<String, Any>>>("playlist") ?: emptyList()
                val initialIndex = call.argument<Int>("initialIndex") ?: 0
                audioService?.setPlaylist(playlist, initialIndex)
                result.success(null)
            }
            "skipToNext" -> {
                audioService?.skipToNext()
                result.success(null)
            }
            "skipToPrevious" -> {
                audioService?.skipToPrevious()
                result.success(null)
            }
            "setRepeatMode" -> {
                val mode = call.argument<Int>("mode") ?: 0
                audioService?.setRepeatMode(mode)
                result.success(null)
            }
            "getRepeatMode" -> {
                // While unbound, the getters answer with defaults: repeat mode 0, speed 1.0,
                // position and duration 0, and not playing.
                result.success(audioService?.getRepeatMode() ?: 0)
            }
            "setShuffleMode" -> {
                val shuffled = call.argument<Boolean>("shuffled") ?: false
                audioService?.setShuffleMode(shuffled)
                result.success(null)
            }
            "setPlaybackSpeed" -> {
                val speed = call.argument<Double>("speed")?.toFloat() ?: 1.0f
                audioService?.setPlaybackSpeed(speed)
                result.success(null)
            }
            "getPlaybackSpeed" -> {
                result.success(audioService?.getPlaybackSpeed() ?: 1.0f)
            }
            "getCurrentPosition" -> {
                result.success(audioService?.getCurrentPosition() ?: 0L)
            }
            "getDuration" -> {
                result.success(audioService?.getDuration() ?: 0L)
            }
            "isPlaying" -> {
                result.success(audioService?.isPlaying() ?: false)
            }
            "updateNotificationMetadata" -> {
                val title = call.argument<String>("title") ?: "Unknown Title"
                val artist = call.argument<String>("artist") ?: "Unknown Artist"
                val album = call.argument<String>("album") ?: "Unknown Album"
                audioService?.updateNotificationMetadata(title, artist, album)
                result.success(null)
            }
            "dispose" -> {
                dispose()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    private fun initializeService() {
        if (!isBound) {
            val intent = Intent(context, NativeAudioService::class.java)
            // BIND_AUTO_CREATE creates the service if it is not running. The result arrives later,
            // asynchronously, through connection.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    private fun playAudio(url: String, title: String, artist: String, album: String, thumbnailUrl: String? = null, index: Int = -1) {
        Log.d("NativeAudioPlugin", "playAudio called: $url, thumbnail: $thumbnailUrl, index: $index")
        if (!isBound) {
            Log.d("NativeAudioPlugin", "Service not bound, initializing...")
            initializeService()
            // Wait a bit for service to bind
            Handler(Looper.getMainLooper()).postDelayed({
                Log.d("NativeAudioPlugin", "Calling playAudio after delay")
                // This runs on the main thread 100 ms after the bind request. If
                // onServiceConnected has not run by then, audioService is still null and the
                // request is skipped.
                audioService?.playAudio(url, title, artist, album, thumbnailUrl, true, index)
            }, 100)
        } else {
            Log.d("NativeAudioPlugin", "Service bound, calling playAudio directly")
            audioService?.playAudio(url, title, artist, album, thumbnailUrl, true, index)
        }
    }

    private fun dispose() {
        // Android throws when unbinding a connection that is not bound, so unbindService is called
        // only while isBound is true. audioService is cleared in every case.
        if (isBound) {
            context.unbindService(connection)
            isBound = false
        }
        audioService = null
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        dispose()
        channel.setMethodCallHandler(null)
    }

    /**
     * This object is held in a field so that the same instance reaches both bindService and
     * unbindService, which Android requires to match.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Log.d("NativeAudioPlugin", "Service connected")
            // The IBinder is cast to LocalBinder so the plugin can call the service directly. Any
            // other binder type would throw ClassCastException here.
            val binder = service as NativeAudioService.LocalBinder
            audioService = binder.getService()
            isBound = true
            Log.d("NativeAudioPlugin", "Service bound successfully")
            
            // Set pending event sink if available
            if (pendingEventSink != null) {
                Log.d("NativeAudioPlugin", "Setting pending event sink on audio service")
                audioService?.setEventSink(pendingEventSink)
                pendingEventSink = null
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.d("NativeAudioPlugin", "Service disconnected")
            // Only isBound is cleared, so onListen parks new sinks until the next connection while
            // commands still reach the old reference.
            isBound = false
        }
    }
}

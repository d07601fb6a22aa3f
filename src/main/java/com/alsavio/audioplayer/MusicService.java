/*
 * Runs the media browser service that owns the app's MediaSession and routes playback through a
 * QueueManager, LocalPlayback and PlaybackManager built in onCreate. Activities drive it through
 * the static helpers, which store the playlist and flags in static fields and then call the
 * activity's MediaController transport controls, or send a seek Intent that onStartCommand
 * handles. PlaybackManager calls back through PlaybackServiceCallback to activate the session,
 * publish playback state and start the notification. Because the manager and player are static and
 * set only in onCreate, helpers such as setSpeed work only after the service has been created.
 */
package com.alsavio.audioplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import com.alsavio.audioplayer.playback.LocalPlayback;
import com.alsavio.audioplayer.playback.PlaybackManager;
import com.alsavio.audioplayer.playback.QueueManager;
import com.alsavio.audioplayer.utils.LogHelper;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import com.dallevan.R;
import com.dallevan.Radio.RadioService;
import com.dallevan.app.Constants;

import java.util.ArrayList;
import java.util.List;

public class MusicService extends MediaBrowserServiceCompat implements PlaybackManager.PlaybackServiceCallback {

    private static final String TAG = LogHelper.makeLogTag(MusicService.class);
    // The action of the incoming Intent indicating that it contains a command to be executed
    // (see {@link #onStartCommand})
    public static final String ACTION_CMD = "com.example.android.uamp.ACTION_CMD";
    // The key in the extras of the incoming Intent indicating the command that should be executed
    // (see {@link #onStartCommand})
    public static final String CMD_NAME = "CMD_NAME";
    // A value of a CMD_NAME key in the extras of the incoming Intent that
    // indicates that the music playback should be paused (see {@link #onStartCommand})
    public static final String CMD_PAUSE = "CMD_PAUSE";
    // Action to seek the MediaPlayer to different positions
    public static final String ACTION_SEEK = "ACTION_SEEK";
    // Position in milliseconds that can be passed as an intent extra for the seek command
    public static final String EXTRA_SEEK_POSITION = "SEEK_POSITION_MS";
    private static final int STOP_DELAY = 30000;
    private MediaNotificationManager mMediaNotificationManager;
    private MediaSessionCompat mSession;

    /**
     * Assigned in onCreate and replaced each time the service is created; setSpeed and the queue
     * listener reach the current instance through this field.
     */
    private static PlaybackManager mPlaybackManager;
    /**
     * Shared playlist that every helper below replaces before it issues its transport command.
     */
    private static ArrayList<MediaMetadataCompat> playList;
    public static LocalPlayback playback;
    /**
     * Set only by changeShuffleMode from its isShuffle argument, which is separate from the
     * shuffle mode sent to the session.
     */
    private static boolean isShuffleValue;
    private static boolean nextButtonValue;
    /**
     * Starts as an empty list, but setJinglesList can store null, so onCreate checks for null
     * before passing it to QueueManager.
     */
    private static ArrayList<MediaMetadataCompat> jinglesList = new ArrayList<>();
    private static final boolean shuffle = false;
    public static boolean isOffline;
    public static String mediaId;
    private static boolean isRepeat = false;
    private static int songRepeat = 0;

    public static ArrayList<MediaMetadataCompat> getPlayList() {
        return playList;
    }

    public static void setPlayList(ArrayList<MediaMetadataCompat> playList) {
        MusicService.playList = playList;
    }

    public static void setJinglesList(ArrayList<MediaMetadataCompat> jinglesList) {
        MusicService.jinglesList = jinglesList;
    }

    public static ArrayList<MediaMetadataCompat> getJinglesList() {
        return jinglesList;
    }

    public static boolean getIsShuffle() {
        return isShuffleValue;
    }

    public static boolean getIsNext() {
        return nextButtonValue;
    }

    public static boolean isIsRepeat() {
        return isRepeat;
    }

    public static void setIsRepeat(boolean isRepeat) {
        MusicService.isRepeat = isRepeat;
    }

    public static int getSongLoop() {
        return songRepeat;
    }

    public static void setSongLoop(int songLoop) {
        MusicService.songRepeat = songLoop;
    }

    /**
     * Records the media id and offline flag and installs the playlist. It clears the radio
     * playlist id and stops RadioService so radio and this player do not play together, then plays
     * the id through the activity's controller. If the activity has no controller,
     * getMediaController returns null; the resulting exception is only logged.
     */
    public static void playSongs(final Activity activity, String media_id, ArrayList<MediaMetadataCompat> playList, boolean isOffline) {
        mediaId = media_id;
        MusicService.isOffline = isOffline;
        setPlayList(playList);
        Constants.IS_RADIO_PLAYING_PLAYLIST_ID = 0;
        activity.stopService(new Intent(activity, RadioService.class));
        Util.setContent("audio");
        try {
            MediaControllerCompat.getMediaController(activity).getTransportControls().playFromMediaId(media_id, null);
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
    }

    /**
     * Seeks by starting this service with an ACTION_SEEK Intent rather than through the
     * controller; the position is in milliseconds and is read back in onStartCommand.
     */
    public static void seekTo(final Activity activity, long position) {
        Intent seekIntent = new Intent(activity, MusicService.class);
        seekIntent.setAction(MusicService.ACTION_SEEK);
        seekIntent.putExtra(MusicService.EXTRA_SEEK_POSITION, position);
        activity.startService(seekIntent);
    }

    /**
     * Starts the given item and, if the caller reports STATE_PAUSED, pauses it at once, so a new
     * item queued while paused stays paused. Any other state value leaves it playing.
     */
    public static void queueSong(final Activity activity, String media_id, ArrayList<MediaMetadataCompat> playList, int playbackStateCompat) {
        setPlayList(playList);
        try {
            MediaControllerCompat.getMediaController(activity).getTransportControls().playFromMediaId(media_id, null);
            if (playbackStateCompat == PlaybackStateCompat.STATE_PAUSED) {
                MediaControllerCompat.getMediaController(activity).getTransportControls().pause();
            }
        } catch (Exception e) {
            Log.e("error", e.toString());
        }
    }

    public static void changeShuffleMode(final Activity activity, ArrayList<MediaMetadataCompat> playList, boolean shuffle_on_off, boolean isShuffle) {
        setPlayList(playList);
        // A true shuffle_on_off maps to SHUFFLE_MODE_GROUP and false maps to SHUFFLE_MODE_NONE.
        MediaControllerCompat.getMediaController(activity).getTransportControls().setShuffleMode(shuffle_on_off ? PlaybackStateCompat.SHUFFLE_MODE_GROUP : PlaybackStateCompat.SHUFFLE_MODE_NONE);
        android.util.Log.d("shuffle", "changeShuffleMode: ");
        isShuffleValue = isShuffle;
    }

    public static void stopPlay(final Activity activity) {
        Constants.IS_RADIO_PLAYING_PLAYLIST_ID = 0;
        activity.stopService(new Intent(activity, RadioService.class));
        // Unlike the other helpers, this checks for a missing controller, so calling it before the
        // activity has connected does nothing.
        if (MediaControllerCompat.getMediaController(activity) != null) {
            MediaControllerCompat.getMediaController(activity).getTransportControls().stop();
        }
    }

    public static void setSpeed(final Activity activity, float speed) {
        // Publishes the new speed in the playback state first, then applies it to the player; both
        // static fields must already be set by onCreate.
        mPlaybackManager.updatePlaybackState(null, speed);
        playback.setSpeed(speed);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogHelper.d(TAG, "onCreate");
        if (jinglesList == null)
            jinglesList = new ArrayList<>();
        // The listener forwards metadata and queue changes to the session, and a change of queue
        // index triggers a new play request.
        QueueManager queueManager = new QueueManager(this, jinglesList,
                new QueueManager.MetadataUpdateListener() {
                    @Override
                    public void onMetadataChanged(MediaMetadataCompat metadata) {
                        mSession.setMetadata(metadata);
                    }

                    @Override
                    public void onMetadataRetrieveError() {
                        // Reports the missing-metadata error with 1 in the slot that setSpeed
                        // fills with the playback speed.
                        mPlaybackManager.updatePlaybackState(
                                getString(R.string.error_no_metadata), 1);
                    }

                    @Override
                    public void onCurrentQueueIndexUpdated(int queueIndex) {
                        // Each index change, for example skipping to the next item, starts
                        // playback of the newly selected entry.
                        mPlaybackManager.handlePlayRequest();
                    }

                    @Override
                    public void onQueueUpdated(String title,
                                               List<MediaSessionCompat.QueueItem> newQueue) {
                        mSession.setQueue(newQueue);
                        mSession.setQueueTitle(title);
                    }
                });
        // Order matters: the player needs the queue manager, and the PlaybackManager needs both.
        playback = new LocalPlayback(this, queueManager);
        mPlaybackManager = new PlaybackManager(this, queueManager, playback);

        // Start a new MediaSession
        mSession = new MediaSessionCompat(this, "MusicService");
        // The token has to be set here so browser clients can obtain the session once they
        // connect.
        setSessionToken(mSession.getSessionToken());
        mSession.setCallback(mPlaybackManager.getMediaSessionCallback());
        // These flags let the session receive hardware media buttons and transport-control
        // commands.
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        getApplicationContext();
        // Publishes an initial state with no error and normal speed 1 before any client acts.
        mPlaybackManager.updatePlaybackState(null, 1);

        try {
            mMediaNotificationManager = new MediaNotificationManager(this);
        } catch (RemoteException e) {
            // The checked RemoteException is rethrown unchecked, so creation fails instead of
            // leaving the notification manager null for later calls.
            throw new IllegalStateException("Could not create a MediaNotificationManager", e);
        }
    }

    /**
     * Accepts every client and gives the same root id with no extras.
     */
    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid,
                                 Bundle rootHints) {
        // Allow the connection.
        return new BrowserRoot("_ROOT_", null);
    }

    @Override
    public void onLoadChildren(final String parentMediaId, final Result<List<MediaBrowserCompat.MediaItem>> result) {
        // Browsing always yields an empty list; playback is driven by media ids together with the
        // static playlist instead.
        result.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>());
    }

    /**
     * Called when the Intent used to start the service appears by calling {@link
     * android.content.Context#startService(Intent)}.
     *
     * @param startIntent The Intent that was used to start the service.
     * @param flags       Additional data about this start request.
     * @param startId     A unique integer representing this specific request to start.
     */
    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {
        // With START_STICKY, the system can restart the service with a null Intent, which then
        // does nothing.
        if (startIntent != null) {
            String action = startIntent.getAction();
            // Seek requests return early; a missing position extra defaults to 0, which seeks to
            // the start.
            if (ACTION_SEEK.equals(action)) {
                long position = startIntent.getLongExtra(EXTRA_SEEK_POSITION, 0);
                mPlaybackManager.handleSeekRequest(position);
                return START_STICKY;
            }
            String command = startIntent.getStringExtra(CMD_NAME);
            // An ACTION_CMD Intent with any command other than CMD_PAUSE is ignored; only Intents
            // with other actions reach MediaButtonReceiver.
            if (ACTION_CMD.equals(action)) {
                if (CMD_PAUSE.equals(command)) {
                    mPlaybackManager.handlePauseRequest();
                }
            } else {
                // Try to handle the intent as a media button event wrapped by MediaButtonReceiver
                MediaButtonReceiver.handleIntent(mSession, startIntent);
            }
        }
        return START_STICKY;
    }

    /**
     * (non-Javadoc)
     *
     * @see android.app.Service#onDestroy()
     */
    @Override
    public void onDestroy() {
        LogHelper.d(TAG, "onDestroy");

        // Service is being killed, so make sure we release our resources
        mPlaybackManager.handleStopRequest(null);
        // Runs after the stop request, so the notification is removed once playback has been
        // stopped.
        mMediaNotificationManager.stopNotification();

        // Always release the MediaSession to clean up resources
        // and notify associated MediaController(s).
        mSession.release();
    }

    @Override
    public void onPlaybackStart() {
        // Activating the session lets it receive media button events while playing.
        mSession.setActive(true);

        // The service needs to continue running even after the bound client (usually a
        // MediaController) disconnects, otherwise the music playback will stop.
        // Calling startService(Intent) will keep the service running until it is explicitly killed.
        startService(new Intent(getApplicationContext(), MusicService.class));
    }

    /**
     * Left empty: on stop, the session stays active and the service does not stop itself here.
     */
    @Override
    public void onPlaybackStop() {
    }

    @Override
    public void onNotificationRequired() {
        mMediaNotificationManager.startNotification();
    }

    @Override
    public void onPlaybackStateUpdated(PlaybackStateCompat newState) {
        // Every state the PlaybackManager builds reaches connected controllers through the
        // session.
        mSession.setPlaybackState(newState);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogHelper.d(TAG, "Stopping service when app task is removed.");
        // Shuts down the notification manager's scheduler before stopSelf; onDestroy then stops
        // playback and releases the session.
        mMediaNotificationManager.shutDownScheduler();
        stopSelf();
    }
}

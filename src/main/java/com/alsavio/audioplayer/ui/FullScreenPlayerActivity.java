/*
 * Runs the full-screen audio player screen. A MediaBrowserCompat connects to MusicService, and on
 * connection a MediaControllerCompat is built, attached to the activity and given a callback;
 * metadata and playback-state updates then drive the title, artwork, seek bar, duration and
 * play/pause controls. While playing, a single-thread scheduler posts a tick to the main thread
 * every second, which works out the current position and, near the track's end, reports it to a
 * continue-listening endpoint through Retrofit; skip and pause also report it. Two broadcast
 * receivers react to a subscription prompt and to sleep-timer expiry, both pausing playback and
 * showing a dialog. The static fields flag, receiver_flag and Constants.FULL_SCREEN_LYRICS carry
 * state between lifecycle callbacks and those dialogs.
 */
package com.alsavio.audioplayer.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alsavio.audioplayer.AlbumArtCache;
import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.utils.LogHelper;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.model.Example;
import com.dallevan.model.Song;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.services.SleepTimerService;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

public class FullScreenPlayerActivity extends AppCompatActivity {

    private static final String TAG = LogHelper.makeLogTag(FullScreenPlayerActivity.class);
    /**
     * Delay in milliseconds between seek bar refresh ticks once the repeating task is running.
     */
    private static final long PROGRESS_UPDATE_INTERNAL = 1000;
    /**
     * Delay in milliseconds before the first refresh tick after scheduleSeekbarUpdate is called.
     */
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    /**
     * Last media description passed to onMetadataChanged(MediaDescriptionCompat); it is assigned
     * there and is not read elsewhere in this class.
     */
    MediaDescriptionCompat description;

    /**
     * Set only through setRadio. When true, metadata handling hides the seek bar, time labels and
     * skip and repeat buttons instead of setting a duration. It is read only when metadata
     * arrives, so a change shows on the next metadata or connection.
     */
    boolean isRadio;

    /**
     * Static, so it is shared by every instance of this screen. It starts at 1 and only
     * onUserLeaveHint changes it, to 0. onResume reads it on Android 10 and lower to decide
     * whether to re-show the sleep-timer dialog.
     */
    private static int flag = 1;

    /**
     * Set to 1 when the sleep timer expires and back to 0 on any user interaction or when the user
     * leaves through home or recents. Together with flag it tells onResume that the timer ran out
     * while the screen was in the background.
     */
    private static int receiver_flag =0;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only receives while this
     * activity exists.
     */
    private SubscriptionBroadcastReceiver subscriptionReceiver;
    protected ImageView mSkipPrev;
    protected ImageView mSkip10Prev;
    protected ImageView mRepeat;
    protected ImageView mSkipNext;
    protected ImageView mSkip10Next;
    protected ImageView mPlayPause;
    protected TextView mStart;
    protected TextView mEnd;
    protected SeekBar mSeekbar;
    protected TextView mLine1;

    protected TextView mLine2;
    protected TextView mLine3;
    protected ProgressBar mLoading;
    protected View mControllers;
    protected Drawable mPauseDrawable;
    protected Drawable mPlayDrawable;
    protected ImageView mBackgroundImage;
    protected ImageButton settings;
    /**
     * URL of the most recent artwork request; fetch results for any other URL are dropped, so a
     * slow earlier download cannot replace newer art.
     */
    private String mCurrentArtUrl;
    /**
     * Sleep-timer dialog. showSleepTimerDialog creates a new one on each call; it is dismissed by
     * its own buttons, by the subscription receiver and by onResume before a new one is shown.
     */
    private Dialog dialogUpdate;
    /**
     * Position in AppController's playlist of the track whose media ID matched last; it keeps the
     * previous value when no entry matches.
     */
    private int currentPlayingIndex = 0;
    /**
     * Static media ID string of the current track, starting empty. It is parsed as an integer each
     * time a continue-listening report is sent.
     */
    private static String mediaID = "";

    /**
     * Keeps repeated subscription broadcasts from stacking popups; both popup buttons clear it.
     */
    private boolean isDialogVisible;

    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the
     * activity, the main thread. Ticks from the executor are posted here so the views are touched
     * only on the UI thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * One background thread whose only job is to post refresh ticks. onDestroy shuts it down, and
     * scheduleSeekbarUpdate checks isShutdown before scheduling.
     */
    private final ScheduledExecutorService mExecutorService =
            Executors.newSingleThreadScheduledExecutor();
    /**
     * Handle of the current repeating refresh task, or null before the first schedule;
     * stopSeekbarUpdate cancels it.
     */
    private ScheduledFuture<?> mScheduleFuture;
    /**
     * Last state given to updatePlaybackState. updateProgress projects the live position from it,
     * and the skip and pause handlers read its stored position for their reports.
     */
    private PlaybackStateCompat mLastPlaybackState;
    private MediaBrowserCompat mMediaBrowser;
    private DisplayManager displayManager;

    // Runnable for updating the seekbar in a timed interval.
    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            // Runs on the main thread because the scheduler only posts this task through mHandler.
            updateProgress();
        }
    };

    // BroadcastReceiver to listen for the sleep timer expiring
    private BroadcastReceiver timerExpiredReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // receiver_flag is set even when no dialog is shown, so a later onResume can still see
            // that the timer ran out. The dialog only appears if the activity is not finishing and
            // the sleep_timer_status preference is on.
            if (intent.getAction().equals("TIMER_EXPIRED")) {
                receiver_flag =1;
                Log.d("sleep", "onReceive: FullScreenPlayerActivity ");

                if(!isFinishing()&&AppController.getBooleanPreference("sleep_timer_status", false))
                    showSleepTimerDialog();
            }
        }
    };

    // Receive callbacks from the MediaController. Here we update our state such as
    // the current title and description and the PlaybackState.
    private final MediaControllerCompat.Callback mCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                    LogHelper.d(TAG, "onPlaybackstate changed", state);

                    Log.d("API_CALL", "onPlaybackStateChanged: ");
                    // Clearing the flag lets updateProgress send one more near-end report after
                    // this state change.
                    apiCalledForCurrentSong = false;

                    updatePlaybackState(state);
                    updateAnimationState(state);
                }

                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    if (metadata != null) {
                        Log.d("API_CALL", "onMetadataChanged: ");
                        apiCalledForCurrentSong = false;
                        // mediaID is updated before the views so that any report sent after this
                        // point uses the new track's ID.
                        mediaID = metadata.getDescription().getMediaId();

                        updateMediaDescription(metadata.getDescription());
                        // Radio streams have no useful duration, so instead of updating the seek
                        // bar the position and skip controls are hidden.
                        if (!isRadio) {
                            updateDuration(metadata);
                        }else {
                            mStart.setVisibility(View.GONE);
                            mEnd.setVisibility(View.GONE);
                            mSeekbar.setVisibility(View.GONE);
                            mSkipNext.setVisibility(View.GONE);
                            mSkip10Prev.setVisibility(View.GONE);
                            mSkip10Next.setVisibility(View.GONE);
                            mSkipPrev.setVisibility(View.GONE);
                            mRepeat.setVisibility(View.GONE);
                        }

                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    // Repeat mode changes have no handling of their own here; they go straight to
                    // the base callback.
                    super.onRepeatModeChanged(repeatMode);
                }

                @Override
                public void onShuffleModeChanged(int shuffleMode) {
                    // Shuffle mode changes are passed to the base callback as well.
                    super.onShuffleModeChanged(shuffleMode);
                }

            };
    /**
     * Runs once the browser has connected to MusicService; it can end the screen (no metadata) or
     * block playback (play limit reached).
     */
    private final MediaBrowserCompat.ConnectionCallback mConnectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    LogHelper.d(TAG, "onConnected");
                    try {
                        // connectToSession finishes the activity when the session has no metadata
                        // yet.
                        connectToSession(mMediaBrowser.getSessionToken());
                        // With the play restriction on (PLAY_RESTRICTION equal to 1), once the
                        // stored audio_played_time reaches MAX_AUDIO_PLAYED_SECONDS, showAlert
                        // stops playback and asks the user to subscribe.
                        if (Constants.PLAY_RESTRICTION == 1) {
                            if (AppController.getFloatPreferences("audio_played_time", 0) >= Constants.MAX_AUDIO_PLAYED_SECONDS) {
                                showAlert();
                            }
                        }
                    } catch (RemoteException e) {
                        // A RemoteException while building the controller is only logged; the
                        // screen stays open with no controller attached.
                        LogHelper.e(TAG, e, "could not connect media controller");
                    }
                }
            };


    /**
     * Builds a non-cancellable dialog that asks the user to subscribe. Both buttons dismiss it and
     * clear isDialogVisible so the next subscription broadcast can show it again; the main button
     * also opens SubscriptionActivity.
     */
    private void showSubscriptionPopup() {
        final Dialog dialog = new Dialog(FullScreenPlayerActivity.this, R.style.ViewCountDialogTheme);
        dialog.setContentView(R.layout.audio_subscription_dialog);
        dialog.setCancelable(false);

        TextView main_tv = (TextView) dialog.findViewById(R.id.btn_tv);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        // The limit is given in minutes by integer division, e.g. 600 seconds gives "10" and 90
        // seconds gives "1".
        message.setText(getString(R.string.audio_subscribe_msg, Constants.MAX_AUDIO_PLAYED_SECONDS / 60 + ""));

        main_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callSubscription = new Intent(FullScreenPlayerActivity.this, SubscriptionActivity.class);
                callSubscription.putExtra("title", getString(R.string.subscription_details));
                startActivity(callSubscription);
                dialog.dismiss();
                isDialogVisible = false;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isDialogVisible = false;
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver is an inner class, so it can reach this activity's controller and dialogs.
        subscriptionReceiver = new SubscriptionBroadcastReceiver();

        Log.d("sleep", "onCreate: fullscreen ");
        // Register the BroadcastReceiver
        IntentFilter intentFilter = new IntentFilter("show_subscription");
        Log.d("audio", "onCreate: register receiver in fullscreenActivity");
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver.
        registerReceiver(subscriptionReceiver, intentFilter,RECEIVER_NOT_EXPORTED);

        // Register the BroadcastReceiver for sleep timer expiry
        IntentFilter timerFilter = new IntentFilter("TIMER_EXPIRED");
        registerReceiver(timerExpiredReceiver, timerFilter,RECEIVER_NOT_EXPORTED);

        // Marks the full-screen player as active; showSleepTimerDialog returns early when this is
        // false, and onDestroy clears it.
        Constants.FULL_SCREEN_LYRICS = true;
        displayManager = (DisplayManager) getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);

        // The layout must be set before bindViews looks up views, and views must be bound before
        // prepareViews attaches listeners to them.
        onCreateActivity();
        bindViews();
        prepareViews();

        // bindViews has already loaded both drawables; these checks only load them if that
        // returned null.
        if (mPauseDrawable == null) {
            mPauseDrawable = ContextCompat.getDrawable(FullScreenPlayerActivity.this, R.drawable.uamp_ic_pause_white_24dp);
        }
        if (mPlayDrawable == null) {
            mPlayDrawable = ContextCompat.getDrawable(FullScreenPlayerActivity.this, R.drawable.uamp_ic_play_arrow_white_24dp);
        }
        // Only created here; connect runs in onStart and disconnect in onStop, so the session link
        // follows the visible lifecycle.
        mMediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, MusicService.class), mConnectionCallback, null);

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: full screen ");
        if (mMediaBrowser != null) {
            // Connecting leads to mConnectionCallback.onConnected and then connectToSession, which
            // registers mCallback again.
            mMediaBrowser.connect();
        }
        Constants.FULL_SCREEN_LYRICS = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("sleep", "onResume: full screen ");
        Constants.FULL_SCREEN_LYRICS = true;
        // Only logs the dialog when the same conditions as the block below hold.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.Q&&flag ==0&&receiver_flag ==1){
            Log.d("sleep", "onResume:android 10 ");
            if(dialogUpdate!=null)
                Log.d("sleep", "onResume: dialog status "+dialogUpdate);
        }

        // On Android 10 and lower, if the user left through home (flag 0) and the timer then
        // expired (receiver_flag 1), the old dialog is replaced with a fresh one. This is done on
        // the next pre-draw so the window is attached when the dialog is shown.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && flag == 0 && receiver_flag == 1) {
            // Check if dialogUpdate is initialized before using it
            if (dialogUpdate != null) {
                // Get the root view
                View rootView = getWindow().getDecorView().getRootView();
                // Add OnPreDrawListener to ensure the view is fully drawn
                rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so the dismiss and re-show happen
                        // only once and not on every frame.
                        rootView.getViewTreeObserver().removeOnPreDrawListener(this); // Remove listener to avoid callback being called multiple times

                        // Now it's safe to dismiss the dialog
                        dialogUpdate.dismiss();
                        showSleepTimerDialog();
                        // Returning true lets the current frame draw.
                        return true;
                    }
                });
            }
        }


    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Restart the timer countdown on any user interaction
        if (Constants.Sleep_Timer_Status) {
            SleepTimerService.stop_sleepTimer();
            receiver_flag = 0;
            Intent timerIntent = new Intent(this, SleepTimerService.class);
            timerIntent.putExtra("timer_duration", Constants.TimeInMilliSec);
            startService(timerIntent);
            Log.d("sleep", "onClick:user interaction ");
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Called when the user leaves through home or recents; onResume later uses these values to
        // tell whether the timer expired while away.
        flag = 0;
        receiver_flag = 0;
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.d("sleep", "onStop: full screen ");

        if (mMediaBrowser != null) {
            // Disconnecting here and unregistering the callback below stops session updates from
            // reaching the views while the screen is hidden; both are set up again on the next
            // onStart.
            mMediaBrowser.disconnect();
        }
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(this);
        if (controller != null) {
            controller.unregisterCallback(mCallback);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The pending refresh ticks are cancelled before the executor is shut down.
        stopSeekbarUpdate();
        Log.d("sleep", "onDestroy: full screen");


        // After shutdown, scheduleSeekbarUpdate no longer schedules anything.
        mExecutorService.shutdown();
        if (subscriptionReceiver != null) {
            unregisterReceiver(subscriptionReceiver);
        }
        if (timerExpiredReceiver != null) {
            unregisterReceiver(timerExpiredReceiver);
        }

        // Tells showSleepTimerDialog that the full-screen player is gone.
        Constants.FULL_SCREEN_LYRICS = false;

    }

    /**
     * Inflates the player layout and shows the action bar's up arrow with an empty title.
     */
    public void onCreateActivity() {
        setContentView(R.layout.activity_player);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
    }


    /**
     * Loads both button drawables and looks up the player views. mLine2, mBackgroundImage and
     * settings are not looked up here, so the code that checks them for null skips them.
     */
    public void bindViews() {

        mPauseDrawable = ContextCompat.getDrawable(FullScreenPlayerActivity.this, R.drawable.uamp_ic_pause_white_24dp);
        mPlayDrawable = ContextCompat.getDrawable(FullScreenPlayerActivity.this, R.drawable.uamp_ic_play_arrow_white_24dp);
        mPlayPause = (ImageView) findViewById(R.id.play_pause);
        mRepeat = (ImageView) findViewById(R.id.repeat);
        mSkipNext = (ImageView) findViewById(R.id.next);
        mSkip10Next = (ImageView) findViewById(R.id.skip_10_forward);
        mSkip10Prev = (ImageView) findViewById(R.id.skip_10_backward);
        mSkipPrev = (ImageView) findViewById(R.id.prev);
        mStart = (TextView) findViewById(R.id.startText);
        mEnd = (TextView) findViewById(R.id.endText);
        mSeekbar = (SeekBar) findViewById(R.id.seekBar1);
        mLine1 = (TextView) findViewById(R.id.line1);
        mLine3 = (TextView) findViewById(R.id.line3);
        mLoading = (ProgressBar) findViewById(R.id.progress_bar);
        mControllers = findViewById(R.id.controllers);


    }

    private void prepareViews() {
        // Each listener is attached only when its view exists in the layout.
        if (mSkip10Next != null) {
            mSkip10Next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaControllerCompat controllerCompat =
                            MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this);
                    // Seek bar progress is in milliseconds, so adding 10 * 1000 moves ten seconds
                    // ahead, e.g. from 42000 to 52000.
                    controllerCompat.getTransportControls().seekTo(mSeekbar.getProgress() + 10 * 1000); // Due to position is in milliseconds
                }
            });
        }
        if (mSkip10Prev != null) {
            mSkip10Prev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaControllerCompat controllerCompat =
                            MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this);
                    // Moves ten seconds back from the seek bar's progress, e.g. from 42000 to
                    // 32000.
                    controllerCompat.getTransportControls().seekTo(mSeekbar.getProgress() - 10 * 1000); // Due to position is in milliseconds
                }
            });
        }

        if (mSkipNext != null) {
            mSkipNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final MediaControllerCompat.TransportControls
                            transportControls = MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this).getTransportControls();

                    // Reports the last stored position in whole seconds before the track changes,
                    // e.g. 65400 ms becomes 65; the value is not projected forward.
                    int currentPositionInSeconds = (int) (mLastPlaybackState.getPosition() / 1000);
                        callContinueListeningAPI(Integer.valueOf(mediaID), currentPositionInSeconds);
                    transportControls.skipToNext();
                    mLastPlaybackState.getPosition();

                }
            });
        }



        if (mSkipPrev != null) {
            mSkipPrev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final MediaControllerCompat.TransportControls
                            transportControls = MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this).getTransportControls();

                    // Same report as for skip-next, sent before moving to the previous track.
                    int currentPositionInSeconds = (int) (mLastPlaybackState.getPosition() / 1000);
                    callContinueListeningAPI(Integer.valueOf(mediaID), currentPositionInSeconds);
                    transportControls.skipToPrevious();
                }
            });
        }



        if (mPlayPause != null) {
            mPlayPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle decides from the controller's current state, not from
                    // mLastPlaybackState.
                    PlaybackStateCompat state =
                            MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this).getPlaybackState();
                    if (state != null) {
                        MediaControllerCompat.TransportControls transportControls = MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this)
                                .getTransportControls();
                        switch (state.getState()) {
                            // Playing and buffering both count as active: pause, stop the ticks
                            // and report the position in seconds.
                            case PlaybackStateCompat.STATE_PLAYING: // fall through
                            case PlaybackStateCompat.STATE_BUFFERING:
                                transportControls.pause();
                                stopSeekbarUpdate();
                                int currentPositionInSeconds = (int) (mLastPlaybackState.getPosition() / 1000);
                                callContinueListeningAPI(Integer.valueOf(mediaID), currentPositionInSeconds);
                                break;
                            case PlaybackStateCompat.STATE_PAUSED:
                            // Paused and stopped both resume and restart the ticks; any other
                            // state is only logged.
                            case PlaybackStateCompat.STATE_STOPPED:
                                transportControls.play();
                                scheduleSeekbarUpdate();
                                break;
                            default:
                                LogHelper.d(TAG, "onClick with state ", state.getState());
                        }
                    }
                }
            });
        }

        if (mSeekbar != null) {
            mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    if (mStart != null) {
                        // Runs for user drags and for setProgress calls from updateProgress alike;
                        // the millisecond progress is shown as elapsed time, e.g. 125000 becomes
                        // "02:05".
                        mStart.setText(DateUtils.formatElapsedTime(progress / 1000));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                    // Ticks stop while the user drags, so updateProgress does not move the thumb
                    // under their finger.
                    stopSeekbarUpdate();
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    // The seek is sent only on release, using the thumb's position in
                    // milliseconds, and the ticks then start again.
                    MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this).getTransportControls()
                            .seekTo(bar.getProgress());
                    scheduleSeekbarUpdate();
                }
            });
        }
    }

    /**
     * Builds a controller from the session token. If the session has no metadata yet it closes the
     * screen before attaching anything. Otherwise it attaches and registers, applies the current
     * state and metadata, draws the position once, and starts ticks only when playing or
     * buffering.
     */
    private void connectToSession(MediaSessionCompat.Token token) throws RemoteException {
        MediaControllerCompat mediaController = new MediaControllerCompat(this, token);
        if (mediaController.getMetadata() == null) {
            finish();
            return;
        }
        // Attaching the controller makes the getMediaController(this) calls used across this class
        // return it.
        MediaControllerCompat.setMediaController(this, mediaController);
        mediaController.registerCallback(mCallback);

        PlaybackStateCompat state = mediaController.getPlaybackState();

        // getSongInfo only logs the state code.
        getSongInfo(state.getState(), mediaController.getMetadata().getDescription().getMediaId());
        updatePlaybackState(state);
        updateAnimationState(state);


        MediaMetadataCompat metadata = mediaController.getMetadata();
        if (metadata != null) {
            mediaID = metadata.getDescription().getMediaId();
            updateMediaDescription(metadata.getDescription());
            if (!isRadio) {
                updateDuration(metadata);
            } else {
                // Repeat is switched off in MusicService for radio, which has no track end to
                // repeat.
                if (MusicService.isIsRepeat()) {
                    MusicService.setIsRepeat(false);
                }
                mStart.setVisibility(View.GONE);
                mEnd.setVisibility(View.GONE);
                mSeekbar.setVisibility(View.GONE);
                mSkipNext.setVisibility(View.GONE);
                mSkip10Next.setVisibility(View.GONE);
                mSkip10Prev.setVisibility(View.GONE);
                mSkipPrev.setVisibility(View.GONE);
                mRepeat.setVisibility(View.GONE);
            }
        }
        // Draws the position right away instead of waiting for the first tick.
        updateProgress();
        if (state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING ||
                state.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
            scheduleSeekbarUpdate();

        }

    }

    /**
     * Cancels any earlier task first, so only one repeating task exists. The first tick comes
     * after 100 ms and the next ones every 1000 ms, and each one posts mUpdateProgressTask to the
     * main thread.
     */
    private void scheduleSeekbarUpdate() {
        stopSeekbarUpdate();
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            mHandler.post(mUpdateProgressTask);
                        }
                    }, PROGRESS_UPDATE_INITIAL_INTERVAL,
                    PROGRESS_UPDATE_INTERNAL, TimeUnit.MILLISECONDS);
        }
    }

    public void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            // cancel(false) does not interrupt a tick already running; it only prevents further
            // runs.
            mScheduleFuture.cancel(false);
        }
    }


    /**
     * Does nothing when the description has no icon URI. A big image already in AlbumArtCache, or
     * else the description's own bitmap, is shown directly when the background view exists. In
     * every other case, including when that view is null, a download is started and its result is
     * applied only if its URL is still the latest request.
     */
    private void fetchImageAsync(@NonNull MediaDescriptionCompat description) {
        if (description.getIconUri() == null) {
            return;
        }
        String artUrl = description.getIconUri().toString();
        mCurrentArtUrl = artUrl;
        AlbumArtCache cache = AlbumArtCache.getInstance();
        Bitmap art = cache.getBigImage(artUrl);
        if (art == null) {
            art = description.getIconBitmap();
        }
        if (art != null) {
            // if we have the art cached or from the MediaDescription, use it:
            if (mBackgroundImage != null) {
                mBackgroundImage.setImageBitmap(art);
                return;
            }
        }
        // otherwise, fetch a high res version and update:
        cache.fetch(this, artUrl, new AlbumArtCache.FetchListener() {
            @Override
            public void onFetched(String artUrl, Bitmap bitmap, Bitmap icon) {
                // sanity check, in case a new fetch request has been done while
                // the previous hasn't yet returned:
                if (artUrl.equals(mCurrentArtUrl)) {
                    if (mBackgroundImage != null)
                        mBackgroundImage.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * Fills the title line with a scrolling "title - ID:mediaId" text, e.g. "Song - ID:42", then
     * loads artwork and updates the playlist index unless the activity is destroyed.
     */
    private void updateMediaDescription(MediaDescriptionCompat description) {
        if (description == null) {
            return;
        }
        LogHelper.d(TAG, "updateMediaDescription called ");
        if (mLine1 != null) {
            mLine1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mLine1.setText(description.getTitle() + " - ID:" + description.getMediaId());
            // A marquee only scrolls while its TextView is selected, so setSelected(true) is
            // needed for long titles to move.
            mLine1.setSelected(true);
            mLine1.setSingleLine(true);
        }
        if (mLine2 != null) {
            mLine2.setText(description.getSubtitle());
        }
        if (!isDestroyed()) {
            fetchImageAsync(description);
            onMetadataChanged(description);
        }
    }

    /**
     * Forwards to onPlaybackStateChanged, which has an empty body in this class.
     */
    public void updateAnimationState(PlaybackStateCompat state) {
        onPlaybackStateChanged(state);

    }

    /**
     * The duration key holds milliseconds, and the seek bar's max uses the same unit as its
     * progress. For example, 215000 gives a max of 215000 and an end label of "03:35". A value of
     * 1 under "__IS_JINGLE__" marks a jingle.
     */
    private void updateDuration(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }

        LogHelper.d(TAG, "updateDuration called ");
        int duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        if (mSeekbar != null) {
            mSeekbar.setMax(duration);
        }
        if (mEnd != null) {
            mEnd.setText(DateUtils.formatElapsedTime(duration / 1000));
        }
        updateJingle(1 == metadata.getLong("__IS_JINGLE__"));
    }

    /**
     * Both branches show the time labels and the seek bar. For a jingle, seeking is turned off and
     * previous and next become INVISIBLE, which keeps their layout space; otherwise all of them
     * are shown and seeking works.
     */
    protected void updateJingle(boolean isJingle) {
        if (isJingle) {
            if (mStart != null) {
                mStart.setVisibility(View.VISIBLE);
            }
            if (mEnd != null) {
                mEnd.setVisibility(View.VISIBLE);
            }
            if (mSeekbar != null) {
                mSeekbar.setVisibility(View.VISIBLE);
            }
            mSeekbar.setEnabled(false);
            if (mSkipPrev != null) {
                mSkipPrev.setVisibility(View.INVISIBLE);
            }
            if (mSkipNext != null) {
                mSkipNext.setVisibility(View.INVISIBLE);
            }
        } else {
            if (mStart != null) {
                mStart.setVisibility(View.VISIBLE);
            }
            if (mEnd != null) {
                mEnd.setVisibility(View.VISIBLE);
            }
            if (mSeekbar != null) {
                mSeekbar.setVisibility(View.VISIBLE);
            }
            mSeekbar.setEnabled(true);
            if (mSkipPrev != null) {
                mSkipPrev.setVisibility(View.VISIBLE);
            }
            if (mSkipNext != null) {
                mSkipNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Scans AppController's playlist in order for the first song whose id equals the media ID,
     * then records its index and stores it as the song_id preference. When nothing matches, the
     * index and the preference stay as they were.
     */
    public void onMetadataChanged(@NonNull MediaDescriptionCompat metadata) {

        description = metadata;
        List<Song> list = AppController.getPlayLists();
        String mediaId = metadata.getMediaId();
        int playlistSize = list.size();
        for (int i = 0; i < playlistSize; i++) {
            if (mediaId.equals(list.get(i).getId())) {
                currentPlayingIndex = i;
                Log.d("recent_audio", "onMetadataChanged: " + AppController.getPlayLists().get(currentPlayingIndex).getAlbumTitle() + "  " + mediaId);
                AppController.storeStringPreferences("song_id", String.valueOf(list.get(i).getId()));
                break;
            }
        }
    }

    /**
     * Called when the state of the playback changes.
     * To be handled by fragment/activity
     *
     * @param state PlaybackState of the player
     */

    public void onPlaybackStateChanged(PlaybackStateCompat state) {


    }

    /**
     * One-shot guard for the near-end report; set when the report is sent and cleared by every
     * metadata and playback-state callback.
     */
    private boolean apiCalledForCurrentSong = false;

    /**
     * Returns at once for a null state. Otherwise it stores the state, clears the loading line
     * when the controller has extras, and sets the play button, spinner and ticks for the state.
     * Only playing, paused, stopped and buffering are handled; any other state is logged.
     */
    private void updatePlaybackState(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }
        mLastPlaybackState = state;
        MediaControllerCompat controllerCompat =
                MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this);
        if (controllerCompat != null && controllerCompat.getExtras() != null) {

            updateLoadingText("");

        }
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this);


        // getSongInfo only logs the state code.
        getSongInfo(state.getState(), controller.getMetadata().getDescription().getMediaId());

        switch (state.getState()) {
            // Playing: hide the spinner, show the pause icon and start the ticks.
            case PlaybackStateCompat.STATE_PLAYING:
                setLoadingVisibility(View.INVISIBLE);
                updatePlayButtonState(View.VISIBLE, mPauseDrawable);

                setControllersVisibility(View.VISIBLE);
                scheduleSeekbarUpdate();


                break;


            // Paused: show the play icon and stop the ticks, keeping the controls visible.
            case PlaybackStateCompat.STATE_PAUSED:
                setControllersVisibility(View.VISIBLE);
                setLoadingVisibility(View.INVISIBLE);
                updatePlayButtonState(View.VISIBLE, mPlayDrawable);
                stopSeekbarUpdate();
                break;

            // Stopped also shows the play icon and stops the ticks but leaves the controls'
            // visibility unchanged.
            case PlaybackStateCompat.STATE_STOPPED:


                setLoadingVisibility(View.INVISIBLE);
                updatePlayButtonState(View.VISIBLE, mPlayDrawable);
                stopSeekbarUpdate();
                break;
            // Buffering hides the play button, tints the spinner with the accent color, shows it
            // with loading text, and stops the ticks until playing resumes.
            case PlaybackStateCompat.STATE_BUFFERING:
                hidePlayButton();
                mLoading.getIndeterminateDrawable().setColorFilter(
                        getResources().getColor(R.color.bt_accent), PorterDuff.Mode.SRC_IN);
                setLoadingVisibility(View.VISIBLE);
                updateLoadingText(getResources().getText(R.string.loading));
                stopSeekbarUpdate();
                break;
            default:
                LogHelper.d(TAG, "Unhandled state ", state.getState());
        }
    }

    /**
     * Shows or hides the play/pause button and sets its icon; does nothing when the view is
     * absent.
     */
    private void updatePlayButtonState(int visibility, Drawable drawable) {
        if (mPlayPause != null) {
            mPlayPause.setVisibility(visibility);
            mPlayPause.setImageDrawable(drawable);
        }
    }

    private void hidePlayButton() {
        if (mPlayPause != null) {
            mPlayPause.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows or hides the loading spinner, when it is in the layout.
     */
    private void setLoadingVisibility(int visibility) {
        if (mLoading != null) {
            mLoading.setVisibility(visibility);
        }
    }

    private void setControllersVisibility(int visibility) {
        if (mControllers != null) {
            mControllers.setVisibility(visibility);
        }
    }

    /**
     * Sets the status line text; an empty string clears it.
     */
    private void updateLoadingText(CharSequence text) {
        if (mLine3 != null) {
            mLine3.setText(text);
        }
    }


    /**
     * Returns early if the activity is finishing or the full-screen player is not marked active.
     * Otherwise it shows a non-cancellable dialog and pauses playback. Both buttons resume
     * playback and, when the sleep_timer_status preference is on, restart SleepTimerService with
     * the full duration; "my page" also opens MainActivity.
     */
    private void showSleepTimerDialog() {

        if(isFinishing())
            return;

        if(!Constants.FULL_SCREEN_LYRICS)
            return;

        Log.d("sleep", "showSleepTimerDialog: fullscreen ");

        dialogUpdate = new Dialog(this,R.style.DialogPlaylist);
        dialogUpdate.setContentView(R.layout.dialog_timer_up);
        dialogUpdate.setCancelable(false);
        dialogUpdate.setCanceledOnTouchOutside(false);
        // The dialog is shown before playback is paused.
        dialogUpdate.show();

        Log.d("sleep", "showSleepTimerDialog: fullscreen");
        // Pause audio playback
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(this);
        if (controllerCompat != null ) {
            controllerCompat.getTransportControls().pause();

        }

        // Initialize views
        Button buttonDismiss = dialogUpdate.findViewById(R.id.button_dismiss);
        Button buttonMyPage = dialogUpdate.findViewById(R.id.button_mypage);

        // Set up click listeners
        buttonDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogUpdate.dismiss();


                MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this);
                if (controllerCompat != null) {
                    controllerCompat.getTransportControls().play();
                }
                if (AppController.getBooleanPreference("sleep_timer_status",false)) {
                    SleepTimerService.stop_sleepTimer();
                    Intent timerIntent = new Intent(FullScreenPlayerActivity.this, SleepTimerService.class);
                    timerIntent.putExtra("timer_duration", Constants.TimeInMilliSec);
                    startService(timerIntent);
                    Log.d("sleep", "onClick: full screen");
                }

                Log.d("sleep", "onClick: dismiss full screen");


            }
        });

        buttonMyPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("sleep", "onClick: full screen");


                MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this);
                if (controllerCompat != null) {
                    controllerCompat.getTransportControls().play();
                }

                // MainActivity is started from the base context before this dialog is dismissed.
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
                dialogUpdate.dismiss();
                if (AppController.getBooleanPreference("sleep_timer_status",false)) {
                    SleepTimerService.stop_sleepTimer();
                    Intent timerIntent = new Intent(FullScreenPlayerActivity.this, SleepTimerService.class);
                    timerIntent.putExtra("timer_duration", Constants.TimeInMilliSec);
                    startService(timerIntent);
                    Log.d("sleep", "onClick: fullscreen");
                }
                Constants.Path_To_MyPage = "My_Page";




            }
        });

        Log.d("sleep", "showSleepTimerDialog: ");
    }

    /**
     * Projects the live position from the last state: stored position plus the time since its
     * update, times the speed. For example, 30000 ms stored 1500 ms ago at speed 1.0 gives 31500.
     * It sends one report when the track is within 2000 ms of its end, then moves the seek bar.
     */
    private void updateProgress() {
        if (mLastPlaybackState == null) {
            return;
        }
        long currentPosition = mLastPlaybackState.getPosition();
        if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // getLastPositionUpdateTime uses the elapsedRealtime clock, so the difference is the
            // milliseconds since the stored position was taken.
            int timeDelta = (int) (SystemClock.elapsedRealtime() -
                    mLastPlaybackState.getLastPositionUpdateTime());
            currentPosition += timeDelta * mLastPlaybackState.getPlaybackSpeed();
        }

        // Get current playback position in milliseconds
        long currentPositionMs = currentPosition;

        // Get total duration of the track (in milliseconds)
        long totalDurationMs = MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this)
                .getMetadata()
                .getLong(MediaMetadataCompat.METADATA_KEY_DURATION);

        Log.d("API_CALL", "updateProgress: Current position: " + currentPositionMs + " | Total duration: " + totalDurationMs);

// Trigger API if close to end
        if (!apiCalledForCurrentSong && currentPositionMs >= totalDurationMs - 2000) {
            apiCalledForCurrentSong = true;
            int currentPositionInSeconds = (int) (currentPositionMs / 1000);

            Log.d("API_CALL", "Calling API before song ends: " + mediaID);

            // The tick already runs on the main thread, so this post only defers the report until
            // the tick has finished.
            new Handler(Looper.getMainLooper()).post(() ->
                    callContinueListeningAPI(Integer.parseInt(mediaID), currentPositionInSeconds)
            );
        }

        if (mSeekbar != null) {
            mSeekbar.setProgress((int) currentPosition);
        }
    }

    /**
     * Only logs the playback state code; the media ID argument is not used.
     */
    public void getSongInfo(int play, String songKey) {
        Log.i("statevalue", "playorpause" + play);
    }


    public void setRadio(boolean radio) {
        isRadio = radio;
    }

    /**
     * Pauses through the controller, then asks MusicService to stop playing.
     */
    public void stopAudio() {
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this);
        controllerCompat.getTransportControls().pause();
        MusicService.stopPlay(this);
    }


    /**
     * Disconnects from the browser and tells MusicService to stop playing, then shows a
     * non-cancellable plan dialog. Subscribe opens SubscriptionActivity; cancel also finishes this
     * activity.
     */
    private void showAlert() {

        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this);
        controllerCompat.getTransportControls();
        mMediaBrowser.disconnect();
        MusicService.stopPlay(this);

        final Dialog dialog = new Dialog(FullScreenPlayerActivity.this, R.style.ViewCountDialogTheme);
        dialog.setContentView(R.layout.invalid_plan);
        dialog.setCancelable(false);

        TextView main_tv = (TextView) dialog.findViewById(R.id.btn_tv);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);

        main_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callSubscription = new Intent(FullScreenPlayerActivity.this, SubscriptionActivity.class);
                callSubscription.putExtra("title", getString(R.string.subscription_details));
                startActivity(callSubscription);
                dialog.dismiss();
                isDialogVisible = false;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                isDialogVisible = false;
            }
        });
        dialog.show();
    }

    /**
     * Pauses playback, closes any open sleep-timer dialog, and shows the subscription popup unless
     * it is already up.
     */
    public class SubscriptionBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("audio", "onReceive: FullScreenPlayerActivity ");
            // Handle the data received from the broadcast

            MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(FullScreenPlayerActivity.this);
            if(controllerCompat!=null) {
                controllerCompat.getTransportControls().pause();
            }

            if (dialogUpdate != null && dialogUpdate.isShowing()) {
                dialogUpdate.dismiss();
            }

            if(!isDialogVisible) {
                isDialogVisible =true;
                showSubscriptionPopup();
            }

        }
    }

    /*Continue Listening API integration*/
    private void callContinueListeningAPI(int id,int progress) {


        // Log before making the API call
        Log.d("Audio_CALL", "audio_id " + id + " seconds " + progress);

        // Sends the track ID and the position in seconds asynchronously. Retrofit delivers the
        // callbacks on the main thread, and the results are only logged, so nothing on screen
        // depends on the outcome.
        AppController.getRestClient().getVplayServices()
                .getContinueListeningResponse(id, progress)
                .enqueue(new retrofit2.Callback<Example>() {
                    @Override
                    public void onResponse(Call<Example> call, Response<Example> response) {
                        // A 2xx response logs its body; any other status reads and logs the error
                        // body, and an IOException while reading it is logged too.
                        if (response.isSuccessful()) {
                            // Log the response body
                            Log.d("Audio_CALL", "Success: " + response.body().toString());
                        } else {
                            // Log error response
                            try {
                                Log.e("Audio_CALL", "Error Response: " + response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.e("Audio_CALL", "Error reading error body");
                            }
                        }
                    }

                    // Network or conversion failures are only logged; no retry is made.
                    @Override
                    public void onFailure(Call<Example> call, Throwable t) {
                        // Log failure message
                        Log.e("API_CALL", "Failure: " + t.getMessage());
                    }
                });
    }

}

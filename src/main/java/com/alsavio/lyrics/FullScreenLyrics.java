/*
 * Shows lyrics for the track playing in MusicService and keeps a small set of playback controls in
 * step with that session. onCreate reads saved state and the launching intent, binds the views,
 * and asks LyricsPresenter for lyrics; the presenter answers through showLyrics or
 * showErrorMessage. onStart connects the MediaBrowserCompat, and connectToSession then attaches a
 * controller and registers mCallback. Metadata changes look the track up in
 * AppController.getPlayLists() and fetch its lyrics again, while playback changes drive the play
 * button and a seekbar refreshed by a one-thread scheduler that posts to the main thread.
 * Language, caps flag and text size live in static Constants fields shared with other code, and
 * the window's FLAG_SECURE follows the audio route and display changes.
 */
package com.alsavio.lyrics;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.media.MediaRouter;
import android.os.Bundle;
import android.os.Handler;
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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.model.LyricsResponse;
import com.alsavio.audioplayer.ui.FullScreenPlayerActivity;
import com.alsavio.audioplayer.utils.LogHelper;
import com.alsavio.lyrics.adapter.LyricsParentAdapter;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.model.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class FullScreenLyrics extends FullScreenPlayerActivity implements LyricsContract.View {
    private static final String TAG = LogHelper.makeLogTag(FullScreenLyrics.class);
    /**
     * Key of the boolean in the "SwitchState" preferences file; onCreate and showLyrics read it
     * and the switch listener writes it, while the bundle uses its own "switchState" key.
     */
    private static final String SWITCH_STATE_KEY = "switch_state";
    /**
     * Milliseconds before the first seekbar refresh after scheduleSeekbarUpdate, so refreshes land
     * at about 100, 1100, 2100 ms and so on.
     */
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    /**
     * Period in milliseconds between later seekbar refreshes.
     */
    private static final long PROGRESS_UPDATE_INTERNAL = 1000;
    private Drawable mPauseDrawable;
    private Drawable mPlayDrawable;
    private ImageView mPlayPause;
    private SeekBar mSeekbar;
    private TextView mEnd, mStart;
    private ProgressBar mLoading;
    private MediaBrowserCompat mMediaBrowser;
    private TextView lyricsHeading;
    private TextView artistLyrics;
    private ImageView capsLock;
    private RecyclerView parentRecyclerView;
    private LyricsParentAdapter parentAdapter;
    /**
     * Row count of the last response given to showLyrics; it bounds the loop in
     * updateRecyclerVisibility, so showLyrics sets it before calling that method.
     */
    private int response_size = 0;
    private int songLoop = 0;
    private Switch lyricStyle;
    private TextView noResponseLyrics;
    private TextView lyricsDisplayStyle;
    private ImageView minimizeLyrics;
    private LyricsContract.Presenter presenter;
    private LyricsResponse lyricsResponse;
    private ImageView languageButton;
    private ConstraintLayout lyricsLayout;
    private ConstraintLayout full_screen_layout;
    /**
     * Handle of the repeating refresh task, replaced by each scheduleSeekbarUpdate and cancelled
     * by stopSeekbarUpdate.
     */
    private ScheduledFuture<?> mScheduleFuture;
    /**
     * Latest state from the session, kept by updatePlaybackState; updateProgress estimates the
     * position from it and does nothing while it is null.
     */
    private PlaybackStateCompat mLastPlaybackState;
    /**
     * Built while the activity is constructed on the main thread, so runnables posted here run
     * where views may be touched.
     */
    private final Handler mHandler = new Handler();
    /**
     * The single background thread only times the refreshes; it posts the view work to mHandler
     * and never touches views itself.
     */
    private final ScheduledExecutorService mExecutorService = Executors.newSingleThreadScheduledExecutor();

    /**
     * Index of the current track in AppController.getPlayLists(), set when onMetadataChanged finds
     * a matching id.
     */
    private int currentPlayingIndex = 0;

    private ConstraintLayout seekbar_layout;
    private ProgressBar progressBar;
    private boolean switchState;
    /**
     * Id passed to presenter.fetchLyrics; it comes from the saved bundle, the intent or the
     * matching play list entry, in that order of precedence.
     */
    private int song_id;
    /**
     * When true, taps leave the seekbar row hidden, and the time labels and seekbar are hidden on
     * each metadata update.
     */
    private boolean isRadio;
    private Song song;
    private ConstraintLayout header_layout;
    MediaDescriptionCompat description;


    View toolbar;
    ImageView backIV;
    TextView toolbarTitle;
    public Dialog dialogUpdate;
    SharedPreferences preferences;
    private TextView lyricsTv;

    static {
        // Lets AppCompat load vector drawables from resources on older API levels for every
        // instance of this class.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private Handler handler;
    private DisplayManager displayManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lyrics_layout);
        // Set true here and again in onStart and onResume; nothing in this class sets it back to
        // false.
        Constants.LYRICS_LANGUAGE_STATUS = true;

        handler = new Handler();
        displayManager = (DisplayManager) getApplicationContext().getSystemService(DISPLAY_SERVICE);
        Log.d("lan", "create" + Constants.LYRICS_LANGUAGE_STATUS);

        // The stored switch value is only the default; a restored bundle below overrides it.
        preferences = getSharedPreferences("SwitchState", MODE_PRIVATE);
        switchState = preferences.getBoolean(SWITCH_STATE_KEY, false);
        // Callbacks arrive through handler, the main-thread Handler created just above, so the
        // listener may change the window directly.
        displayManager.registerDisplayListener(displayListener, handler);
        displayManager.getDisplays();

        // The secure flag is chosen before content is set up, so the first frame already follows
        // the current route.
        initFullscreenDialog();


        // On recreation, such as after rotation, the values saved by onSaveInstanceState win over
        // the preference and are written back into the shared Constants fields.
        if (savedInstanceState != null) {
            switchState = savedInstanceState.getBoolean("switchState");
            song_id = savedInstanceState.getInt("songId");
            Constants.LYRICS_LANGUAGE_CHOSEN = savedInstanceState.getInt("language");
            Constants.CAPS_LOCK_FLAG = savedInstanceState.getInt("capsLock");
            Log.d("rotate", "onCreate: " + switchState);
            Log.d("rotate", "onCreate: " + song_id);
            Log.d("rotate", "onCreate: " + Constants.LYRICS_LANGUAGE_CHOSEN);
            Log.d("rotate", "onCreate: " + Constants.CAPS_LOCK_FLAG);
        }


        // The intent is read after the saved state. Its songId extra is used only when no
        // song_id was restored above.
        Intent intent = getIntent();
        if (intent != null) {
            lyricsResponse = (LyricsResponse) intent.getSerializableExtra("lyricsResponse");
            if (savedInstanceState == null) {
                // When the extra is absent, the fixed default id is fetched instead.
                song_id = intent.getIntExtra("songId", 310411);
            }
            isRadio = intent.getBooleanExtra("isRadio", false);

        }



        // bindview must run before any view field is used; prepareView and every listener below
        // read those fields.
        bindview();
        // Controls, header and toolbar start hidden; a single tap on the lyrics list shows them.
        seekbar_layout.setVisibility(View.GONE);
        toolbarTitle.setText("Melody Vault");
        header_layout.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        prepareView();
        parentRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private GestureDetector gestureDetector = new GestureDetector(parentRecyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Toggle the player controls and header on a single tap
                    if (!isRadio) {
                        if (seekbar_layout.getVisibility() == View.VISIBLE) {
                            seekbar_layout.setVisibility(View.GONE);
                        } else {
                            seekbar_layout.setVisibility(View.VISIBLE);
                        }
                    }
                    // Header and toolbar are both keyed off the header's visibility, so they
                    // always show and hide together, for radio as well.
                    if (header_layout.getVisibility() == View.VISIBLE) {
                        header_layout.setVisibility(View.GONE);
                        toolbar.setVisibility(View.GONE);
                    } else {
                        toolbar.setVisibility(View.VISIBLE);
                        header_layout.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The detector only watches the events; returning false leaves them to the
                // RecyclerView and its rows, so scrolling and row touches still work.
                gestureDetector.onTouchEvent(e);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });


        // The presenter must exist before the fetchLyrics calls below and in the button listeners.
        presenter = new LyricsPresenter(this);

        if (mPauseDrawable == null) {
            mPauseDrawable = ContextCompat.getDrawable(this, R.drawable.uamp_ic_pause_white_24dp);
        }
        if (mPlayDrawable == null) {
            mPlayDrawable = ContextCompat.getDrawable(this, R.drawable.uamp_ic_play_arrow_white_24dp);
        }

        // Only built here; onStart connects it, and the result reaches mConnectionCallback and
        // then connectToSession.
        mMediaBrowser = new MediaBrowserCompat(this,
                new ComponentName(this, MusicService.class), mConnectionCallback, null);
        // Set before the listener is attached, so restoring the state neither writes the
        // preference nor calls updateRecyclerVisibility.
        lyricStyle.setChecked(switchState);
        Log.d("showlyricss", "onCreate: " + switchState);
        // A toggle saves the choice, so the next showLyrics reads it back, and switches the row
        // layout right away.
        lyricStyle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = getSharedPreferences("SwitchState", MODE_PRIVATE).edit();
                editor.putBoolean(SWITCH_STATE_KEY, isChecked);
                editor.apply();
                Log.d("showlyrics", "onCheckedChanged: full screen" + isChecked);
                updateRecyclerVisibility(isChecked);

            }
        });
        minimizeLyrics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onBackPressed();
            }
        });

        // The first fetch uses the restored or earlier chosen language: value 1 selects code "hi"
        // and the hindi_on icon, and any other value selects "en".
        if (Constants.LYRICS_LANGUAGE_CHOSEN == 1) {
            Log.d("rotate", "onCreate:2 " + Constants.LYRICS_LANGUAGE_CHOSEN);
            languageButton.setImageResource(R.drawable.hindi_on);
            Constants.LYRICS_LANGUAGE = "hi";
            presenter.fetchLyrics(song_id);
        } else {
            Log.d("rotate", "onCreate:2 " + Constants.LYRICS_LANGUAGE_CHOSEN);
            Constants.LYRICS_LANGUAGE = "en";
            presenter.fetchLyrics(song_id);
            languageButton.setImageResource(R.drawable.english_on);
        }
        // Flips the choice between 0 and 1, sets the matching code, fetches the same song_id again
        // and shows the spinner until showLyrics or showErrorMessage hides it.
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Constants.LYRICS_LANGUAGE_CHOSEN == 0) {
                    Constants.LYRICS_LANGUAGE_CHOSEN = 1;
                    languageButton.setImageResource(R.drawable.hindi_on);
                    Log.d("rotate", "onCreate:2 " + Constants.LYRICS_LANGUAGE_CHOSEN);
                    Constants.LYRICS_LANGUAGE = "hi";
                    presenter.fetchLyrics(song_id);
                    progressBar.setVisibility(View.VISIBLE);

                } else {
                    Constants.LYRICS_LANGUAGE_CHOSEN = 0;
                    Constants.LYRICS_LANGUAGE = "en";
                    presenter.fetchLyrics(song_id);
                    Log.d("rotate", "onCreate:2 " + Constants.LYRICS_LANGUAGE_CHOSEN);
                    languageButton.setImageResource(R.drawable.english_on);
                    progressBar.setVisibility(View.VISIBLE);

                }
            }
        });


        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onBackPressed();
            }
        });
        // Toggles the caps flag between 0 and 1 and the text size between 20f and 23f; before the
        // first showLyrics the adapter is null, so only the Constants change and showLyrics
        // applies them later.
        capsLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.CAPS_LOCK_FLAG == 0) {
                    Constants.CAPS_LOCK_FLAG = 1;
                    capsLock.setImageResource(R.drawable.cap_on);

                    Constants.LYRICS_SIZE = 23f;
                    if (parentAdapter != null) {
                        parentAdapter.setChildAdaptersTextSize(23f);
                        parentAdapter.notifyDataSetChanged();
                    }
                } else {
                    Constants.CAPS_LOCK_FLAG = 0;
                    capsLock.setImageResource(R.drawable.cap_off);
                    Constants.LYRICS_SIZE = 20f;
                    if (parentAdapter != null) {
                        parentAdapter.setChildAdaptersTextSize(20f);
                        parentAdapter.notifyDataSetChanged();
                    }
                }


            }
        });


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes what onCreate reads back on recreation; language and caps come from the shared
        // static fields because this instance holds no copy of them.
        super.onSaveInstanceState(outState);

        outState.putBoolean("switchState", switchState);
        Log.d("rotate", "onSaveInstanceState: " + switchState);

        outState.putInt("songId", song_id);
        Log.d("rotate", "onSaveInstanceState: " + song_id);
        outState.putInt("language", Constants.LYRICS_LANGUAGE_CHOSEN);
        Log.d("rotate", "onSaveInstanceState: " + Constants.LYRICS_LANGUAGE_CHOSEN);
        outState.putInt("capsLock", Constants.CAPS_LOCK_FLAG);
        Log.d("rotate", "onSaveInstanceState: " + Constants.CAPS_LOCK_FLAG);

    }


    /**
     * Example: with IS_SECURE true and a phone-speaker route the flag is set, and on a TV route it
     * is cleared; the display listener calls this again when a display is added.
     */
    private void initFullscreenDialog() {
        MediaRouter mediaRouter = (MediaRouter) getSystemService(MEDIA_ROUTER_SERVICE);
        // Only the route chosen for live audio is checked.
        MediaRouter.RouteInfo routeInfo = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_AUDIO);

        // Block screen capture unless audio is routed to a TV or secure mode is off
        if (routeInfo.getDeviceType() == MediaRouter.RouteInfo.DEVICE_TYPE_TV || !Constants.IS_SECURE) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


    }


    /**
     * Wires the play/pause button and the seekbar; both fields are null-checked, so a layout
     * without them is skipped.
     */
    private void prepareView() {
        if (mPlayPause != null) {
            mPlayPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The decision uses the session's state at the moment of the tap, not the
                    // cached mLastPlaybackState.
                    PlaybackStateCompat stateObj = MediaControllerCompat
                            .getMediaController(FullScreenLyrics.this)
                            .getPlaybackState();
                    if (stateObj != null) {
                        final MediaControllerCompat.TransportControls controls =
                                MediaControllerCompat.getMediaController(FullScreenLyrics.this)
                                        .getTransportControls();
                        final int state = stateObj.getState();
                        // PLAYING or BUFFERING pauses and stops the refresh, PAUSED or STOPPED
                        // plays and starts it, and any other state is only logged.
                        switch (state) {
                            case PlaybackStateCompat.STATE_PLAYING: // fall through
                            case PlaybackStateCompat.STATE_BUFFERING:
                                controls.pause();
                                stopSeekbarUpdate();
                                break;
                            case PlaybackStateCompat.STATE_PAUSED:
                            case PlaybackStateCompat.STATE_STOPPED:
                                controls.play();
                                scheduleSeekbarUpdate();
                                break;
                            default:
                                LogHelper.d(TAG, "onClick with state ", state);
                        }

                    }
                }
            });
        }
        if (mSeekbar != null) {
            mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (mStart != null) {
                        // progress is in milliseconds; for example, 75400 becomes 75 seconds,
                        // shown as "1:15".
                        mStart.setText(DateUtils.formatElapsedTime(progress / 1000));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Stops the timed refresh during a drag so it cannot move the thumb back under
                    // the finger.
                    stopSeekbarUpdate();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seeks once, when the drag ends, and then resumes the refresh.
                    MediaControllerCompat.getMediaController(FullScreenLyrics.this).getTransportControls().seekTo(seekBar.getProgress());
                    scheduleSeekbarUpdate();
                }
            });
        }
    }

    /**
     * Looks up every view of lyrics_layout; all later UI code relies on these fields.
     */
    private void bindview() {
        toolbar = findViewById(R.id.toolbar_lyrics);
        toolbarTitle = findViewById(R.id.toolbar_title);
        backIV = findViewById(R.id.title_bar_back);
        lyricsHeading = findViewById(R.id.tittle_lyrics);
        artistLyrics = findViewById(R.id.artist_lyrics);
        capsLock = findViewById(R.id.capIv);
        parentRecyclerView = findViewById(R.id.parent_lyrics_recycler);
        lyricStyle = findViewById(R.id.lyricsStyle);
        noResponseLyrics = findViewById(R.id.notRespondingTv);
        lyricsDisplayStyle = findViewById(R.id.paraTV);
        minimizeLyrics = findViewById(R.id.min_lyrics_IV);
        // Loaded here, before the null checks in onCreate, so these are the icons
        // updatePlaybackState puts on the play button.
        mPauseDrawable = ContextCompat.getDrawable(this, R.drawable.ic_pause);
        mPlayDrawable = ContextCompat.getDrawable(this, R.drawable.ic_play_all);

        mPlayPause = findViewById(R.id.play_pause);

        mSeekbar = findViewById(R.id.seekBar1);

        mLoading = findViewById(R.id.progress_bar);
        mEnd = findViewById(R.id.endText);
        mStart = findViewById(R.id.startText);
        languageButton = findViewById(R.id.languageIv);
        lyricsLayout = findViewById(R.id.lyrics_layout);
        full_screen_layout = findViewById(R.id.full_screen_lyrics_layout);
        seekbar_layout = findViewById(R.id.seekbar_layout);
        progressBar = findViewById(R.id.lyrics_progress);
        lyricsTv = findViewById(R.id.lyric_TV);
        header_layout=findViewById(R.id.lyrics_header);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMediaBrowser != null) {
            // Connecting is asynchronous; onConnected runs later and sets up the controller, and
            // onStop disconnects.
            mMediaBrowser.connect();
        }
        Constants.LYRICS_LANGUAGE_STATUS = true;
        Log.d("lan", "start " + Constants.LYRICS_LANGUAGE_STATUS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constants.LYRICS_LANGUAGE_STATUS = true;
        Log.d("lan", "resume " + Constants.LYRICS_LANGUAGE_STATUS);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop removed the listener, so a restart registers it again; onCreate covers the first
        // start.
        displayManager.registerDisplayListener(displayListener, handler);
        Log.d("lan", "restart " + Constants.LYRICS_LANGUAGE_STATUS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("lan", "pause " + Constants.LYRICS_LANGUAGE_STATUS);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onCreate or onRestart.
        displayManager.unregisterDisplayListener(displayListener);
        if (mMediaBrowser != null) {
            mMediaBrowser.disconnect();
        }
        // The controller is null if no connection ever reached connectToSession.
        MediaControllerCompat controllerCompat = MediaControllerCompat.getMediaController(this);
        if (controllerCompat != null) {
            // Stops session callbacks while stopped; the reconnect in onStart leads to
            // connectToSession, which registers the callback again.
            controllerCompat.unregisterCallback(mCallback);
        }
        Log.d("lan", "resume " + Constants.LYRICS_LANGUAGE_STATUS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the refresh, then shuts the executor down; the isShutdown check in
        // scheduleSeekbarUpdate turns any later schedule into a no-op.
        stopSeekbarUpdate();
        mExecutorService.shutdown();
        Log.d("lan", "destroy" + Constants.LYRICS_LANGUAGE_STATUS);
    }

    /**
     * Keeps FLAG_SECURE in line with display changes while registered, that is from onCreate or
     * onRestart until onStop.
     */
    private android.hardware.display.DisplayManager.DisplayListener displayListener = new android.hardware.display.DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            // Re-evaluate the secure flag for the current route and secure mode
            initFullscreenDialog();
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            // Reapply the secure flag to prevent screen capture

            if (Constants.IS_SECURE) {
                // Removal only ever sets the flag and never clears it; clearing happens only
                // through initFullscreenDialog.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        @Override
        public void onDisplayChanged(int displayId) {
        }
    };

    /**
     * Runs on the main thread through mHandler; the executor task only posts it.
     */
    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Estimates the current position from the last state so the seekbar moves between session
     * updates.
     */
    private void updateProgress() {
        if (mLastPlaybackState == null) {
            return;
        }
        long currentPosition = mLastPlaybackState.getPosition();
        if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            long timeDelta = SystemClock.elapsedRealtime() -
                    mLastPlaybackState.getLastPositionUpdateTime();
            // The cast applies to timeDelta before the multiplication: a stored position of 30000
            // ms, 1500 ms since the last update and speed 1.0 give 31500; when not playing, the
            // stored position is used as is.
            currentPosition += (int) timeDelta * mLastPlaybackState.getPlaybackSpeed();
        }
        if (mSeekbar != null) {
            // The progress uses the same millisecond scale as the max set in updateDuration.
            mSeekbar.setProgress((int) currentPosition);
        }
    }

    /**
     * Keeps the latest state, then sets the play icon, the spinner and the refresh timer from it;
     * a null state changes nothing.
     */
    private void updatePlaybackState(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }
        mLastPlaybackState = state;
        MediaControllerCompat.getMediaController(this);

        MediaControllerCompat meta = MediaControllerCompat.getMediaController(this);
        if (meta != null && meta.getMetadata() != null) {
            // getSongInfo only logs the state value here.
            getSongInfo(state.getState(), meta.getMetadata().getDescription().getMediaId());
        }

        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                setLoadingVisibility(View.INVISIBLE);
                updatePlayButtonState(View.VISIBLE, mPauseDrawable);
                scheduleSeekbarUpdate();
                break;
            case PlaybackStateCompat.STATE_PAUSED:
            case PlaybackStateCompat.STATE_STOPPED:
                setLoadingVisibility(View.INVISIBLE);
                updatePlayButtonState(View.VISIBLE, mPlayDrawable);
                stopSeekbarUpdate();
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                hidePlayButton();
                // Tints the buffering spinner with the accent colour before it is shown.
                mLoading.getIndeterminateDrawable().setColorFilter(
                        getResources().getColor(R.color.bt_accent),
                        PorterDuff.Mode.SRC_IN);
                setLoadingVisibility(View.VISIBLE);
                stopSeekbarUpdate();
                break;
            default:
                LogHelper.d(TAG, "Unhandled state ", state.getState());
        }

    }

    /**
     * Builds a controller from the browser's session token, attaches it to the activity and pulls
     * the current state and metadata into the views.
     */
    private void connectToSession(MediaSessionCompat.Token token) throws RemoteException {
        MediaControllerCompat mediaController = new MediaControllerCompat(FullScreenLyrics.this, token);
        // Without metadata there is nothing to show, so the screen closes before any callback is
        // registered.
        if (mediaController.getMetadata() == null) {
            finish();
            return;
        }
        // Attaching the controller is what lets getMediaController(this) elsewhere in this class
        // return it.
        MediaControllerCompat.setMediaController(FullScreenLyrics.this, mediaController);
        mediaController.registerCallback(mCallback);
        final PlaybackStateCompat state = mediaController.getPlaybackState();
        if (state != null) {
            getSongInfo(state.getState(), mediaController.getMetadata().getDescription().getMediaId());
        }
        updatePlaybackState(state);
        updateAnimationState(state);
        MediaMetadataCompat metadata = mediaController.getMetadata();
        if (metadata != null) {
            // For radio, the time labels and seekbar are hidden instead of given a duration.
            if (!isRadio) {
                updateDuration(metadata);

            } else {
                mStart.setVisibility(View.GONE);
                mEnd.setVisibility(View.GONE);
                mSeekbar.setVisibility(View.GONE);
            }
        }
        // Draws the position once right away instead of waiting for the first timed refresh.
        updateProgress();
        // updatePlaybackState has already stopped the refresh for BUFFERING; this later call
        // starts it again for that state as well as for PLAYING.
        if (state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING ||
                state.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
            scheduleSeekbarUpdate();
        }


    }

    /**
     * Sets the seekbar range and end label from the track duration in milliseconds, then applies
     * the jingle rule.
     */
    private void updateDuration(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }
        LogHelper.d(TAG, "updateDuration called ");
        final int duration =
                (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        if (mSeekbar != null) {
            mSeekbar.setMax(duration);
        }
        if (mEnd != null) {
            // For example, a duration of 245000 ms becomes 245 seconds, shown as "4:05".
            mEnd.setText(DateUtils.formatElapsedTime(duration / 1000));
        }
        // MediaMetadataCompat.getLong returns 0 for a missing key, so tracks without this entry
        // count as not a jingle.
        long isJingle = metadata.getLong("__IS_JINGLE__");
        updateJingle(1 == isJingle ? true : false);
    }

    @Override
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
        }
    }

    private final MediaBrowserCompat.ConnectionCallback mConnectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    LogHelper.d(TAG, "onConnected");
                    try {
                        // On failure this is only logged, and the screen stays up without a
                        // controller.
                        connectToSession(mMediaBrowser.getSessionToken());
                    } catch (RemoteException e) {
                        LogHelper.e(TAG, e, "could not connect media controller");
                    }
                }
            };

    /**
     * Puts the title, media id and subtitle into the inherited line views, then passes the
     * description on for the lyrics lookup.
     */
    private void updateMediaDescription(MediaDescriptionCompat description) {
        if (description == null) {
            return;
        }
        LogHelper.d(TAG, "updateMediaDescription called ");

        if (mLine1 != null) {
            // A marquee only scrolls on a single-line view that is selected, which is why both are
            // set here.
            mLine1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mLine1.setText(description.getTitle() + " - ID:" + description.getMediaId());
            mLine1.setSelected(true);
            mLine1.setSingleLine(true);
        }
        if (mLine2 != null) {
            mLine2.setText(description.getSubtitle());
        }


        // Calls this class's onMetadataChanged(MediaDescriptionCompat), which finds the track in
        // the play list and fetches its lyrics.
        onMetadataChanged(description);
    }



    private void updatePlayButtonState(int visibilityCheck, Drawable setDrawable) {
        if (mPlayPause != null) {
            mPlayPause.setVisibility(visibilityCheck);
            mPlayPause.setImageDrawable(setDrawable);
        }
    }

    private void hidePlayButton() {
        if (mPlayPause != null) {
            mPlayPause.setVisibility(View.INVISIBLE);
        }
    }

    private void setLoadingVisibility(int loadingVisibility) {
        if (mLoading != null) {
            mLoading.setVisibility(loadingVisibility);
        }
    }

    /**
     * Session callbacks registered in connectToSession and removed in onStop; they feed the same
     * update methods used at connection time.
     */
    private final MediaControllerCompat.Callback mCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {

            LogHelper.d(TAG, "onPlaybackstate changed", playbackStateCompat);
            updatePlaybackState(playbackStateCompat);
            updateAnimationState(playbackStateCompat);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            if (metadata != null) {
                updateMediaDescription(metadata.getDescription());
                // Same radio rule as in connectToSession: the duration for tracks, hidden labels
                // and seekbar for radio.
                if (!isRadio) {

                    updateDuration(metadata);
                } else {
                    mStart.setVisibility(View.GONE);
                    mEnd.setVisibility(View.GONE);
                    mSeekbar.setVisibility(View.GONE);
                }

            }

        }
                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    super.onRepeatModeChanged(repeatMode);
                }

                @Override
                public void onShuffleModeChanged(int shuffleMode) {
                    super.onShuffleModeChanged(shuffleMode);
                }

    };

    @Override
    public void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            // cancel(false) does not interrupt a tick in progress, and a runnable already posted
            // to mHandler may still run once.
            mScheduleFuture.cancel(false);
        }
    }

    private void scheduleSeekbarUpdate() {
        // Cancels any earlier task first, so at most one repeating refresh is scheduled.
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

    @Override
    public void getSongInfo(int stateValue, String id) {

        Log.i("statevalue", "playorpause" + stateValue);
    }

    @Override
    public void setRadio(boolean isRadio) {

        this.isRadio = isRadio;
    }


    @Override
    public void onMetadataChanged(MediaDescriptionCompat metadata) {
        songLoop = MusicService.getSongLoop();
        description = metadata;
        List<Song> songList = AppController.getPlayLists();
        String mediaId = metadata.getMediaId();
        Log.d("lyrics", "onMetadataChanged: playeraudio");
        // Linear search by id string; the first match wins, and with no match song_id and the
        // current lyrics stay as they were.
        for (int i = 0, size = songList.size(); i < size; i++) {
            if (mediaId.equals(songList.get(i).getId())) {

                currentPlayingIndex = i;
                song = AppController.getPlayLists().get(currentPlayingIndex);
                Log.d("lyrics", "id " + song.getId());
                Log.d("lyrics", "id " + song.getIsLyrics());
                // Play list ids must parse as int, or Integer.parseInt throws
                // NumberFormatException.
                song_id =Integer.parseInt(song.getId());
                // Only an isLyrics value of 1 triggers a fetch; any other value hides the list and
                // its controls and shows the "No Lyrics Available" message.
                if(song.getIsLyrics()==1) {
                    presenter.fetchLyrics(Integer.parseInt(song.getId()));
                    progressBar.setVisibility(View.VISIBLE);
                    Log.d("lyrics", "onMetadataChanged: " + song.getId());

                }else{
                    progressBar.setVisibility(View.GONE);
                    parentRecyclerView.setVisibility(View.GONE);
                    noResponseLyrics.setVisibility(View.VISIBLE);
                    lyricsDisplayStyle.setVisibility(View.GONE);
                    lyricStyle.setVisibility(View.GONE);
                    languageButton.setVisibility(View.GONE);
                    capsLock.setVisibility(View.GONE);
                    noResponseLyrics.setText("No Lyrics Available");
                    lyricsTv.setVisibility(View.VISIBLE);
                }
                // Persists the matched id under "song_id" through AppController.
                AppController.storeStringPreferences("song_id",
                        String.valueOf(songList.get(i).getId()));
                break;
            }
        }
    }

    @Override
    public void showLyrics(LyricsResponse lyricsResponse) {


        // A new adapter is built for each response, so the text size is applied to it again
        // further down.
        parentAdapter = new LyricsParentAdapter(this, new ArrayList<>(), 0);
        progressBar.setVisibility(View.GONE);

        // Reads the preference again so the latest toggle applies to new lyrics.
        switchState = preferences.getBoolean(SWITCH_STATE_KEY, false);


        parentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        parentRecyclerView.setAdapter(parentAdapter);
        parentAdapter.setLyricsList(lyricsResponse.getResponse());
        // Must be set before updateRecyclerVisibility at the end, which loops up to this count.
        response_size = lyricsResponse.getResponse().size();
        parentRecyclerView.setVisibility(View.VISIBLE);
        noResponseLyrics.setVisibility(View.GONE);
        lyricsDisplayStyle.setVisibility(View.VISIBLE);
        lyricStyle.setVisibility(View.VISIBLE);
        languageButton.setVisibility(View.VISIBLE);
        capsLock.setVisibility(View.VISIBLE);
        minimizeLyrics.setVisibility(View.VISIBLE);
        // If the value differs, this fires the switch listener, which writes the same value back
        // and updates the layout.
        lyricStyle.setChecked(switchState);
        lyricsTv.setVisibility(View.GONE);

        if (Constants.LYRICS_LANGUAGE_CHOSEN == 1) {
            languageButton.setImageResource(R.drawable.hindi_on);
            Constants.LYRICS_LANGUAGE = "hi";
        } else {
            Constants.LYRICS_LANGUAGE = "en";
            languageButton.setImageResource(R.drawable.english_on);
        }

        if (Constants.CAPS_LOCK_FLAG == 1) {
            capsLock.setImageResource(R.drawable.cap_on);

            // The text size follows the shared caps flag: 23f when it is 1 and 20f otherwise.
            parentAdapter.setChildAdaptersTextSize(23f);
            Constants.LYRICS_SIZE = 23f;
            parentAdapter.notifyDataSetChanged();
        } else {
            capsLock.setImageResource(R.drawable.cap_off);
            parentAdapter.setChildAdaptersTextSize(20f);
            Constants.LYRICS_SIZE = 20f;
            parentAdapter.notifyDataSetChanged();
        }
        // The layout switch is deferred to the next layout pass, when rows from the new adapter
        // have view holders.
        updateRecyclerVisibility(switchState);
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {

    }

    @Override
    public void updateAnimationState(PlaybackStateCompat playbackStateCompat) {
        onPlaybackStateChanged(playbackStateCompat);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        progressBar.setVisibility(View.GONE);
        parentRecyclerView.setVisibility(View.GONE);
        noResponseLyrics.setVisibility(View.VISIBLE);
        lyricsDisplayStyle.setVisibility(View.GONE);
        lyricStyle.setVisibility(View.GONE);
        languageButton.setVisibility(View.GONE);
        capsLock.setVisibility(View.GONE);
        lyricsTv.setVisibility(View.VISIBLE);


        minimizeLyrics.setVisibility(View.VISIBLE);


    }

    /**
     * Switches each visible row between the child_lyrics_recycler list and the text and meaning
     * views, once the next layout pass has run.
     */
    private void updateRecyclerVisibility(boolean isChecked) {
        if (isChecked) {
            lyricsDisplayStyle.setText("Text Format");
            Constants.LYRICS_CHECKED = true;

            parentRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes itself first, so each call acts on exactly one layout pass.
                    parentRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < response_size; i++) {
                        // Only rows laid out at that moment have holders; the others return null
                        // and are skipped.
                        RecyclerView.ViewHolder viewHolder = parentRecyclerView.findViewHolderForAdapterPosition(i);
                        if (viewHolder != null) {
                            viewHolder.itemView.findViewById(R.id.child_lyrics_recycler).setVisibility(View.GONE);
                            viewHolder.itemView.findViewById(R.id.child_lyrics_recycler_text).setVisibility(View.VISIBLE);
                            viewHolder.itemView.findViewById(R.id.child_lyrics_recycler_meaning).setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            lyricsDisplayStyle.setText("Text Format");
            parentRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    parentRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Reverse of the checked case: the child list is shown and the text and
                    // meaning views are hidden.
                    for (int i = 0; i < response_size; i++) {
                        RecyclerView.ViewHolder viewHolder = parentRecyclerView.findViewHolderForAdapterPosition(i);
                        if (viewHolder != null) {
                            viewHolder.itemView.findViewById(R.id.child_lyrics_recycler).setVisibility(View.VISIBLE);
                            viewHolder.itemView.findViewById(R.id.child_lyrics_recycler_text).setVisibility(View.GONE);
                            viewHolder.itemView.findViewById(R.id.child_lyrics_recycler_meaning).setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }
}

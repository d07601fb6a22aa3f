/*
 * Embeds a YouTube player view in a detail screen and loads the statically held video id once the
 * player reports ready. The player view's full-screen listener does the mode switching: it changes
 * window flags, the requested orientation and the host activity's navigation, sets the shared
 * AppController.Full_Screen_Status, and notifies the OnClickListener host. Device rotation reaches
 * onOrientationChanged through OrientationManager and drives full-screen only after the player is
 * ready. Video id, shorts flag, live flag and episode list are static, so every getInstance call
 * overwrites them for all instances. A display listener, registered in onResume and removed in
 * onStop, re-runs the FLAG_SECURE check whenever a display is added.
 */
package com.dallevan.youtubeplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.media.MediaRouter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.youtube.player.YouTubePlayer;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.home.presenter.RecentVideosAdapter;
import com.dallevan.model.HomePageData;
import com.dallevan.model.UserResponse;
import com.dallevan.views.LoadingProgressDialog;
import com.dallevan.views.OrientationManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Used to add Youtube Fragment Video Player
 */
public class YoutubeVideoPlayerFragment extends Fragment implements OrientationManager.OrientationChangeListener {
    private Handler mHandler = null;
    private boolean isAutoPlayOn;
    /**
     * True while the player view is in full-screen, as set by the full-screen listener;
     * onOrientationChanged reads it to avoid a repeated enter or exit, and onBackPress reads it to
     * decide whether to finish.
     */
    private boolean mExoPlayerFullscreen = false;
    private RelativeLayout overlayLayout;
    private RelativeLayout parentLayout;
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private long hideAtMs;
    public static Integer nextVideoId = null;
    private View overlayView;
    private int mPlayerControllerTimeOut;
    /**
     * Static, so the last getInstance call decides the value for every instance of this fragment.
     */
    private static Boolean islive = false;

    private int height;
    private List<MediaQueueItem> queueItems;

    /**
     * onDown returns true so the detector keeps the gesture and can later confirm a single tap; a
     * confirmed tap is consumed with no further action.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }


    /**
     * Host callbacks: the two full-screen methods run from the player view's full-screen listener
     * before the window is changed, and youtubeError runs on any player error.
     */
    public interface OnClickListener {
        void enterFullScreen();

        void exitFullScreens();

        void youtubeError();
    }

    public static int videoCount = 0;

    private OnClickListener onClickListener;
    /**
     * Read only in onReady, so if another getInstance call runs before this player is ready, this
     * player loads the newer id.
     */
    private static String VIDEO_ID = "";
    private static boolean ytShort;
    private static List<HomePageData> episodeList;
    private OrientationManager orientationManager;
    private int seekProgress;
    RecentVideosAdapter.OnRelatedVideoSelected onRelatedVideoSelected;
    ConstraintLayout pauseLayout;
    private Handler handler;
    private ArrayList<String> related_videos;
    /**
     * Filled from the "autoplay" preference in onCreate; notificationStatus only changes the
     * stored preference, which this field picks up on the next onCreate.
     */
    public static boolean autoPlayStatus;
    private GestureDetectorCompat gestureDetector;

    private int orientation;
    private DisplayManager displayManager;
    private YouTubePlayerView youTubePlayerView;
    private Dialog mFullScreenDialog;
    ConstraintLayout frameRoot;
    private int currentPosition;
    TextView toolbarTitle;
    private YouTubePlayer mYouTubePlayer;
    private boolean mYoutubePlayerFullScreen;

    /**
     * Listener, autoplay flag and queue are stored on the new instance, while video id, episodes,
     * live flag and shorts flag go into static fields shared by all instances.
     */
    public static YoutubeVideoPlayerFragment getInstance(boolean isAutoPlayOn, OnClickListener onClickListener, String videoId, List<MediaQueueItem> queueItems, boolean isVideoLive, boolean ytshort, List<HomePageData> episodes) {
        YoutubeVideoPlayerFragment youtubeVideoPlayerFragment = new YoutubeVideoPlayerFragment();
        youtubeVideoPlayerFragment.isAutoPlayOn = isAutoPlayOn;
        youtubeVideoPlayerFragment.onClickListener = onClickListener;
        VIDEO_ID = videoId;
        episodeList = episodes;
        islive = isVideoLive;
        ytShort = ytshort;
        youtubeVideoPlayerFragment.queueItems = queueItems;
        return youtubeVideoPlayerFragment;
    }

    public void setLayout(RelativeLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window starts inline; the enter-full-screen listener clears this flag before setting
        // FLAG_FULLSCREEN, because FLAG_FORCE_NOT_FULLSCREEN overrides it, and the exit listener
        // restores it.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        // Created on the thread that runs onCreate and passed to registerDisplayListener, so
        // display callbacks run on that thread's looper.
        handler = new Handler();
        displayManager = (DisplayManager) getActivity().getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
        related_videos = new ArrayList<>();
        // Defaults to true when no "autoplay" value has been stored yet.
        autoPlayStatus = AppController.getBooleanPreference("autoplay", true);
        // Despite its name, this call only decides whether to clear FLAG_SECURE; it needs the
        // activity, which is attached by onCreate.
        initFullscreenDialog();
    }


    public void setListener(RecentVideosAdapter.OnRelatedVideoSelected onRelatedVideoSelected) {
        this.onRelatedVideoSelected = onRelatedVideoSelected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_youtube_videos, container, false);
        youTubePlayerView = rootView.findViewById(R.id.youtube_player_view);
        pauseLayout = rootView.findViewById(R.id.pause_Layout);
        frameRoot = rootView.findViewById(R.id.frame_root);
        // Player listeners are attached before the view is returned, so onReady can't arrive
        // before the listener that loads the video.
        initYouTubePlayerView();
        // For shorts, each episode's URL is collected, with a null URL becoming the text "null"
        // through String.valueOf. enterPortraitFullscreen is called once per episode, so three
        // episodes call it three times, and an empty or null list never calls it.
        if (ytShort) {
            if (episodeList != null) {
                for (int i = 0; i < episodeList.size(); i++) {
                    related_videos.add(String.valueOf(episodeList.get(i).getYoutubeUrl()));
                    enterPortraitFullscreen();
                }
            }
        }
        return rootView;
    }


    /**
     * Sends the three notification settings as a map, showing a progress dialog until the call
     * ends. On a response with a body, the returned auto-play setting is stored as a boolean. A
     * response without a body goes to Utils.onSuccessError. The dialog is dismissed on success, on
     * an error response and on failure.
     */
    public void notificationStatus(Context context, String newVideo, String rVideo, String autoPlay) {

        Map<String, String> option = new HashMap<>();
        option.put("new_video", newVideo);
        option.put("reply_comment", rVideo);
        option.put("auto_play", autoPlay);

        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(context, R.style.DialogThemeProgress, true);
        loadingProgressDialog.showProgress();
        AppController.getRestClient().getVplayServices().notifySettings(option).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.body() != null) {
                    // The stored value is false only when the returned auto-play text equals the
                    // zero_text resource; any other text stores true.
                    boolean status = response.body().getUserDetails().getNotificationSetting().getAutoPlay().equals(context.getString(R.string.zero_text)) ? false : true;
                    AppController.storeBooleanPreferences("autoplay", status);
                } else {
                    Utils.onSuccessError(context, response);
                }
                loadingProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                loadingProgressDialog.dismiss();
            }
        });
    }


    /**
     * Adding the view as a lifecycle observer makes it follow the fragment's lifecycle events; the
     * loading and full-screen behaviour live in the two listeners below.
     */
    private void initYouTubePlayerView() {
        getLifecycle().addObserver(youTubePlayerView);

        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
                // Orientation tracking starts only when the player is ready, and playerReady is
                // set right after, so rotations before this point are ignored.
                orientationManager = OrientationManager.getInstance(getContext());
                if (orientationManager != null) {
                    orientationManager.setOrientationChangedListener(YoutubeVideoPlayerFragment.this);
                }
                orientationManager.enable();
                playerReady = true;
                // Starts at 0 seconds; the utility plays immediately if the lifecycle is resumed
                // and otherwise only cues the video.
                YouTubePlayerUtils.loadOrCueVideo(youTubePlayer, getLifecycle(), VIDEO_ID, 0f);
            }

            @Override
            public void onError(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
                if (onClickListener != null) {
                    onClickListener.youtubeError();
                }
            }
        });

        // Both callbacks cast the activity to DetailPageActivity, so the fragment must be hosted
        // by that activity.
        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                Log.d("youtubeView", "onYouTubePlayerEnterFullScreen: ");
                mExoPlayerFullscreen = true;
                AppController.Full_Screen_Status = true;
                if (onClickListener != null) {
                    onClickListener.enterFullScreen();
                }
                // Shorts stay in portrait even when full-screen, while other videos use sensor
                // landscape, which allows either landscape direction.
                if (ytShort) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // A new layout pass is requested so the decor view applies the changed flags.
                getActivity().getWindow().getDecorView().requestLayout();
                ((DetailPageActivity) getActivity()).hideNavigation();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                Log.d("youtubeView", "onYouTubePlayerExitFullScreen: ");
                mExoPlayerFullscreen = false;
                AppController.Full_Screen_Status = false;
                if (onClickListener != null) {
                    onClickListener.exitFullScreens();
                }
                // Exiting always returns to portrait, whatever orientation was in use before
                // entering.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().getDecorView().requestLayout();
                ((DetailPageActivity) getActivity()).showNavigation();

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandler = new Handler();
        // Built here, not in onCreate, so the detector is created from the activity once the view
        // exists.
        gestureDetector = new GestureDetectorCompat(getActivity(), new SingleTapConfirm());
    }

    /**
     * Reads the selected live-audio route and clears FLAG_SECURE when that route is a TV or when
     * Constants.IS_SECURE is false; otherwise the window flags stay as they are, and nothing here
     * ever sets FLAG_SECURE.
     */
    private void initFullscreenDialog() {
        MediaRouter mRouter = (MediaRouter) getActivity().getSystemService(Context.MEDIA_ROUTER_SERVICE);
        MediaRouter.RouteInfo mRoute = mRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_AUDIO);
        if (mRoute.getDeviceType() == MediaRouter.RouteInfo.DEVICE_TYPE_TV || !Constants.IS_SECURE) {
            // Clears the secure flag
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

    }

    /**
     * Locks portrait first so a shorts player goes full-screen without rotating the screen.
     */
    private void enterPortraitFullscreen() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (youTubePlayerView != null) {
            youTubePlayerView.enterFullScreen();
        }
    }

    /**
     * Acts only with an attached activity, a ready player and the system auto-rotate setting at 1;
     * a missing setting reads as 0, so nothing happens. Configuration.ORIENTATION_LANDSCAPE enters
     * full-screen after 200 ms. Any other value, portrait included, exits at once if the player is
     * full-screen.
     */
    @Override
    public void onOrientationChanged(int newOrientation) {
        if (getActivity() != null && playerReady) {
            orientation = newOrientation;
            if (Settings.System.getInt(getActivity().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                Logger.logInfo("onOrientationChanged... newOrientation :: " + newOrientation);
                if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Log.d("youtubeView", "onOrientationChanged: landscape");
                    // The full-screen check runs when the posted runnable fires, not when it is
                    // posted, so the enter is skipped if full-screen was already entered in those
                    // 200 ms.
                    final Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        if (youTubePlayerView != null && !mExoPlayerFullscreen) {
                            Log.d("youtubeView", "onOrientationChanged: enter full screen");
                            youTubePlayerView.enterFullScreen();
                        }
                    }, 200);
                } else {
                    if (youTubePlayerView != null && mExoPlayerFullscreen) {
                        Log.d("youtubeView", "onOrientationChanged: exit full screen");
                        youTubePlayerView.exitFullScreen();
                    }
                }
            }
        }
    }

    /**
     * getYouTubePlayerWhenReady defers the call until the player exists, so play can be called
     * before loading ends; youTubePlayerView is set in onCreateView, so this needs the view to
     * exist.
     */
    public void play() {
        youTubePlayerView.getYouTubePlayerWhenReady(
                new YouTubePlayerCallback() {
                    @Override
                    public void onYouTubePlayer(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
                        youTubePlayer.play();
                    }
                }
        );
    }

    /**
     * Shorts are also rewound to 0, so the next play starts from the beginning.
     */
    public void pause() {
        youTubePlayerView.getYouTubePlayerWhenReady(
                new YouTubePlayerCallback() {
                    @Override
                    public void onYouTubePlayer(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
                        youTubePlayer.pause();
                        if (ytShort) {
                            youTubePlayer.seekTo(0);
                        }
                    }
                }
        );
    }

    /**
     * The display listener is registered here and removed in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        displayManager.registerDisplayListener(displayListener, handler);
        displayManager.getDisplays();
        // Full_Screen_Status is app-wide, so returning to a screen whose player was full-screen
        // hides the navigation again.
        if (AppController.Full_Screen_Status) {
            ((DetailPageActivity) getActivity()).hideNavigation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (AppController.Full_Screen_Status) {
            ((DetailPageActivity) getActivity()).hideNavigation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        displayManager.unregisterDisplayListener(displayListener);
    }

    /**
     * The listener is detached before super.onDestroy so OrientationManager no longer calls back
     * into this fragment.
     */
    @Override
    public void onDestroy() {
        if (orientationManager != null) {
            orientationManager.disable();
            orientationManager.setOrientationChangedListener(null);
        }
        super.onDestroy();
    }

    /**
     * In full-screen this does nothing; otherwise the activity finishes, reversing any scene
     * transition it has.
     */
    public void onBackPress() {
        if (!mExoPlayerFullscreen) {
            getActivity().finishAfterTransition();
        }
    }

    /**
     * Its callbacks run on the handler passed at registration, and only while the fragment sits
     * between onResume and onStop.
     */
    private DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int i) {
            // An added display clears FLAG_SECURE only as initFullscreenDialog does (TV route or
            // secure mode off). This needs the fragment to still have an activity.
            initFullscreenDialog();
        }

        @Override
        public void onDisplayRemoved(int i) {
            if (Constants.IS_SECURE) {

            }
        }

        @Override
        public void onDisplayChanged(int i) {

        }
    };

    private Runnable hideControlRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Set to true in onReady; until then onOrientationChanged ignores every rotation.
     */
    private boolean playerReady = false;

    /**
     * The predicates below classify the player by these states.
     */
    private enum YoutubePlayerState {
        YOUTUBE_PLAYER_STATE_IDLE,
        YOUTUBE_PLAYER_PLAYING,
        YOUTUBE_PLAYER_BUFFERING,
        YOUTUBE_PLAYER_PAUSED,
        YOUTUBE_PLAYER_STOPPED,
        YOUTUBE_PLAYER_ENDED,
        YOUTUBE_PLAYER_ERROR,
    }

    /**
     * Starts as IDLE, so without a change isPlaying returns false and isPlayerStateNotReady
     * depends only on mYouTubePlayer.
     */
    private YoutubePlayerState mYoutubePlayerState = YoutubePlayerState.YOUTUBE_PLAYER_STATE_IDLE;


    /**
     * Returns false when mYouTubePlayer is null, even though no player is ready then; with a
     * player it is true only for IDLE or ENDED.
     */
    private boolean isPlayerStateNotReady() {
        if (mYouTubePlayer == null) {
            return false;
        }
        return mYoutubePlayerState == YoutubePlayerState.YOUTUBE_PLAYER_STATE_IDLE || mYoutubePlayerState == YoutubePlayerState.YOUTUBE_PLAYER_ENDED;
    }


    /**
     * Counts every state except IDLE, ENDED and BUFFERING as playing, so PAUSED, STOPPED and ERROR
     * also return true.
     */
    private boolean isPlaying() {
        return mYoutubePlayerState != YoutubePlayerState.YOUTUBE_PLAYER_STATE_IDLE && mYoutubePlayerState != YoutubePlayerState.YOUTUBE_PLAYER_ENDED && mYoutubePlayerState != YoutubePlayerState.YOUTUBE_PLAYER_BUFFERING;
    }


    private boolean isPaused() {
        return mYoutubePlayerState == YoutubePlayerState.YOUTUBE_PLAYER_PAUSED;
    }


    /**
     * Depth-first search that checks a view before its children and returns the first ProgressBar
     * found; a null view or a tree without one gives null.
     */
    private ProgressBar findProgressBar(View v) {
        if (v instanceof ProgressBar) {
            return (ProgressBar) v;
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                ProgressBar pb = findProgressBar(vg.getChildAt(i));
                if (pb != null) {
                    return pb;
                }
            }
        }
        return null;
    }

    /**
     * The argument is ignored; the result is whether mYouTubePlayer is set, and the log is written
     * only when it is.
     */
    public boolean onTouchListener(boolean mCurrentState) {
        if (mYouTubePlayer == null) {
            return false;
        }
        Logger.logInfo("onTouchListener");
        return true;
    }


}

/*
 * Plays one video in an embedded YouTube player with its title and a share action, taking every
 * input from the launching intent's extras. onCreate reads the extras, starts an asynchronous
 * short-link request for sharing, initializes the player and sizes it for the current orientation.
 * The player callbacks then load or cue the video, and some errors hand playback off to an
 * external YouTube app or browser. The full_screen flag is shared: onFullscreen sets it,
 * onConfigurationChanged skips resizing while it is true, and the cover check used for retrying
 * playback reads it. Screen capture is blocked with FLAG_SECURE when Constants.IS_SECURE is on,
 * and display add or remove events toggle that flag while the listener is registered between
 * onResume and onStop.
 */
package com.dallevan.detailpage.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.media.MediaRouter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.dallevan.R;
import com.dallevan.app.Constants;
import com.dallevan.app.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity receives its own player callbacks: initialization, full-screen changes, playback
 * events and touches are all delivered to this instance.
 */
public class YouTubeActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener, View.OnTouchListener
        , YouTubePlayer.PlaybackEventListener {

    private static final String MY_ACTIVITY = YouTubeActivity.class.getSimpleName();
    String CategaryTitle;
    String Videoitle;
    String description;
    private TextView TitleVideo;
    private TextView TitleDescription;
    private TextView Share;
    String video_id;
    String LiveshareId;
    ScaleGestureDetector scaleGD;
    String api_key;
    boolean auto_play;
    /**
     * Set only by onFullscreen; while true, onConfigurationChanged leaves the player size alone
     * and isActivityCovered may report the screen covered.
     */
    boolean full_screen = false;
    private YouTubePlayerView youTubePlayerView;
    private YouTubePlayer youTubePlayer;
    /**
     * Records the last player state only for logging, and routes NOT_PLAYABLE and
     * UNAUTHORIZED_OVERLAY errors to recovery.
     */
    YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new MyPlayerStateChangeListener();
    private DisplayManager displayManager;
    /**
     * Created during construction on the main thread, so display listener callbacks registered
     * with it run on the main looper.
     */
    private Handler handler = new Handler();
    /**
     * Stays null until the short dynamic link request succeeds; a failed request leaves it null,
     * and the share button then does nothing.
     */
    Uri shortLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        displayManager = (DisplayManager) getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
        MediaRouter mMediaRouter = (MediaRouter) this.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        MediaRouter.RouteInfo route = mMediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_AUDIO);
        // The window is protected only when Constants.IS_SECURE is true and the selected
        // live-audio route is not a TV; for example, with audio routed to a TV, capture stays
        // allowed so the picture can be mirrored.
        if(!(route.getDeviceType() == MediaRouter.RouteInfo.DEVICE_TYPE_TV) && Constants.IS_SECURE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.player_youtube_activity);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.home_background_color_dark));


        TitleVideo = (TextView) findViewById(R.id.title_video);
        TitleDescription = (TextView) findViewById(R.id.expandable_text);
        Share = (TextView) findViewById(R.id.publish_on);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The launching intent must carry extras, since getExtras would otherwise return null. A
        // missing auto_play key reads as false, so the video is only cued.
        Bundle bundle = getIntent().getExtras();
        Videoitle = bundle.getString("videoitle");
        CategaryTitle = bundle.getString("categarytitle");
        description = bundle.getString("description");
        video_id = bundle.getString("video_id");
        LiveshareId = bundle.getString("VideoIdShare");
        api_key = bundle.getString("api_key");
        auto_play = bundle.getBoolean("auto_play");
        TitleVideo.setText(Videoitle);
        TitleDescription.setText(CategaryTitle);

        // The share link is requested here and completes later through buildDeepLink, which fills
        // shortLink.
        Uri deepLink = Utils.createShareUri(LiveshareId,"youtube@"+video_id,this);
        buildDeepLink(deepLink,this, "videoThumb", Videoitle, Videoitle);
        Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The short link is only available once the dynamic link request has completed
                if (shortLink == null) {
                    return;
                }
                String description = Videoitle;
                Utils.shareIntent(shortLink.toString(), description, YouTubeActivity.this);
            }
        });

        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.player);
        // Passing this makes the player answer through onInitializationSuccess or
        // onInitializationFailure.
        youTubePlayerView.initialize(api_key, this);

        LinearLayout youTubeLinearLayout = (LinearLayout) findViewById(R.id.youTubeLinearLayout);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams ytPlayViewLayoutParam = youTubePlayerView.getLayoutParams();

        // Only landscape is handled at start; portrait keeps the layout from XML. In landscape the
        // player and the text sit side by side, with the player taking half the width, e.g. 960 of
        // a 1920-pixel display.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i(MY_ACTIVITY, "ORIENTATION_LANDSCAPE");
            youTubeLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

            ytPlayViewLayoutParam.width = width / 2;
            ytPlayViewLayoutParam.height = LinearLayout.LayoutParams.MATCH_PARENT;
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width / 2, LinearLayout.LayoutParams.MATCH_PARENT);
        }
    }


    /**
     * The long link is assembled first, and only its URI is sent to be shortened. Only a
     * successful shortening updates shortLink. Registering the listener with the activity ties it
     * to that activity's lifecycle, so a result arriving after the activity has stopped is not
     * delivered.
     */
    public void buildDeepLink(Uri deepLink, final Activity activity, String image, String title,String description ) {
        String domainUriPrefix = activity.getString(R.string.dynamic_links_domain);
        DynamicLink dynamicLink =  FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(deepLink)
                .setDynamicLinkDomain(domainUriPrefix)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.dallevan")
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder(activity.getString(R.string.ios_bundle))
                                .setAppStoreId(activity.getString(R.string.ios_store_id))
                                .build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(title)
                                .setImageUrl(Uri.parse(image))
                                .setDescription(description)
                                .build())
                .buildDynamicLink();
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        // getResult is read only after isSuccessful, because on a failed task it
                        // would throw.
                        if (task.isSuccessful()) {
                            shortLink =  task.getResult().getShortLink();
                        }
                    }
                });

    }

    /**
     * Also called directly from onFullscreen when leaving full screen, to restore the size for the
     * current orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In full screen the player's own full-window size applies, so resizing here would shrink
        // it back to the split layout.
        if(full_screen){
            return;
        }

        LinearLayout youTubeLinearLayout = (LinearLayout) findViewById(R.id.youTubeLinearLayout);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        Log.i(MY_ACTIVITY, "Width : " + width + " height : " + height);
        // The player's layout params are changed in place; the new sizes take effect on the next
        // layout pass, which onFullscreen requests explicitly.
        ViewGroup.LayoutParams ytPlayViewLayoutParam = youTubePlayerView.getLayoutParams();

        // Landscape gives the player half the width at full height, e.g. 1080 of 2160 pixels.
        // Portrait gives it the full width with a height that wraps its content, stacked
        // vertically with the text.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i(MY_ACTIVITY, "ORIENTATION_LANDSCAPE");
            youTubeLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(width / 2, LinearLayout.LayoutParams.MATCH_PARENT);

            ytPlayViewLayoutParam.width = width / 2;
            ytPlayViewLayoutParam.height = LinearLayout.LayoutParams.MATCH_PARENT;
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width / 2, LinearLayout.LayoutParams.MATCH_PARENT);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i(MY_ACTIVITY, "ORIENTATION_PORTRAIT");
            youTubeLinearLayout.setOrientation(LinearLayout.VERTICAL);

            ytPlayViewLayoutParam.width = width;
            ytPlayViewLayoutParam.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(width, 0, 1.0f);
            LinearLayout.LayoutParams orParam = new LinearLayout.LayoutParams(width, 0, 1.0f);
        }
    }

    /**
     * Keeps the player for later calls, such as play in delayedPlay and the position reads in
     * invokePlaybackStateChanged.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, boolean wasRestored) {
        Log.d(MY_ACTIVITY, "onInitializationSuccess");
        this.youTubePlayer = youTubePlayer;
        // With the custom-layout flag the player does not resize itself for full screen;
        // onFullscreen makes the view fill the window and hides the system bars instead.
        youTubePlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        youTubePlayer.setOnFullscreenListener(this);
        youTubePlayer.setPlaybackEventListener(this);
        youTubePlayer.setPlayerStateChangeListener(playerStateChangeListener);
        // A restored player keeps its own video and position, so loading again would restart it
        // from the beginning.
        if (!wasRestored) {
            if (auto_play) {
                youTubePlayer.loadVideo(video_id);
            } else {
                // Only cue the video so it waits for the user to start playback.
                youTubePlayer.cueVideo(video_id);
            }
        }
    }

    /**
     * Shows a short toast, then opens the video outside the app and finishes this activity through
     * playInYoutubeApp.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Toast.makeText(this, "Failed to load video", Toast.LENGTH_SHORT).show();
        Log.d(MY_ACTIVITY, youTubeInitializationResult.toString());
        playInYoutubeApp(video_id);
    }

    /**
     * Only stop and pause report a state through invokePlaybackStateChanged; playing, buffering
     * and seeks are just logged.
     */
    @Override
    public void onPlaying() {
        Log.d("COM.SURESHB.FLUTTERY...", "onPlaying");
    }

    @Override
    public void onBuffering(boolean b) {
        Log.d("COM.SURESHB.FLUTTERY...", "onBuffering");
    }

    @Override
    public void onStopped() {
        Log.d("COM.SURESHB.FLUTTERY...", "onStopped");
        invokePlaybackStateChanged("stopped");
    }

    @Override
    public void onPaused() {
        Log.d("COM.SURESHB.FLUTTERY...", "onPaused");
        invokePlaybackStateChanged("paused");
    }

    @Override
    public void onSeekTo(int i) {
        Log.d("COM.SURESHB.FLUTTERY...", "onSeekTo");
    }

    /**
     * Reads the current position and the duration in milliseconds from the player, so
     * youTubePlayer must be set. It is assigned in onInitializationSuccess and cleared in
     * onDestroy.
     */
    public void invokePlaybackStateChanged(String playbackState) {
        Map<String, Object> params = new HashMap<>();
        params.put("playbackState", playbackState);
        params.put("currentPos", youTubePlayer.getCurrentTimeMillis());
        params.put("totalPos", youTubePlayer.getDurationMillis());
    }

    /**
     * playerState holds a readable name of the latest state for the log, e.g. "LOADED abc" after
     * onLoaded("abc").
     */
    private final class MyPlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener {
        String playerState = "UNINITIALIZED";

        @Override
        public void onLoading() {
            playerState = "LOADING";
            Log.d("COM.SURESHB.FLUTTERY...", playerState);
        }

        @Override
        public void onLoaded(String videoId) {
            playerState = String.format("LOADED %s", videoId);
            Log.d("COM.SURESHB.FLUTTERY...", playerState);
        }

        @Override
        public void onAdStarted() {
            playerState = "AD_STARTED";
            Log.d("COM.SURESHB.FLUTTERY...", playerState);
        }

        @Override
        public void onVideoStarted() {
            playerState = "VIDEO_STARTED";
            Log.d("COM.SURESHB.FLUTTERY...", playerState);
        }

        @Override
        public void onVideoEnded() {
            playerState = "VIDEO_ENDED";
            Log.d("COM.SURESHB.FLUTTERY...", playerState);
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason reason) {
            playerState = "ERROR (" + reason + ")";
            Log.d("COM.SURESHB.FLUTTERY...", playerState);
            Log.d("COM.SURESHB.FLUTTERY...", reason.toString());
            // A video that cannot play in the embedded player is sent to the YouTube app or
            // browser, and this activity closes. An overlay error starts polling until nothing
            // covers the player, and then playback resumes. Any other reason is only logged.
            if (reason == YouTubePlayer.ErrorReason.NOT_PLAYABLE) {
                playInYoutubeApp(video_id);
            } else if (reason == YouTubePlayer.ErrorReason.UNAUTHORIZED_OVERLAY) {
                delayedPlay();
            }
        }
    }

    /**
     * The flag is stored before any resizing, so the onConfigurationChanged call below no longer
     * returns early.
     */
    @Override
    public void onFullscreen(boolean isFullscreen) {
        full_screen = isFullscreen;
        ViewGroup.LayoutParams params = youTubePlayerView.getLayoutParams();
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        Log.i(MY_ACTIVITY, "Device Width : " + width + ", Device Height : " + height);
        if (isFullscreen) {
            Log.i(MY_ACTIVITY, "FULL SCREEN ON");
            // FILL_PARENT has the same value as MATCH_PARENT, so the player view takes the whole
            // parent.
            params.width = ViewGroup.LayoutParams.FILL_PARENT;
            params.height = ViewGroup.LayoutParams.FILL_PARENT;
            // Sticky immersive mode lets the user swipe the bars in briefly, and they hide again
            // on their own.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    // hide navigation bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            Log.i(MY_ACTIVITY, "FULL SCREEN OFF");
            // The bars come back on exit, and the view size is set here for the current
            // orientation, now that full_screen is false.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            onConfigurationChanged(getResources().getConfiguration());
            youTubePlayerView.requestLayout();
            Log.i(MY_ACTIVITY, "fl_lyrics set to visible");
        }
    }

    /**
     * Only moves with two or more pointers reach the scale detector and stop the parent from
     * intercepting, so one-finger drags still scroll the parent. Lifting or cancelling hands
     * interception back. Returning false leaves the event for the view's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                scaleGD.onTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:

                if (event.getPointerCount() > 1) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    scaleGD.onTouchEvent(event);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }

    /**
     * Clearing the player makes pending delayedPlay runs stop at their null check instead of
     * calling a released player.
     */
    @Override
    protected void onDestroy() {
        youTubePlayer = null;
        super.onDestroy();
    }

    /**
     * Treats the screen as covered when, in full screen, the visible frame starts below the top
     * edge, e.g. a top of 0 when immersive, or the status bar height when the bar shows. The top activity name
     * is only logged. tasks.get(0) requires at least one app task.
     */
    private boolean isActivityCovered() {
        String currentTimestamp = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss").format(new Date());
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        ActivityManager.AppTask task = tasks.get(0);
        String activity = task.getTaskInfo().topActivity.getClassName();
        Log.d(MY_ACTIVITY, currentTimestamp + " Top Class : " + activity);

        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        Log.d(MY_ACTIVITY, String.format("statusBarHeight : %d", statusBarHeight));

        // Outside full screen this is always false, whatever the frame top.
        return (full_screen && statusBarHeight != 0);
    }

    /**
     * Polls every 300 ms. While covered, each run posts the next one, and it only stops once the
     * check passes or the player has been released.
     */
    private void delayedPlay() {
        // new Handler() takes the looper of the calling thread. Repeat calls come from the
        // runnable on that same looper, so every poll runs on one thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (youTubePlayer == null) {
                    return;
                }
                String currentTimestamp = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss").format(new Date());
                if (isActivityCovered()) {
                    Log.d(MY_ACTIVITY, currentTimestamp + " Activity is covered");
                    delayedPlay();
                } else {
                    Log.d(MY_ACTIVITY, currentTimestamp + " Activity is NOT covered");
                    if (youTubePlayer != null) {
                        youTubePlayer.play();
                    }
                }
            }
        }, 300);
    }

    /**
     * The vnd.youtube URI targets an installed YouTube app, e.g. "vnd.youtube:abc" for id "abc".
     * When no app handles it, startActivity throws ActivityNotFoundException and the watch URL
     * opens in a browser instead. The activity finishes in both cases, so returning from the
     * external player leads to the previous screen.
     */
    private void playInYoutubeApp(String id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            startActivity(intent2);
        }
        this.finish();
    }

    /**
     * Display events are seen only while the listener is registered between onResume and onStop.
     */
    private DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            // An added secure display, or any added display when Constants.IS_SECURE is off,
            // clears FLAG_SECURE so the video can appear on it.
            Display added = displayManager.getDisplay(displayId);
            if (!Constants.IS_SECURE || (added != null && (added.getFlags() & Display.FLAG_SECURE) != 0)) {
                YouTubeActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            // Removing any display restores protection when Constants.IS_SECURE is on, without
            // checking which display left or the audio route tested in onCreate.
            if(Constants.IS_SECURE) {
                YouTubeActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        @Override
        public void onDisplayChanged(int displayId) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and removed in onStop, so display changes are watched while
        // the activity is visible.
        displayManager.registerDisplayListener(displayListener, handler);
        Display[] displays =displayManager.getDisplays();
    }

    @Override
    protected void onStop() {
        super.onStop();
        displayManager.unregisterDisplayListener(displayListener);
    }
}

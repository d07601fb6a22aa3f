/*
 * Plays a live or on-demand HLS stream in an ExoPlayer view, and can also play a copy downloaded
 * for offline use. WebVTT subtitle files are merged into the source, and popup menus change speed,
 * quality and subtitles. Fullscreen and back events go to the host through FullScreenInterface.
 * newInstance stores every argument in static fields, so it must run before the fragment's views
 * are created, and every instance reads the values from the latest call. onViewCreated binds the
 * views and chooses between the online and offline source; initializePlayer then runs
 * playerDetails and player to build the player and track selectors, prepares the merged source and
 * seeks to the saved resume position. On API levels above 23 the player lives from onStart to
 * onStop, and on older levels from onResume to onPause; each stop saves the resume time to
 * preferences and releases the player.
 */
package com.alsavio;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaRouter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaQueueItem;
import com.dallevan.DownloadResultReceiver;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.model.SubtitleList;
import com.dallevan.services.DownloadVideo;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PlayerFragmentLive extends Fragment implements View.OnClickListener, PlayerControlView.VisibilityListener, DownloadResultReceiver.Receiver, DialogInterface.OnClickListener,
        TrackSelectionHelper.TrackSelected, DownloadTracker.Listener,
        EventLogger.OnVideoResolutionChangedListener, SubtitleTrackSelection.SubtitleSelected, PlayerManager.QueuePositionListener {

    /**
     * Intent extra keys read by playerDetails from the host activity's intent to pick decoder
     * preference and DRM settings.
     */
    public static final String DRM_SCHEME_UUID_EXTRA = "drm_scheme_uuid";
    public static final String DRM_LICENSE_URL = "drm_license_url";
    public static final String DRM_KEY_REQUEST_PROPERTIES = "drm_key_request_properties";
    public static final String PREFER_EXTENSION_DECODERS = "prefer_extension_decoders";
    /**
     * initializePlayer prepares a source only when the action passed to newInstance equals this
     * value.
     */
    public static final String ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW";
    /**
     * Installed as the process-wide default CookieHandler in onViewCreated; the static block below
     * limits it to cookies from the server that sent them.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER = new CookieManager();
    public static final String EXTENSION_EXTRA = "extension";
    /**
     * A single meter shared by every instance; it feeds the adaptive track selection factory built
     * in player().
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Set in onViewCreated to the host activity and used for the connectivity check that decides
     * offline playback.
     */
    private static Activity context;
    /**
     * Static so retryPlay can click it from outside; it refers to the retry view of the instance
     * whose onViewCreated ran last.
     */
    private static ImageView retryButton;
    /**
     * Static so fullScreenViewUpdate and exitFullScreenViewUpdate can fire the click listeners set
     * in onViewCreated without holding an instance.
     */
    private static View fullscreen, exitFullscreen;
    /**
     * Host callbacks for fullscreen and back events; cleared in onDetach only by the instance
     * recorded in interfaceOwner.
     */
    private static FullScreenInterface interfaceLive;
    private static PlayerFragmentLive interfaceOwner;

    /**
     * Values copied in by newInstance and read later in view setup, download and playback.
     */
    static String videoTitleString, action;
    private static String videoLink;
    /**
     * onResume restarts a pending subscribed video only when demoVideo is nonzero or playback is
     * offline; resumeVideoSubscribe sets it to 1 to meet that test.
     */
    static int videoId, demoVideo, premiumVideo;
    static String videoImageUrl;
    private static List<MediaQueueItem> playQueueItems;
    static boolean firstTime;


    public static int choosenTitle = -1;
    static String videoCreated;
    /**
     * Prefix joined in front of each subtitle entry's URL when initializePlayer builds the
     * subtitle sources.
     */
    static String subtitleBaseUrl = "";
    /**
     * An empty list makes the settings menu offer only speed and quality; each entry adds one
     * merged subtitle source.
     */
    static List<SubtitleList> subtitleLists = new ArrayList<>();
    /**
     * Set by resumeVideoSubscribe, consumed once by onResume, and cleared by newInstance when the
     * video is not a demo.
     */
    private static boolean isSubscribe = false;
    /**
     * When set, the seek bar and duration are hidden and the settings button opens the
     * quality-only live menu.
     */
    private static boolean isLiveFlag = false;

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that set them.
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * The fragment created last (PlayerFragment's, right after newInstance) owns the host callback,
     * so an older fragment that detaches later leaves it set.
     */
    public PlayerFragmentLive() {
        interfaceOwner = this;
    }


    private PlayerView simpleExoPlayerView;
    private PlayerControlView castControlView;
    private ImageView castPlayerImage;


    /**
     * Chosen once in onViewCreated, after isOffline is known, because buildDataSourceFactory
     * branches on that flag; buildMediaSource and the subtitle sources both read it.
     */
    private DataSource.Factory mediaDataSourceFactory;
    /**
     * Null before initializePlayer and after releasePlayer; onResume uses the null check to decide
     * whether to build a new player.
     */
    private SimpleExoPlayer player;
    private CastPlayer castPlayer;
    private PlayerManager playerManager;
    /**
     * Rebuilt with every player in player() and set to null in releasePlayer, together with the
     * two selection helpers that share it.
     */
    private DefaultTrackSelector trackSelector;
    private TrackSelectionHelper trackSelectionHelper;
    private SubtitleTrackSelection subtitleTrackSelection;
    private DefaultTrackSelector.SelectionOverride override;
    PlaybackParameters param;


    private boolean isMediaFinished;
    private boolean shouldAutoPlay;
    /**
     * While false, prepare resets position and state, and player() skips restoring playerWindow
     * and playerPosition.
     */
    private boolean isTimelineStatic;
    private TrackGroupArray lastSeenTrackGroupArray;


    private DefaultTimeBar seekBar;
    /**
     * Scratch window reused by releasePlayer to ask whether the current window is seekable.
     */
    private Timeline.Window window;
    /**
     * Saved by releasePlayer and restored in player() only when isTimelineStatic is true;
     * C.TIME_UNSET means seek to the default position.
     */
    private int playerWindow;
    private long playerPosition;
    private ProgressBar progressBar;
    private LinearLayout debugRootView;
    private LinearLayout layoutParent;
    private TextView tvDuration, tvSubscribe;
    private TextView tvInternetConn;
    private LinearLayout llSubscribe, llNoInternet;
    private LinearLayout settingsLayout;
    private LinearLayout messageLayout;
    private RelativeLayout backgroundLayout;


    /**
     * Set true once a player is built and again after a playback error, and cleared after a
     * successful prepare; updateButtonVisibilities shows the retry button while it is true.
     */
    private boolean playerNeedsSource;


    private Handler mainHandler;
    private ImageButton pauseButton;
    private ImageButton playButton;
    /**
     * formatter writes into formatBuilder, so stringForTime empties the builder before each call;
     * the pair is not reentrant.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    boolean downloadCompleted = true;
    private View next;
    private TextView titlePlayer;
    private boolean isDownloadTrackSelected = false;
    private boolean receiverResultFlag = false;
    private int storedVideoId;
    AlertDialog.Builder builder;
    private DonutProgress donutProgress;
    private ImageButton downloadButton;
    private View prev;

    private FrameLayout rootLayout;
    Button buttonVideoResolution;
    private boolean isFullScreen = false;
    private TextView tvRouteName;
    /**
     * Label of the chosen playback speed; empty means normal speed in the menus.
     */
    private String listitemSelected = "";
    /**
     * Label of the chosen quality; empty means automatic selection, shown together with
     * videoResolution.
     */
    private String selectedTrack = "";
    /**
     * Latest video height reported by onVideoSizeChanged, as text; the menus append "p" to it.
     */
    private String videoResolution = "";
    /**
     * Label of the chosen subtitle track; empty shows "Subtitles: Off".
     */
    private String listSubtitleSelected = "";


    private boolean isActivityPaused;
    private ImageView viewMore;
    private ImageView chatIcon;
    private Activity activityContext;

    private MediaRouter mediaRouter;

    private Player currentPlayer;

    private int currentItemIndex;

    private boolean castMediaQueueCreationPending;
    /**
     * Loaded from the "castPlayerTime" preference in initializePlayer and written back in onPause
     * or onStop; a positive value takes precedence over "resumeTime".
     */
    private long playerPositionCast = 0;

    private Button btnSubscribe;

    private String userId;
    private int lastViewVideoId;


    Intent startServiceDownload;
    /**
     * Used as the loop counter in buildView; trackIndexDownload holds the track picked through
     * trackSelected and is passed to the download service.
     */
    int trackIndex;
    int trackIndexDownload;
    /**
     * One row per track group of renderer 0, filled by buildView and read by trackSelected to keep
     * one box checked per group.
     */
    CheckBox[][] trackViews;
    /**
     * True only when a downloaded record exists for this user and video and the device has no
     * connection.
     */
    boolean isOffline = false;
    private boolean isDownloaded;
    private Handler handler;
    private Thread th;
    Uri downLoadUrl;
    Uri offlinePath;
    private SubtitleView subtitleView;
    private float progressStatusUpload;
    private boolean isInterrupted;

    /**
     * Holds no arguments bundle: every parameter goes into a static field, so the last call
     * decides what any instance plays. A null uri or imageUrl becomes an empty string. Calling
     * with isDemo 0 also cancels a subscribe resume still waiting for onResume.
     */
    public static Fragment newInstance(String uri, String actionView, int isDemo, int videoReferenceId, String videoTitle,
                              String imageUrl, String videoCreatedDate, Boolean restartDownload, int isPremium,
                              String videoDesc, String baseurl, List<SubtitleList> subtitlesList, boolean isLive,
                              List<MediaQueueItem> queueItems, FullScreenInterface fullScreenInterface) {
         PlayerFragmentLive playerFragmentLive= new PlayerFragmentLive();
        // An empty string keeps the later split, parse and Uri calls from receiving null.
        if (uri == null) {
            uri = "";
            videoLink = uri;
        } else videoLink = uri;
        action = actionView;
        if (imageUrl == null) {
            imageUrl = "";
            videoImageUrl = imageUrl;
        } else videoImageUrl = imageUrl;

        demoVideo = isDemo;
        videoId = videoReferenceId;
        videoCreated = videoCreatedDate;
        videoTitleString = videoTitle;

        premiumVideo = isPremium;

        subtitleBaseUrl = baseurl;

        subtitleLists = subtitlesList;

        isLiveFlag = isLive;

        playQueueItems = queueItems;

        interfaceLive = fullScreenInterface;

        if (isDemo == 0) {
            isSubscribe = false;
        }
        return playerFragmentLive;
    }

    /**
     * Builds the label shown for a track in the format dialog. Video tracks give only the height,
     * such as "720p". Audio tracks join language, channel and rate, bitrate and id, skipping empty
     * parts. For example, language "en", 2 channels, 48000 Hz, bitrate 128000 and id "a1" give
     * "en, 2ch, 48000Hz, 0.13Mbit, id:a1". Other tracks omit the channel part, and an all-empty
     * result becomes "unknown".
     */
    private static String buildTrackName(Format format) {
        String trackName;
        if (MimeTypes.isVideo(format.sampleMimeType)) {
            trackName = buildResolutionString(format);
        } else if (MimeTypes.isAudio(format.sampleMimeType)) {
            trackName = joinWithSeparator(joinWithSeparator(joinWithSeparator(buildLanguageString(format),
                    buildAudioPropertyString(format)), buildBitrateString(format)), buildTrackIdString(format));
        } else {
            trackName = joinWithSeparator(joinWithSeparator(buildLanguageString(format),
                    buildBitrateString(format)), buildTrackIdString(format));
        }

        return trackName.length() == 0 ? "unknown" : trackName;
    }

    private static String buildLanguageString(Format format) {
        // "und" is the undetermined language code, so it is treated the same as no language.
        return TextUtils.isEmpty(format.language) || "und".equals(format.language) ? ""
                : format.language;
    }

    private static String buildTrackIdString(Format format) {
        return format.id == null ? "" : ("id:" + format.id);
    }

    private static String buildBitrateString(Format format) {
        // Bitrate is in bits per second; 2500000 gives "2.50Mbit". Locale.US keeps the decimal
        // point a dot on every device.
        return format.bitrate == Format.NO_VALUE ? "" : String.format(Locale.US, "%.2fMbit",
                format.bitrate / 1_000_000f);
    }

    private static String buildAudioPropertyString(Format format) {
        // Both channel count and sample rate must be known; if either is missing the part is
        // empty.
        return format.channelCount == Format.NO_VALUE || format.sampleRate == Format.NO_VALUE ? ""
                : format.channelCount + "ch, " + format.sampleRate + "Hz";
    }

    private static String joinWithSeparator(String first, String second) {
        // Empty parts are skipped, so the result never starts or ends with ", ".
        return first.length() == 0 ? second : (second.length() == 0 ? first : first + ", " + second);
    }

    private static String buildResolutionString(Format format) {
        // Only the height appears in the label, but the width must also be known; 1280 by 720
        // gives "720p".
        return format.width == Format.NO_VALUE || format.height == Format.NO_VALUE ? ""
                : format.height + "p";
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline; 30 dp at 480 dpi gives 90 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Runs the fullscreen click listener of the last bound view, so onViewCreated must have run
     * first; exitFullScreenViewUpdate does the same for the exit view.
     */
    public static void fullScreenViewUpdate() {
        fullscreen.performClick();
    }

    public static void exitFullScreenViewUpdate() {
        exitFullscreen.performClick();
    }

    /**
     * Prepares the next onResume to restart the video from the start and hide the subscribe
     * banner.
     */
    public static void resumeVideoSubscribe() {
        demoVideo = 1;
        isSubscribe = true;
    }


    /**
     * Compares class names against each running service reported by ActivityManager and returns on
     * the first match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }



    /**
     * Returns true when write access is already granted; otherwise asks with request code 1 and
     * returns false, and the answer arrives in onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }

    /**
     * Rounds to the nearest second before splitting. 3725600 ms becomes 3726 s, shown as
     * "1:02:06"; 65400 ms becomes "01:05"; C.TIME_UNSET shows "00:00". Hours appear only when
     * nonzero.
     */
    private String stringForTime(long timeMs) {
        if (timeMs == C.TIME_UNSET) {
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public void onVisibilityChange(int visibility) {
        debugRootView.setVisibility(visibility);
        spinnerView.setVisibility(visibility);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(simpleExoPlayerView.getWindowToken(), 0);

        // While a retry is pending the controls are forced back on so the retry button stays
        // reachable.
        if (retryButton.getVisibility() == View.VISIBLE) {
            debugRootView.setVisibility(View.VISIBLE);
            simpleExoPlayerView.showController();
        }

        // Pause is disabled while the loading spinner is on screen.
        if (progressBar.isShown()) {
            pauseButton.setClickable(false);
        } else {
            pauseButton.setClickable(true);
        }

        // With the controller hidden subtitles sit at the bottom; when it shows they are lifted by
        // 30 dp so they are not covered.
        if (visibility == View.GONE) {
            subtitleView.setPadding(0, 0, 0, 0);

        } else {
            subtitleView.setPadding(0, 0, 0, (int) convertDpToPixel(30, getActivity()));

        }
    }


    // Activity lifecycle

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the subscribe button can start the subscription screen from the activity, which
        // then receives its result.
        if (context instanceof Activity) {
            activityContext = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through a clone of the inflater bound to a themed wrapper, so the layout's
        // theme attributes resolve to the dark or light app theme instead of the host's.
        // attachToRoot is false because the fragment manager adds the view.
        if (Utils.isDarkThemeEnabled()) {
            ContextThemeWrapper contextWrapper = new ContextThemeWrapper(getActivity(), R.style.AppThemeDark);
            return inflater.cloneInContext(contextWrapper).inflate(R.layout.player_activity, container, false);
        } else {
            ContextThemeWrapper contextWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
            return inflater.cloneInContext(contextWrapper).inflate(R.layout.player_activity, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the first prepare start playing at once; releasePlayer later overwrites it with the
        // player's own state.
        shouldAutoPlay = true;

        context = getActivity();
        // The stored id, default 0, kept as text; it is parsed back for the database query and
        // used in the download path.
        userId = String.valueOf(AppController.getIntegerPreferences("user_id", 0));



        castControlView = view.findViewById(R.id.cast_control_view);
        castPlayerImage = view.findViewById(R.id.castPlayerImage);
        Utils.glideLoadPosterImage(getActivity(), videoImageUrl, castPlayerImage);

        currentItemIndex = -1;

        spinnerView = view.findViewById(R.id.spinner_layout);


        buttonVideoResolution = view.findViewById(R.id.hd_button);


        llSubscribe = view.findViewById(R.id.ll_subscribe);
        llNoInternet = view.findViewById(R.id.ll_no_connection);
        tvSubscribe = view.findViewById(R.id.tv_subscribe);


        viewMore = view.findViewById(R.id.view_more);
        chatIcon = view.findViewById(R.id.chat_icon);
        settingsLayout = view.findViewById(R.id.setting_layout);


        // check user offline and online condition to get video link
        com.dallevan.localdb.DownloadVideo videoInfoDb = AppDatabase.getAppDatabase(getActivity())
                .videoDao().loadDownloadedVideo(videoId, Integer.parseInt(userId));
        // With a connection the stream is used even when a download exists; only without one does
        // the stored local URL replace videoLink.
        if (videoInfoDb != null && !Utils.checkNetConnection(context)) {
            isOffline = true;
            viewMore.setVisibility(View.VISIBLE);
            videoLink = videoInfoDb.getVideoUrl();
        } else {
            viewMore.setVisibility(View.VISIBLE);
            isOffline = false;
        }


        btnSubscribe = view.findViewById(R.id.button_subscribe);
        btnSubscribe.setOnClickListener(this);

        // Must run after isOffline is decided, because the factory is cache-backed for offline
        // playback and network-backed otherwise.
        mediaDataSourceFactory = buildDataSourceFactory();

        mainHandler = new Handler();
        formatBuilder = new StringBuilder();
        // The formatter uses the device locale and writes into formatBuilder, which stringForTime
        // clears before each use.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        window = new Timeline.Window();

        // Installed only when another handler is current, so building the view again does not
        // replace it.
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }

        ImageView back = view.findViewById(R.id.back_button_player);
        back.setOnClickListener(this);

        debugRootView = view.findViewById(R.id.controls_root);
        messageLayout = view.findViewById(R.id.message_layout);
        backgroundLayout = view.findViewById(com.google.android.exoplayer2.ui.R.id.background_layout);
        layoutParent = view.findViewById(R.id.linear_hd_button);

        progressBar = view.findViewById(R.id.progress_bar);

        retryButton = view.findViewById(R.id.retry_button);
        tvInternetConn = view.findViewById(R.id.tv_no_internet);
        pauseButton = view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_pause);
        playButton = view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_play);
        seekBar = view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_progress);
        TextView tvPosition = view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_position);
        TextView exoLive = view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_live);
        TextView exoLiveBullet = view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_live_bullet);

        tvDuration = view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_duration);
        subtitleView = view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_subtitles);

        // The live badge is shown and the position text hidden for every video this fragment
        // plays.
        exoLive.setVisibility(View.VISIBLE);
        exoLive.setBackgroundColor(Color.TRANSPARENT);
        exoLiveBullet.setVisibility(View.VISIBLE);
        exoLiveBullet.setBackgroundColor(Color.TRANSPARENT);
        tvPosition.setVisibility(View.GONE);


        rootLayout = view.findViewById(R.id.root);
        titlePlayer = view.findViewById(R.id.title);
        titlePlayer.setVisibility(View.VISIBLE);
        titlePlayer.setText(videoTitleString);
        rootLayout.setOnClickListener(this);

        retryButton.setOnClickListener(this);
        simpleExoPlayerView = view.findViewById(R.id.player_view);
        simpleExoPlayerView.setControllerVisibilityListener(this);

        fullscreen = view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_fullscreen);
        exitFullscreen = view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_exitfullscreen);

        simpleExoPlayerView.requestFocus();
        // Stays visible until onPlayerStateChanged sees the player ready.
        progressBar.setVisibility(View.VISIBLE);

        fullscreen.setBackgroundColor(Color.TRANSPARENT);
        exitFullscreen.setBackgroundColor(Color.TRANSPARENT);

        if (storedVideoId == videoId && !isDownloaded)
            if (isMyServiceRunning(DownloadVideo.class)) {
                downloadButton.setImageResource(R.drawable.ic_cancel_download);
                donutProgress.setVisibility(View.VISIBLE);
            }


        castRelativeLayout = view.findViewById(R.id.castLayout);
        tvRouteName = view.findViewById(R.id.tv_routeName);

        /* local player media button options*/

        settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the menu: live shows only quality, offline only speed, and otherwise
                // subtitles appear only when the subtitle list is non-empty. Every menu is
                // anchored to viewMore, not to the settings layout that was clicked.
                if (isLiveFlag) {
                    showPopUpMenuLive(viewMore);
                } else if (isOffline) {
                    showPopUpMenuOffline(viewMore);
                } else {
                    if (subtitleLists.size() == 0) {
                        showPopUpMenuList(viewMore);
                    } else {
                        showPopUpMenu(viewMore);
                    }
                }
            }
        });


        fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the fullscreen and exit buttons, tells the host through the callback from
                // newInstance, and shows the chat icon and message overlay that only fullscreen
                // offers.
                fullscreen.setVisibility(View.GONE);
                exitFullscreen.setVisibility(View.VISIBLE);

                isFullScreen = true;
                titlePlayer.setVisibility(View.VISIBLE);
                interfaceLive.onFullscreenClickListener();
                chatIcon.setVisibility(View.VISIBLE);
                messageLayout.setVisibility(View.VISIBLE);
            }
        });

        exitFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes the fullscreen listener: restores the buttons, notifies the host and
                // hides chat and messages.
                fullscreen.setVisibility(View.VISIBLE);
                exitFullscreen.setVisibility(View.GONE);
                isFullScreen = false;
                titlePlayer.setVisibility(View.VISIBLE);
                interfaceLive.onRemoveFullScreenListener();
                chatIcon.setVisibility(View.GONE);
                messageLayout.setVisibility(View.GONE);
            }
        });

        chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the message overlay and swaps the chat icon resource to match its
                // new state.
                if (messageLayout.getVisibility() == View.VISIBLE) {
                    messageLayout.setVisibility(View.GONE);
                    chatIcon.setImageResource(R.drawable.ic_chat_on);
                } else {
                    messageLayout.setVisibility(View.VISIBLE);
                    chatIcon.setImageResource(R.drawable.ic_chat_off);
                }
            }
        });


        // condition for live feature
        if (isLiveFlag) {
            // INVISIBLE rather than GONE keeps the row's layout space while a live stream has no
            // seekable range or total length.
            seekBar.setVisibility(View.INVISIBLE);
            tvDuration.setVisibility(View.INVISIBLE);
            backgroundLayout.setVisibility(View.VISIBLE);

        }

        // The in-player back button is hidden; its click handler in onClick is still set up above.
        view.findViewById(R.id.back_button_player).setVisibility(View.GONE);
        // The cast player comes from the application object, which owns it across fragments.
        castPlayer = ((AppController) getActivity().getApplication()).getCastPlayer();
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player is created in onStart and released in onStop, so it stays alive
        // while the activity is visible but paused, as in multi-window mode.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Older API levels create the player here; newer ones do so only when onStart left none.
        if ((Util.SDK_INT <= 23 || player == null)) {
            initializePlayer();
        }

        // Consumes the subscribe flag set by resumeVideoSubscribe: the video restarts at 0 and
        // plays, and the subscribe banner is hidden.
        if (demoVideo != 0 || isOffline) {
            if (isSubscribe) {
                isSubscribe = false;
                player.seekTo(0);
                player.setPlayWhenReady(true);
                llSubscribe.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onPause() {
        // API 23 and below release here to match creation in onResume. A position at or past the
        // duration stores 0 so a finished video starts over; when the duration is unknown
        // getDuration returns C.TIME_UNSET, a large negative value, so 0 is stored as well.
        super.onPause();
        if (Util.SDK_INT <= 23) {
            AppController.storeIntegerPreference("lastViewedVideoId", videoId);
            if (player.getCurrentPosition() >= player.getDuration()) {
                AppController.storeLongPreference("resumeTime", 0);
                AppController.storeLongPreference("castPlayerTime", 0);
            } else {
                AppController.storeLongPreference("resumeTime", player.getCurrentPosition());
                AppController.storeLongPreference("castPlayerTime", playerPositionCast);
            }
            releasePlayer();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // The same save and release as onPause, for API levels above 23 where the player was
        // created in onStart.
        if (Util.SDK_INT > 23) {
            AppController.storeIntegerPreference("lastViewedVideoId", videoId);
            if (player.getCurrentPosition() >= player.getDuration()) {
                AppController.storeLongPreference("resumeTime", 0);
                AppController.storeLongPreference("castPlayerTime", 0);
            } else {
                AppController.storeLongPreference("resumeTime", player.getCurrentPosition());
                AppController.storeLongPreference("castPlayerTime", playerPositionCast);
            }
            releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Util.removeTimer();
        // releasePlayer checks for null, so calling it after onStop already released is harmless.
        releasePlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Only the instance recorded by the constructor clears the static callback and owner.
        if (interfaceOwner == this) {
            interfaceLive = null;
            interfaceOwner = null;
        }
    }



    private void showSubtitlePopup() {
        final CharSequence[] item = {" Off ", " English ", " Telugu ", " Hindi"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Choose Language");
        builder.setSingleChoiceItems(item, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Shows the two-item menu of speed and quality for on-demand videos without subtitles, first
     * rewriting both labels from the current choices. For example, with no choices and
     * videoResolution "720" the quality entry reads "Quality: Auto 720p"; with a chosen quality
     * label it reads that label instead.
     */
    private void showPopUpMenuList(final ImageView viewMore) {
        String[] items = getActivity().getResources().getStringArray(R.array.popup_menu_player_list);

        if (listitemSelected.isEmpty() && selectedTrack.isEmpty()) {
            String speed = "Speed: Normal";
            items[0] = speed;
            if (videoResolution.isEmpty()) {
                String quality = "Quality: Auto";
                items[1] = quality;
            } else {
                String quality = "Quality: Auto " + videoResolution + "p";
                items[1] = quality;
            }
        } else if (!listitemSelected.isEmpty() && !selectedTrack.isEmpty()) {
            String speed = "Speed: " + " " + listitemSelected;
            items[0] = speed;
            String quality = "Quality: " + " " + selectedTrack;
            items[1] = quality;
        } else if (!listitemSelected.isEmpty() && selectedTrack.isEmpty()) {
            String speed = "Speed: " + listitemSelected;
            items[0] = speed;
            String quality = "Quality: Auto " + videoResolution + "p";
            items[1] = quality;
        } else if (listitemSelected.isEmpty() && !selectedTrack.isEmpty()) {
            String speed = "Speed: Normal";
            items[0] = speed;
            String quality = "Quality: " + " " + selectedTrack;
            items[1] = quality;
        }

        // The width is measured from the adapter so the longest label fits; a modal popup sends
        // key events to itself and closes on an outside tap.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.popup_menu, R.id.details, items);
        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        int width = Utils.measureContentWidth(adapter, getActivity());
        popup.setContentWidth(width);
        Resources resources = getActivity().getResources();
        popup.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.res_popup_dialog_background));
        popup.setAdapter(adapter);
        popup.setHeight(ListPopupWindow.WRAP_CONTENT);
        popup.setDropDownGravity(Gravity.END);
        popup.setAnchorView(viewMore);
        popup.setModal(true);

        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 opens the speed list and row 1 the quality dialog; the menu closes after
                // either.
                if (i == 0) {
                    showPopSpeed();
                    popup.dismiss();
                } else if (i == 1) {
                    showPopQuality();
                    popup.dismiss();
                }
            }
        });
        popup.show();
    }

    /**
     * Live streams offer only quality, so only entry 0 is rewritten and handled.
     */
    private void showPopUpMenuLive(final ImageView viewMore) {
        String[] items = getActivity().getResources().getStringArray(R.array.popup_menu_player_list_live);
        if (selectedTrack.isEmpty()) {
            if (videoResolution.isEmpty()) {
                String quality = "Quality: Auto";
                items[0] = quality;
            } else {
                String quality = "Quality: Auto " + videoResolution + "p";
                items[0] = quality;
            }
        } else {
            String quality = "Quality: " + " " + selectedTrack;
            items[0] = quality;
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.popup_menu_player, R.id.details, items);

        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        int width = Utils.measureContentWidth(adapter, getActivity());
        popup.setContentWidth(width);
        Resources resources = getActivity().getResources();
        popup.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.res_popup_dialog_background));
        popup.setAdapter(adapter);
        popup.setHeight(ListPopupWindow.WRAP_CONTENT);
        popup.setDropDownGravity(Gravity.END);

        popup.setAnchorView(viewMore);
        popup.setModal(true);

        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    showPopQuality();
                    popup.dismiss();
                }
            }
        });
        popup.show();
    }


    /**
     * Three-item menu of speed, quality and subtitles. The eight branches cover every combination
     * of the three choices being set or empty, and each writes the matching labels into rows 0, 1
     * and 2.
     */
    private void showPopUpMenu(final ImageView viewMore) {

        String[] items = getActivity().getResources().getStringArray(R.array.popup_menu_player);

        if (listitemSelected.isEmpty() && selectedTrack.isEmpty() && listSubtitleSelected.isEmpty()) {
            String speed = "Speed: Normal";
            items[0] = speed;

            if (videoResolution.isEmpty()) {
                String quality = "Quality: Auto";

                items[1] = quality;
            } else {
                String quality = "Quality: Auto " + videoResolution + "p";
                items[1] = quality;
            }

            String subtitle = "Subtitles: Off";
            items[2] = subtitle;
        } else if (!listitemSelected.isEmpty() && !selectedTrack.isEmpty() && !listSubtitleSelected.isEmpty()) {
            String speed = "Speed: " + " " + listitemSelected;
            items[0] = speed;
            String quality = "Quality: " + " " + selectedTrack;
            items[1] = quality;

            String subtitle = "Subtitles: " + " " + listSubtitleSelected;
            items[2] = subtitle;
        } else if (!listitemSelected.isEmpty() && selectedTrack.isEmpty() && !listSubtitleSelected.isEmpty()) {
            String speed = "Speed: " + " " + listitemSelected;
            items[0] = speed;
            String quality = "Quality: Auto " + videoResolution + "p";
            items[1] = quality;

            String subtitle = "Subtitles: " + " " + listSubtitleSelected;
            items[2] = subtitle;
        } else if (listitemSelected.isEmpty() && !selectedTrack.isEmpty() && !listSubtitleSelected.isEmpty()) {
            String speed = "Speed: Normal";
            items[0] = speed;
            String quality = "Quality: " + " " + selectedTrack;
            items[1] = quality;

            String subtitle = "Subtitles: " + " " + listSubtitleSelected;
            items[2] = subtitle;
        } else if (!listitemSelected.isEmpty() && !selectedTrack.isEmpty() && listSubtitleSelected.isEmpty()) {
            String speed = "Speed: " + " " + listitemSelected;
            items[0] = speed;
            String quality = "Quality: " + " " + selectedTrack;
            items[1] = quality;
            String subtitle = "Subtitles: Off";
            items[2] = subtitle;
        } else if (listitemSelected.isEmpty() && selectedTrack.isEmpty() && !listSubtitleSelected.isEmpty()) {
            String speed = "Speed: Normal";
            items[0] = speed;

            String quality = "Quality: Auto " + videoResolution + "p";
            items[1] = quality;

            String subtitle = "Subtitles: " + " " + listSubtitleSelected;
            items[2] = subtitle;
        } else if (listitemSelected.isEmpty() && !selectedTrack.isEmpty() && listSubtitleSelected.isEmpty()) {
            String speed = "Speed: Normal";
            items[0] = speed;

            String quality = "Quality: " + " " + selectedTrack;
            items[1] = quality;

            String subtitle = "Subtitles: Off";
            items[2] = subtitle;

        } else if (!listitemSelected.isEmpty() && selectedTrack.isEmpty() && listSubtitleSelected.isEmpty()) {
            String speed = "Speed: " + " " + listitemSelected;
            items[0] = speed;

            String quality = "Quality: Auto " + videoResolution + "p";
            items[1] = quality;

            String subtitle = "Subtitles: Off";
            items[2] = subtitle;
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.popup_menu, R.id.details, items);

        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        int width = Utils.measureContentWidth(adapter, getActivity());
        popup.setContentWidth(width);
        Resources resources = getActivity().getResources();
        float verticalOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -30, resources.getDisplayMetrics());
        float horizontalOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -40, resources.getDisplayMetrics());

        popup.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.res_popup_dialog_background));
        popup.setAdapter(adapter);
        popup.setHeight(ListPopupWindow.WRAP_CONTENT);
        popup.setDropDownGravity(Gravity.END);

        popup.setAnchorView(viewMore);
        popup.setModal(true);

        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Any row after the first two opens the subtitle dialog.
                if (i == 0) {
                    showPopSpeed();
                    popup.dismiss();
                } else if (i == 1) {
                    showPopQuality();
                    popup.dismiss();
                } else {
                    showSubtitle();
                    popup.dismiss();
                }
            }
        });
        popup.show();
    }

    /**
     * Offline playback keeps only the speed entry. The negative offsets move the popup 30 dp up
     * and 40 dp left of the anchor, converted to pixels for the device density.
     */
    private void showPopUpMenuOffline(final ImageView viewMore) {
        String[] items = getActivity().getResources().getStringArray(R.array.popup_menu_player_list_offline);

        if (listitemSelected.isEmpty()) {
            String speed = "Speed: Normal";
            items[0] = speed;

        } else {
            String speed = "Speed: " + " " + listitemSelected;
            items[0] = speed;
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.popup_menu, R.id.details, items);

        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        int width = Utils.measureContentWidth(adapter, getActivity());
        popup.setContentWidth(width);
        Resources resources = getActivity().getResources();
        float verticalOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -30, resources.getDisplayMetrics());
        float horizontalOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -40, resources.getDisplayMetrics());
        popup.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.res_popup_dialog_background));
        popup.setAdapter(adapter);
        popup.setHeight(ListPopupWindow.WRAP_CONTENT);
        popup.setVerticalOffset((int) verticalOffset);
        popup.setHorizontalOffset((int) horizontalOffset);
        popup.setAnchorView(viewMore);
        popup.setModal(true);


        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    showPopSpeed();
                    popup.dismiss();
                }
            }
        });
        popup.show();
    }



    /**
     * Shows the labels from R.array.speeds and, on a tap, parses the entry at the same index in
     * R.array.speed_values as the speed, so both arrays must match in length and order. For
     * example, if the value at the tapped index is "1.5", the player runs at 1.5 times normal
     * speed.
     */
    private void showPopSpeed() {
        final String[] items = getActivity().getResources().getStringArray(R.array.speed_values);
        final String[] items1 = getActivity().getResources().getStringArray(R.array.speeds);

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.popup_menu, R.id.details, items1);

        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        int width = Utils.measureContentWidth(adapter, getActivity());
        popup.setContentWidth(width);
        Resources resources = getActivity().getResources();
        float verticalOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -30, resources.getDisplayMetrics());
        float horizontalOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -40, resources.getDisplayMetrics());
        popup.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.res_popup_dialog_background));
        popup.setAdapter(adapter);
        popup.setHeight(ListPopupWindow.WRAP_CONTENT);
        popup.setVerticalOffset((int) verticalOffset);
        popup.setHorizontalOffset((int) horizontalOffset);
        popup.setAnchorView(viewMore);
        popup.setModal(true);


        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the label so later menus show the chosen speed.
                listitemSelected = items1[i];
                param = new PlaybackParameters(Float.valueOf(items[i]));
                player.setPlaybackParameters(param);
                popup.dismiss();
            }
        });
        // Selection events, such as focus moved by keys, are only logged; the speed changes on
        // click.
        popup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Log.i("on item select", "on item select");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                Log.i("on nothing select", "on nothing select");
            }

        });
        popup.show();
    }

    private void showPopQuality() {
        // Mapped track info is null until the player has selected tracks, so no dialog opens
        // before then; renderer index 0 is the one offered.
        if (trackSelector.getCurrentMappedTrackInfo() != null) {
            trackSelectionHelper.showSelectionDialog(getActivity(),
                    "Quality",
                    trackSelector.getCurrentMappedTrackInfo(), 0, viewMore);
        }
    }



    private void showSubtitle() {
        // Same pattern as showPopQuality, but offers renderer index 2 for subtitle choices.
        if (trackSelector.getCurrentMappedTrackInfo() != null) {
            subtitleTrackSelection.showSelectionDialog(getActivity(),
                    "Subtitle",
                    trackSelector.getCurrentMappedTrackInfo(), 2, viewMore);
        }
    }

    private void callPopup() {
        // OK goes to this fragment's dialog click handler and cancel just closes; the body comes
        // from buildView.
        builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle("Select Format")
                .setView(buildView(builder.getContext()))
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }

    /**
     * Lists every track of renderer 0 as a checkbox, with a divider before the first track of each
     * group. Tracks the device can play are tagged with Pair(groupIndex, trackIndex) and report
     * clicks to this fragment; the rest are disabled. The boxes are kept in trackViews for
     * trackSelected.
     */
    private View buildView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.track_selection_dialog, null);
        ViewGroup root = dialogView.findViewById(R.id.root);
        if (trackSelector.getCurrentMappedTrackInfo() != null) {
            TrackGroupArray trackGroups = trackSelector.getCurrentMappedTrackInfo().getTrackGroups(0);
            boolean[] allowAdaptiveSelections = new boolean[trackGroups.length];

            // Resolves the theme's selectableItemBackground to a resource id so each row gets the
            // standard touch feedback; the TypedArray is recycled right away.
            TypedArray a = getActivity().getTheme().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
            int selectableItemBackgroundResourceId = a.getResourceId(0, 0);
            a.recycle();

            trackViews = new CheckBox[trackGroups.length][];

            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup group = trackGroups.get(groupIndex);
                boolean enableAdaptiveSelection = allowAdaptiveSelections[groupIndex];
                trackViews[groupIndex] = new CheckBox[group.length];
                for (trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    if (trackIndex == 0) {
                        root.addView(inflater.inflate(R.layout.list_divider, root, false));
                    }

                    CheckBox trackView = (CheckBox) inflater.inflate(R.layout.checked_layout, root, false);

                    trackView.setBackgroundResource(selectableItemBackgroundResourceId);
                    trackView.setText(buildTrackName(group.getFormat(trackIndex)));
                    if (trackSelector.getCurrentMappedTrackInfo().getTrackFormatSupport(0, groupIndex, trackIndex)
                            == RendererCapabilities.FORMAT_HANDLED) {
                        trackView.setFocusable(true);
                        trackView.setTag(Pair.create(groupIndex, trackIndex));
                        trackView.setOnClickListener(this);
                    } else {
                        trackView.setFocusable(false);
                        trackView.setEnabled(false);
                    }
                    trackViews[groupIndex][trackIndex] = trackView;
                    root.addView(trackView);
                }

            }
        }
        return dialogView;
    }

    /**
     * Finds the base URL by locating the second-to-last path segment: for a link ending
     * ".../seg/index.m3u8" the base stops before "seg", so the file is stored as
     * "<filesDir>/vplay/<userId>/media/videos/seg/index.m3u8". indexOf takes the first place the
     * segment text appears, and the link needs at least two "/"-separated parts.
     */
    public void restartDownload() {
        String[] parts = videoLink.split("/");
        int baseEnd = videoLink.indexOf(parts[parts.length - 2]);
        String baseUrl = videoLink.substring(0, baseEnd);
        if (downloadButton != null && donutProgress != null) {
            downloadButton.setImageResource(R.drawable.ic_cancel_download);
            donutProgress.setVisibility(View.VISIBLE);
        }
        downLoadUrl = Uri.parse(videoLink);
        String filePath = getContext().getFilesDir().getAbsolutePath() + File.separator + "vplay" + File.separator + userId
                + File.separator + "media" + File.separator + "videos" + File.separator
                + videoLink.substring(baseUrl.length());
        File file = new File(filePath);
        // A download starts only when the target file is missing, after its folders are created;
        // if the file exists the user is asked to pick a resolution.
        if (!file.exists()) {
            File parentDir = file.getParentFile();
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }
            showToast(getString(R.string.download_restarted_toast));
            downloadMediaSource(downLoadUrl, "", String.valueOf(videoId), videoTitleString, trackIndexDownload,
                    videoImageUrl);
            isDownloadTrackSelected = false;
        } else {
            Logger.showShortMessage(getActivity(), "Please select the download resolution option");
        }
    }

    /**
     * Makes the clicked box the only checked one in its group and remembers its track index for
     * the next download; the group is read from the trackViews field filled by buildView.
     */
    public void trackSelected(View view, boolean isDownload, CheckBox[][] trackViews) {
        Pair tag = (Pair) view.getTag();
        isDownloadTrackSelected = true;
        int groupIndex = (Integer) tag.first;
        trackIndexDownload = (Integer) tag.second;
        CheckBox[] groupViews = this.trackViews[groupIndex];
        for (int i = 0; i < groupViews.length; i++) {
            groupViews[i].setChecked(false);
        }
        groupViews[trackIndexDownload].setChecked(true);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view: retry rebuilds and prepares the player; a child of the
        // control row, the resolution button, opens the quality dialog for the renderer index
        // stored in its tag by updateButtonVisibilities.
        if (view == retryButton) {
                initializePlayer();
        } else if (view.getParent() == debugRootView) {
            if (trackSelector.getCurrentMappedTrackInfo() != null) {
                trackSelectionHelper.showSelectionDialog(getActivity(), ((Button) view).getText(),
                        trackSelector.getCurrentMappedTrackInfo(), (int) view.getTag(), viewMore);
            }
        } else if (view.getId() == R.id.back_button_player) {
            // Back goes to the host, and the fullscreen buttons are reset if fullscreen was on.
            interfaceLive.onBackClickListener();
            if (isFullScreen) {
                fullscreen.setVisibility(View.VISIBLE);
                exitFullscreen.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.button_subscribe) {
            // Started from the host activity with request code 203, so the result is delivered to
            // the activity, not to this fragment.
            Intent intent = new Intent(activityContext, SubscriptionActivity.class);
            intent.putExtra("title", "Subscription Details");
            intent.putExtra("fromDetail", true);
            activityContext.startActivityForResult(intent, 203);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked: any grant initializes the player, and any denial or
        // empty result finishes the host activity.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initializePlayer();
        } else {
            showToast(R.string.storage_permission_denied);
            getActivity().finish();
        }
    }


    // Internal methods
    private void initializePlayer() {
        // Creates a player only when none exists, then prepares a source only when one is still
        // needed and the action from newInstance is ACTION_VIEW; calling it again with a prepared
        // player does nothing.
        Intent intent = getActivity().getIntent();
        if (player == null) {
            playerDetails(intent);
        }
        if (playerNeedsSource && ACTION_VIEW.equals(action)) {
            Uri[] uris = new Uri[1];
            uris[0] = Uri.parse(videoLink);
            String extension = "";
            MediaSource[] mediaSource = new MediaSource[1];
            try {

                for (int i = 0; i < mediaSource.length; i++) {
                    mediaSource[i] = buildMediaSource(uris[i], extension);
                }
                MediaSource specialMediaSource;
                specialMediaSource = mediaSource[0];
                // Each subtitle becomes a WebVTT side source tagged with its language and merged
                // with everything built so far; two entries give Merging(Merging(main, sub0),
                // sub1). Load errors count as end of stream, so a missing subtitle file does not
                // stop playback.
                for (int index = 0; index < subtitleLists.size(); index++) {
                    Format subtitleFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT,
                            null, Format.NO_VALUE, 0, subtitleLists.get(index).getLanguage(), null, Long.MAX_VALUE);
                    SingleSampleMediaSource.Factory factory = new SingleSampleMediaSource.Factory(mediaDataSourceFactory);
                    factory.setTreatLoadErrorsAsEndOfStream(true);
                    MediaSource subtitleMediaSource = factory.createMediaSource(Uri.parse(subtitleBaseUrl + subtitleLists.get(index).getUrl()),
                            subtitleFormat, C.TIME_UNSET);
                    specialMediaSource = new MergingMediaSource(specialMediaSource, subtitleMediaSource);
                }

                // While isTimelineStatic is false both flags are true, so prepare resets position
                // and state; the seek below then sets the start point.
                player.prepare(specialMediaSource, !isTimelineStatic, !isTimelineStatic);

                // Resumes only when the last viewed id matches this video. A positive cast
                // position wins over the local one; for example, with castPlayerTime 0 and
                // resumeTime 45000 the player seeks to 45 seconds.
                playerPositionCast = AppController.getLongPreferences("castPlayerTime", 0);
                lastViewVideoId = AppController.getIntegerPreferences("lastViewedVideoId", -1);
                if (lastViewVideoId > -1) {
                    if (lastViewVideoId == videoId) {
                        if (playerPositionCast > 0) {
                            player.seekTo(playerPositionCast);
                            player.setPlayWhenReady(shouldAutoPlay);
                        } else {
                            player.seekTo(AppController.getLongPreferences("resumeTime", 0));
                            player.setPlayWhenReady(shouldAutoPlay);
                        }
                    }

                }

                // Clearing the flag before the refresh hides the retry button; the spinner stays
                // until the player reports ready.
                playerNeedsSource = false;
                progressBar.setVisibility(View.VISIBLE);
                updateButtonVisibilities(false);
            } catch (Exception e) {
                Logger.logError(e);
                updateButtonVisibilities(false);
            }
        }
    }

    public void playerDetails(Intent intent) {

        // Reads the decoder preference and, when a scheme id is present, the DRM license settings
        // from the host activity's intent.
        boolean preferExtensionDecoders = intent.getBooleanExtra(PREFER_EXTENSION_DECODERS, false);
        UUID drmSchemeUuid = intent.hasExtra(DRM_SCHEME_UUID_EXTRA)
                ? UUID.fromString(intent.getStringExtra(DRM_SCHEME_UUID_EXTRA)) : null;
        DrmSessionManager<com.google.android.exoplayer2.drm.FrameworkMediaCrypto> drmSessionManager = null;
        if (drmSchemeUuid != null) {
            String drmLicenseUrl = intent.getStringExtra(DRM_LICENSE_URL);
            String[] keyRequestPropertiesArray = intent.getStringArrayExtra(DRM_KEY_REQUEST_PROPERTIES);
            Map<String, String> keyRequestProperties;
            if (keyRequestPropertiesArray == null || keyRequestPropertiesArray.length < 2) {
                keyRequestProperties = null;
            } else {
                keyRequestProperties = new HashMap<>();
                // Pairs a flat array as key and value in turn: ["A", "1", "B", "2"] gives {A=1,
                // B=2}. The bound of length minus 1 drops an unpaired trailing key, so ["A", "1",
                // "B"] gives {A=1}.
                for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                    keyRequestProperties.put(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
                }
            }
        }
        player(preferExtensionDecoders, drmSessionManager);
    }

    public void player(boolean preferExtensionDecoders, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        // Extension decoders are off when the application disables them; otherwise they are
        // preferred or just allowed, depending on the intent flag.
        int extensionRendererMode = ((AppController) getActivity().getApplication()).useExtensionRenderer()
                ? (preferExtensionDecoders ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON) : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
        trackSelector = new DefaultTrackSelector(factory);
        // Both helpers share this selector and factory and report back to this fragment through
        // onTrackSelected and onSubtitleSelected.
        trackSelectionHelper = new TrackSelectionHelper(trackSelector, factory, this);
        subtitleTrackSelection = new SubtitleTrackSelection(trackSelector, factory, this);
        player = ExoPlayerFactory.newSimpleInstance(getActivity(), trackSelector,
                new DefaultLoadControl(), drmSessionManager, extensionRendererMode);
        lastSeenTrackGroupArray = null;
        player.addListener(new PlayerEventListener());
        // The EventLogger reports video size changes back to onVideoSizeChanged, which feeds the
        // automatic quality label.
        player.addAnalyticsListener(new EventLogger(trackSelector, PlayerFragmentLive.this));
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA)
                .build();
        // Passing true lets the player handle audio focus itself, pausing and resuming as other
        // apps take focus.
        player.setAudioAttributes(audioAttributes, true);
        simpleExoPlayerView.setPlayer(player);
        // A saved position is restored only for a static timeline; C.TIME_UNSET means the window's
        // default start.
        if (isTimelineStatic) {
            if (playerPosition == C.TIME_UNSET) {
                player.seekToDefaultPosition(playerWindow);
            } else {
                player.seekTo(playerWindow, playerPosition);
            }
        }
        player.setPlayWhenReady(shouldAutoPlay);
        // Marks that initializePlayer must still prepare a media source for this new player.
        playerNeedsSource = true;
    }

    public void playerException(UnsupportedDrmException e) {
        // Picks the message: DRM is unavailable below API 18, then an unsupported scheme gets its
        // own message, and any other reason a generic one.
        int errorStringId = Util.SDK_INT < 18 ? R.string.error_drm_not_supported
                : (e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                ? R.string.error_drm_unsupported_scheme : R.string.error_drm_unknown);

        showToast(errorStringId);
        Logger.logError(e);
    }


    private DrmSessionManager<FrameworkMediaCrypto> buildDrmSessionManager(
            UUID uuid, String licenseUrl, Map<String, String> keyRequestProperties)
            throws com.google.android.exoplayer2.drm.UnsupportedDrmException {
        return null;
    }


    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        // The type comes from the override extension when given, otherwise from the last path
        // segment, such as "index.m3u8" for HLS. DASH, SmoothStreaming and HLS all fall through to
        // the same HLS factory.
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri.getLastPathSegment())
                : Util.inferContentType("." + overrideExtension);
        switch (type) {
            case C.TYPE_DASH:
            case C.TYPE_SS:
            case C.TYPE_HLS:
                // Chunkless preparation builds tracks from the playlist without loading media
                // chunks first. Offline, the playlist parser is limited to the stream keys the
                // download tracker holds for this URI, so only downloaded renditions are offered.
                if (isOffline) {
                    return new HlsMediaSource.Factory(mediaDataSourceFactory)
                            .setAllowChunklessPreparation(true)
                            .setPlaylistParserFactory(new DefaultHlsPlaylistParserFactory(getOfflineStreamKeys(uri)))
                            .createMediaSource(uri);
                } else {
                    return new HlsMediaSource.Factory(mediaDataSourceFactory)
                            .setAllowChunklessPreparation(true)
                            .createMediaSource(uri);
                }
        }
        // Any other type, such as a plain file, throws; initializePlayer catches it and shows the
        // retry button.
        throw new IllegalStateException("Unsupported type: " + type);
    }

    private List<StreamKey> getOfflineStreamKeys(Uri uri) {
        return ((AppController) getActivity().getApplication()).getDownloadTracker().getOfflineStreamKeys(uri);
    }

    private void downloadMediaSource(Uri uri, String overrideExtension, String videoId, String videoTitle, int currentTrackIndex, String videoImage) {
        // The receiver's Handler is created on the calling thread, so the service's results reach
        // onReceiveResult on that thread.
        DownloadResultReceiver mReceiver = new DownloadResultReceiver(new Handler());
        mReceiver.setReceiver(this);
        startServiceDownload = new Intent(Intent.ACTION_SYNC, null, getActivity(), DownloadVideo.class);
        // The URL, title, image, creation date, receiver, extension, track index and video id all
        // travel as intent extras to the download service.
        startServiceDownload.putExtra(getString(R.string.download_url), uri.toString());
        startServiceDownload.putExtra("video_title", videoTitle);
        startServiceDownload.putExtra("video_url", videoImage);
        startServiceDownload.putExtra("video_created_at", videoCreated);
        startServiceDownload.putExtra(getString(R.string.download_receiver), mReceiver);
        startServiceDownload.putExtra(getString(R.string.download_extention), overrideExtension);
        startServiceDownload.putExtra(getString(R.string.track_index), currentTrackIndex);
        startServiceDownload.putExtra("videoId", videoId);
        getActivity().startService(startServiceDownload);

    }



    private void releasePlayer() {
        if (player != null) {
            // Saves the play state and window; the position is kept only when the timeline has a
            // seekable window, otherwise it stays C.TIME_UNSET and the next player starts at the
            // default position.
            shouldAutoPlay = player.getPlayWhenReady();
            playerWindow = player.getCurrentWindowIndex();
            playerPosition = C.TIME_UNSET;
            Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty() && timeline.getWindow(playerWindow, window).isSeekable) {
                playerPosition = player.getCurrentPosition();
            }
            player.release();
            player = null;
            // The selector and both helpers belong to the released player, so they are cleared
            // with it and rebuilt by the next player() call.
            trackSelector = null;
            trackSelectionHelper = null;
            subtitleTrackSelection = null;
        }
    }


    private DataSource.Factory buildDataSourceFactory() {
        // Offline playback reads through the application's cache-backed factory; online playback
        // uses its network factory.
        if (isOffline) {
            return ((AppController) getActivity().getApplication()).buildDataSourceFactoryCache();
        } else {
            return ((AppController) getActivity().getApplication()).buildDataSourceFactory();
        }
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory() {
        return ((AppController) getActivity().getApplication()).buildHttpDataSourceFactory();
    }

    /**
     * Called after a playback error: stores this video's current position as the resume time and
     * pauses, while shouldAutoPlay is set so the next prepare plays again.
     */
    private void updateStartPosition() {
        if (player != null) {
            AppController.storeIntegerPreference("lastViewedVideoId", videoId);
            AppController.storeLongPreference("resumeTime", player.getCurrentPosition());
            player.setPlayWhenReady(false);
            shouldAutoPlay = true;
        }

    }



    /**
     * Turns a decoder setup failure into a message and returns null for every other exception.
     * With no decoder name, the cause picks the text: a failed decoder query, a missing secure
     * decoder, or no decoder for the MIME type. With a name, the message reports that the named
     * decoder could not be created.
     */
    public String exceptionHandling(Exception e) {
        String errorString = null;
        if (e instanceof MediaCodecRenderer.DecoderInitializationException) {
            MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                    (MediaCodecRenderer.DecoderInitializationException) e;
            if (decoderInitializationException.decoderName == null) {
                if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                    errorString = getString(R.string.error_querying_decoders);
                } else if (decoderInitializationException.secureDecoderRequired) {
                    errorString = getString(R.string.error_no_secure_decoder,
                            decoderInitializationException.mimeType);
                } else {
                    errorString = getString(R.string.error_no_decoder,
                            decoderInitializationException.mimeType);
                }
            } else {
                errorString = getString(R.string.error_instantiating_decoder,
                        decoderInitializationException.decoderName);
            }
        }
        return errorString;
    }

    private void showControls() {
        // Used after playback ends or fails, so the controls stay visible on screen.
        debugRootView.setVisibility(View.VISIBLE);
        spinnerView.setVisibility(View.VISIBLE);
    }

    public void showToast(int messageId) {
        showToast(getString(messageId));
    }

    public void updateButtonVisibilities(boolean playEnded) {
        // Rebuilds the control row from scratch: the retry button shows only while a source is
        // needed, and the no-internet banner only when that coincides with no connection.
        debugRootView.removeAllViews();

        retryButton.setVisibility(playerNeedsSource ? View.VISIBLE : View.GONE);
        if (!Utils.checkNetConnection(getActivity())) {
            llNoInternet.setVisibility(playerNeedsSource ? View.VISIBLE : View.GONE);
        } else {
            llNoInternet.setVisibility(View.GONE);
        }

        if (retryButton.getVisibility() == View.VISIBLE) {
            buttonVideoResolution.setVisibility(View.GONE);
            playButton.setImageResource(R.drawable.ic_refresh);
            progressBar.setVisibility(View.GONE);
            // A view can have only one parent, and addView throws if it already has one, so the
            // button is detached first.
            if (retryButton.getParent() != null) {
                ((ViewGroup) retryButton.getParent()).removeView(retryButton);
            }
            debugRootView.addView(retryButton);
        } else {
            buttonVideoResolution.setVisibility(View.GONE);
            // Ended playback shows the replay icon, and otherwise the play icon.
            if (playEnded) {
                playButton.setImageResource(com.google.android.exoplayer2.ui.R.drawable.replay);
            } else {
                playButton.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
            }
        }

        // Without a player or mapped tracks the row keeps only what was set above.
        if (player == null) {
            return;
        }

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }

        int rendererCount = mappedTrackInfo.length;
        for (int i = 0; i < rendererCount; i++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            // only the video renderer gets a resolution button
            if (trackGroups.length != 0 && player.getRendererType(i) == C.TRACK_TYPE_VIDEO) {
                int label = R.string.video;
                buttonVideoResolution.setTag(i);
                buttonVideoResolution.setOnClickListener(this);
                if (buttonVideoResolution.getParent() != null)
                    ((ViewGroup) buttonVideoResolution.getParent()).removeView(buttonVideoResolution);

                // Converts 55 dp to pixels, rounded: at density 3.0, 55 × 3 + 0.5 = 165.5,
                // truncated to 165.
                int paddingInPixels = (int) (55 * getContext().getResources().getDisplayMetrics().density + 0.5f);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                params.leftMargin = paddingInPixels;
                layoutParent.setLayoutParams(params);
                // Inserts before the last child, such as the retry button; when the row is empty
                // the index is -1, which addView treats as append.
                debugRootView.addView(buttonVideoResolution, debugRootView.getChildCount() - 1);
            }
        }
    }


    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }



    private String getDate() {
        Calendar c = Calendar.getInstance(); // current date
        SimpleDateFormat df = new SimpleDateFormat("dd MMM, yyyy HH:mm a");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }



    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

    }



    @Override
    public void onTrackSelected(String value) {
        // Matches "Auto" in any case, clearing the label so the menus show the automatic quality
        // with the current resolution.
        if (value.equalsIgnoreCase("Auto")) {
            selectedTrack = "";
        } else {
            selectedTrack = value;
        }


    }


    @Override
    public void onSubtitleSelected(String trackValue) {
        // "None" in any case clears the subtitle label, which the menus show as "Subtitles: Off".
        if (trackValue.equalsIgnoreCase("None"))
            listSubtitleSelected = "";
        else
            listSubtitleSelected = trackValue;
    }

    @Override
    public void onVideoSizeChanged(int value) {
        // The reported height is kept as text and shown with "p" in the automatic quality label.
        videoResolution = String.valueOf(value);
    }


    private void clearStartPosition() {
        shouldAutoPlay = true;
        playerWindow = C.INDEX_UNSET;
        playerPosition = C.TIME_UNSET;
    }


    @Override
    public void onAudioSelected(String trackValue) {

    }


    // DownloadTracker.Listener

    @Override
    public void onDownloadsChanged() {
    }


    @Override
    public void onQueuePositionChanged(int previousIndex, int newIndex) {

    }

    /**
     * Keeps the spinner, play icon, control row and retry state in step with the player and
     * reports its errors.
     */
    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onTracksChanged(TrackGroupArray ignored, TrackSelectionArray trackSelections) {
            // Refreshes the control row and warns when the tracks present for video or audio can't
            // be played by this device.
            updateButtonVisibilities(false);
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {

                if (mappedTrackInfo.getTrackTypeRendererSupport(C.TRACK_TYPE_VIDEO)
                        == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                    showToast(R.string.error_unsupported_video);
                }
                if (mappedTrackInfo.getTrackTypeRendererSupport(C.TRACK_TYPE_AUDIO)
                        == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                    showToast(R.string.error_unsupported_audio);
                }
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The UI reacts only while playWhenReady is true: buffering shows the spinner, ready
            // hides it, and ended also shows the controls with the replay icon. Paused state
            // changes leave the UI as it is.
            if ((playWhenReady) && (playbackState == Player.STATE_BUFFERING)) {
                progressBar.setVisibility(View.VISIBLE);
                updateButtonVisibilities(false);
            } else if ((playWhenReady) && (playbackState == Player.STATE_READY)) {
                playButton.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
                progressBar.setVisibility(View.GONE);
                updateButtonVisibilities(false);
            }
            if ((playWhenReady) && (playbackState == Player.STATE_ENDED)) {
                progressBar.setVisibility(View.GONE);
                showControls();
                updateButtonVisibilities(true);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            String errorString = null;
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception rendererException = e.getRendererException();
                errorString = exceptionHandling(rendererException);
            }
            if (e.type == ExoPlaybackException.TYPE_SOURCE) {
                IOException exception = e.getSourceException();
                errorString = exceptionHandling(exception);
            }
            if (errorString != null) {
                showToast(errorString);
            }
            playerNeedsSource = true;
            updateStartPosition();
            updateButtonVisibilities(false);
            showControls();
        }
    }


    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * Clicks the retry button of the last bound instance, which runs initializePlayer through
     * onClick.
     */
    public static void retryPlay() {
        retryButton.performClick();
    }

    /**
     * Host callbacks, set through newInstance and cleared when the fragment created last detaches.
     */
    public interface FullScreenInterface {
        void onFullscreenClickListener();

        void onRemoveFullScreenListener();

        void onCastMediaPlayFinished();

        void onBackClickListener();
    }

    /**
     * The spinner row; assigned in onViewCreated and shown or hidden together with the control
     * row.
     */
    private RelativeLayout spinnerView;
    RelativeLayout castRelativeLayout;

}

package com.alsavio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.rubensousa.previewseekbar.PreviewBar;
import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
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
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.DoubleTapPlayerView;
import com.google.android.exoplayer2.ui.DoubleTapView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.images.WebImage;
import com.dallevan.DownloadResultReceiver;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.presenter.DetailPresenter;
import com.dallevan.detailpage.presenter.WatchTimeSyncWorker;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.detailpage.view.IDetailView;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.model.HomePageData;
import com.dallevan.model.SubtitleList;
import com.dallevan.model.TvodData;
import com.dallevan.model.TvodResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoCommentResponseSuper;
import com.dallevan.model.VideoDetails;
import com.dallevan.model.XRay;

import java.math.BigDecimal;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import retrofit2.Response;

/**
 * An activity that plays video using {@link SimpleExoPlayer}.
 */
public class PlayerPlaylistActivity extends FragmentActivity
        implements View.OnClickListener, PlayerControlView.VisibilityListener,
        DownloadResultReceiver.Receiver,
        DialogInterface.OnClickListener,
        TrackSelectionHelper.TrackSelected, DownloadTracker.Listener,
        EventLogger.OnVideoResolutionChangedListener,
        SubtitleTrackSelection.SubtitleSelected,
        PlayerManager.QueuePositionListener,
        AdsMediaSource.MediaSourceFactory,
        ArtistGridFragment.CloseClickListener, PreviewLoader,
        PreviewBar.OnPreviewVisibilityListener, PlaylistRecyclerAdapter.OnVideoSelectedListener,
        IDetailView {

    /**
     * Intent extra keys that playerDetails reads: a DRM scheme UUID string, a license URL, a
     * request-property array read as key/value pairs, and a flag that makes player() prefer
     * extension decoders when the app allows them.
     */
    public static final String DRM_SCHEME_UUID_EXTRA = "drm_scheme_uuid";
    public static final String DRM_LICENSE_URL = "drm_license_url";
    public static final String DRM_KEY_REQUEST_PROPERTIES = "drm_key_request_properties";
    public static final String PREFER_EXTENSION_DECODERS = "prefer_extension_decoders";
    public static final String ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW";
    public static final String EXTENSION_EXTRA = "extension";
    /**
     * One cookie store for the whole process, accepting cookies only from the server that set
     * them. onCreate installs it as the java.net default handler whenever a different one is
     * current, so HTTP connections made through java.net after that share it across every instance
     * of this activity.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;
    /**
     * Static, so every AdaptiveTrackSelection.Factory built in player() reads the same bandwidth
     * estimate; a rebuilt player or a new instance of the activity starts from the throughput
     * measured before rather than from nothing.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER =
            new DefaultBandwidthMeter();
    public static int choosenTitle = -1;
    /**
     * Id of the item now playing, written by setNextVideoId. Because it is static, the
     * downloaded-copy check in onCreate sees the value left by an earlier instance, since
     * setNextVideoId runs only at the end of onCreate; in a fresh process it is null and that
     * check is skipped.
     */
    static Integer videoId;
    static int demoVideo;
    /**
     * Id of the item after positionInList, or null when the current item is last; the ended state
     * in PlayerEventListener advances to it or finishes the activity, and the episode overlay
     * passes it to interfaceLive.
     */
    public static Integer nextVideoId = null;
    /**
     * Overwritten by prepareMediaSource from the current item's subtitle data; the viewMore click
     * tests subtitleLists.size() to choose between the menu with a subtitle row and the one
     * without.
     */
    static String subtitleBaseUrl = "";
    static List<SubtitleList> subtitleLists = new ArrayList<>();
    /**
     * Handed to XrayRecyclerAdapter and ArtistGridFragment in onCreate; onXrayApiSuccess clears
     * and refills this same list in place and then notifies the adapter, rather than assigning a
     * new list.
     */
    static List<XRay> xRaysList = new ArrayList<>();
    static int premiumVideo;
    static boolean firstTime;
    static String videoTitleString, videoCreated, videoImageUrl, videoPriceValue;
    static String action;
    static boolean isFullScreenValue;
    static int videoBought;
    private static boolean isSubscribe = false;
    private static String videoAdUrl = "";
    /**
     * Set to the running instance in onCreate; loadPreview and castItem use it for Glide loads and
     * string lookups.
     */
    private static Activity context;
    private static boolean isFromDetailPage;
    /**
     * When true, onCreate swaps the seek bar and duration for live markers, updateProgress skips
     * the seek-arrow toggling, viewMore opens the quality-only menu, and castItem sends the stream
     * as live instead of buffered.
     */
    private static boolean isLiveFlag = false;
    private static List<HomePageData> episodeList;
    /**
     * Static so the static helpers retryPlay and xrayButtonView can reach these views; each is
     * reassigned from the newest layout in onCreate.
     */
    private static ImageView retryButton;
    private static ImageButton fullscreen;
    private static View exitFullscreen;
    private static RelativeLayout mParentLayout;
    private static boolean misVideoCanCast = true;
    /**
     * After castItem runs it holds one item: castItem clears it, adds the queue item it just
     * built, and hands the list to AppController before loading on the cast device.
     */
    private static List<MediaQueueItem> playQueueItems = new ArrayList<>();
    /**
     * Sprite image that loadPreview fetches at original size and crops per position;
     * onVisibilityChanged turns previews off when it is non-null but empty, while null leaves them
     * on.
     */
    private static String spriteThumbnail;
    private static Button xRayButton;
    private static ArtistGridFragment.CloseClickListener closeClickListener;
    /**
     * The "uri" extra, or "" when that extra is absent; replaced by the stored URL of a downloaded
     * copy when onCreate finds one and there is no connection.
     */
    private static String videoLink;
    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
    Uri downLoadUrl;
    int episodevisibility;
    /**
     * Receives displayListener from onResume, which registers it on handler1, until onStop, which
     * unregisters it, so FLAG_SECURE tracks display changes only in that span.
     */
    private DisplayManager displayManager;
    /**
     * Created on the thread that constructs the activity, the main thread, so display callbacks
     * arrive there and the window flag changes run on the UI thread.
     */
    private Handler handler1 = new Handler();
    /**
     * Adding a display clears FLAG_SECURE, which otherwise keeps the window off screenshots and
     * non-secure displays, only as onCreate does: the selected live-audio route is a TV or
     * Constants.IS_SECURE is off. Removing one sets it again only when Constants.IS_SECURE.
     */
    private DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            if (!isSecureRoute())
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            if (Constants.IS_SECURE)
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        @Override
        public void onDisplayChanged(int displayId) {

        }
    };

    /** True when Constants.IS_SECURE and the selected live-audio route is not a TV. */
    private boolean isSecureRoute() {
        // Queries the framework media router on every call rather than caching it, so onCreate and
        // onDisplayAdded each judge the route selected at that moment.
        android.media.MediaRouter mr = (android.media.MediaRouter) getSystemService(Context.MEDIA_ROUTER_SERVICE);
        return mr.getSelectedRoute(android.media.MediaRouter.ROUTE_TYPE_LIVE_AUDIO).getDeviceType() != MediaRouter.RouteInfo.DEVICE_TYPE_TV
                && Constants.IS_SECURE;
    }
    private String userId;
    private String userEmail;
    /**
     * Carries updateProgressAction; updateProgress removes any pending post before scheduling the
     * next, so at most one tick is queued at a time, and onDestroy removes it at the end.
     */
    private Handler handler = new Handler();
    private RelativeLayout spinnerView;
    private LinearLayout llSubscribe;
    private LinearLayout llNoInternet;
    private TextView tvSubscribe;
    private Button btnSubscribe;
    private ImageView viewMore;
    private ImageView chatIcon;
    private ImageView multiAudioImage;
    private LinearLayout settingsLayout;
    private RelativeLayout backgroundLayout;
    private ImageView episodeImage;
    private RelativeLayout episodeLayout;
    private TextView nextEpisodeTextView;
    private TextView hideTextView;
    private String nextImageUrl;
    private String nextEpisodeTitle;
    private boolean hideClicked = false;
    private ImageView castPlayerImage;
    private View next;
    private View prev;
    ImageView thumbnailView;
    private FrameLayout frameThumbnail;

    private LinearLayout messageLayout;

    private MediaRouter mediaRouter;

    LinearLayout rewindLay, forwardLay;

    boolean isOffline;

    private RelativeLayout seekLayout;

    private PlayerControlView castControlView;

    private ImageButton downloadButton;
    private Activity activityContext;
    Intent startServiceDownload;

    private LinearLayout layoutParent;
    private FrameLayout frameRoot;
    private boolean isDownloadTrackSelected = false;

    RelativeLayout castRelativeLayout;
    private TextView tvRouteName;
    private DetailPresenter detailPresenter;

    private Thread th;
    /**
     * Latest TVOD data from onSuccessSeekPostPresenter; checkForStopPlayer reads its status when
     * playback reaches the end.
     */
    private TvodData tvodData;

    WorkManager workManager;
    OneTimeWorkRequest oneTimeWorkRequest;
    /**
     * Set by player() when it builds a new player and by onPlayerError; initializePlayer prepares
     * a source only while it is true, prepareMediaSource clears it after a successful prepare, and
     * updateButtonVisibilities shows the retry button while it stays true.
     */
    private boolean playerNeedsSource;
    /**
     * Built once in onCreate after the offline check, so it reads from the download cache or the
     * network depending on isOffline at that moment; buildMediaSourceAds builds a new factory on
     * each call instead.
     */
    private DataSource.Factory mediaDataSourceFactory;
    private SubtitleTrackSelection subtitleTrackSelection;
    private TrackSelectionHelper trackSelectionHelper;
    private DefaultTrackSelector trackSelector;
    CheckBox[][] trackViews;
    private TrackGroupArray lastSeenTrackGroupArray;
    private SimpleExoPlayer player;
    private PlayerManager playerManager;
    /**
     * A "cast_media_played" broadcast sets isMediaFinished; if isActivityPaused is set, the
     * interfaceLive callback is held back and onStart or onResume delivers it once, clearing the
     * flag.
     */
    private boolean isMediaFinished;
    private boolean isActivityPaused;
    private boolean isDownloaded;
    private boolean isInterrupted;
    private DoubleTapPlayerView simpleExoPlayerView;
    /**
     * Together with playerWindow and playerPosition, a snapshot saved by releasePlayer and
     * updateStartPosition; player() passes shouldAutoPlay to setPlayWhenReady and seeks to the
     * saved window and position only when isTimelineStatic.
     */
    private boolean shouldAutoPlay;
    private DoubleTapView doubleTapOverlay;
    private boolean isTimelineStatic;
    private int playerWindow;
    private long playerPosition;
    private float progressStatusUpload;
    private FrameLayout rootLayout;
    private ImageButton playButton, pauseButton;
    RelativeLayout rlPlayPause;
    private TextView tvDuration;
    private TextView tvRewind;
    private TextView tvForward;
    private ImageView rwdimage;
    private ImageView fwdimage;
    private PreviewTimeBar seekBar;
    private TextView userIdText;
    private FrameLayout rootView;
    private ProgressBar progressBar;
    private LinearLayout debugRootView;
    private Timeline.Window window;
    private Handler mainHandler;
    /**
     * formatter writes into formatBuilder, and stringForTime empties the builder before each
     * format, so one buffer serves every call and earlier text does not leak into the next result.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private Runnable updateProgressAction;
    private Uri loadedAdTagUri;
    private ViewGroup adUiViewGroup;
    private int orientation;
    private SubtitleView subtitleView;
    private ImageView playListBtn;
    ImageView backButton;
    private TextView titlePlayer;
    private Fragment artistGridFragment;
    private Fragment messageListFragment;
    FragmentManager mFragmentManager;
    private CastPlayer castPlayer;
    private Player currentPlayer;
    private int currentItemIndex;
    private boolean castMediaQueueCreationPending;
    private CastBroadcastReceiver castReceiver;
    private CastContext mCastContext;
    private MediaRouteButton mMediaRouteButton;
    /**
     * Host callbacks for leaving full screen, for a finished cast item and for loading the next
     * video; stopPlayer, the cast receiver, onStart, onResume and the episode overlay call into
     * it.
     */
    private FullScreenInterface interfaceLive;
    private boolean mExoPlayerFullscreen;
    private DonutProgress donutProgress;
    private String videoTransactionId;
    private int isPremium;
    /**
     * 1 when the current item has been bought. With videoPrice it decides whether
     * setPlayButtonVisibility shows the buy panel and whether updateSeekPercent reports views;
     * checkForStopPlayer resets it to 0 when the purchase has expired.
     */
    private int isVideoBought = 0;
    /**
     * Price text produced by setVideoPrice; empty means the item has no positive price, which both
     * the buy check and the view-count report treat as free.
     */
    private String videoPrice = "";
    private boolean isPlayState = false;
    /**
     * Latch for updateProgress: true while playback is inside one of the two reporting windows, so
     * each entry reports once; it goes back to false outside both windows.
     */
    private boolean isInSeekPosition = false;
    boolean downloadCompleted = true;
    /**
     * Menu labels: selectedTrack, listSubtitleSelected and listitemSelected stay empty for the
     * defaults, which the menus show as Auto, Off and Normal; videoResolution holds the stored
     * quality text shown after Auto.
     */
    private String selectedTrack = "";
    private String videoResolution = "";
    private int storedVideoId = 0;
    private String listSubtitleSelected = "";

    private boolean receiverResultFlag = false;
    private boolean isFullScreen = false;
    private PlaylistRecyclerAdapter playlistRecyclerAdapter;
    private XrayRecyclerAdapter xrayRecyclerAdapter;
    private RecyclerView playlistRecyclerView;
    private RecyclerView xrayRecyclerView;
    /**
     * Position in milliseconds carried across the switch between local and cast playback in
     * CastBroadcastReceiver.
     */
    private long playerPositionCast = 0;
    private DefaultTrackSelector.SelectionOverride override;
    int trackIndexDownload;
    private String listitemSelected = "";
    int trackIndex;
    PlaybackParameters param;
    /**
     * Read back from the lastViewedVideoId preference in prepareMediaSource; setNextVideoId writes
     * -1 there, which can never pass the lastViewVideoId > -1 test, so a fresh item does not
     * inherit another item's resume time.
     */
    private int lastViewVideoId;

    /**
     * 1 marks the current item as geofenced; setPlayButtonVisibility then shows the geo text and
     * stops playback.
     */
    private int geofenceStatus;
    TextView geoFenceText;
    AlertDialog.Builder builder;
    Uri offlinePath;
    Button buttonVideoResolution;

    /**
     * Deserialized from the "playlist_videos" extra; onCreate reads index 0 straight away, so the
     * list must hold at least one item.
     */
    List<VideoDetails> playlistVideoData;
    /**
     * Index into playlistVideoData of the item now playing, set by setNextVideoId; every per-item
     * read in this class goes through it.
     */
    private int positionInList;

    /**
     * Adapter callback for a tapped row. The outgoing item's position is saved before
     * setNextVideoId moves positionInList, because the save reads playlistVideoData at the old
     * index. A finished item is saved with end 0.0 so it restarts next time; otherwise the current
     * position is sent, and 125000 ms is stored as 125.0 seconds.
     */
    @Override
    public void onVideoSelected(int videoIdValue, String title) {
        // videoId is null or 0 before anything has played, and then nothing is reported; nor while
        // casting, when no local player exists.
        if (videoId != null && videoId != 0 && player != null) {
            if (player.getCurrentPosition() >= player.getDuration()) {
                updateSeekPosition(0.0, playlistVideoData.get(positionInList).getId(), player.getCurrentPosition());
            } else {
                updateSeekPosition(player.getCurrentPosition(), playlistVideoData.get(positionInList).getId(), player.getCurrentPosition());
            }
        }
        Log.i("videoIdValuePrev", "videoIdValuePrev" + videoId);
        // Must run before the reads below, which index playlistVideoData by the positionInList it
        // recomputes; an id not found in the list leaves positionInList at the old item.
        setNextVideoId(videoIdValue);
        playlistRecyclerAdapter.setPositionForNowPlaying(positionInList);
        playlistRecyclerAdapter.notifyDataSetChanged();
        isVideoBought = playlistVideoData.get(positionInList).getIsVideoBought();
        geofenceStatus = playlistVideoData.get(positionInList).getGeoFenceStatus();
        // Asynchronous; the answer lands in onXrayApiSuccess, which refills xRaysList and updates
        // the x-ray button.
        detailPresenter.getXrayList(this, String.valueOf(playlistVideoData.get(positionInList).getId()));
        setVideoPrice(playlistVideoData.get(positionInList).getVideoPrice());
        videoTransactionId = playlistVideoData.get(positionInList).getTransactionId();
        isPremium = playlistVideoData.get(positionInList).getIsPremium();
        // Cleared first because setPlayButtonVisibility only ever shows this panel; a blocked new
        // item shows it again, and castItem reads it to refuse blocked items.
        llSubscribe.setVisibility(View.GONE);
        simpleExoPlayerView.setVisibility(player != null ? View.VISIBLE : View.GONE);
        titlePlayer.setText(playlistVideoData.get(positionInList).getTitle());
        // Playback is requested before setPlayButtonVisibility so that a blocked item is paused
        // again by it.
        if (player != null)
            player.setPlayWhenReady(true);
        setPlayButtonVisibility(geofenceStatus);
        hideNavigationKeys();
        // While casting the item goes to the cast device instead, unless it is blocked.
        if (player != null)
            prepareMediaSource();
        else
            castReceiver.castItem(0);
    }

    /**
     * Called by the preview time bar while scrubbing; the whole sprite is loaded at original size
     * and GlideThumbnailTransformation crops the frame for currentPosition into thumbnailView. The
     * max argument is not read.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    public void loadPreview(long currentPosition, long max) {
        Log.i("in load preview","in load preview");

        Glide.with(context)
                .load(spriteThumbnail)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .transform(new GlideThumbnailTransformation(currentPosition))
                .into(thumbnailView);

    }

    /**
     * Builds a track label: video shows its height, audio joins language, channel layout, bitrate
     * and id, other types join language, bitrate and id, skipping empty parts. English stereo
     * audio at 48000 Hz, 128000 bit/s and id "a1" gives "en, 2ch, 48000Hz, 0.13Mbit, id:a1"; a
     * format with nothing known gives "unknown".
     */
    private static String buildTrackName(Format format) {
        String trackName;
        if (MimeTypes.isVideo(format.sampleMimeType)) {
            trackName = buildResolutionString(format);
        } else if (MimeTypes.isAudio(format.sampleMimeType)) {
            trackName =
                    joinWithSeparator(
                            joinWithSeparator(joinWithSeparator(buildLanguageString(format), buildAudioPropertyString(format)),
                                    buildBitrateString(format)),
                            buildTrackIdString(format));
        } else {
            trackName = joinWithSeparator(
                    joinWithSeparator(buildLanguageString(format), buildBitrateString(format)),
                    buildTrackIdString(format));
        }
        return trackName.length() == 0 ? "unknown" : trackName;
    }

    /**
     * Treats a missing language and the ISO 639 code "und" alike, so neither adds text to the
     * label.
     */
    private static String buildLanguageString(Format format) {
        return (TextUtils.isEmpty(format.language) || "und".equals(format.language)) ? ""
                : format.language;
    }

    private static String buildTrackIdString(Format format) {
        return format.id == null ? "" : ("id:" + format.id);
    }

    /**
     * Bits per second divided by one million with two decimals; Locale.US keeps a dot as separator
     * whatever the device locale, so 2500000 becomes "2.50Mbit".
     */
    private static String buildBitrateString(Format format) {
        return format.bitrate == Format.NO_VALUE ? ""
                : String.format(Locale.US, "%.2fMbit", format.bitrate / 1000000f);
    }

    /**
     * Needs both channel count and sample rate; if either is unknown the whole part is dropped
     * rather than printed half.
     */
    private static String buildAudioPropertyString(Format format) {
        return format.channelCount == Format.NO_VALUE || format.sampleRate == Format.NO_VALUE ? ""
                : format.channelCount + "ch, " + format.sampleRate + "Hz";
    }

    /**
     * An empty side is skipped, so no stray ", " appears; the nested calls in buildTrackName rely
     * on this to drop each unknown part.
     */
    private static String joinWithSeparator(String first, String second) {
        return first.length() == 0 ? second : (second.length() == 0 ? first : first + ", " + second);
    }

    /**
     * Only the height is printed, but both dimensions must be known; 1920 by 1080 gives "1080p".
     */
    private static String buildResolutionString(Format format) {
        return format.width == Format.NO_VALUE || format.height == Format.NO_VALUE
                ? "" : format.height + "p";
    }

    /**
     * Formats milliseconds as mm:ss, or h:mm:ss from one hour up, rounding to the nearest second
     * by adding 500 ms. 3725400 ms gives 3725 s, shown as "1:02:05"; 59600 ms rounds to "01:00";
     * an unset time shows "00:00".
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

    /**
     * Controller visibility callback: copies the visibility onto the custom control root, seek
     * layout and spinner and hides any soft keyboard. If the retry button is showing, the controls
     * are forced back on so retry stays reachable. Subtitles get 30 dp of bottom padding while
     * controls show so captions sit above them, 82 px at 440 dpi.
     */
    @Override
    public void onVisibilityChange(int visibility) {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(simpleExoPlayerView.getWindowToken(), 0);
        debugRootView.setVisibility(visibility);
        seekLayout.setVisibility(visibility);

        spinnerView.setVisibility(visibility);
        if (retryButton.getVisibility() == View.VISIBLE) {
            debugRootView.setVisibility(View.VISIBLE);
            simpleExoPlayerView.showController();
        }
        // Pause is not clickable while the loading bar is on screen, and becomes clickable again
        // once it is gone.
        if (progressBar.isShown()) {
            pauseButton.setClickable(false);
        } else {
            pauseButton.setClickable(true);
        }
        if (visibility == View.GONE) {
            subtitleView.setPadding(0, 0, 0, 0);
        } else {
            subtitleView.setPadding(0, 0, 0, (int) convertDpToPixel(30, this));
        }
        hideNavigationKeys();
    }

    /**
     * Periodic tick for the seek arrows, view-count reports and the expiry check. It returns at
     * once without a player or during an ad, which also stops the polling chain until
     * onPlayerStateChanged calls it again.
     */
    private void updateProgress() {
        if (player == null || player.isPlayingAd()) {
            return;
        }

        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        long position = player.getCurrentPosition();
        long duration = player.getDuration();

        // Whole percent played by integer division: 150000 of 600000 ms gives 25, inside the first
        // reporting window.
        long playedPercent = (position * 100) / duration;
        if (!isLiveFlag) {

            // The rewind arrow is hidden during the first 9 s and the forward arrow during the
            // last 9 s, so for a 600000 ms item forward hides after 591000 ms; the tap handlers in
            // onCreate ignore a hidden arrow.
            if (position < 9000) {

                rewindLay.setVisibility(View.GONE);
                rwdimage.setVisibility(View.GONE);
                tvRewind.setVisibility(View.GONE);
            } else {

                rewindLay.setVisibility(View.VISIBLE);
                rwdimage.setVisibility(View.VISIBLE);
                tvRewind.setVisibility(View.VISIBLE);
            }
            if (position > (duration - 9000)) {
                forwardLay.setVisibility(View.GONE);
                fwdimage.setVisibility(View.GONE);
                tvForward.setVisibility(View.GONE);
            } else {
                forwardLay.setVisibility(View.VISIBLE);
                fwdimage.setVisibility(View.VISIBLE);
                tvForward.setVisibility(View.VISIBLE);
            }
        }


        Logger.logInfo("updateProgress ... " + playedPercent);
        // Report the view count once each time playback enters one of the two progress windows
        if (playedPercent > 9 && playedPercent < 31) {
            // isInSeekPosition stays true for every tick inside the window, so only the first tick
            // reports; leaving both windows clears it, so seeking back into a window reports
            // again.
            if (!isInSeekPosition) {
                updateSeekPercent(50);
            }
            isInSeekPosition = true;
        } else if (playedPercent > 59 && playedPercent < 81) {
            if (!isInSeekPosition) {
                updateSeekPercent(100);
            }
            isInSeekPosition = true;
        } else {
            // playedPercent is a whole number, so this holds at 100 or above, when the position
            // has reached the duration.
            if (playedPercent > 99.9) {
                checkForStopPlayer();
            }
            isInSeekPosition = false;
        }

        // Remove scheduled updates.
        handler.removeCallbacks(updateProgressAction);
        // Schedule an update if necessary.
        int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            long delayMs;
            // While playing, ticks are aligned to whole seconds of media time. At speed 1 and
            // position 12345 the period is 1000 ms and the delay 655 ms; a delay under a fifth of
            // the period gets a full period added. At speed 2, Math.round(0.5f) is 1, the period
            // stays 1000, and position 12800 gives 200 ms, halved to 100 ms of wall time.
            if (player.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                float playbackSpeed = player.getPlaybackParameters().speed;
                if (playbackSpeed <= 0.1f) {
                    delayMs = 1000;
                } else if (playbackSpeed <= 5f) {
                    long mediaTimeUpdatePeriodMs = 1000 / Math.max(1, Math.round(1 / playbackSpeed));
                    long mediaTimeDelayMs = mediaTimeUpdatePeriodMs - (position % mediaTimeUpdatePeriodMs);
                    if (mediaTimeDelayMs < (mediaTimeUpdatePeriodMs / 5)) {
                        mediaTimeDelayMs += mediaTimeUpdatePeriodMs;
                    }
                    delayMs = (playbackSpeed == 1) ? mediaTimeDelayMs : (long) (mediaTimeDelayMs / playbackSpeed);
                } else {
                    delayMs = 200;
                }
            } else {
                // Paused or not yet ready, so one check per second is enough; idle and ended
                // states schedule nothing at all.
                delayMs = 1000;
            }

            handler.postDelayed(updateProgressAction, delayMs);
        }
    }

    /**
     * Runs when playback reaches the end. Only the status "Expired" acts: the expiry message is
     * shown and the item is marked unbought in playlistVideoData too, so choosing it again later
     * makes setPlayButtonVisibility show the buy panel.
     */
    private void checkForStopPlayer() {
        if (tvodData != null) {
            if ("Expired".equals(tvodData.getStatus())) {
                Log.e("ONSEEEEEEK", "error" + tvodData.getStatus());
                stopPlayerOnViewCountRestriction();

                isVideoBought = 0;
                playlistVideoData.get(positionInList).setIsVideoBought(isVideoBought);
            }
        }
    }

    /**
     * Shows the expiry message and sets RESULT_OK as the result the caller receives once the
     * activity finishes.
     */
    private void stopPlayerOnViewCountRestriction() {
        Logger.showShortMessage(this, "Video is expired");
        setResult(RESULT_OK);
    }

    /**
     * Scales by densityDpi / 160, the baseline density: 30 dp at 480 dpi is 90 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    // Activity lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters below: the offline check must come before buildDataSourceFactory, views
        // must be found before listeners and adapters use them, and setNextVideoId runs last so
        // the first item's id, positionInList 0 and nextVideoId are ready before onStart prepares
        // a source.
        super.onCreate(savedInstanceState);
        // One receiver registered for both cast actions, not exported, so broadcasts from other
        // apps cannot reach it; onDestroy unregisters it.
        castReceiver = new CastBroadcastReceiver();
        registerReceiver(castReceiver, new IntentFilter("cast_session"), Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(castReceiver, new IntentFilter("cast_media_played"), Context.RECEIVER_NOT_EXPORTED);
        // requestWindowFeature has to come before setContentView, which fixes the window decor;
        // calling it afterwards throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.player_activity_playlist);
        workManager = WorkManager.getInstance();
        displayManager = (DisplayManager) getApplicationContext().getSystemService(DISPLAY_SERVICE);
        // Sets FLAG_SECURE from the route chosen at start; displayListener revisits the flag as
        // displays come and go.
        if (isSecureRoute())
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        shouldAutoPlay = true;
        simpleExoPlayerView = findViewById(R.id.player_view);
        doubleTapOverlay = findViewById(R.id.doubleTapOverlay);
        titlePlayer = findViewById(R.id.title);
        titlePlayer.setVisibility(View.VISIBLE);
        context = PlayerPlaylistActivity.this;
        Utils.setUpUi(findViewById(R.id.frame_root), this);
        Util.setContent("video");
        geoFenceText = findViewById(R.id.geo_fence_text);
        userIdText = findViewById(R.id.userid_tv);
        userId = String.valueOf(AppController.getIntegerPreferences("user_id", 0));
        userEmail = AppController.getStringPreference("user_email", "");

        // The text before "@" is shown over the player; an email with no "@" is shown whole, and
        // the empty default gives empty text because split returns one empty part.
        String[] parts = userEmail.split("@");
        String username = parts[0];

        userIdText.setText(username);
        Intent intent = getIntent();
        String videoLinkVal = intent.getStringExtra("uri");
        // Unchecked cast of the serialized extra; every VideoDetails read below assumes this list
        // is present and non-empty.
        playlistVideoData = (List<VideoDetails>) intent.getSerializableExtra("playlist_videos");
        isVideoBought = playlistVideoData.get(0).getIsVideoBought();
        geofenceStatus = playlistVideoData.get(0).getGeoFenceStatus();
        setVideoPrice(playlistVideoData.get(0).getVideoPrice());
        videoTransactionId = String.valueOf(playlistVideoData.get(0).getTransactionId());
        isPremium = playlistVideoData.get(0).getIsPremium();
        if (videoLinkVal == null) {
            videoLink = "";
        } else {
            videoLink = videoLinkVal;
        }
        action = intent.getStringExtra("actionView");
        String videoImage = intent.getStringExtra("imageUrl");
        if (videoImage == null) {
            videoImageUrl = "";
        } else {
            videoImageUrl = videoImage;
        }
        // Any touch on the root hides the soft keyboard; returning false lets the event continue
        // to the normal touch handling.
        findViewById(R.id.frame_root).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        userId = String.valueOf(AppController.getIntegerPreferences("user_id", 0));

        // Both adapters are built before their views are found and attached below;
        // playlistRecyclerAdapter gets this as its selection listener, which routes row taps to
        // onVideoSelected.
        xrayRecyclerAdapter = new XrayRecyclerAdapter(context, xRaysList);

        playlistRecyclerAdapter = new PlaylistRecyclerAdapter(context, playlistVideoData, this);
        castPlayerImage = findViewById(R.id.castPlayerImage);
        Utils.glideLoadPosterImage(this, videoImageUrl, castPlayerImage);
        mMediaRouteButton = findViewById(R.id.media_route_button);
        mediaRouter = MediaRouter.getInstance(this);
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mMediaRouteButton);
        currentItemIndex = C.INDEX_UNSET;

        //initialize the ui variables
        spinnerView = findViewById(R.id.spinner_layout);
        buttonVideoResolution = findViewById(R.id.hd_button);
        thumbnailView = findViewById(com.google.android.exoplayer2.ui.R.id.thumbnail_imageview);
        frameThumbnail = findViewById(com.google.android.exoplayer2.ui.R.id.previewFrameLayout);
        rootView = findViewById(R.id.root);
        llSubscribe = findViewById(R.id.ll_subscribe);
        llNoInternet = (LinearLayout) findViewById(R.id.ll_no_connection);
        tvSubscribe = findViewById(R.id.tv_subscribe);
        viewMore = (ImageView) findViewById(R.id.view_more);
        chatIcon = (ImageView) findViewById(R.id.chat_icon);
        multiAudioImage = (ImageView) findViewById(R.id.multiple_audio);
        settingsLayout = (LinearLayout) findViewById(R.id.setting_layout);
        messageLayout = (LinearLayout) findViewById(R.id.message_layout);
        backgroundLayout = (RelativeLayout) findViewById(com.google.android.exoplayer2.ui.R.id.background_layout);
        episodeImage = (ImageView) findViewById(R.id.episode_image);
        episodeLayout = (RelativeLayout) findViewById(R.id.episode_layout);
        nextEpisodeTextView = (TextView) findViewById(R.id.episode_text);
        hideTextView = (TextView) findViewById(R.id.hide_tv);
        // videoId here is the static left by an earlier instance; a downloaded row for it plus no
        // connection switches to offline mode, which buildDataSourceFactory below reads, and takes
        // the stored URL.
        if (videoId != null) {
            DownloadVideo downloadVideo = AppDatabase.getAppDatabase(this).videoDao().loadDownloadedVideo(videoId, Integer.parseInt(userId));
            if (downloadVideo != null && !Utils.checkNetConnection(context)) {
                isOffline = true;
                viewMore.setVisibility(View.VISIBLE);
                videoLink = downloadVideo.getVideoUrl();
            } else {
                viewMore.setVisibility(View.VISIBLE);
                isOffline = false;
            }

        }
        btnSubscribe = (Button) findViewById(R.id.button_subscribe);
        btnSubscribe.setOnClickListener(this);
        mediaDataSourceFactory = buildDataSourceFactory();
        mainHandler = new Handler();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        window = new Timeline.Window();
        // Installs the shared cookie store only if some other handler is current, so repeated
        // onCreate calls leave it in place.
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }
        debugRootView = (LinearLayout) findViewById(R.id.controls_root);
        seekLayout = (RelativeLayout) findViewById(com.google.android.exoplayer2.ui.R.id.seekLay);
        layoutParent = findViewById(R.id.linear_hd_button);
        progressBar = findViewById(R.id.progress_bar);
        retryButton = findViewById(R.id.retry_button);
        pauseButton = findViewById(com.google.android.exoplayer2.ui.R.id.exo_pause);
        playButton = findViewById(com.google.android.exoplayer2.ui.R.id.exo_play);
        seekBar = findViewById(com.google.android.exoplayer2.ui.R.id.exo_progress); // use for vod
        tvDuration = findViewById(com.google.android.exoplayer2.ui.R.id.exo_duration);
        subtitleView = findViewById(com.google.android.exoplayer2.ui.R.id.exo_subtitles);
        xRayButton = findViewById(R.id.xray_button);
        rwdimage = findViewById(com.google.android.exoplayer2.ui.R.id.rwd_image);
        fwdimage = findViewById(com.google.android.exoplayer2.ui.R.id.frwd_image);
        tvForward = findViewById(com.google.android.exoplayer2.ui.R.id.text_Forward);
        tvRewind = findViewById(com.google.android.exoplayer2.ui.R.id.text_Rewind);
        rootLayout = findViewById(R.id.root);
        frameRoot = findViewById(R.id.frame_root);
        rootLayout.setOnClickListener(this);
        retryButton.setOnClickListener(this);

        xrayRecyclerView = findViewById(R.id.xray_recycler);
        playlistRecyclerView = findViewById(R.id.playlist_recycler);
        LinearLayoutManager xrayLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        xrayRecyclerView.setLayoutManager(xrayLayoutManager);
        xrayRecyclerView.setHasFixedSize(false);
        xrayRecyclerView.setNestedScrollingEnabled(false);
        xrayRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        xrayRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));

        xrayRecyclerView.setAdapter(xrayRecyclerAdapter);

        LinearLayoutManager playlistLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        playlistRecyclerView.setLayoutManager(playlistLayoutManager);
        playlistRecyclerView.setHasFixedSize(false);
        playlistRecyclerView.setNestedScrollingEnabled(false);
        playlistRecyclerView.setAdapter(playlistRecyclerAdapter);

        simpleExoPlayerView.setControllerVisibilityListener(this);

        fullscreen = (ImageButton) findViewById(com.google.android.exoplayer2.ui.R.id.exo_fullscreen);
        exitFullscreen = findViewById(com.google.android.exoplayer2.ui.R.id.exo_exitfullscreen);
        simpleExoPlayerView.requestFocus();
        // The loading bar shows until onPlayerStateChanged sees the player ready or paused.
        progressBar.setVisibility(View.VISIBLE);
        fullscreen.setVisibility(View.INVISIBLE);

        rewindLay = (LinearLayout) findViewById(com.google.android.exoplayer2.ui.R.id.rewind_lay);
        forwardLay = (LinearLayout) findViewById(com.google.android.exoplayer2.ui.R.id.forward_lay);

        TextView position = findViewById(com.google.android.exoplayer2.ui.R.id.exo_position);
        TextView exo_live = findViewById(com.google.android.exoplayer2.ui.R.id.exo_live);
        TextView exo_live_bullet = findViewById(com.google.android.exoplayer2.ui.R.id.exo_live_bullet);
        backButton = findViewById(R.id.back_button_player);
        Animation rwdanim = AnimationUtils.loadAnimation(context, R.anim.rwd_translate);
        Animation fwdanim = AnimationUtils.loadAnimation(context, R.anim.fwd_translate);

        // Tap handlers act only while updateProgress has left the arrow visible, so the first and
        // last 9 s cannot be skipped through these buttons; each tap also plays the arrow's
        // animation.
        forwardLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fwdimage.getVisibility() == View.VISIBLE) {
                    simpleExoPlayerView.onSeekClick(true);
                    fwdimage.startAnimation(fwdanim);
                }
            }
        });
        rewindLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rwdimage.getVisibility() == View.VISIBLE) {
                    simpleExoPlayerView.onSeekClick(false);
                    rwdimage.startAnimation(rwdanim);
                }
            }
        });

        castRelativeLayout = (RelativeLayout) findViewById(R.id.castLayout);
        tvRouteName = (TextView) findViewById(R.id.tv_routeName);

        // Picks one of four menus: live shows only quality, offline only speed, items without
        // subtitles speed and quality, and the rest speed, quality and subtitles.
        viewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLiveFlag) {
                    showPopUpMenuLive(viewMore);
                } else if (isOffline) {
                    showPopUpMenuOffline(viewMore);

                } else if (subtitleLists.size() == 0) {
                    showPopUpMenuList(viewMore);

                } else {
                    showPopUpMenu(viewMore);
                }
            }
        });
        multiAudioImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAudioPopup(multiAudioImage);
            }
        });

        // Built with xRaysList and this as its close listener; onCloseClick hides it and resumes
        // playback.
        artistGridFragment = ArtistGridFragment.newInstanceValue(xRaysList, this);

        xRayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null background doubles as the toggle state: each tap switches between the
                // highlighted and plain styles and flips the x-ray list's visibility.
                if (xRayButton.getBackground() == null) {
                    xRayButton.setTextColor(getResources().getColor(R.color.black));
                    xRayButton.setBackground(getResources().getDrawable(R.drawable.res_xray_button));
                } else {
                    xRayButton.setTextColor(getResources().getColor(R.color.dark_white));
                    xRayButton.setBackground(null);
                }
                if (xrayRecyclerView.getVisibility() == View.VISIBLE) {
                    xrayRecyclerView.setVisibility(View.INVISIBLE);
                } else {
                    xrayRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        playListBtn = findViewById(R.id.playlist_sel);

        playListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playlistRecyclerView.getVisibility() == View.VISIBLE) {
                    playlistRecyclerView.setVisibility(View.GONE);
                    playListBtn.setImageResource(R.drawable.my_playlist_show);
                } else {
                    playlistRecyclerView.setVisibility(View.VISIBLE);
                    playListBtn.setImageResource(R.drawable.my_playlist_show_selected);
                }
            }
        });


        episodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceLive.onLoadNextVideo(nextVideoId, mExoPlayerFullscreen, false);
            }
        });

        hideTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideClicked = true;
                episodeLayout.setVisibility(View.GONE);
            }
        });

        chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (messageLayout.getVisibility() == View.VISIBLE) {
                    messageLayout.setVisibility(View.GONE);
                    chatIcon.setImageResource(R.drawable.ic_chat_on);
                } else {
                    messageLayout.setVisibility(View.VISIBLE);
                    chatIcon.setImageResource(R.drawable.ic_chat_off);
                }
            }
        });
        // Live layout: seek bar, duration, position and seek row are swapped for the live label
        // and bullet on transparent backgrounds.
        if (isLiveFlag) {
            seekLayout.setVisibility(View.GONE);
            episodeLayout.setVisibility(View.GONE);
            seekBar.setVisibility(View.INVISIBLE);
            tvDuration.setVisibility(View.INVISIBLE);
            exo_live.setVisibility(View.VISIBLE);
            exo_live_bullet.setVisibility(View.VISIBLE);
            position.setVisibility(View.GONE);
            backgroundLayout.setVisibility(View.VISIBLE);
            exo_live.setBackgroundColor(Color.TRANSPARENT);
            exo_live_bullet.setBackgroundColor(Color.TRANSPARENT);
            fullscreen.setBackgroundColor(Color.TRANSPARENT);
            exitFullscreen.setBackgroundColor(Color.TRANSPARENT);
        }

        if (isLiveFlag && !isFromDetailPage) {
            titlePlayer.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }

        // Must be set here because onStart and onResume query castPlayer before anything else.
        castPlayer = ((AppController) getApplication()).getCastPlayer();


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        detailPresenter = new DetailPresenter(this);
        // A single Runnable instance so handler.removeCallbacks can cancel a pending tick by
        // identity.
        updateProgressAction = new Runnable() {
            @Override
            public void run() {
                updateProgress();
            }
        };
        titlePlayer.setVisibility(View.VISIBLE);


        // Shows the first item and requests its x-ray data, then setNextVideoId records it as
        // playing: for ids [7, 12, 30] positionInList becomes 0 and nextVideoId 12.
        titlePlayer.setText(playlistVideoData.get(0).getTitle());
        detailPresenter.getXrayList(this, String.valueOf(playlistVideoData.get(0).getId()));
        setNextVideoId(playlistVideoData.get(0).getId());

    }

    /**
     * Records videoIdValue as playing and resets the resume preferences to -1 and 0, so
     * prepareMediaSource will not seek into the new item. A linear search finds its index; the
     * first match wins for duplicate ids. For ids [7, 12, 30], 12 gives position 1 and next 30,
     * and 30 gives position 2 and next null. An id not in the list leaves positionInList and
     * nextVideoId as they were.
     */
    private void setNextVideoId(int videoIdValue) {
        lastViewVideoId = -1;
        videoId = videoIdValue;
        AppController.storeIntegerPreference("lastViewedVideoId", lastViewVideoId);
        AppController.storeLongPreference("resumeTime", 0);
        for (int i = 0; i < playlistVideoData.size(); i++) {
            if (videoIdValue == playlistVideoData.get(i).getId()) {
                positionInList = i;
                if (i == playlistVideoData.size() - 1) {
                    nextVideoId = null;
                } else {
                    nextVideoId = playlistVideoData.get(i + 1).getId();
                }
                break;
            }
        }
    }

    /**
     * Turns a price into display text: whole amounts lose their decimals, others keep
     * String.valueOf of the double, and zero or negative give "". 5.0 scales to 5.00, which
     * compareTo finds equal to 5, so "5"; 4.99 gives "4.99"; 4.999 rounds to 5.00 and also shows
     * "5". A null price leaves the previous text in place.
     */
    private void setVideoPrice(Double videoPrice) {
        if (videoPrice != null) {
            BigDecimal price = new BigDecimal(videoPrice);
            price = price.setScale(2, BigDecimal.ROUND_HALF_EVEN);
            if (videoPrice > 0) {
                if (price.compareTo(BigDecimal.valueOf(Math.round(videoPrice))) == 0)
                    this.videoPrice = String.valueOf(Math.round(videoPrice));
                else
                    this.videoPrice = String.valueOf(videoPrice);
            } else this.videoPrice = "";

        }
    }

    /**
     * Ripple drawn in color through rippleMask, with no content layer underneath.
     */
    public static RippleDrawable getBackgroundDrawable(int color, Drawable rippleMask) {
        return new RippleDrawable(getPressedState(color), rippleMask, null);
    }

    /**
     * One state set that is empty, which matches every state, so color applies whether pressed or
     * not.
     */
    public static ColorStateList getPressedState(int color) {
        int[][] states = new int[1][0];
        states[0] = new int[0];
        return new ColorStateList(states, new int[]{color});
    }

    /**
     * Above API 23 the local player is built here and released in onStop, since a paused activity
     * can still be visible; older versions use onResume and onPause instead. During a cast session
     * no local player is built, and a cast-finished notice held back while paused is delivered.
     */
    @Override
    public void onStart() {
        super.onStart();
        hideNavigationKeys();
        if (!castPlayer.isCastSessionAvailable()) {
            if (Util.SDK_INT > 23) {
                initializePlayer();
            }
        } else {
            isActivityPaused = false;
            if (isMediaFinished && Util.SDK_INT > 23) {
                interfaceLive.onCastMediaPlayFinished();
                isMediaFinished = false;
            }
        }
    }

    /**
     * Builds the player on API 23 and below, or above that when onStart left none. When demoVideo
     * or offline mode comes with isSubscribe, playback restarts from 0 with the subscribe panel
     * hidden. The display listener is registered here and removed in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideNavigationKeys();
        if (!castPlayer.isCastSessionAvailable()) {
            if (Util.SDK_INT <= 23 || player == null) {
                initializePlayer();
            }
        } else {
            isActivityPaused = false;
            if (isMediaFinished && (Util.SDK_INT <= 23 || player == null)) {
                interfaceLive.onCastMediaPlayFinished();
                isMediaFinished = false;
            }
        }
        if ((demoVideo != 0 || isOffline) && isSubscribe) {
            player.seekTo(0);
            player.setPlayWhenReady(true);
            llSubscribe.setVisibility(View.GONE);
            settingsLayout.setVisibility(View.VISIBLE);
        }
        displayManager.registerDisplayListener(displayListener, handler1);
        displayManager.getDisplays();
    }



    /**
     * On API 23 and below the watch position is queued and the player released here, pairing with
     * onResume; a finished item is saved as 0.0 so it starts over next time, and isPlayState keeps
     * whether it was playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23 && player != null) {
            if (player.getCurrentPosition() >= player.getDuration()) {
                updateSeekPosition(0.0, playlistVideoData.get(positionInList).getId(), player.getCurrentPosition());
            } else {
                updateSeekPosition(player.getCurrentPosition(), playlistVideoData.get(positionInList).getId(), player.getCurrentPosition());
            }
            isPlayState = player.getPlayWhenReady();
            releasePlayer();
        }
    }

    /**
     * The same save-and-release as onPause, for API above 23, pairing with onStart; the two
     * version tests exclude each other, so exactly one of the two methods does it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23 && player != null) {
            if (player.getCurrentPosition() >= player.getDuration()) {
                updateSeekPosition(0.0, playlistVideoData.get(positionInList).getId(), player.getCurrentPosition());
            } else {
                updateSeekPosition(player.getCurrentPosition(), playlistVideoData.get(positionInList).getId(), player.getCurrentPosition());
            }
            isPlayState = player.getPlayWhenReady();
            releasePlayer();
        }
        // Matches the registration in onResume.
        displayManager.unregisterDisplayListener(displayListener);
    }


    /**
     * Undoes onCreate: unregisters the cast receiver, releases any player and drops a pending
     * progress tick so it cannot run after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(castReceiver);
        Util.removeTimer();
        releasePlayer();
        handler.removeCallbacks(updateProgressAction);


    }

    /**
     * Rewinds to the start and keeps playing, leaving full screen through interfaceLive if it was
     * on.
     */
    public void stopPlayer() {
        player.seekTo(0);
        player.setPlayWhenReady(true);
        if (mExoPlayerFullscreen) {
            interfaceLive.exitFullScreen();
        }
    }

    /**
     * Performs a click on the controller's pause button, so pausing goes through the same handler
     * as a user tap.
     */
    public void pausePlayer() {
        if (pauseButton != null) {
            pauseButton.performClick();
        }
    }

    /**
     * Static so any caller can refresh it; hides the button while xRaysList is empty and shows it
     * otherwise.
     */
    public static void xrayButtonView() {
        if (xRaysList.size() == 0) {
            xRayButton.setVisibility(View.GONE);
        } else {
            xRayButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Locks to sensor landscape when isFullScreenValue. Builds a player if none exists, else
     * presses play when isPlayState; then prepares the current item if player() or an error left
     * playerNeedsSource set. The player must exist first, because prepareMediaSource calls prepare
     * on it.
     */
    private void initializePlayer() {
        Intent intent = getIntent();
        if (isFullScreenValue) {
            Log.i("orientationmanager", "");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        if (player == null) {
            playerDetails(intent);
        } else if (isPlayState) {
            playButton.performClick();
        }
        if (playerNeedsSource) {
            prepareMediaSource();
        }

    }

    /**
     * Reads player options from the intent. A DRM UUID extra is parsed with UUID.fromString, which
     * throws on a malformed string. The property array is read as pairs and an odd trailing entry
     * dropped: ["a","1","b"] gives {a=1}.
     */
    public void playerDetails(Intent intent) {
        boolean preferExtensionDecoders = intent.getBooleanExtra(PREFER_EXTENSION_DECODERS, false);
        UUID drmSchemeUuid = intent.hasExtra(DRM_SCHEME_UUID_EXTRA)
                ? UUID.fromString(intent.getStringExtra(DRM_SCHEME_UUID_EXTRA)) : null;
        if (drmSchemeUuid != null) {
            String drmLicenseUrl = intent.getStringExtra(DRM_LICENSE_URL);
            String[] keyRequestPropertiesArray = intent.getStringArrayExtra(DRM_KEY_REQUEST_PROPERTIES);
            Map<String, String> keyRequestProperties;

            if (keyRequestPropertiesArray != null && keyRequestPropertiesArray.length >= 2) {
                keyRequestProperties = new HashMap<>();
                for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                    keyRequestProperties.put(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
                }
            }
        }

        player(preferExtensionDecoders, null);


    }

    /**
     * Extension renderers are off unless AppController allows them, then preferred or merely on
     * depending on preferExtensionDecoders. One DefaultTrackSelector is shared by the player and
     * both selection helpers, so choices made in their dialogs apply to this player. It ends by
     * setting playerNeedsSource, which tells initializePlayer to prepare next, and lets
     * setPlayButtonVisibility pause a blocked item.
     */
    public void player(boolean preferExtensionDecoders, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        @DefaultRenderersFactory.ExtensionRendererMode int extensionRendererMode =
                ((AppController) getApplication()).useExtensionRenderer()
                        ? (preferExtensionDecoders ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        AdaptiveTrackSelection.Factory abrFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
        trackSelector = new DefaultTrackSelector(abrFactory);
        trackSelectionHelper = new TrackSelectionHelper(trackSelector, abrFactory, this);
        subtitleTrackSelection = new SubtitleTrackSelection(trackSelector, abrFactory, this);

        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, new DefaultLoadControl(),
                drmSessionManager, extensionRendererMode);
        lastSeenTrackGroupArray = null;
        player.addListener(new PlayerEventListener());
        player.addAnalyticsListener(new EventLogger(trackSelector, this));
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA)
                .build();
        // true lets the player request and give up audio focus by itself.
        player.setAudioAttributes(audioAttributes, true);
        simpleExoPlayerView.setPlayer(player);
        // Each double-tap seek moves by 10000 ms, that is 10 s.
        doubleTapOverlay.setPlayer(simpleExoPlayerView).setForwardRewindIncrementMs(10000);
        if (isLiveFlag) {
            simpleExoPlayerView.activateDoubleTap(false).setDoubleTapListener(doubleTapOverlay).setDoubleTapDelay(500);
        } else {
            simpleExoPlayerView.activateDoubleTap(false).setDoubleTapListener(doubleTapOverlay).setDoubleTapDelay(500);
        }
        // An unset position means none was captured, so the window's default position is used.
        if (isTimelineStatic) {
            if (playerPosition == C.TIME_UNSET) {
                player.seekToDefaultPosition(playerWindow);
            } else {
                player.seekTo(playerWindow, playerPosition);
            }
        }
        player.setPlayWhenReady(shouldAutoPlay);
        playerNeedsSource = true;
        setPlayButtonVisibility(geofenceStatus);
    }

    /**
     * Picks the message: no DRM below API 18, a distinct one for an unsupported scheme, otherwise
     * a generic DRM error.
     */
    public void playerException(UnsupportedDrmException e) {
        int errorStringId = R.string.error_drm_unknown;
        if (Util.SDK_INT < 18) {
            errorStringId = R.string.error_drm_not_supported;
        } else if (e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME) {
            errorStringId = R.string.error_drm_unsupported_scheme;
        }
        showToast(errorStringId);
        Logger.logError(e);

    }

    /**
     * The type comes from the override extension with a dot added, else from the last path
     * segment, so ".../master.m3u8" is HLS. SmoothStreaming, DASH and HLS all go through the HLS
     * factory; any other type throws IllegalStateException, which ends prepareMediaSource before
     * prepare. Chunkless preparation lets tracks come from the master playlist without loading
     * segments first.
     */
    private MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        int type = Util.inferContentType(!TextUtils.isEmpty(overrideExtension) ? "." + overrideExtension
                : uri.getLastPathSegment());
        switch (type) {
            case C.TYPE_SS:
            case C.TYPE_DASH:
            case C.TYPE_HLS:
                // Offline, the playlist parser keeps only the renditions whose stream keys the
                // download tracker holds, so playback stays within what was downloaded.
                if (isOffline) {
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(mediaDataSourceFactory)
                            .setAllowChunklessPreparation(true)
                            .setPlaylistParserFactory(
                                    new DefaultHlsPlaylistParserFactory(
                                            getOfflineStreamKeys(uri)));
                    return factory.createMediaSource(uri);
                } else {
                    HlsMediaSource.Factory factory = new HlsMediaSource.Factory(mediaDataSourceFactory)
                            .setAllowChunklessPreparation(true);
                    return factory.createMediaSource(uri);
                }

            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    private List<StreamKey> getOfflineStreamKeys(Uri uri) {
        return ((AppController) getApplication()).getDownloadTracker().getOfflineStreamKeys(uri);
    }

    /**
     * Starts the download service with the URL, title, image, creation time, extension, track
     * index and id as extras; results come back through a DownloadResultReceiver, posted on a
     * Handler of the calling thread, to onReceiveResult.
     */
    private void downloadMediaSource(Uri uri, String overrideExtension, String id, String videoTitleString, int trackIndexDownload, String videoImageUrl) {

        DownloadResultReceiver mReceiver = new DownloadResultReceiver(new Handler());
        mReceiver.setReceiver(this);
        startServiceDownload = new Intent(Intent.ACTION_SYNC,
                null, PlayerPlaylistActivity.this, com.dallevan.localdb.DownloadVideo.class);
        startServiceDownload.putExtra(getString(R.string.download_url), uri.toString());
        startServiceDownload.putExtra("video_title", videoTitleString);
        startServiceDownload.putExtra("video_url", videoImageUrl);
        startServiceDownload.putExtra("video_created_at", videoCreated);
        startServiceDownload.putExtra(getString(R.string.download_receiver), mReceiver);
        startServiceDownload.putExtra(getString(R.string.download_extention), overrideExtension);
        startServiceDownload.putExtra(getString(R.string.track_index), trackIndexDownload);
        startServiceDownload.putExtra("videoId", id);
        startService(startServiceDownload);
    }

    /**
     * Saves autoplay, window and position for player() before release. The position is kept only
     * for a non-empty timeline whose current window is seekable, else it stays unset and the
     * default position is used later. The selector and both helpers are dropped with the player,
     * since they were built for it.
     */
    private void releasePlayer() {
        if (player != null) {
            shouldAutoPlay = player.getPlayWhenReady();
            playerWindow = player.getCurrentWindowIndex();
            playerPosition = C.TIME_UNSET;
            Timeline timeline = player.getCurrentTimeline();
            if (!timeline.isEmpty() && timeline.getWindow(playerWindow, window).isSeekable) {
                playerPosition = player.getCurrentPosition();
            }
            player.release();
            player = null;
            trackSelector = null;
            trackSelectionHelper = null;
            subtitleTrackSelection = null;
        }
    }

    /**
     * Offline mode reads from the download cache, otherwise from the network factory in
     * AppController.
     */
    private DataSource.Factory buildDataSourceFactory() {
        if (isOffline) {
            return ((AppController) getApplication())
                    .buildDataSourceFactoryCache();
        } else {
            return ((AppController) getApplication()).buildDataSourceFactory();

        }
    }

    /**
     * Stores the current id and position as lastViewedVideoId and resumeTime, which
     * prepareMediaSource reads to resume the same item; after an error at 73000 ms a retry starts
     * there. contentPosition is clamped to at least 0 for the in-memory copy.
     */
    private void updateStartPosition() {
        if (player != null) {
            AppController.storeIntegerPreference("lastViewedVideoId", videoId);
            AppController.storeLongPreference("resumeTime", player.getCurrentPosition());
            shouldAutoPlay = player.getPlayWhenReady();
            playerWindow = player.getCurrentWindowIndex();
            playerPosition = Math.max(0, player.getContentPosition());
        }
    }

    /**
     * Produces a message only for decoder setup failures: querying failed, no secure decoder, no
     * decoder for the MIME type, or a named decoder failed to start. Every other exception gives
     * null, and onPlayerError then shows no toast.
     */
    public String exceptionHandling(Exception e) {
        String errorString = null;
        if (e instanceof MediaCodecRenderer.DecoderInitializationException) {
            // Special case for decoder initialization failures.
            MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                    (MediaCodecRenderer.DecoderInitializationException) e;
            if (decoderInitializationException.decoderName == null) {
                if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                    errorString = getString(R.string.error_querying_decoders);
                } else if (decoderInitializationException.secureDecoderRequired) {
                    errorString =
                            getString(
                                    R.string.error_no_secure_decoder,
                                    decoderInitializationException.mimeType);
                } else {
                    errorString =
                            getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                }
            } else {
                errorString =
                        getString(
                                R.string.error_instantiating_decoder,
                                decoderInitializationException.decoderName);
            }
        }
        return errorString;
    }

    /**
     * Forces the custom control root, seek layout and spinner visible; used after errors and at
     * the end of playback.
     */
    private void showControls() {
        debugRootView.setVisibility(View.VISIBLE);
        seekLayout.setVisibility(View.VISIBLE);
        spinnerView.setVisibility(View.VISIBLE);
    }

    public void showToast(int messageId) {
        showToast(getString(messageId));
    }

    /**
     * Rebuilds the control row on each call: all children are removed and the retry button
     * re-added last. Retry shows while playerNeedsSource; the no-internet panel shows only without
     * a connection while a source is still needed. With a player and track info, the multi-audio
     * icon needs two or more audio groups, and each video renderer with tracks gets the quality
     * button inserted before retry, tagged with its renderer index for onClick.
     */
    public void updateButtonVisibilities(boolean isReplay) {
        debugRootView.removeAllViews();
        retryButton.setVisibility(playerNeedsSource ? View.VISIBLE : View.GONE);
        if (!Utils.checkNetConnection(this)) {
            llNoInternet.setVisibility(playerNeedsSource ? View.VISIBLE : View.GONE);
        } else {
            llNoInternet.setVisibility(View.GONE);
        }

        if (retryButton.getVisibility() == View.VISIBLE) {
            buttonVideoResolution.setVisibility(View.GONE);
            playButton.setImageResource(R.drawable.ic_refresh);
            progressBar.setVisibility(View.GONE);
            // A view may have only one parent, so it is detached before addView, which would
            // otherwise throw.
            if (retryButton.getParent() != null)
                ((ViewGroup) retryButton.getParent()).removeView(retryButton);
            debugRootView.addView(retryButton);
        } else {
            buttonVideoResolution.setVisibility(View.GONE);
            if (isReplay) {
                playButton.setImageResource(com.google.android.exoplayer2.ui.R.drawable.replay);
            } else {
                playButton.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
            }
            debugRootView.addView(retryButton);
        }
        if (player == null) {
            return;
        }

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }

        if (mappedTrackInfo.getTrackGroups(C.TRACK_TYPE_AUDIO).length <= 1) {
            multiAudioImage.setVisibility(View.GONE);
        } else {
            multiAudioImage.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < mappedTrackInfo.length; i++) {
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
            if (trackGroups.length != 0) {
                int label;
                switch (player.getRendererType(i)) {
                    case C.TRACK_TYPE_VIDEO:
                        label = R.string.video;
                        break;
                    default:
                        continue;
                }
                buttonVideoResolution.setTag(i);
                buttonVideoResolution.setOnClickListener(this);
                if (buttonVideoResolution.getParent() != null)
                    ((ViewGroup) buttonVideoResolution.getParent()).removeView(buttonVideoResolution);
                float density = getResources().getDisplayMetrics().density;

                // 55 dp to pixels, rounded half up: density 2.0 gives 110, density 2.75 gives 151.
                int leftVal = (int) (55 * density + 0.5f);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.leftMargin = leftVal;
                layoutParent.setLayoutParams(layoutParams);
                debugRootView.addView(buttonVideoResolution, debugRootView.getChildCount() - 1);
            }
        }

    }

    // Utility methods

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Only the first result counts: granted starts the player, anything else shows a message and
     * closes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initializePlayer();
        } else {
            showToast(R.string.storage_permission_denied);
            finish();
        }
    }

    /**
     * retryButton is checked first because it is itself a child of debugRootView and would
     * otherwise be taken for a track button. Track buttons carry their renderer index in the tag
     * and use their text as the dialog title.
     */
    @Override
    public void onClick(View view) {
        if (view == retryButton) {
            initializePlayer();
        } else if (view.getParent() == debugRootView) {
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                trackSelectionHelper.showSelectionDialog(this, ((Button) view).getText(),
                        trackSelector.getCurrentMappedTrackInfo(), (int) view.getTag(), viewMore);
            }
        } else if (view.getId() == R.id.button_subscribe) {
            // Subscribe opens the detail page for the current item, passing its id under both
            // keys, then finishes with RESULT_OK.
            Intent intent = new Intent(this, DetailPageActivity.class);
            intent.putExtra(getResources().getString(R.string.video_id), playlistVideoData.get(positionInList).getId());
            intent.putExtra("video_id", playlistVideoData.get(positionInList).getId());
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onApiFailure(String message, int statusCode) {

    }

    /**
     * Stores TVOD data for checkForStopPlayer. An error body whose TVOD code is 500 shows "View
     * restricted"; other cases only log.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccessSeekPostPresenter(boolean isSuccess, Response<TvodResponse> response) {

        if (response.body() != null) {
            if (response.body().getTvodData() != null) {
                tvodData = response.body().getTvodData();
                Logger.logInfo("onSuccessSeekPostPresenter... response status :: " + tvodData.getStatus() +
                        " view count :: " + tvodData.getViewCount() + " global view count :: " + tvodData.getGlobalViewCount());
            } else if (response.body().getError()) {
                Logger.logInfo("onSuccessSeekPostPresenter... error status : " + response.body().getStatusCode());
                if (Utils.getTvodErrorCode(this, response) == 500) {
                    Logger.showLongMessage(getApplicationContext(), "View restricted");
                }
            } else {
                Logger.logInfo("onSuccessSeekPostPresenter... response body null status : " + Utils.getTvodErrorCode(this, response));
            }
        }

    }

    /**
     * 500 takes the expiry path; 403 logs the user out and stores the status under the
     * un_authorised key; other codes only log.
     */
    @Override
    public void onSeekPostApiFailure(String message, int statusCode) {
        Logger.logInfo("onSeekPostApiFailure... error status : " + statusCode);
        if (statusCode == 500) {
            Log.e("ONSEEEEEEK", "error" + statusCode);
            stopPlayerOnViewCountRestriction();
        } else if (statusCode == 403) {
            Utils.logOut(context);
            AppController.storeIntegerPreference(context.getString(R.string.un_authorised), statusCode);
        }
    }

    @Override
    public void onSuccess(boolean isSuccess, Response<UserResponse> response) {

    }

    @Override
    public void onWatchVideoSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onSuccessLike(boolean code, String message) {

    }

    @Override
    public void onSuccessDislike(boolean code, String message) {

    }

    @Override
    public void onSuccessRecentlyView(Response<UserResponse> response) {

    }

    @Override
    public void onPostTermsBooleanSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onSeasonListSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onSuccessDetailPresenter(boolean isSuccess, Response<UserResponse> response, boolean isFromOnVideoChanged) {

    }

    @Override
    public void onSuccessSendCommentPresenter(boolean status, String message) {

    }

    @Override
    public void onGetVideoCommentsSuccess(Response<VideoCommentResponseSuper> response) {

    }

    @Override
    public void onSuccessCommentDeleted(boolean isSuccess, Response<UserResponse> response, boolean isReply) {

    }

    @Override
    public void onSuccessGetReply(boolean isSuccess, Response<UserResponse> response) {

    }

    @Override
    public void onSuccessGetTimeStamp(boolean isSuccess, Response<UserResponse> response) {

    }

    @Override
    public void onInternetFailure(String stringRes) {

    }

    /**
     * On success the list is refilled in place and the adapter refreshed; on failure the old list
     * stays. The button is updated either way to match whatever the list holds.
     */
    @Override
    public void onXrayApiSuccess(boolean isSuccess, Response<UserResponse> response) {

        if (isSuccess) {
            xRaysList.clear();
            xRaysList.addAll(response.body().getUserDetails().getXrayData());
            xrayRecyclerAdapter.notifyDataSetChanged();
        }
        xrayButtonView();

    }

    /**
     * Queues a new one-time WatchTimeSyncWorker job with the id, a start of 0.0 and both positions
     * converted from milliseconds to seconds, so 125000 becomes 125.0. WorkManager keeps enqueued
     * work after the activity goes, so stops and switches still send their data. Callers pass 0.0
     * as seekPosition for a finished item while chartEndTime keeps the real position.
     */
    private void updateSeekPosition(double seekPosition, int videoId, double endTimeValue) {
        Data.Builder builder = new Data.Builder();
        builder.putInt("videoId", videoId);
        builder.putDouble("startPosition", 0.0);
        builder.putDouble("endPosition", (seekPosition / 1000.0));
        builder.putDouble("chartEndTime", (endTimeValue / 1000.0));
        Log.d("http", "updateSeekPosition: player playlist");
        oneTimeWorkRequest = new OneTimeWorkRequest.Builder(WatchTimeSyncWorker.class).setInputData(builder.build()).build();
        workManager.enqueue(oneTimeWorkRequest);

    }

    @Override
    public void onDownloadsChanged() {
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

    }

    /**
     * Previews are turned off and the frame hidden only when the sprite URL is known to be empty;
     * null leaves them as they are.
     */
    @Override
    public void onVisibilityChanged(PreviewBar previewBar, boolean previewVisible) {

        if (spriteThumbnail != null) {
            if (spriteThumbnail.isEmpty()) {
                previewBar.setPreviewEnabled(false);
                frameThumbnail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Speed and quality menu for items without subtitles. With nothing chosen and videoResolution
     * "720" the rows read "Speed: Normal" and "Quality: Auto 720p"; chosen values replace Normal
     * and Auto. Row 0 opens speeds and row 1 quality.
     */
    private void showPopUpMenuList(ImageView iv) {
        final String[] details = getResources().getStringArray(R.array.popup_menu_player_list);

        if (listitemSelected.isEmpty() && selectedTrack.isEmpty()) {
            details[0] = "Speed: Normal";
            if (videoResolution.isEmpty()) {
                details[1] = "Quality: Auto";
            } else {
                details[1] = "Quality: Auto " + videoResolution + "p";
            }
        } else if (!listitemSelected.isEmpty() && !selectedTrack.isEmpty()) {
            details[0] = "Speed:  " + listitemSelected;
            details[1] = "Quality:  " + selectedTrack;
        } else if (!listitemSelected.isEmpty() && selectedTrack.isEmpty()) {
            details[0] = "Speed: " + listitemSelected;
            details[1] = "Quality: Auto " + videoResolution + "p";
        } else if (listitemSelected.isEmpty() && !selectedTrack.isEmpty()) {
            details[0] = "Speed: Normal";
            details[1] = "Quality:  " + selectedTrack;
        }
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.popup_menu_player, R.id.details, details);
        final ListPopupWindow popup = new ListPopupWindow(this);
        int width = Utils.measureContentWidth(arrayAdapter, this);

        popup.setContentWidth(width);

        popup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.res_popup_dialog_background));

        popup.setAdapter(arrayAdapter);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popup.setDropDownGravity(Gravity.END);
        popup.setAnchorView(iv);
        popup.setOverlapAnchor(true);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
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
     * Live menu with only the quality row, labelled like the other menus.
     */
    private void showPopUpMenuLive(ImageView iv) {
        final String[] details = getResources().getStringArray(R.array.popup_menu_player_list_live);
        if (selectedTrack.isEmpty()) {
            if (videoResolution.isEmpty()) {
                details[0] = "Quality: Auto";
            } else {
                details[0] = "Quality: Auto " + videoResolution + "p";
            }
        } else {
            details[0] = "Quality:  " + selectedTrack;
        }
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.popup_menu_player, R.id.details, details);
        final ListPopupWindow popup = new ListPopupWindow(this);
        int width = Utils.measureContentWidth(arrayAdapter, this);

        popup.setContentWidth(width);

        popup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.res_popup_dialog_background));

        popup.setAdapter(arrayAdapter);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popup.setDropDownGravity(Gravity.END);
        popup.setAnchorView(iv);
        popup.setOverlapAnchor(true);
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
     * Full menu. The eight branches cover every mix of set and unset speed, quality and subtitle,
     * so each row gets its label; row 0 opens speeds, row 1 quality, any later row subtitles.
     */
    private void showPopUpMenu(ImageView iv) {
        final String[] details = getResources().getStringArray(R.array.popup_menu_player);

        if (listitemSelected.isEmpty() && selectedTrack.isEmpty() && listSubtitleSelected.isEmpty()) {
            details[0] = "Speed: Normal";
            if (videoResolution.isEmpty()) {
                details[1] = "Quality: Auto";
            } else {
                details[1] = "Quality: Auto " + videoResolution + "p";
            }
            details[2] = "Subtitles: Off";
        } else if (!listitemSelected.isEmpty() && !selectedTrack.isEmpty() &&
                !listSubtitleSelected.isEmpty()) {
            details[0] = "Speed:  " + listitemSelected;
            details[1] = "Quality:  " + selectedTrack;
            details[2] = "Subtitles:  " + listSubtitleSelected;
        } else if (!listitemSelected.isEmpty() && selectedTrack.isEmpty()
                && !listSubtitleSelected.isEmpty()) {
            details[0] = "Speed:  " + listitemSelected;
            details[1] = "Quality: Auto " + videoResolution + "p";
            details[2] = "Subtitles:  " + listSubtitleSelected;
        } else if (listitemSelected.isEmpty() && !selectedTrack.isEmpty()
                && !listSubtitleSelected.isEmpty()) {
            details[0] = "Speed: Normal";
            details[1] = "Quality:  " + selectedTrack;
            details[2] = "Subtitles:  " + listSubtitleSelected;
        } else if (!listitemSelected.isEmpty() && !selectedTrack.isEmpty()
                && listSubtitleSelected.isEmpty()) {
            details[0] = "Speed:  " + listitemSelected;
            details[1] = "Quality:  " + selectedTrack;
            details[2] = "Subtitles: Off";
        } else if (listitemSelected.isEmpty() && selectedTrack.isEmpty()
                && !listSubtitleSelected.isEmpty()) {
            details[0] = "Speed: Normal";
            details[1] = "Quality: Auto " + videoResolution + "p";
            details[2] = "Subtitles:  " + listSubtitleSelected;
        } else if (listitemSelected.isEmpty() && !selectedTrack.isEmpty()
                && listSubtitleSelected.isEmpty()) {
            details[0] = "Speed: Normal";
            details[1] = "Quality:  " + selectedTrack;
            details[2] = "Subtitles: Off";
        } else if (!listitemSelected.isEmpty() && selectedTrack.isEmpty()
                && listSubtitleSelected.isEmpty()) {
            details[0] = "Speed:  " + listitemSelected;
            details[1] = "Quality: Auto " + videoResolution + "p";
            details[2] = "Subtitles: Off";
        }
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                R.layout.popup_menu_player, R.id.details, details);
        final ListPopupWindow popup = new ListPopupWindow(this);
        int width = Utils.measureContentWidth(arrayAdapter, this);

        popup.setContentWidth(width);
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -30, r.getDisplayMetrics());
        float px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -40, r.getDisplayMetrics());
        popup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.res_popup_dialog_background));
        popup.setAdapter(arrayAdapter);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setDropDownGravity(Gravity.END);
        popup.setAnchorView(iv);
        popup.setOverlapAnchor(true);
        popup.setModal(true);

        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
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
     * Opens the audio choice through subtitleTrackSelection with renderer index 1, once the
     * selector has mapped tracks.
     */
    private void showAudioPopup(ImageView iv) {
        if (trackSelector.getCurrentMappedTrackInfo() != null)
            subtitleTrackSelection.showSelectionDialog(this, "Audio",
                    trackSelector.getCurrentMappedTrackInfo(), 1, viewMore);
    }



    /**
     * Offline menu with only speed, offset by -30 dp vertically and -40 dp horizontally, -90 and
     * -120 px at density 3.
     */
    private void showPopUpMenuOffline(ImageView iv) {
        final String[] details = getResources().getStringArray(R.array.popup_menu_player_list_offline);

        if (listitemSelected.isEmpty()) {
            details[0] = "Speed: Normal";
        } else {
            details[0] = "Speed:  " + listitemSelected;
        }
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.popup_menu_player, R.id.details, details);
        final ListPopupWindow popup = new ListPopupWindow(this);
        int width = Utils.measureContentWidth(arrayAdapter, this);

        popup.setContentWidth(width);
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -30, r.getDisplayMetrics());
        float px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -40, r.getDisplayMetrics());

        popup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.res_popup_dialog_background));
        popup.setAdapter(arrayAdapter);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setVerticalOffset((int) px);
        popup.setHorizontalOffset((int) px1);
        popup.setAnchorView(iv);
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
     * Two parallel arrays: speeds holds the shown labels and speed_values the numbers at the same
     * index, so they must keep the same length and order. A tap stores the label for the menus and
     * applies the parsed number as playback speed.
     */
    private void showPopSpeed() {
        final String[] listviewString = getResources().getStringArray(R.array.speed_values);
        final String[] listItems = getResources().getStringArray(R.array.speeds);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.popup_menu_player, R.id.details, listItems);
        final ListPopupWindow popup = new ListPopupWindow(this);
        int width = Utils.measureContentWidth(arrayAdapter, this);

        popup.setContentWidth(width);

        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -30, r.getDisplayMetrics());
        float px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -40, r.getDisplayMetrics());


        popup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.res_popup_dialog_background));
        popup.setAdapter(arrayAdapter);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setVerticalOffset((int) px);
        popup.setHorizontalOffset((int) px1);
        popup.setAnchorView(viewMore);
        popup.setModal(true);

        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                listitemSelected = listItems[i];
                param = new PlaybackParameters(Float.valueOf(listviewString[i]));
                player.setPlaybackParameters(param);
                popup.dismiss();
            }
        });
        popup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i("on item select", "on item select");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.i("on nothing select", "on nothing select");
            }
        });
        popup.show();

    }

    /**
     * Quality dialog for renderer index 0, only once the selector has mapped tracks; showSubtitle
     * does the same for index 2.
     */
    private void showPopQuality() {
        if (trackSelector.getCurrentMappedTrackInfo() != null) {
            trackSelectionHelper.showSelectionDialog(this, "Quality",
                    trackSelector.getCurrentMappedTrackInfo(), 0, viewMore);
        }
    }

    private void showSubtitle() {
        if (trackSelector.getCurrentMappedTrackInfo() != null) {
            subtitleTrackSelection.showSelectionDialog(this, "Subtitle",
                    trackSelector.getCurrentMappedTrackInfo(), 2, viewMore);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    /**
     * Builds a dialog of track checkboxes from buildView; OK goes to onClick(DialogInterface,
     * int).
     */
    private void callPopup() {

        builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle("Select Format").setView(buildView(builder.getContext()))
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null)
                .create().show();

    }

    /**
     * Lists every track of renderer 0, with a divider before each group's first track. A track the
     * renderer handles is clickable and tagged with its (group, track) pair; others are disabled.
     * trackViews keeps each box by the same indices, and the loop counter is the trackIndex field,
     * which afterwards holds the last group's length.
     */
    private View buildView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.track_selection_dialog, null);
        ViewGroup root = view.findViewById(R.id.root);
        if (trackSelector.getCurrentMappedTrackInfo() != null) {
            TrackGroupArray trackGroups = trackSelector.getCurrentMappedTrackInfo().getTrackGroups(0);
            TypedArray attributeArray = getTheme().obtainStyledAttributes(
                    new int[]{android.R.attr.selectableItemBackground});
            int selectableItemBackgroundResourceId = attributeArray.getResourceId(0, 0);
            attributeArray.recycle();
            trackViews = new CheckBox[trackGroups.length][];
            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                TrackGroup group = trackGroups.get(groupIndex);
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
        return view;
    }

    /**
     * Auto in any letter case is stored as empty, which the menus show as Auto plus the detected
     * resolution.
     */
    @Override
    public void onTrackSelected(String selectedTrack) {
        if (selectedTrack.equalsIgnoreCase("Auto")) {
            this.selectedTrack = "";
        } else {
            this.selectedTrack = selectedTrack;
        }
    }

    /**
     * The reported quality is not read; the label comes from the stored SELECTED_QUALITY
     * preference, defaulting to "Auto".
     */
    @Override
    public void onVideoSizeChanged(int quality) {
        videoResolution = AppController.getStringPreference(Constants.SELECTED_QUALITY, "Auto");
    }

    /**
     * Resets to autoplay from the default window and position.
     */
    private void clearStartPosition() {
        shouldAutoPlay = true;
        playerWindow = C.INDEX_UNSET;
        playerPosition = C.TIME_UNSET;
    }

    /**
     * None in any letter case is stored as empty, which the full menu shows as Off.
     */
    @Override
    public void onSubtitleSelected(String subtitle) {
        if (subtitle.equalsIgnoreCase("None")) {
            listSubtitleSelected = "";
        } else {
            listSubtitleSelected = subtitle;
        }
    }

    /**
     * Handles the two cast actions registered in onCreate. cast_session with cast_value true, or
     * without that extra, moves playback to the cast device; false brings it back to the local
     * player at the cast position. cast_media_played notifies interfaceLive at once, or is held in
     * isMediaFinished until the activity returns.
     */
    public class CastBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            MediaRouter.RouteInfo mRoute = mediaRouter.getSelectedRoute();
            if (intent.getAction().equalsIgnoreCase("cast_session")) {
                if (intent.getBooleanExtra("cast_value", true)) {

                    simpleExoPlayerView.setVisibility(View.GONE);
                    castRelativeLayout.setVisibility(View.VISIBLE);
                    tvRouteName.setText(getResources().getString(R.string.play_text) + " " + mRoute.getName());
                    // The position is read before releasePlayer, which sets player to null.
                    playerPositionCast = player.getCurrentPosition();
                    releasePlayer();
                    castItem(playerPositionCast);
                } else {
                    simpleExoPlayerView.setVisibility(View.VISIBLE);
                    castRelativeLayout.setVisibility(View.GONE);
                    playerPositionCast = castPlayer.getCurrentPosition();
                    initializePlayer();
                    // initializePlayer builds and prepares first, then the seek places playback
                    // where the cast device stopped.
                    player.seekTo(playerPositionCast);
                }
            } else if (intent.getAction().equalsIgnoreCase("cast_media_played")) {
                isMediaFinished = true;
                if (!isActivityPaused) {
                    interfaceLive.onCastMediaPlayFinished();
                    isMediaFinished = false;
                }
            }
        }

        /**
         * Rebuilds a one-item queue from the title, id, image and link of the item that is playing,
         * stores it in the app and loads it on the cast device from positionMs. An item that
         * setPlayButtonVisibility blocked (its subscribe panel shows) is not sent.
         */
        void castItem(long positionMs) {
            if (llSubscribe.getVisibility() == View.VISIBLE)
                return;
            VideoDetails playing = playlistVideoData.get(positionInList);

            MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            movieMetadata.putString(MediaMetadata.KEY_TITLE, playing.getTitle());
            movieMetadata.putInt(MediaMetadata.KEY_TRACK_NUMBER, playing.getId());
            if (playing.getPosterImage() != null && !playing.getPosterImage().isEmpty())
                movieMetadata.addImage(new WebImage(Uri.parse(playing.getPosterImage())));
            else
                movieMetadata.addImage(new WebImage(Uri.parse(context.getString(R.string.blank_image_url))));

            // The current item's HLS playlist is sent with the HLS MIME type, as live or buffered
            // according to isLiveFlag.
            MediaInfo mediaInfo = new MediaInfo.Builder(playing.getHlsPlayListUrl())
                    .setStreamType(isLiveFlag ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType("application/x-mpegURL")
                    .setMetadata(movieMetadata)
                    .build();
            MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(mediaInfo).build();
            MediaQueueItem[] mediaQueueItems = {mediaQueueItem};
            playQueueItems.clear();
            playQueueItems.add(mediaQueueItem);
            ((AppController) getApplication()).setQueueItems(playQueueItems);
            // Starts item 0 of the one-item queue at positionMs with the queue set to repeat.
            castPlayer.loadItems(mediaQueueItems, 0, positionMs, Player.REPEAT_MODE_ALL);
        }
    }


    /**
     * Ads factory hook: each ad URI is built through buildMediaSourceAds.
     */
    @Override
    public MediaSource createMediaSource(Uri uri) {
        return buildMediaSourceAds(uri);
    }

    @Override
    public int[] getSupportedTypes() {
        return new int[]{C.TYPE_DASH, C.TYPE_HLS, C.TYPE_OTHER};
    }

    /**
     * Builds a new data source factory per call from isOffline at that time; HLS URIs get an HLS
     * source, other files a progressive extractor source, and any further type throws.
     */
    private MediaSource buildMediaSourceAds(Uri uri) {
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(buildDataSourceFactory()).
                        createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource.Factory(buildDataSourceFactory()).
                        createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * True only for a source error whose cause chain, walked to its end, contains
     * BehindLiveWindowException.
     */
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

    /////// For Sideloaded subs
    private void prepareMediaSource() {

        // Builds the source for the current item's HLS URL and wraps it once per subtitle entry,
        // so two entries give Merging(Merging(main, sub0), sub1). Each subtitle URL is the base
        // URL plus the entry's path, typed WebVTT with the entry's language. Any exception leaves
        // playerNeedsSource true and the player unprepared, so a later initializePlayer tries
        // again.
        Uri[] uris = new Uri[]{
                Uri.parse(playlistVideoData.get(positionInList).getHlsPlayListUrl()),};

        MediaSource[] mediaSources = new MediaSource[uris.length];
        try {
            for (int i = 0; i < uris.length; i++) {
                mediaSources[i] = buildMediaSource(uris[i]);
            }
            MediaSource mediaSource = mediaSources[0];
            subtitleBaseUrl = playlistVideoData.get(positionInList).getSubtitle().getBaseUrl();
            subtitleLists = playlistVideoData.get(positionInList).getSubtitle().getSubtitleList();
            for (int i = 0; i < subtitleLists.size(); i++) {
                Format textFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT,
                        null, Format.NO_VALUE, 0, subtitleLists.get(i).getLanguage(), null, Format.OFFSET_SAMPLE_RELATIVE);
                // Load errors count as end of stream, so an unreachable subtitle file does not
                // fail the video.
                SingleSampleMediaSource.Factory factory = new SingleSampleMediaSource.Factory(mediaDataSourceFactory)
                        .setTreatLoadErrorsAsEndOfStream(true);
                MediaSource subtitleSource = factory.
                        createMediaSource(Uri.parse(subtitleBaseUrl + subtitleLists.get(i).getUrl()),
                                textFormat, C.TIME_UNSET);
                mediaSource = new MergingMediaSource(mediaSource, subtitleSource);
            }
            if (playlistVideoData.get(positionInList).getAdsUrl() != null
                    && !playlistVideoData.get(positionInList).getAdsUrl().isEmpty()) {
                String adUrl = playlistVideoData.get(positionInList).getAdsUrl();
            }
            // Position and state are reset unless the timeline is static, so a new item starts
            // fresh.
            player.prepare(mediaSource, !isTimelineStatic, !isTimelineStatic);
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            // Resumes only when the stored lastViewedVideoId equals this item's id; setNextVideoId
            // writes -1, so this matches only after updateStartPosition saved the same item, as
            // after an error.
            lastViewVideoId = AppController.getIntegerPreferences("lastViewedVideoId", -1);
            if (lastViewVideoId > -1 && lastViewVideoId == playlistVideoData.get(positionInList).getId()) {
                player.seekTo(AppController.getLongPreferences("resumeTime", 0));
                player.setPlayWhenReady(shouldAutoPlay);
            }
            progressBar.setVisibility(View.VISIBLE);
            seekBar.setPreviewLoader(this);

            seekBar.addOnPreviewVisibilityListener(this);

            // Cleared only after prepare succeeded, then the control row is rebuilt without the
            // retry state.
            playerNeedsSource = false;
            updateButtonVisibilities(false);
        } catch (Exception e) {
        }
    }

    /**
     * Called when an item ends. Saves the finished item's position, which at the end is at or past
     * the duration and so stored as 0.0, then switches like onVideoSelected. A null id does
     * nothing beyond the save.
     */
    private void onLoadNextVideo(Integer nextVideoId) {
        Log.i("videoIdValuePrev", "videoIdValuePrev" + videoId);
        if (videoId != null && videoId != 0) {
            if (player.getCurrentPosition() >= player.getDuration()) {
                updateSeekPosition(0.0, playlistVideoData.get(positionInList).getId(), player.getCurrentPosition());
            } else {
                updateSeekPosition(player.getCurrentPosition(), playlistVideoData.get(positionInList).getId(), player.getCurrentPosition());
            }
        }
        if (nextVideoId != null) {
            setNextVideoId(nextVideoId);
            playlistRecyclerAdapter.setPositionForNowPlaying(positionInList);
            playlistRecyclerAdapter.notifyDataSetChanged();
            isVideoBought = playlistVideoData.get(positionInList).getIsVideoBought();
            geofenceStatus = playlistVideoData.get(positionInList).getGeoFenceStatus();
            detailPresenter.getXrayList(this, String.valueOf(playlistVideoData.get(positionInList).getId()));
            setVideoPrice(playlistVideoData.get(positionInList).getVideoPrice());
            videoTransactionId = playlistVideoData.get(positionInList).getTransactionId();
            isPremium = playlistVideoData.get(positionInList).getIsPremium();
            llSubscribe.setVisibility(View.GONE);
            simpleExoPlayerView.setVisibility(View.VISIBLE);
            titlePlayer.setText(playlistVideoData.get(positionInList).getTitle());
            player.setPlayWhenReady(true);
            // Passes 0 rather than the item's geofence status, so the geo block is not applied
            // here while the buy and premium checks still are.
            setPlayButtonVisibility(0);
            hideNavigationKeys();
            prepareMediaSource();
        }
    }

    /**
     * Static entry to retry: the click reaches onClick, which runs initializePlayer.
     */
    public static void retryPlay() {
        retryButton.performClick();
    }

    @SuppressLint("RestrictedApi")
    private MediaSource buildMediaSource(Uri uri) {

        return buildMediaSource(uri, null);
    }

    /**
     * Both helpers commit a show or hide transaction on mFragmentManager.
     */
    private void showFragment(Fragment fragment) {

        mFragmentManager.
                beginTransaction().
                show(fragment).
                commit();
    }

    private void hideFragment(Fragment fragment) {

        mFragmentManager.
                beginTransaction().
                hide(fragment).
                commit();

    }

    /**
     * Hides the x-ray fragment and resumes playback.
     */
    @Override
    public void onCloseClick() {

        hideFragment(artistGridFragment);
        player.setPlayWhenReady(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Sticky immersive mode: swiped-in bars hide again by themselves; it is reapplied on start,
     * resume, each controller visibility change and each item switch.
     */
    private void hideNavigationKeys() {
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * Reports a view only for users who are not subscribed and bought a priced item;
     * updateProgress passes 50 in the first window and 100 in the second.
     */
    public void updateSeekPercent(int percent) {
        if (AppController.getIntegerPreferences("is_subscribed", 0) == 0) {
            if (isVideoBought == 1 && !videoPrice.isEmpty()) {
                detailPresenter.onPostViewCount(this, videoTransactionId, percent);
            }
        }
    }

    /**
     * True for a priced item that has not been bought.
     */
    private boolean isVideoAvailToBuy() {
        return !videoPrice.isEmpty() && isVideoBought == 0;
    }

    /**
     * Checks in order: geofence 1 shows the location text; else a priced unbought item for a
     * non-subscriber shows the buy offer; else an unbought premium item for a non-subscriber shows
     * the subscribe offer. Each blocks by pausing, hiding the player and showing llSubscribe; when
     * none applies nothing changes, so callers hide the panel first.
     */
    private void setPlayButtonVisibility(int geoFenceStatus) {
        if (geoFenceStatus == 1) {
            geoFenceText.setVisibility(View.VISIBLE);
            tvSubscribe.setVisibility(View.GONE);
            btnSubscribe.setVisibility(View.GONE);
            if (player != null)
                player.setPlayWhenReady(false);
            simpleExoPlayerView.setVisibility(View.GONE);
            llSubscribe.setVisibility(View.VISIBLE);
        } else if (isVideoAvailToBuy() && AppController.getIntegerPreferences("is_subscribed", 0) == 0) {
            geoFenceText.setVisibility(View.GONE);
            tvSubscribe.setVisibility(View.VISIBLE);
            tvSubscribe.setText("Please buy this video to continue watching");
            btnSubscribe.setVisibility(View.VISIBLE);
            btnSubscribe.setText("Buy Now");
            Logger.showLongMessage(this, "Video is Paid video");
            if (player != null)
                player.setPlayWhenReady(false);
            simpleExoPlayerView.setVisibility(View.GONE);
            llSubscribe.setVisibility(View.VISIBLE);
        } else if (isVideoBought == 0 &&
                isPremium == 1 &&
                AppController.getIntegerPreferences("is_subscribed", 0) == 0) {
            geoFenceText.setVisibility(View.GONE);
            tvSubscribe.setVisibility(View.VISIBLE);
            tvSubscribe.setText("Please subscribe to continue watching");
            btnSubscribe.setVisibility(View.VISIBLE);
            Logger.showLongMessage(this, "Video is Premium video");
            if (player != null)
                player.setPlayWhenReady(false);
            simpleExoPlayerView.setVisibility(View.GONE);
            llSubscribe.setVisibility(View.VISIBLE);
        }
    }

    private DrmSessionManager<FrameworkMediaCrypto> buildDrmSessionManager(UUID uuid,
                                                                           String licenseUrl, Map<String, String> keyRequestProperties)
            throws UnsupportedDrmException {
        return null;
    }

    private void releaseAdsLoader() {
    }

    @Override
    public void onAudioSelected(String audioLanguage) {

    }

    /**
     * Player events: refreshes controls on track changes, saves the position on errors, and
     * advances the playlist when playback ends.
     */
    private class PlayerEventListener implements Player.EventListener {

        /**
         * Rebuilds the control row for the new tracks and warns when video or audio tracks exist
         * that no renderer can play.
         */
        @Override
        public void onTracksChanged(TrackGroupArray ignored, TrackSelectionArray trackSelections) {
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

        /**
         * A discontinuity while an error is pending saves the position so a retry resumes there.
         */
        @Override
        public void onPositionDiscontinuity(int reason) {
            if (reason == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION) {
                Log.i("", "" + player.getCurrentWindowIndex());
            }
            if (player.getPlaybackError() != null) {
                updateStartPosition();
            }
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            // Do nothing.
        }

        /**
         * updateProgress runs first so the polling chain restarts on every state change. The
         * loading bar hides when paused or ready and shows while buffering with playback
         * requested.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateProgress();
            if (!playWhenReady) {
                progressBar.setVisibility(View.GONE);
            } else if (playWhenReady && playbackState == Player.STATE_BUFFERING) {
                progressBar.setVisibility(View.VISIBLE);
                updateButtonVisibilities(false);
            } else if (playWhenReady && playbackState == Player.STATE_READY) {
                playButton.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
                progressBar.setVisibility(View.GONE);
                updateButtonVisibilities(false);
            }
            // Ended with playback requested: go to nextVideoId, or finish when this was the last
            // item, then show the controls with the replay icon.
            if (playWhenReady && playbackState == Player.STATE_ENDED) {
                progressBar.setVisibility(View.GONE);
                if (nextVideoId != null) {
                    onLoadNextVideo(nextVideoId);
                } else {
                    finish();
                }
                showControls();
                updateButtonVisibilities(true);
            }
        }

        /**
         * Toasts a message for decoder failures reported by the renderer or the source; other
         * errors show no toast.
         */
        @Override
        public void onPlayerError(ExoPlaybackException e) {
            String errorString = null;
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                errorString = exceptionHandling(cause);
            }
            if (e.type == ExoPlaybackException.TYPE_SOURCE) {
                Exception cause = e.getSourceException();
                errorString = exceptionHandling(cause);
            }
            if (errorString != null) {
                showToast(errorString);
            }
            // Marks the source as needed so retry shows and a retry re-prepares, and saves the
            // position so prepareMediaSource resumes the same item there.
            playerNeedsSource = true;
            updateStartPosition();
            updateButtonVisibilities(false);
            showControls();
        }
    }

    @Override
    public void onQueuePositionChanged(int previousIndex, int newIndex) {
    }

    /**
     * Callbacks supplied by the host for leaving full screen, a finished cast item, and loading
     * another video by id.
     */
    public interface FullScreenInterface {
        void exitFullScreen();

        void onCastMediaPlayFinished();

        void onLoadNextVideo(Integer videoId, boolean isFullScreen, boolean isEpisode);
    }

}

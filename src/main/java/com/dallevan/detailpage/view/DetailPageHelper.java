/*
 * Builds the video detail screen as an activity base class: it picks the theme, inflates and binds
 * the layout, and reacts to download broadcasts from the platform DownloadManager and from the
 * app's own video download service. Two DownloadManager handles (dm and downloadManager) are used
 * by separate paths: downloadReceiver routes finished downloads through CheckStatusForDownload,
 * while mPdfDownloadReceiver and the PDF helpers report through this class's own checkStatus.
 * MyBroadRequestReceiver reads the local Room database for the current user and videoId, then
 * switches the save, queued, progress and finished views. Receivers and the DownloadTracker
 * listener are registered and released in paired lifecycle callbacks. A Firebase dynamic link for
 * sharing is built on request and stored in shortLink.
 */
package com.dallevan.detailpage.view;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.DownloadTracker;
import com.alsavio.PlayerFragment;
import com.alsavio.audioplayer.ui.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters;
import com.google.firebase.dynamiclinks.DynamicLink.IosParameters;
import com.google.firebase.dynamiclinks.DynamicLink.SocialMetaTagParameters;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.views.ExpandableTextView;
import com.dallevan.views.LoadingProgressDialog;

import java.io.File;
import java.util.List;

/**
 * Holds the view and download state shared by the detail screen; it also serves as the full-screen
 * callback for PlayerFragment and as a DownloadTracker listener. The view fields stay null until
 * bindView runs after setContentView in onCreate.
 */
public class DetailPageHelper extends BaseActivity implements
        PlayerFragment.FullScreenInterface, DownloadTracker.Listener {
    ImageView backIcon, backInternet, commentClose, sendCommentBtn,
            userCommentImage, closeReply, replySendImage, commentUserImage,
            videoImage, dislikeBtn, backButton, playButton, commentUserPic, profileReplyImage,
            emptyImage, likeButton, saveIcon;
    RelativeLayout relatedVideoLayout, videoUrl, parentDetails, chatRelative,
            chatLayout, shareIntent, likeLayout, dislikeLayout, publishLayout,
            parentLayout, progressBarLoader, saveLayout, castAvailableLayout, saveLayoutDownload,
            playlistLayout, commentSelLayout, relatedVideoSection, progressLayout, favouriteLayout;
    ConstraintLayout commentLayout;
    ExpandableTextView videoTextDescription;
    TextView user_comment, no_of_comments, starring, descStaring, premiumText, commentName, commentDate, commentMessage,
            seasons, seasonsValue, tvCategoryType, liveLinearLayout, tvCategory, tvLikeCount,
            tvDislikeCount, seasonText, tvRecentName, viewLayout, publishValue, viewsValue, tvCommentsCounts,
            url_tv, videoTextTitle, tvTimerDay, tvTimerHours, tvTimerMins, tvTimerSecs, toolbarTitle, messageError,
            saveTextView, routeName, geoFenceText, yt_error_message;
    ;
    NestedScrollView scrollView, scrollViewReply;
    CardView videoCommentLayout, postCommentLayout;
    View viewLine, replyLayout, commentSlideLayout, noInternet, errorMessage, nextSeasonOverlayView;
    EditText replyComment, edtComment, writeComment;
    RecyclerView commentsRecycler, recentRecyclerView;
    LoadingProgressDialog loadingProgressDialog;
    FrameLayout rootLayout, chatFrame;
    String videoID, post_time, passPhrase;
    ProgressBar commentsLoader, progressBarDetail, progressBarDownload, replyLoadMore, mRelatedEpisodeProgressBar, replyLoader;
    LinearLayout liveTimerLinearLayout;
    LinearLayout favouriteShareSection;
    LinearLayout likeLinearLayout;
    /**
     * Counts shown beside the like and dislike icons. videoId is the current video's id, compared
     * by MyBroadRequestReceiver against database rows for the logged-in user.
     */
    int likeCount, dislikeCount, videoId;
    int screenWidth, screenHeight;
    DonutProgress donutProgress;
    public BottomNavigationView navigation;
    /**
     * progressInt is the truncated form of progressStatusUpload. Both are set from the "progress"
     * extra of a progress_update broadcast, and progressStatusUpload goes back to 0 when a
     * download finishes or fails.
     */
    private int progressInt;
    private float progressStatusUpload;
    LinearLayout llTimerDay, llTimerHours, llTimerMins, llTimerSecs;
    boolean isFullScreen = false;
    Fragment playerFrag;
    DownloadTracker downloadTracker;
    DownloadManager dm;
    BroadcastReceiver mPdfDownloadReceiver;
    BroadcastReceiver broadcastReceiver;
    MyBroadRequestReceiver receiver;
    Button buyButton, downloadPdfButton;
    CheckBox favouriteStatus;
    ShimmerFrameLayout mShimmer;
    /**
     * Holds the id of the most recent DownloadManager broadcast. It is overwritten by both
     * download receivers, so it only reflects whichever event arrived last.
     */
    private long downloadId;
    DownloadManager downloadManager;
    Button retryApi, retryButton;
    /**
     * Stays null until the asynchronous short-link request started by buildDeepLink succeeds.
     */
    Uri shortLink;
    boolean isLogged;
    private String userId;
    long strTimeStamp;
    List<DownloadVideo> downloadQueueList;
    int type = 0;
    private int screenOrientation = 1;
    /**
     * Calls the superclass back handling directly, so an onBackPressed override in a subclass is
     * bypassed when leaving the no-internet view.
     */
    public void onBackNoInterenet() {
        super.onBackPressed();
    }

    /**
     * Behaves the same as onBackNoInterenet but is used for the error view. It skips any subclass
     * onBackPressed override.
     */
    public void onBackError() {
        super.onBackPressed();
    }

    /**
     * Toggles the dislike state. Both the dislikeLayout tag string and the isVideoDisliked flag
     * must say "not disliked" before a dislike is added. A dislike also removes an existing like,
     * so the two states never both end up set by this method.
     */
    public void setLikeCount() {
        // If either the tag or the int flag already shows a dislike, the else branch runs and
        // removes it. The two markers must be kept in step by any code that sets them.
        if (dislikeLayout.getTag().toString().equals(getString(R.string.zero_text)) && isVideoDisliked == 0) {
            // Example: 5 likes and 2 dislikes with the video liked. The like count drops to 4 and
            // the dislike count rises to 3, and the icons switch to like and dislike_fill.
            if (isVideoLiked == 1) {
                likeLayout.setTag(getString(R.string.zero_text));
                isVideoLiked = 0;
                likeButton.setImageResource(R.drawable.like);
                likeCount--;

                // A zero count hides the label instead of showing "0". Any other value is
                // formatted by Utils.withSuffix.
                if (likeCount == 0) {
                    tvLikeCount.setVisibility(View.GONE);
                } else {
                    tvLikeCount.setVisibility(View.VISIBLE);
                    tvLikeCount.setText(Utils.withSuffix(likeCount));
                }
            }

            dislikeLayout.setTag(getString(R.string.one_text));
            isVideoDisliked = 1;
            dislikeBtn.setImageResource(R.drawable.dislike_fill);
            dislikeCount++;
        } else {
            dislikeLayout.setTag(getString(R.string.zero_text));
            isVideoDisliked = 0;
            dislikeBtn.setImageResource(R.drawable.dislike);
            dislikeCount--;
        }

        // Runs after either branch, so the dislike label always reflects the updated count. The
        // label is hidden when the count reaches zero.
        if (dislikeCount == 0) {
            tvDislikeCount.setVisibility(View.GONE);
        } else {
            tvDislikeCount.setVisibility(View.VISIBLE);
            tvDislikeCount.setText(Utils.withSuffix(dislikeCount));

        }

    }

    /**
     * Both fields are refreshed from the database on every MyBroadRequestReceiver broadcast. They
     * are null when the current video has no queued or downloaded row for the user.
     */
    DownloadVideo videoQueued;
    DownloadVideo completedVideo;

    boolean isVideoPlayed = false;
    BroadcastReceiver downloadReceiver;
    CheckStatusForDownload checkStatusForDownload;
    boolean isVideoDownloaded = false;

    /**
     * Numeric 0/1 flags that mirror the "zero"/"one" string tags on likeLayout and dislikeLayout.
     */
    int isVideoLiked;
    int isVideoDisliked;

    boolean autoPlayOnOffStatus;
    public void setAppTheme(int theme) {
        setTheme(theme);
    }

    /**
     * Opens the login screen for a result, which returns under Constants.MAIN_REQUEST_CODE to this
     * activity's onActivityResult.
     */
    public void redirectToLogin() {
        startActivityForResult(new Intent(this, LoginActivity.class), Constants.MAIN_REQUEST_CODE);
    }

    /**
     * The theme must be applied before super.onCreate and setContentView, or the layout would
     * inflate with the manifest theme. bindView must come after setContentView, or every
     * findViewById would return null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail_page_new);
        Log.d("Orientation", "onCreate: " );
        bindView();
        Utils.setUpUi(findViewById(R.id.parent_layout), this);
        // Reads login state and user id once here. onResume refreshes isLogged, but userId stays
        // as read at creation, and it becomes "0" when no id is stored.
        isLogged = AppController.getBooleanPreference("logged_in", false);
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        userId = String.valueOf(AppController.getIntegerPreferences("user_id", 0));
        parentDetails = findViewById(R.id.parent_details);
        relatedVideoLayout = findViewById(R.id.related_videos_parent);
        emptyImage = findViewById(R.id.offline_text);
        rootLayout = findViewById(R.id.transaction);
        chatFrame = findViewById(R.id.chat_frame);

        // This filter is for the system DownloadManager actions. filter1 below carries the
        // app-defined action named by the R.string.completed resource.
        IntentFilter filter = new IntentFilter();
        AppController.getBooleanPreference("autoplay", true);
        autoPlayOnOffStatus = true;

        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        IntentFilter filter1 = new IntentFilter(getString(R.string.completed));
        filter1.addCategory(Intent.CATEGORY_DEFAULT);
        checkStatusForDownload = new CheckStatusForDownload(this);
        registerDownloadCompleteReceiver();
         // Handles system download events for files this screen enqueues. A completion looks up
         // the download's status and shows a message through checkStatus, while a notification tap
         // only records and logs the id.
         mPdfDownloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action != null) {
                    if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                        // If the extra is missing, the id defaults to 0, and the status query for
                        // id 0 then finds no row and shows nothing.
                        downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                        Logger.logInfo("ACTION_DOWNLOAD_COMPLETE .... download id :: " + downloadId);
                        onProcessingDownloadStatus(downloadId);

                    } else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
                        downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                        Logger.logInfo("EXTRA_DOWNLOAD_ID .... download id :: " + downloadId);
                    }
                }
            }
        };
        registerNotificationClickReceiver();
        // Handles the same system actions as mPdfDownloadReceiver, plus the custom completed
        // action. Completion goes through CheckStatusForDownload, and a notification tap offers to
        // cancel the download.
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The constant goes on the left of equals, so a broadcast with a null action falls
                // through both branches without error.
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    onProcessingReceiver(downloadId);

                } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
                    // The tapped download's id is kept where Utils.cancelDownload reads it.
                    downloadId = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS)[0];
                    // The tapped id is saved under the cancel_download preference key before the
                    // dialog opens, so the dialog's cancel path can read it.
                    AppController.storeStringPreferences(getString(R.string.cancel_download), String.valueOf(downloadId));
                    Utils.showCancelTransactionDialog(DetailPageHelper.this, dm);

                }
            }
        };
        // The same receiver is registered under two filters, one for the system download actions
        // and one for the app's completed action. Both use RECEIVER_NOT_EXPORTED, so other apps
        // cannot deliver to it, and a single unregister in onDestroy removes both.
        registerReceiver(downloadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        registerReceiver(downloadReceiver, filter1, Context.RECEIVER_NOT_EXPORTED);

        // Screen size in pixels at creation time. It is not refreshed on rotation, and orientation
        // is locked to sensor portrait below.
        DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;

        screenHeight = displayMetrics.heightPixels;

        loadingProgressDialog = new LoadingProgressDialog(this, R.style.DialogThemeProgress,false);
        // The tracker is shared app-wide through AppController. This activity is added as a
        // listener in onStart and removed in onStop.
        downloadTracker = ((AppController) getApplication()).getDownloadTracker();
        // Only created here. onCreate does not register it, and onStop unregisters it.
        receiver = new MyBroadRequestReceiver();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);



    }

    /**
     * Binds every view field from fragment_detail_page_new. An id missing from the layout leaves
     * its field null, which only shows up when that field is first used.
     */
    private void bindView() {
        saveTextView = findViewById(R.id.save_text);
        videoCommentLayout = findViewById(R.id.video_comment_layout);
        user_comment = findViewById(R.id.TVUser_Comments);
        edtComment = findViewById(R.id.send_comment);
        userCommentImage = findViewById(R.id.comment_user_image);
        no_of_comments = findViewById(R.id.number_of_comments);
        retryApi = findViewById(R.id.retry_button);
        retryButton = findViewById(R.id.button_retry);
        recentRecyclerView = findViewById(R.id.recent_videos);
        videoTextTitle = findViewById(R.id.title_video);
        videoUrl = findViewById(R.id.url_text);
        url_tv = findViewById(R.id.url_tv);
        videoTextDescription = findViewById(R.id.title_description);
        videoImage = findViewById(R.id.video_image);
        writeComment = findViewById(R.id.write_comment);
        toolbarTitle = findViewById(R.id.toolbar_title);
        sendCommentBtn = findViewById(R.id.comment_send_btn);
        scrollView = findViewById(R.id.nest_scrollview);
        scrollViewReply = findViewById(R.id.nest_scrollview_reply);
        chatRelative = findViewById(R.id.chat_relative);
        favouriteStatus = findViewById(R.id.favourite);
        shareIntent = findViewById(R.id.share_layout);
        playButton = findViewById(R.id.play_button);
        seasonText = findViewById(R.id.seasontv);
        seasons = findViewById(R.id.season);
        seasonsValue = findViewById(R.id.season_value);
        postCommentLayout = findViewById(R.id.post_comment);
        relatedVideoSection = findViewById(R.id.relative);
        favouriteShareSection = findViewById(R.id.favourite_share_section);
        tvCategoryType = findViewById(R.id.category_type);
        tvCategory = findViewById(R.id.category);
        tvCommentsCounts = findViewById(R.id.comments_counts);
        tvRecentName = findViewById(R.id.recent_name_header);
        liveLinearLayout = findViewById(R.id.live_text);
        replySendImage = findViewById(R.id.reply_send_btn);
        commentsRecycler = findViewById(R.id.comment_recycler);
        mRelatedEpisodeProgressBar = findViewById(R.id.related_progress_loader);
        replyLayout = findViewById(R.id.reply_layout);
        commentSlideLayout = findViewById(R.id.comment_slider_layout);
        replyComment = findViewById(R.id.write_reply);
        commentDate = findViewById(R.id.date_comment);
        commentName = findViewById(R.id.name_comment);
        commentMessage = findViewById(R.id.raw_comment_text);
        commentUserPic = findViewById(R.id.profile_image_comment);
        commentUserImage = findViewById(R.id.comment_profile);
        publishValue = findViewById(R.id.publish_value);
        viewsValue = findViewById(R.id.views_value);
        viewLayout = findViewById(R.id.views);
        navigation = findViewById(R.id.navigation);
        profileReplyImage = findViewById(R.id.comment_profile_reply);
        closeReply = findViewById(R.id.title_bar_close);
        likeLayout = findViewById(R.id.ll_like);
        dislikeLayout = findViewById(R.id.rl_unlike);
        likeButton = findViewById(R.id.like);
        dislikeBtn = findViewById(R.id.unlike);
        tvLikeCount = findViewById(R.id.like_count);
        tvDislikeCount = findViewById(R.id.unlike_count);
        noInternet = findViewById(R.id.no_internet_view_detail_page);
        errorMessage = findViewById(R.id.error_message_detail_page);
        messageError = findViewById(R.id.text_message);
        starring = findViewById(R.id.title_starring);
        descStaring = findViewById(R.id.desc_starring);
        premiumText = findViewById(R.id.premium_text);
        liveTimerLinearLayout = findViewById(R.id.live_timer_ll);
        llTimerDay = findViewById(R.id.ll_timer_day);
        llTimerHours = findViewById(R.id.ll_timer_hours);
        llTimerMins = findViewById(R.id.ll_timer_mins);
        llTimerSecs = findViewById(R.id.ll_timer_secs);
        tvTimerDay = findViewById(R.id.timer_day);
        tvTimerHours = findViewById(R.id.timer_hours);
        tvTimerMins = findViewById(R.id.timer_mins);
        tvTimerSecs = findViewById(R.id.timer_secs);
        commentsLoader = findViewById(R.id.comment_loader);
        commentLayout = findViewById(R.id.comment_layout);
        replyLoader = findViewById(R.id.progressBarReply);
        replyLoadMore = findViewById(R.id.progressBarLoadMore);
        backButton = findViewById(R.id.back_button_detail_page);
        mShimmer = findViewById(R.id.shimmer);
        saveLayout = findViewById(R.id.save_layout);
        saveLayoutDownload = findViewById(R.id.save_layout_download);
        playlistLayout = findViewById(R.id.playlist_layout);
        chatLayout = findViewById(R.id.chat_layout);
        saveIcon = findViewById(R.id.save);
        likeLinearLayout = findViewById(R.id.rl_like);
        publishLayout = findViewById(R.id.publish_layout);
        commentSelLayout = findViewById(R.id.comment_sel_layout);
        commentClose = findViewById(R.id.comment_close_iv);
        viewLine = findViewById(R.id.viewline);
        yt_error_message = findViewById(R.id.yt_error_message);
        donutProgress = findViewById(R.id.donut_progress_detail_page);
        progressLayout = findViewById(R.id.progress_layout);
        backIcon = findViewById(R.id.title_bar_back);
        backInternet = findViewById(R.id.back_internet);
        castAvailableLayout = findViewById(R.id.cast_available_rl);
        routeName = findViewById(R.id.tv_route);
        geoFenceText = findViewById(R.id.geo_fence_text);
        buyButton = findViewById(R.id.buy_button);
        parentLayout = findViewById(R.id.parent_layout);
        progressBarDetail = findViewById(R.id.progress_detail);
        progressBarDownload = findViewById(R.id.progress_download_detail_page);
        nextSeasonOverlayView = findViewById(R.id.season_overlay_view);
        downloadPdfButton = findViewById(R.id.download_pdf);
        favouriteLayout = findViewById(R.id.favourite_layout);

    }
    /**
     * Registers mPdfDownloadReceiver for the app-defined completed action with the default
     * category. Unlike the other registrations, this one passes no export flag.
     */
    private void registerDownloadCompleteReceiver(){
        IntentFilter filter = new IntentFilter(getString(R.string.completed));
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(mPdfDownloadReceiver,filter);
    }

    /**
     * Registers mPdfDownloadReceiver for system download completion and notification taps, limited
     * to broadcasts from inside the app. It is unregistered in onDestroy.
     */
    private void registerNotificationClickReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        registerReceiver(mPdfDownloadReceiver,filter,Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Registers for tracker callbacks while the activity is visible. This pairs with
     * removeListener in onStop.
     */
    @Override
    protected void onStart() {
        downloadTracker.addListener(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // receiver is registered in DetailPageActivity.onStart, so it is unregistered here. The
        // download receivers are registered in onCreate and unregistered in onDestroy.
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is caught and logged here.
        try {
            unregisterReceiver(receiver);

        } catch (Exception e) {
            Logger.logError(e);
        }
        // Must mirror addListener in onStart so a stopped activity receives no tracker callbacks.
        downloadTracker.removeListener(this);
        super.onStop();
    }


    /**
     * Each unregister has its own try block, so a failure on downloadReceiver does not stop
     * mPdfDownloadReceiver from being released.
     */
    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            Logger.logError(e);
        }
        try {
            unregisterReceiver(mPdfDownloadReceiver);

        } catch (Exception e) {
            Logger.logError(e);
        }
        super.onDestroy();
    }

    /**
     * Empty here, so leaving full screen does nothing unless a subclass overrides it.
     */
    @Override
    public void exitFullScreen() {

    }

    /**
     * Empty here, so the player's next-video request is ignored unless a subclass overrides it.
     */
    @Override
    public void onLoadNextVideo(@Nullable Integer nextVideoId, boolean nextScreenValue, boolean autoNext) {

    }


    /**
     * Looks up one DownloadManager entry by id and hands its status and reason to
     * CheckStatusForDownload. An unknown id gives an empty cursor and no message. The cursor is
     * closed on both paths.
     */
    private void onProcessingReceiver(long did) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(did);
        Cursor cursor = dm.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
            checkStatusForDownload.checkStatus(status, reason);
        }
        cursor.close();
    }

    /**
     * Replaces whatever is in the R.id.transaction container and adds the change to the back
     * stack, so Back returns to the previous content. commitAllowingStateLoss avoids the exception
     * a commit would throw after onSaveInstanceState, but that change may be lost on restore. A
     * null fragment is ignored.
     */
    public void addFragment(androidx.fragment.app.Fragment fragment) {
        if (fragment != null) {
            Log.d("container", "addFragment: " + fragment.getClass().getSimpleName());
            Log.d("container", "addFragment: " +  R.id.transaction);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.transaction, fragment,
                                getResources().getString(R.string.fragment))
                        .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();

        }
    }

    /**
     * Receives the app's own video download broadcasts. It runs three Room queries for the current
     * user on the receiving thread before choosing a UI update.
     */
    public class MyBroadRequestReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("download", "onReceive: reciving intent broadcast" );
            DownloadVideo activeVideo = AppDatabase.getAppDatabase(getApplicationContext()).videoDao()
                    .checkVideoDownloading(AppController.getIntegerPreferences("user_id", 0));
            videoQueued = AppDatabase.getAppDatabase(getApplicationContext()).videoDao()
                    .loadQueuedVideo(videoId, AppController.getIntegerPreferences("user_id", 0));

            completedVideo = AppDatabase.getAppDatabase(getApplicationContext()).videoDao()
                    .loadDownloadedVideo(videoId, AppController.getIntegerPreferences("user_id", 0));
            // Progress and result broadcasts are applied only when the active download is this
            // video, or when a downloaded row for it exists. Otherwise the only possible update is
            // the queued label.
            if ((activeVideo != null && activeVideo.getVideoId() == videoId) || completedVideo != null) {
                // Action names are compared ignoring case, so "PROGRESS_UPDATE" is treated the
                // same as "progress_update".
                if (intent.getAction().equalsIgnoreCase("progress_update")) {
                    updateProgressStatus(intent);
                    Log.d("download", "onReceive: update progress"+videoId);

                } else if (intent.getAction().equalsIgnoreCase("download_complete")) {
                    String message = intent.getStringExtra("message");
                    updateDownloadCompleteStatus(context, message);
                    Log.d("download", "onReceive: update download complete status"+videoId);

                } else if (intent.getAction().equalsIgnoreCase("download_incomplete")) {
                    // A failed download hides and resets the ring, shows the broadcast's message,
                    // and restores the save button through updateFailedStatus.
                    String message = intent.getStringExtra("message");
                    donutProgress.setVisibility(View.GONE);
                    donutProgress.setProgress(0);
                    Logger.showShortMessage(DetailPageHelper.this,message);
                    progressStatusUpload = 0;
                    updateFailedStatus();
                    Log.d("download", "onReceive: update download failed"+videoId);

                }
            } else {
                // If another video is downloading while this one waits in the queue, the save
                // button shows the queued text and the spinner is hidden.
                if (videoQueued!=null) {
                    Log.d("download", "onReceive: set in queue"+videoId);

                    saveLayout.setVisibility(View.VISIBLE);
                    progressBarDownload.setVisibility(View.GONE);
                    saveTextView.setText(R.string.text_queued);
                }
            }

        }
    }

    /**
     * Switches the save button to the downloaded icon and text and hides all progress views. It
     * marks isVideoDownloaded so other code can treat the video as available offline.
     */
    private void updateDownloadCompleteStatus(Context context, String message) {
        donutProgress.setProgress(100);
        saveLayout.setVisibility(View.VISIBLE);
        progressBarDownload.setVisibility(View.GONE);
        saveTextView.setText(getString(R.string.text_download));
        saveIcon.setImageDrawable(context.getDrawable(R.drawable.offline_videos_downloaded));
        Logger.showShortMessage(this,message);
        donutProgress.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        isVideoDownloaded = true;
        progressStatusUpload = 0;
    }

    /**
     * Shows the progress ring and hides the save button. The new progress value is read only when
     * the network check passes. Without a connection, the previous progressStatusUpload and
     * progressInt are shown again.
     */
    private void updateProgressStatus(Intent intent) {
        progressLayout.setVisibility(View.VISIBLE);
        donutProgress.setVisibility(View.VISIBLE);
        saveLayout.setVisibility(View.GONE);
        if (Utils.checkNetConnection(this)) {
            // Example: a progress extra of 42.7 gives progressInt 42. The ring then shows 42 and
            // "42%", and 42 is written to the active download's row.
            progressStatusUpload = intent.getFloatExtra("progress", 0);
            progressInt = (int) progressStatusUpload;
            DownloadVideo video = AppDatabase.getAppDatabase(this).videoDao().checkVideoDownloading(AppController.getIntegerPreferences("user_id", 0));
            if (video != null) {
                AppDatabase.getAppDatabase(this).videoDao().updateDownloadProgress(video.getVideoId(), AppController.getIntegerPreferences("user_id", 0), progressInt);
            }
        }
        // At 100 or more, the ring is hidden and the save button returns. Unlike
        // updateDownloadCompleteStatus, this path changes neither the icon nor isVideoDownloaded.
        if (progressStatusUpload >= 100) {
            donutProgress.setProgress(100);
            saveLayout.setVisibility(View.VISIBLE);
            progressBarDownload.setVisibility(View.GONE);
            donutProgress.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);

        } else {
            donutProgress.setProgress(progressInt);
            donutProgress.setText(progressInt + "%");
        }
    }

    // Handles the failed status for the videos
    public void updateFailedStatus() {
        // Only restores the save button and hides the spinner. The icon and text stay as they
        // were.
        saveLayout.setVisibility(View.VISIBLE);
        progressBarDownload.setVisibility(View.GONE);
    }

    /**
     * Without the storage permission, this requests it and returns. The caller has to invoke it
     * again after the user grants it. The URL must pass URLUtil.isValidUrl before anything is
     * queued.
     */
    public void downloadPdf(String pdfName, String pdfUrl) {
        if (isWriteStorgaePermissionGranted()){
            if (URLUtil.isValidUrl(pdfUrl)){
                String finalUrl = pdfUrl.replaceAll(" ","%20");
                // Blocks the download while any DownloadManager entry visible to this query is
                // running, not just PDFs.
                if (isAnyPdfDownloading()){
                    Logger.showShortMessage(this,getString(R.string.download_file_status_message));

                }else {
                    downloadPdfToLocal(pdfName,getString(R.string.pdf_file_path),finalUrl);
                }

            }else{
                Logger.showShortMessage(this,getString(R.string.invalid_url));
            }
        }

    }
    /**
     * The path is checked under the public Downloads folder, using pdfTitle as the file name. An
     * existing file is opened in a PDF viewer; otherwise a new download is enqueued to that same
     * path, so a second call after completion opens it.
     */
    private void downloadPdfToLocal(String pdfTitle,String downloadPdfPath,String pdfUrl){
        File file = new File(Environment.getExternalStorageDirectory()+File.separator+Environment.DIRECTORY_DOWNLOADS,pdfTitle);
        if (!file.exists()){
            Logger.showShortMessage(this,"Download Started");
            Uri downloadUri = Uri.parse(pdfUrl);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                            DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setTitle(pdfTitle)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,pdfTitle);
            // The id is only logged. Completion is matched later through the broadcast's
            // EXTRA_DOWNLOAD_ID in mPdfDownloadReceiver.
            long downloadPdfId = downloadManager.enqueue(request);
            Logger.logInfo("download started .. downloadPdfId :: "+downloadPdfId);
        }else{
            // The authority string must match a FileProvider declared for this app, or
            // getUriForFile throws. The read grant flag lets the viewing app open the content URI.
            Uri uri = FileProvider.getUriForFile(this,
                    "com.dallevan.provider",file);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(uri,"application/pdf");
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(pdfIntent);
        }


    }
    /**
     * The query is already filtered to running downloads, so any first row means a download is in
     * progress. The status comparison just confirms this.
     */
    private boolean isAnyPdfDownloading(){
        boolean isDownloading = false;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()){
            int colindex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int downloadStatus = cursor.getInt(colindex);
            if (downloadStatus == DownloadManager.STATUS_RUNNING){
                isDownloading = true;
            }
        }
        cursor.close();
        return isDownloading;
    }
    /**
     * Returns false after starting the request, with request code 1. The user's answer arrives
     * asynchronously in onRequestPermissionsResult.
     */
    private boolean isWriteStorgaePermissionGranted(){
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
            return true;
        }else{
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            return false;
        }
    }

    /**
     * Works like onProcessingReceiver but uses downloadManager and this class's checkStatus, so
     * messages come from here instead of CheckStatusForDownload.
     */
    private void onProcessingDownloadStatus(long did) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(did);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
            checkStatus(status, reason);
        }
        cursor.close();
    }


     /**
      * Maps a DownloadManager status to one short message. Failed and paused statuses add a reason
      * text, and any other status value shows nothing.
      */
     void checkStatus(int status, int reason) {
        if (status == DownloadManager.STATUS_FAILED) {
            failedReason(reason);
        } else if (status == DownloadManager.STATUS_PAUSED) {
            pausedReason(reason);
        } else if (status == DownloadManager.STATUS_PENDING) {
            Logger.showShortMessage(this,getString(R.string.notification_pending_message));
        } else if (status == DownloadManager.STATUS_RUNNING) {
            Logger.showShortMessage(this,getString(R.string.notification_running_message));
        } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
            Logger.showShortMessage(this,getString(R.string.download_success_message));
        }
    }

    /**
     * For reason codes not matched here, extendedFailureSwitch shows its own message, and no
     * file_error message follows it.
     */
    private void failedReason(int reason) {
        // The file_error text is only a starting value. Every listed case replaces it, and the
        // default case returns before it is shown.
        String failedreason = getString(R.string.file_error);
        switch (reason) {
            case DownloadManager.ERROR_CANNOT_RESUME:
                failedreason = getString(R.string.cannot_resume);
                break;
            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                failedreason = getString(R.string.not_found);
                break;
            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                failedreason = getString(R.string.already_exist);
                break;
            case DownloadManager.ERROR_FILE_ERROR:
                failedreason = getString(R.string.error_file);
                break;
            case DownloadManager.ERROR_HTTP_DATA_ERROR:
                failedreason = getString(R.string.http_data_error);
                break;
            // Reasons not listed here, including raw HTTP status codes that DownloadManager
            // reports as the reason, are handled by extendedFailureSwitch.
            default:
                extendedFailureSwitch(reason);
                return;
        }

        Logger.showShortMessage(this,getString(R.string.failed_message) + failedreason);
    }



    /**
     * Starts from the invalid_url text. A reason such as an HTTP 404 matches none of these cases,
     * so it is reported as an invalid URL.
     */
    private void extendedFailureSwitch(int reason) {
        String extendedFailureReason = getString(R.string.invalid_url);
        switch (reason) {
            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                extendedFailureReason = getString(R.string.insufficient_space);
                break;
            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                extendedFailureReason = getString(R.string.too_many_erro);
                break;
            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                extendedFailureReason = getString(R.string.unknown_handle_error);
                break;
            case DownloadManager.ERROR_UNKNOWN:
                extendedFailureReason = getString(R.string.error_unknown);
                break;
        }

        Logger.showShortMessage(this,getString(R.string.failed_message) + extendedFailureReason);
    }

    /**
     * Starts with an empty reason, so an unlisted pause code shows only the paused_message prefix.
     */
    private void pausedReason(int reason) {
        String pausedreason = "";

        switch (reason) {
            case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                pausedreason = getString(R.string.paused_queue);
                break;
            case DownloadManager.PAUSED_UNKNOWN:
                pausedreason = getString(R.string.paused_unknown);
                break;
            case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                pausedreason = getString(R.string.waiting_for_network);
                break;
            case DownloadManager.PAUSED_WAITING_TO_RETRY:
                pausedreason = getString(R.string.paused_retry);
                break;
        }
        Logger.showShortMessage(this,getString(R.string.paused_message) + pausedreason);
    }


    /**
     * Only logs a granted permission. It does not resume the PDF download that triggered the
     * request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //Log the Storage write permission status

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Display confirmation message on Logcat
            Log.v("", getString(R.string.permission) + permissions[0] + getString(R.string.was_text) + grantResults[0]);
        }
    }

    @Override
    public void onCastMediaPlayFinished() {

    }

    @Override
    public void onDownloadsChanged() {

    }

    /**
     * The new intent is passed to super without setIntent, so getIntent() keeps returning the one
     * that started the activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
    }

    /**
     * Refreshes the login flag each time the screen returns. The keyboard is hidden after a 500 ms
     * delay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The Handler is created on the main thread in onResume, so the delayed hide runs on the
        // UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
                }
            }
            , 500);
        isLogged = AppController.getBooleanPreference("logged_in", false);
    }

    /**
     * First builds a long dynamic link that carries the app's Android and iOS parameters and a
     * social preview (title, image from videoString, description). It then asks Firebase to
     * shorten it. The result lands in shortLink asynchronously, so reading shortLink right after
     * this call still gives the earlier value.
     */
    public void buildDeepLink(Uri deepLink, final Activity activity, String videoString, String videoTitle, String videoDescription) {

        String dynamicLinkString = activity.getString(R.string.dynamic_links_domain);
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(deepLink)
                .setDynamicLinkDomain(dynamicLinkString)
                .setAndroidParameters(new AndroidParameters.Builder("com.dallevan").build())
                .setIosParameters(new IosParameters.Builder(activity.getString(R.string.ios_bundle))
                        .setAppStoreId(activity.getString(R.string.ios_store_id)).build())
                .setSocialMetaTagParameters(
                        new SocialMetaTagParameters.Builder()
                                .setTitle(videoTitle)
                                .setImageUrl(Uri.parse(videoString))
                                .setDescription(videoDescription)
                                .build()
                ).buildDynamicLink();

        // The listener is tied to the given activity, so the callback is dropped if that activity
        // stops before the request completes.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        // A failed request leaves shortLink unchanged and is neither reported nor
                        // retried.
                        if (task.isSuccessful()) {
                            // Short link created
                            shortLink = task.getResult().getShortLink();

                        }
                    }
                });
    }

}

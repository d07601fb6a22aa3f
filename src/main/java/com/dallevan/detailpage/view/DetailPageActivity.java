/*
 * Runs one video page from intent to playback. onCreate reads the id, playlist, reference and
 * flags from the intent and calls loadDetails, which either plays the downloaded row or asks
 * DetailPresenter; onSuccessDetailPresenter stores the returned VideoDetails in video, fills the
 * views, related and season lists and requests the X-ray list. Play, share, PDF and download read
 * that shared video field and do nothing while it is null. videoId and videoID hold the same id as
 * int and string and are always set together. Related picks, end-of-video autoplay and the live
 * countdown all reload through loadDetails(true); a network failure falls back to a downloaded
 * copy.
 */
package com.dallevan.detailpage.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.alsavio.ArtistGridFragment;
import com.alsavio.DownloadTracker;
import com.alsavio.PlayerFragment;
import com.alsavio.PlayerFragmentLive;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.presenter.DetailPresenter;
import com.dallevan.detailpage.presenter.WatchTimeSyncWorker;
import com.dallevan.favouriteapi.presenter.FavouritePresenter;
import com.dallevan.favouriteapi.view.IFavouriteView;
import com.dallevan.home.presenter.RecentVideosAdapter;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.model.HomePageData;
import com.dallevan.model.SubtitleList;
import com.dallevan.model.TvodResponse;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoCommentResponseSuper;
import com.dallevan.model.VideoDetails;
import com.dallevan.model.XRay;
import com.dallevan.playlist.view.DialogPlayList;
import com.dallevan.shorts.model.ShortVideoBinder;
import com.dallevan.socialmedia.view.fragment.VideoFeedFragment;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.youtubeplayer.YoutubeVideoPlayerFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * The video detail screen, on DetailPageHelper's views and download/PDF handling. It loads the
 * video by id (or, with is_offline, from its downloaded row), gates playback (geo-fence, then price,
 * then premium for non-subscribers, then the plan restriction), plays in PlayerFragment (or the
 * YouTube fragment for embedded videos), and offers like/dislike, comments (VideoCommentBottomSheet),
 * a question, favourite, add to playlist, share, download, seasons, related videos and the X-ray
 * cast grid. Watch time goes to WatchTimeSyncWorker; bought (TVOD) views are counted at 50 and 100.
 */
public class DetailPageActivity extends DetailPageHelper implements IDetailView, IFavouriteView, FavouriteVideo,
        RecentVideosAdapter.OnRelatedVideoSelected, RecentVideosAdapter.LoadMoreListener,
        PlayerFragmentLive.FullScreenInterface, PlayerFragment.SeekPercentageUpddateListener,
        ArtistGridFragment.CloseClickListener, YoutubeVideoPlayerFragment.OnClickListener {

    /**
     * Both the scheduled start and the server time from the intent must match this pattern, or
     * startLiveTimer shows no countdown.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Compared with the size of the DAO's getAll list, so once it holds 50 rows a new download is
     * refused.
     */
    private static final int MAX_DOWNLOADED_VIDEOS = 50;

    private DetailPresenter detailPresenter;
    private FavouritePresenter favouritePresenter;
    /**
     * Empty string when the intent has no playlist extra; passed to the adapter and to every
     * details request.
     */
    private String playlistId;
    private String reference;
    /**
     * Set from the intent or switched on by onInternetFailure when a downloaded row exists; while
     * true, loadDetails never calls the API and the comment sheet will not open.
     */
    private boolean isOffline;
    /**
     * One-shot: cleared after the first successful load, so loading a related video later does not
     * reopen the comment sheet.
     */
    private boolean showComment;
    /**
     * Null until the first successful details call, and it stays null on the offline path.
     */
    private VideoDetails video;
    /**
     * The adapter holds this same list, so clearing and refilling it followed by
     * notifyDataSetChanged redraws the rows; its first entry is the autoplay target in
     * checkForStopPlayer.
     */
    private final List<HomePageData> relatedList = new ArrayList<>();
    /**
     * Indexes match the names shown by showSeasonPicker, so the chosen position picks the season
     * id.
     */
    private final List<HomePageData> seasonList = new ArrayList<>();
    private final List<XRay> xRayList = new ArrayList<>();
    private RecentVideosAdapter relatedAdapter;
    /**
     * At most one player fragment at a time: every start path calls removePlayer before creating a
     * new one.
     */
    private Fragment videoPlayer;
    /**
     * Non-null exactly while the X-ray grid is open; onBackPressed uses it to close the grid
     * before leaving.
     */
    private Fragment artistGridFragment;
    private CountDownTimer liveTimer;
    /**
     * Empty until the view-count API answers; "Expired" cancels a purchase in playIfAllowed and
     * stops the player at the end. Reset on every details load.
     */
    private String tvodStatus = "";

    /** Decrypts a pass phrase with the app's video key (the same routine as VideoFeedFragment's). */
    public static byte[] getDecryptData(String data) {
        // A new VideoFeedFragment is created only to reach its decrypt method; it is never added
        // to a fragment manager.
        return new VideoFeedFragment().getDecryptData(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailPresenter = new DetailPresenter(this);
        favouritePresenter = new FavouritePresenter(this);
        Intent intent = getIntent();
        // The extra is read as Object because it may be stored as a number or a string;
        // String.valueOf turns an Integer 42 into "42", and a missing extra becomes "".
        Object id = intent.getExtras() == null ? null : intent.getExtras().get(getString(R.string.video_id));
        videoID = id == null ? "" : String.valueOf(id);
        try {
            // A non-numeric or empty id, such as "", throws here and leaves videoId at 0.
            videoId = Integer.parseInt(videoID);
        } catch (NumberFormatException e) {
            videoId = 0;
        }
        Object playlist = intent.getExtras() == null ? null : intent.getExtras().get(getString(R.string.playlist_id));
        playlistId = playlist == null ? "" : String.valueOf(playlist);
        reference = intent.getStringExtra(getString(R.string.reference));
        isOffline = intent.getBooleanExtra(getString(R.string.is_offline), false);
        showComment = intent.getBooleanExtra("showComment", false);
        // The intent's play_all extra wins; without it the stored "autoplay" preference decides,
        // defaulting to on.
        autoPlayOnOffStatus = intent.getBooleanExtra(getString(R.string.play_all), AppController.getBooleanPreference("autoplay", true));
        // Shows the poster the list passed along so the page is not blank before the details
        // arrive.
        Utils.glideLoadPosterImage(this, intent.getStringExtra(getString(R.string.bitmap_images)), videoImage);

        recentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        relatedAdapter = new RecentVideosAdapter(this, relatedList, this, false, playlistId, "", screenWidth);
        relatedAdapter.setListener(this, this);
        recentRecyclerView.setAdapter(relatedAdapter);
        buyButton.setVisibility(View.GONE);
        geoFenceText.setVisibility(View.GONE);
        liveTimerLinearLayout.setVisibility(View.GONE);
        setClickListeners();
        // The countdown is set up before the first load; when it finishes it reloads the details.
        startLiveTimer(intent);
        loadDetails(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // DetailPageHelper unregisters this receiver in onStop.
        IntentFilter filter = new IntentFilter(Constants.PROGRESS_UPDATE);
        filter.addAction(Constants.DOWNLOAD_COMPLETE);
        filter.addAction(Constants.DOWNLOAD_INCOMPLETE);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of the download receiver.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // Without the cancel, onFinish could still call loadDetails after the page is gone.
        if (liveTimer != null) {
            liveTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The result comes back through onSuccessDetailPresenter, onInternetFailure or onApiFailure;
     * the flag marks reloads for a different video.
     */
    private void loadDetails(boolean isFromOnVideoChanged) {
        noInternet.setVisibility(View.GONE);
        errorMessage.setVisibility(View.GONE);
        if (isOffline) {
            showOfflineVideo();
            return;
        }
        progressBarDetail.setVisibility(View.VISIBLE);
        detailPresenter.onGetDetails(this, videoID, playlistId, reference, isFromOnVideoChanged);
    }

    private int userId() {
        // 0 when no user id is stored; download rows are looked up by this id, so each user sees
        // only their own downloads.
        return AppController.getIntegerPreferences("user_id", 0);
    }

    private boolean isSubscribed() {
        // Only the stored value 1 counts as subscribed; a missing preference reads as 0.
        return AppController.getIntegerPreferences("is_subscribed", 0) == 1;
    }

    private void setClickListeners() {
        backButton.setOnClickListener(v -> onBackPressed());
        retryApi.setOnClickListener(v -> loadDetails(false));
        playButton.setOnClickListener(v -> playIfAllowed());
        likeLayout.setOnClickListener(v -> {
            if (checkLogin()) {
                // Sends the opposite of the current state (0 when liked, 1 otherwise); the local
                // state and count change only in onSuccessLike.
                detailPresenter.likeVideo(this, videoId, isVideoLiked == 1 ? 0 : 1);
            }
        });
        dislikeLayout.setOnClickListener(v -> {
            if (checkLogin()) {
                detailPresenter.dislikeVideo(this, videoId, isVideoDisliked == 1 ? 0 : 1);
            }
        });
        commentSelLayout.setOnClickListener(v -> showComments());
        sendCommentBtn.setOnClickListener(v -> {
            if (checkLogin()) {
                detailPresenter.sendQandA(this, videoId, edtComment.getText().toString().trim());
            }
        });
        favouriteStatus.setOnClickListener(v -> {
            // The button has already toggled itself when the click arrives, so this is the
            // requested state; the check is put back and only setFavourite moves it after the
            // server agrees. Example: unchecked, tap, favourite is true, the box shows unchecked
            // again and an add request goes out.
            boolean favourite = favouriteStatus.isChecked();
            favouriteStatus.setChecked(!favourite);
            if (checkLogin()) {
                favouriteOrUnfavouriteVideos(videoId, favourite);
            }
        });
        playlistLayout.setOnClickListener(v -> {
            // Both checks redirect on failure, and && stops at the first, so a logged-out user
            // sees only the login screen.
            if (checkLogin() && checkSubscription()) {
                new DialogPlayList(this, this, videoID, loadingProgressDialog, "video").show();
                loadingProgressDialog.setDimDialog(false);
                loadingProgressDialog.showProgress();
            }
        });
        shareIntent.setOnClickListener(v -> {
            if (video != null) {
                // The share link is built from the id and slug; the title, description and
                // thumbnail go into the link preview.
                Utils.buildDeepLink(Utils.createShareUri(videoID, video.getSlug(), this), this, video.getThumbnailImage(), video.getTitle(), video.getDescription());
            }
        });
        saveLayout.setOnClickListener(v -> startVideoDownload());
        seasons.setOnClickListener(v -> showSeasonPicker());
        starring.setOnClickListener(v -> showXray());
        downloadPdfButton.setOnClickListener(v -> {
            if (video != null) {
                // The saved file is named after the video title.
                downloadPdf(video.getTitle() + ".pdf", video.getPdf());
            }
        });
    }

    /**
     * Redirects as a side effect, so callers simply skip their action on false.
     */
    private boolean checkLogin() {
        if (!isLogged) {
            redirectToLogin();
            return false;
        }
        return true;
    }

    private boolean checkSubscription() {
        if (!isSubscribed()) {
            openSubscription();
            return false;
        }
        return true;
    }

    private void openSubscription() {
        Intent intent = new Intent(this, SubscriptionActivity.class);
        intent.putExtra("title", getString(R.string.subscription_details));
        startActivity(intent);
    }

    // Details

    @Override
    public void onSuccessDetailPresenter(boolean success, Response<UserResponse> response, boolean push) {
        progressBarDetail.setVisibility(View.GONE);
        User user = response.body() == null ? null : response.body().getUserDetails();
        // A missing body, user or video is treated like a failed call, showing the HTTP message
        // and code.
        if (!success || user == null || user.getVideo() == null) {
            onApiFailure(response.message(), response.code());
            return;
        }
        video = user.getVideo();
        // Cleared so an expired purchase of the previous video cannot block this one.
        tvodStatus = "";
        // The server's id replaces the intent's, keeping the int and string forms in step for
        // later calls.
        videoId = video.getId();
        videoID = String.valueOf(videoId);
        // Stored in the inherited field before anything plays.
        passPhrase = video.getPassPhrase();
        showVideoInfo();
        relatedList.clear();
        if (user.getRelated() != null && user.getRelated().getData() != null) {
            relatedList.addAll(user.getRelated().getData());
        }
        relatedAdapter.notifyDataSetChanged();
        // The whole related section hides when the server sends none.
        relatedVideoSection.setVisibility(relatedList.isEmpty() ? View.GONE : View.VISIBLE);
        seasonList.clear();
        if (user.getSeasons() != null) {
            seasonList.addAll(user.getSeasons());
        }
        // Shown with one season too, though the picker only opens with two or more.
        seasons.setVisibility(seasonList.isEmpty() ? View.GONE : View.VISIBLE);
        seasonsValue.setText(video.getSeasonName());
        // Requested on every load; until the reply arrives xRayList is empty and the starring tap
        // does nothing.
        detailPresenter.getXrayList(this, videoID);
        // Plays straight away when autoplay is on or when the presenter reports push as true;
        // otherwise the play button starts it.
        if (autoPlayOnOffStatus || push) {
            playIfAllowed();
        }
        if (showComment) {
            showComment = false;
            showComments();
        }
    }

    private void showVideoInfo() {
        videoTextTitle.setText(video.getTitle());
        toolbarTitle.setText(video.getTitle());
        videoTextDescription.setText(video.getDescription());
        descStaring.setText(video.getStarring());
        // The starring row is hidden when there is no starring text.
        starring.setVisibility(TextUtils.isEmpty(video.getStarring()) ? View.GONE : View.VISIBLE);
        tvCategory.setText(video.getCategoryName());
        publishValue.setText(video.getPublishedOn());
        viewsValue.setText(Utils.withSuffix(video.getTotalViewCount()));
        premiumText.setVisibility(isPremium() ? View.VISIBLE : View.GONE);
        Utils.glideLoadPosterImage(this, video.getPosterImage(), videoImage);
        likeCount = video.getLikeCount();
        dislikeCount = video.getDislikeCount();
        isVideoLiked = video.getIsVideoLiked();
        isVideoDisliked = video.getIsVideoDisliked();
        // The tags hold the "1" or "0" string resource matching the liked and disliked state.
        likeLayout.setTag(getString(isVideoLiked == 1 ? R.string.one_text : R.string.zero_text));
        dislikeLayout.setTag(getString(isVideoDisliked == 1 ? R.string.one_text : R.string.zero_text));
        showLikeIcon();
        dislikeBtn.setImageResource(isVideoDisliked == 1 ? R.drawable.dislike_fill : R.drawable.dislike);
        showCount(tvLikeCount, likeCount);
        showCount(tvDislikeCount, dislikeCount);
        // A null favourite flag reads as not favourite.
        favouriteStatus.setChecked(video.getIsFavourite() != null && video.getIsFavourite() == 1);
        int comments = video.getCommentsCount() == null ? 0 : video.getCommentsCount();
        tvCommentsCounts.setText(String.valueOf(comments));
        downloadPdfButton.setVisibility(TextUtils.isEmpty(video.getPdf()) ? View.GONE : View.VISIBLE);
        showDownloadState();
    }

    /**
     * Zero or negative counts are hidden rather than shown as 0.
     */
    private static void showCount(android.widget.TextView view, int count) {
        view.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        view.setText(Utils.withSuffix(count));
    }

    private boolean isPremium() {
        return video != null && video.getIsPremium() != null && video.getIsPremium() == 1;
    }

    /**
     * Three label states: a finished download, a queued one, or neither (offer to save); both rows
     * are looked up for the current user.
     */
    private void showDownloadState() {
        completedVideo = AppDatabase.getAppDatabase(this).videoDao().loadDownloadedVideo(videoId, userId());
        videoQueued = AppDatabase.getAppDatabase(this).videoDao().loadQueuedVideo(videoId, userId());
        isVideoDownloaded = completedVideo != null;
        if (isVideoDownloaded) {
            saveTextView.setText(R.string.text_download);
            saveIcon.setImageResource(R.drawable.offline_videos_downloaded);
        } else {
            saveTextView.setText(videoQueued != null ? R.string.text_queued : R.string.text_save);
            saveIcon.setImageResource(R.drawable.offline_videos_detail);
        }
    }

    /** The downloaded row, played without the API; the online-only sections are hidden. */
    private void showOfflineVideo() {
        // Plays directly, bypassing playIfAllowed and its gates; no row for this user and video
        // means the offline message.
        completedVideo = AppDatabase.getAppDatabase(this).videoDao().loadDownloadedVideo(videoId, userId());
        if (completedVideo == null) {
            noInternet.setVisibility(View.VISIBLE);
            return;
        }
        videoTextTitle.setText(completedVideo.getVideoTitle());
        toolbarTitle.setText(completedVideo.getVideoTitle());
        Utils.glideLoadPosterImage(this, completedVideo.getPosterImage(), videoImage);
        favouriteShareSection.setVisibility(View.GONE);
        videoCommentLayout.setVisibility(View.GONE);
        relatedVideoLayout.setVisibility(View.GONE);
        // No creation date, subtitles or demo flag are kept for downloads, and the copy never
        // plays as live.
        startPlayer(completedVideo.getVideoUrl(), completedVideo.getVideoTitle(), completedVideo.getPosterImage(), "",
                0, completedVideo.getPremium(), completedVideo.videoDesc, "", new ArrayList<>(), false);
    }

    // Playback and its gates

    /** Geo-fence, then price, then premium (non-subscribers), then the plan restriction; else plays. */
    private void playIfAllowed() {
        // Nothing to gate before the details load, and on the offline path.
        if (video == null) {
            return;
        }
        // Both gate views are hidden first so only the view of the gate that stops playback shows.
        geoFenceText.setVisibility(View.GONE);
        buyButton.setVisibility(View.GONE);
        // A null or zero price means free.
        boolean priced = video.getVideoPrice() != null && video.getVideoPrice() > 0;
        // A purchase counts only while the view-count API has not reported it expired.
        boolean bought = video.getIsVideoBought() == 1 && !"Expired".equals(tvodStatus);
        // Order matters. A priced premium video that is neither bought nor covered by a
        // subscription shows Buy Now, not Subscribe. A bought premium video passes the premium
        // gate but still meets the plan-restriction dialog when PLAY_RESTRICTION is 1, and so does
        // a subscriber.
        if (video.getGeoFenceStatus() == 1) {
            geoFenceText.setVisibility(View.VISIBLE);
        } else if (priced && !bought && !isSubscribed()) {
            Logger.showLongMessage(this, "Please buy this video to continue watching");
            showBuyButton("Buy Now");
        } else if (isPremium() && !bought && !isSubscribed()) {
            Logger.showLongMessage(this, "Please subscribe to continue watching");
            showBuyButton(getString(R.string.subscribe_now));
        } else if (isPremium() && Constants.PLAY_RESTRICTION == 1) {
            new AlertDialog.Builder(this).setMessage(Constants.PLAY_RESTRICTION_MESSAGE)
                    .setPositiveButton(android.R.string.ok, null).show();
        } else if ("1".equals(video.getIsEmbed()) && !TextUtils.isEmpty(video.getYoutubeUrl())) {
            removePlayer();
            videoPlayer = YoutubeVideoPlayerFragment.getInstance(autoPlayOnOffStatus, this,
                    ShortVideoBinder.youtubeVideoId(video.getYoutubeUrl()), null, Boolean.TRUE.equals(video.getIsLive()), false, null);
            showPlayer();
        } else {
            // Missing subtitle data becomes an empty list and an empty base URL, so the player
            // always gets non-null values.
            List<SubtitleList> subtitles = video.getSubtitle() == null || video.getSubtitle().getSubtitleList() == null
                    ? new ArrayList<>() : video.getSubtitle().getSubtitleList();
            String baseUrl = video.getSubtitle() == null ? "" : video.getSubtitle().getBaseUrl();
            // Null demo and premium flags are passed as 0.
            startPlayer(video.getHlsPlayListUrl(), video.getTitle(), video.getPosterImage(), video.getCreatedAt(),
                    video.getIsDemo() == null ? 0 : video.getIsDemo(), video.getIsPremium() == null ? 0 : video.getIsPremium(),
                    video.getDescription(), baseUrl, subtitles, Boolean.TRUE.equals(video.getIsLive()));
            // A watch is reported only for the in-app player, not for the YouTube path.
            detailPresenter.onWatchVideo(this, videoID);
        }
    }

    /**
     * Both the price and premium gates lead to the subscription screen, after the login check.
     */
    private void showBuyButton(String text) {
        buyButton.setText(text);
        buyButton.setVisibility(View.VISIBLE);
        buyButton.setOnClickListener(v -> {
            if (checkLogin()) {
                openSubscription();
            }
        });
    }

    /**
     * The current id is saved to the "video_id" preference before the player is built, and this
     * page is passed in to receive seek updates.
     */
    private void startPlayer(String url, String title, String poster, String created, int isDemo, int premium,
                             String description, String subtitleBaseUrl, List<SubtitleList> subtitles, boolean isLive) {
        removePlayer();
        AppController.storeStringPreferences("video_id", videoID);
        videoPlayer = PlayerFragment.newInstance(url, PlayerFragmentLive.ACTION_VIEW, isDemo, videoId, title, poster, created,
                false, premium, description, subtitleBaseUrl, subtitles, isLive, new ArrayList<>(), "", null, this);
        showPlayer();
    }

    private void showPlayer() {
        videoImage.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        addFragment(videoPlayer);
        // Marks that playback has started on this page.
        isVideoPlayed = true;
    }

    /** Takes the player off the page and shows the poster and play button again. */
    public void removePlayer() {
        if (videoPlayer != null) {
            // commitAllowingStateLoss lets removal work even after state is saved, for example
            // from onBackPressed; the top back-stack entry is popped too.
            getSupportFragmentManager().beginTransaction().remove(videoPlayer).commitAllowingStateLoss();
            getSupportFragmentManager().popBackStack();
            videoPlayer = null;
        }
        videoImage.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
    }

    /** Back leaves full screen, then closes the X-ray grid, then leaves the page (the player's back-stack entry with it). */
    @Override
    public void onBackPressed() {
        // Each press handles one layer: full screen first, then the X-ray grid, and only then
        // closing the page.
        if (isFullScreen) {
            onRemoveFullScreenListener();
        } else if (artistGridFragment != null) {
            onCloseClick();
        } else {
            removePlayer();
            finish();
        }
    }

    // Full screen

    public void hideNavigation() {
        // Sticky immersive mode hides the status and navigation bars; the page's own navigation
        // and scroll content are hidden too so the player fills the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        navigation.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
    }

    public void showNavigation() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        navigation.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFullscreenClickListener() {
        isFullScreen = true;
        // Sensor landscape lets the device turn between both landscape sides.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        hideNavigation();
    }

    @Override
    public void onRemoveFullScreenListener() {
        isFullScreen = false;
        // Leaving full screen locks back to portrait, following the sensor between its two
        // portrait sides.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        showNavigation();
    }

    @Override
    public void onBackClickListener() {
        onBackPressed();
    }

    @Override
    public void enterFullScreen() {
        // Only the flag changes here; orientation and system bars are left to the caller.
        isFullScreen = true;
    }

    @Override
    public void exitFullScreens() {
        isFullScreen = false;
    }

    @Override
    public void youtubeError() {
        yt_error_message.setVisibility(View.VISIBLE);
    }

    // Watch time and TVOD view count

    @Override
    public void updateSeekPosition(double seekPosition, int videoId, double startPosition, double endPosition) {
        // The keys shift: the current seek position is sent as endPosition and the player's
        // endPosition as chartEndTime. Example: (120.0, 7, 30.0, 600.0) sends videoId 7, start 30,
        // end 120, chart end 600. Each call enqueues its own work request.
        Data data = new Data.Builder().putInt("videoId", videoId).putDouble("startPosition", startPosition)
                .putDouble("endPosition", seekPosition).putDouble("chartEndTime", endPosition).build();
        WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(WatchTimeSyncWorker.class).setInputData(data).build());
    }

    @Override
    public void updateSeekPercent(int percent) {
        // Counted only for non-subscribers watching a bought video with a transaction id;
        // subscribers' views are never posted.
        if (video != null && !isSubscribed() && video.getIsVideoBought() == 1 && !TextUtils.isEmpty(video.getTransactionId())) {
            detailPresenter.onPostViewCount(this, video.getTransactionId(), percent);
        }
    }

    /** At the end: an expired purchase closes the player; otherwise autoplay moves to the next related video. */
    @Override
    public void checkForStopPlayer() {
        // After expiry the player is removed and the gates run again; with bought now false a
        // priced video shows Buy Now.
        if ("Expired".equals(tvodStatus)) {
            Logger.showShortMessage(this, "Video is expired");
            removePlayer();
            playIfAllowed();
        } else if (autoPlayOnOffStatus && !relatedList.isEmpty()) {
            // The first related entry is the next video; onVideoChanged reloads the page for it,
            // and autoplay then starts it.
            HomePageData next = relatedList.get(0);
            onVideoChanged(next.getHlsPlaylistUrl(), next.getId(), next.getPosterImage(), false, "", next.getTitle(),
                    next.getThumbnailImage(), next.getIsPremium(), true);
        }
    }

    @Override
    public void onSuccessSeekPostPresenter(boolean success, Response<TvodResponse> response) {
        if (response.body() != null && response.body().getTvodData() != null) {
            // A reply without TVOD data leaves the previous status.
            tvodStatus = response.body().getTvodData().getStatus();
        }
    }

    @Override
    public void onSeekPostApiFailure(String message, int retry) {
        // retry carries the HTTP code: 500 marks the purchase expired, and 403 logs the user out
        // and stores the code in the un_authorised preference.
        if (retry == 500) {
            tvodStatus = "Expired";
        } else if (retry == 403) {
            Utils.logOut(this);
            AppController.storeIntegerPreference(getString(R.string.un_authorised), retry);
        }
    }

    // Related videos and seasons

    @Override
    public void onVideoChanged(String link, int id, String posterImage, boolean isPlayList, String playlistName,
                               String videoTitle, String thumbnailImage, int isPremiumVideo, boolean isNextVideo) {
        // Only the id and poster are used; the page reloads the rest from the API through
        // loadDetails(true).
        removePlayer();
        videoId = id;
        videoID = String.valueOf(id);
        Utils.glideLoadPosterImage(this, posterImage, videoImage);
        scrollView.scrollTo(0, 0);
        loadDetails(true);
    }

    @Override
    public void onLoadMore() {
    }

    private void showSeasonPicker() {
        // With fewer than two seasons there is nothing to switch to.
        if (seasonList.size() < 2) {
            return;
        }
        String[] names = new String[seasonList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = seasonList.get(i).getTitle();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            seasonsValue.setText(names[which]);
            // The tapped position indexes both names and seasonList; the reply replaces the
            // related list in onSeasonListSuccess.
            detailPresenter.onSeasonSelection(this, videoID, String.valueOf(seasonList.get(which).getId()), 1);
        }).show();
    }

    @Override
    public void onSeasonListSuccess(Response<UserResponse> response) {
        User user = response.body() == null ? null : response.body().getUserDetails();
        // Without season data the current related list is kept.
        if (user != null && user.getSeasonRelateds() != null && user.getSeasonRelateds().getData() != null) {
            relatedList.clear();
            relatedList.addAll(user.getSeasonRelateds().getData());
            relatedAdapter.notifyDataSetChanged();
        }
    }

    // X-ray

    @Override
    public void onXrayApiSuccess(boolean success, Response<UserResponse> response) {
        // Cleared first, so a failed call leaves no cast from the previous video.
        xRayList.clear();
        if (success && response.body() != null && response.body().getUserDetails().getXrayData() != null) {
            xRayList.addAll(response.body().getUserDetails().getXrayData());
        }
    }

    private void showXray() {
        // The starring tap does nothing until X-ray data has arrived.
        if (xRayList.isEmpty()) {
            return;
        }
        artistGridFragment = ArtistGridFragment.newInstanceValue(xRayList, this);
        chatFrame.setVisibility(View.VISIBLE);
        // The grid replaces whatever is in chat_frame, which is made visible for it.
        getSupportFragmentManager().beginTransaction().replace(R.id.chat_frame, artistGridFragment).commitAllowingStateLoss();
    }

    @Override
    public void onCloseClick() {
        if (artistGridFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(artistGridFragment).commitAllowingStateLoss();
            artistGridFragment = null;
        }
        chatFrame.setVisibility(View.GONE);
    }

    // Like, dislike, comments and questions

    @Override
    public void onSuccessLike(boolean success, String type) {
        // The type argument is not used; a failed call changes nothing.
        if (!success) {
            return;
        }
        if (isVideoLiked == 0) {
            // Liking a disliked video first lets the helper's setLikeCount clear the dislike; then
            // the like is set and the count rises. Example: liked 0, disliked 1, 10 likes, giving
            // liked 1 and 11 likes. Otherwise the like is removed and the count falls by one.
            if (isVideoDisliked == 1) {
                setLikeCount();
            }
            isVideoLiked = 1;
            likeCount++;
        } else {
            isVideoLiked = 0;
            likeCount--;
        }
        likeLayout.setTag(getString(isVideoLiked == 1 ? R.string.one_text : R.string.zero_text));
        showLikeIcon();
        showCount(tvLikeCount, likeCount);
    }

    /** There is no filled like drawable, so a like shows as the like icon tinted in the primary colour. */
    private void showLikeIcon() {
        likeButton.setImageResource(R.drawable.like);
        if (isVideoLiked == 1) {
            likeButton.setColorFilter(getResources().getColor(R.color.colorPrimary));
        } else {
            likeButton.clearColorFilter();
        }
    }

    /**
     * The counts and flags for a dislike are updated by the helper's setLikeCount; the like icon
     * is redrawn because a dislike can clear a like.
     */
    @Override
    public void onSuccessDislike(boolean success, String type) {
        if (success) {
            setLikeCount();
            showLikeIcon();
        }
    }

    private void showComments() {
        // The comment sheet needs the API, so it never opens offline.
        if (isOffline) {
            return;
        }
        VideoCommentBottomSheet sheet = new VideoCommentBottomSheet(videoID);
        // Comments sent or deleted on the sheet change the count: it is asked again when the sheet closes.
        sheet.setOnDismissListener(() -> detailPresenter.getCommentDetails(this, videoId, 1, true));
        sheet.show(getSupportFragmentManager(), "video_comments");
    }

    /** The first page of the video's comments, asked when the comment sheet closes: its total is the count. */
    @Override
    public void onSuccess(boolean success, Response<UserResponse> response) {
        User user = response.body() == null ? null : response.body().getUserDetails();
        if (success && user != null && user.getComment() != null) {
            // The count shown is the server's total, not the number of comments on this first
            // page.
            tvCommentsCounts.setText(String.valueOf(user.getComment().getTotal()));
        }
    }

    /** Called only when the server answered the question; the flag is DetailModel's isReply (false here). */
    @Override
    public void onSuccessSendCommentPresenter(boolean isReply, String comment) {
        // The input is cleared even when the server returns no message to show.
        edtComment.setText("");
        if (!TextUtils.isEmpty(comment)) {
            Logger.showShortMessage(this, comment);
        }
    }

    // Favourite

    @Override
    public void favouriteOrUnfavouriteVideos(int id, boolean isFavourite) {
        // true adds the video to favourites, false removes it; the views change only in the
        // success callbacks.
        if (isFavourite) {
            favouritePresenter.addToFavouriteApiRequest(this, id);
        } else {
            favouritePresenter.removeFromFavouriteApiRequest(this, id);
        }
    }

    @Override
    public void onAddToFavouriteSuccess(boolean isSuccess, Response<UserResponse> response, int videoSlug) {
        // videoSlug carries the numeric id that was sent.
        if (isSuccess) {
            setFavourite(videoSlug, 1);
        }
    }

    @Override
    public void onRemoveFromFavouriteSuccess(boolean isSuccess, Response<UserResponse> response, int videoSlug) {
        if (isSuccess) {
            setFavourite(videoSlug, 0);
        }
    }

    /**
     * The same id may be the open video and a related row; both are updated, then the whole list
     * redraws.
     */
    private void setFavourite(int id, int favourite) {
        if (id == videoId) {
            favouriteStatus.setChecked(favourite == 1);
        }
        for (HomePageData related : relatedList) {
            if (related.getId() == id) {
                related.setIsFavourite(favourite);
            }
        }
        relatedAdapter.notifyDataSetChanged();
    }

    // Download: subscribers only, not twice, at most 50 kept on the device and two queued (as in Utils' popups)

    private void startVideoDownload() {
        // Login is checked before subscription; the offline path has no video and so cannot start
        // a download.
        if (video == null || !checkLogin() || !checkSubscription()) {
            return;
        }
        int user = userId();
        downloadQueueList = AppDatabase.getAppDatabase(this).videoDao().loadQueuedCount(user);
        if (isVideoDownloaded) {
            Logger.showShortMessage(this, getString(R.string.text_download));
        } else if (downloadQueueList.size() > 1) {
            Logger.showShortMessage(this, getString(R.string.queue_full));
        } else if (AppDatabase.getAppDatabase(this).videoDao().getAll().size() >= MAX_DOWNLOADED_VIDEOS) {
            Logger.showLongMessage(this, getString(R.string.download_video_limit));
        } else if (AppDatabase.getAppDatabase(this).videoDao().loadQueuedVideo(videoId, user) != null
                || AppDatabase.getAppDatabase(this).videoDao().loadVideo(videoId, user) != null) {
            Logger.showShortMessage(this, getString(R.string.text_queued));
        } else {
            // Kept in a final local so the listener saves the video that was tapped even if the
            // page has moved on.
            final VideoDetails downloading = video;
            saveLayout.setVisibility(View.GONE);
            progressBarDownload.setVisibility(View.VISIBLE);
            downloadTracker.startDownload(this, downloading.getTitle(), Uri.parse(downloading.getHlsPlayListUrl()), "");
            downloadTracker.setStatusListener(new DownloadTracker.OfflineDownload() {
                @Override
                public void onDownloadStarted() {
                    // The row is written only once the tracker reports the start, marked queued
                    // and not interrupted; setShortVideo(0) marks it as a regular video.
                    DownloadVideo row = new DownloadVideo();
                    row.setVideoId(downloading.getId());
                    row.setUserId(user);
                    row.setVideoUrl(downloading.getHlsPlayListUrl());
                    row.setPosterImage(downloading.getPosterImage());
                    row.setThumbImage(downloading.getThumbnailImage());
                    row.setVideoDesc(downloading.getDescription());
                    row.setVideoStarring(downloading.getStarring() == null ? "" : downloading.getStarring());
                    row.setVideoTitle(downloading.getTitle());
                    row.setPremium(downloading.getIsPremium() == null ? 0 : downloading.getIsPremium());
                    row.setVideoQueued(true);
                    row.setInterrupted(false);
                    row.setShortVideo(0);
                    AppDatabase.getAppDatabase(DetailPageActivity.this).videoDao().insertAll(row);
                    saveLayout.setVisibility(View.VISIBLE);
                    progressBarDownload.setVisibility(View.GONE);
                    saveTextView.setText(R.string.text_queued);
                }

                @Override
                public void onDownloadCancelled() {
                    // A cancelled start only restores the save button; no row is written.
                    saveLayout.setVisibility(View.VISIBLE);
                    progressBarDownload.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onDownloadsChanged() {
        // Skipped offline and before the first load, where there is no video to show a state for.
        if (!isOffline && video != null) {
            showDownloadState();
        }
    }

    // Upcoming live: count down from the server time the list sent to the scheduled start

    private void startLiveTimer(Intent intent) {
        String scheduled = intent.getStringExtra("scheduled_live_time");
        String serverTime = intent.getStringExtra("serverTime");
        // The countdown is shown only when isCurrentLive is explicitly false and both times are
        // present; a missing flag counts as live.
        if (intent.getBooleanExtra("isCurrentLive", true) || scheduled == null || serverTime == null) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        long remaining;
        try {
            // Remaining time is scheduled minus server time in milliseconds; a start 90 seconds
            // after the server time gives 90000.
            remaining = format.parse(scheduled).getTime() - format.parse(serverTime).getTime();
        } catch (ParseException | NullPointerException e) {
            return;
        }
        // A start at or before the server time shows no countdown.
        if (remaining <= 0) {
            return;
        }
        liveTimerLinearLayout.setVisibility(View.VISIBLE);
        liveTimer = new CountDownTimer(remaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the seconds into days, hours, minutes and seconds. Example: 90061 s gives
                // 1 day (90061/86400), 1 hour (25 % 24), 1 minute (1501 % 60) and 1 second.
                long seconds = millisUntilFinished / 1000;
                tvTimerDay.setText(String.valueOf(seconds / 86400));
                tvTimerHours.setText(String.valueOf(seconds / 3600 % 24));
                tvTimerMins.setText(String.valueOf(seconds / 60 % 60));
                tvTimerSecs.setText(String.valueOf(seconds % 60));
            }

            @Override
            public void onFinish() {
                liveTimerLinearLayout.setVisibility(View.GONE);
                // At the scheduled start the page reloads so it picks up the live stream's
                // details.
                loadDetails(true);
            }
        }.start();
    }

    // Failures

    @Override
    public void onInternetFailure(String message) {
        progressBarDetail.setVisibility(View.GONE);
        // When a downloaded copy exists the page switches to offline mode for good, so retries and
        // reloads also stay offline.
        if (AppDatabase.getAppDatabase(this).videoDao().loadDownloadedVideo(videoId, userId()) != null) {
            isOffline = true;
            showOfflineVideo();
        } else {
            noInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onApiFailure(String message, int retry) {
        progressBarDetail.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);
        // retry is not used here; an empty message keeps the error view's current text.
        if (messageError != null && !TextUtils.isEmpty(message)) {
            messageError.setText(message);
        }
    }

    // Results this screen does not use (the comment sheet shows comments and replies itself)

    @Override
    public void onWatchVideoSuccess(Response<UserResponse> response) {
    }

    @Override
    public void onPostTermsBooleanSuccess(Response<UserResponse> response) {
    }

    @Override
    public void onGetVideoCommentsSuccess(Response<VideoCommentResponseSuper> commentResponse) {
    }

    @Override
    public void onSuccessCommentDeleted(boolean success, Response<UserResponse> response, boolean isCreateReply) {
    }

    @Override
    public void onSuccessGetReply(boolean success, Response<UserResponse> commentResponse) {
    }

    @Override
    public void onSuccessRecentlyView(Response<UserResponse> response) {
    }

    @Override
    public void onSuccessGetTimeStamp(boolean success, Response<UserResponse> response) {
    }
}

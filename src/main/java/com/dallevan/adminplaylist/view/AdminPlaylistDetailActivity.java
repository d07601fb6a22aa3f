/*
 * Shows one playlist's header and its videos in a paged grid, with AdminPlaylistPresenter fetching
 * data and calling back into the IAdminPlaylistView methods here. onCreate reads the playlist id
 * and shorts flag from the intent, shows a shimmer placeholder and requests the first page.
 * onDetailPresenterSuccess fills the header, appends videos to videoList (which the adapter
 * renders), advances the page counter and builds a short share link. Scrolling to the bottom
 * requests the next page, and mIsStillLoading blocks duplicate requests. Playback needs accepted
 * terms first; onWatchVideoSuccess then builds a queue and opens the playlist player or the shorts
 * screen, and some results from those screens reload the list from page 1.
 */
package com.dallevan.adminplaylist.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavio.PlayerPlaylistActivity;
import com.alsavio.audioplayer.MusicService;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.dallevan.R;
import com.dallevan.adminplaylist.presenter.AdminPlaylistPresenter;
import com.dallevan.adminplaylist.presenter.PlaylistVideosAdapter;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.databinding.ActivityAdminPlaylistDetailBinding;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.model.EpidsodeVideo;
import com.dallevan.model.HomePageData;
import com.dallevan.model.PlaylistInfo;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoDetails;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.shorts.view.MainActivityShots;
import com.dallevan.views.GridSpaceItemDecoration;
import com.dallevan.views.ProgressDialogDarkBackground;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Serves as the presenter's view and as the adapter's listener for load-more and video selection;
 * paging here is driven by the scroll listener set up in onCreate.
 */
public class AdminPlaylistDetailActivity
        extends AppCompatActivity
        implements IAdminPlaylistView, FavouriteVideo, PlaylistVideosAdapter.LoadMoreListener, PlaylistVideosAdapter.OnPlaylistVideoSelected {

    RecyclerView videoRecyclerview;
    TextView txtTitle, txtPublishValue;
    ImageView seriesImageview, backIcon, backInternet, backButton,playListPlayImage,playlistThumbImgview;
    Button retryButton;
    View noInternet, errorMessage, emptyView;
    RelativeLayout shareLayout;
    TextView emptyMessage,videoCountTv;
    Button retryApiButton;
    NestedScrollView scrollView;
    ProgressBar mEpisodesLoader;
    ShimmerFrameLayout mShimmer;
    ConstraintLayout rootLay;
    PlaylistVideosAdapter videoAdapter;
    /**
     * Set asynchronously by buildDeepLink and stays null until a short-link task succeeds; share
     * taps do nothing while it is null.
     */
    Uri shortLink;
    /**
     * Playlist name from the latest detail response, used as the title when sharing.
     */
    String videoTitle = "";
    private int playlistCount;
    private int playlistId;
    /**
     * Read from the "isFromShortPage" extra and 0 when absent; any nonzero value sends playback to
     * the shorts screen and is also passed to the adapter.
     */
    private int iSShorts;
    private int isWebSeries;
    private long strTimeStamp;
    /**
     * Next page to request; it starts at the int default 0 for the first call and becomes the
     * server's current page plus one after each response.
     */
    private int mCurrentPage;
    /**
     * Last page reported by the server; more pages load while mCurrentPage <= mLastPage. Example:
     * a response with current page 3 and last page 3 sets mCurrentPage to 4, and scrolling stops
     * loading.
     */
    private int mLastPage;
    /**
     * Shared by reference with the adapter, so every append or clear here must be followed by a
     * notify on the adapter.
     */
    private List<HomePageData> videoList;
    /**
     * Id of the first listed video; the play button starts from it. It stays 0 until a non-empty
     * page arrives.
     */
    private int firstVideoId;
    private String language;
    /**
     * True from the moment a scroll-triggered request is sent until a detail response clears it,
     * so repeated scroll events at the bottom send only one request.
     */
    private boolean mIsStillLoading = false;
    /**
     * Created anew for each playback request and dismissed in onWatchVideoSuccess.
     */
    private ProgressDialogDarkBackground loadingProgress;
    private AdminPlaylistPresenter adminPlaylistPresenter;
    /**
     * Cached from the "terms" preference; 0 means the terms are not accepted, and every play
     * attempt opens the terms dialog instead.
     */
    private int isTermsVerified = 0;
    /**
     * Most recent terms dialog; onPostTermsBooleanSuccess dismisses it.
     */
    Dialog dialogCreatePopUp;
    private ActivityAdminPlaylistDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // would not use it.
        setDarkTheme();
        super.onCreate(savedInstanceState);
        // The saved locale is applied before the layout is inflated so that its strings load in
        // the chosen language.
        language = Utils.loadLocale();
        Utils.changeLocale(language, getApplicationContext(), AdminPlaylistDetailActivity.this);

        setContentView(R.layout.activity_admin_playlist_detail);

        // Views must be bound before the click listeners below are attached to them.
        bindView();
        isTermsVerified = AppController.getIntegerPreferences("terms", 0);
        Intent intent = getIntent();
        playlistId = intent.getIntExtra("playlistId", 0);
        iSShorts = intent.getIntExtra("isFromShortPage", 0);

        playListPlayImage.setOnClickListener(v-> {
                onPlayBtnClicked();
        });

        backIcon.setOnClickListener(v-> onBackPressed());

        backButton.setOnClickListener(v-> backClick());

        retryButton.setOnClickListener(v-> retryInternet());

        retryApiButton.setOnClickListener(v-> retryApi());

        adminPlaylistPresenter = new AdminPlaylistPresenter(this);
        mShimmer.startShimmer();
        // Content stays hidden behind the shimmer until onDetailPresenterSuccess reveals it.
        rootLay.setVisibility(View.GONE);
        adminPlaylistPresenter.onGetPlayListDetail(this, mCurrentPage, playlistId);
        videoList = new ArrayList<>();
        videoAdapter = new PlaylistVideosAdapter(this, videoList, this, this,iSShorts);
        videoAdapter.setListener(this);
        // The same span count feeds the layout manager and the spacing decoration, so the gaps
        // match the number of columns.
        int spanCount = Utils.setSpanCount(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        videoRecyclerview.addItemDecoration(new GridSpaceItemDecoration(spanCount, spacing, true, 0));
        videoRecyclerview.setLayoutManager(layoutManager);
        videoRecyclerview.setAdapter(videoAdapter);

        // Load the next page once the scroll view reaches its bottom
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The last child of the scroll view holds the content. diff is the gap between its
            // bottom and the bottom of the visible area: a bottom at 2400 with height 800 and
            // scrollY 1600 gives 0, meaning the end is reached.
            View view = scrollView.getChildAt(scrollView.getChildCount() - 1);

            int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                    .getScrollY()));

            if (diff == 0) {
                // Loads only while pages remain and no page request is in flight.
                if (mCurrentPage <= mLastPage && !mIsStillLoading) {
                    mIsStillLoading = true;
                    mEpisodesLoader.setVisibility(View.VISIBLE);
                    adminPlaylistPresenter.onGetPlayListDetail(this, mCurrentPage, playlistId);
                }
            }
        });
        // Sharing uses the short link from buildDeepLink and the playlist name.
        shareLayout.setOnClickListener(v-> {
            if (shortLink != null) {
                Utils.shareIntent(shortLink.toString(), videoTitle, this);
            }
        });
    }

    private void bindView() {
        videoRecyclerview = findViewById(R.id.episode_recyclerView);
        txtTitle = findViewById(R.id.txt_title);
        scrollView = findViewById(R.id.scroll_view);
        shareLayout = findViewById(R.id.share_layout);
        txtPublishValue = findViewById(R.id.publish_value);
        seriesImageview = findViewById(R.id.series_imageview);
        mShimmer = findViewById(R.id.shimmer);
        backIcon = findViewById(R.id.title_bar_back);
        retryButton = findViewById(R.id.retry_button);
        rootLay = findViewById(R.id.root_Lay);
        noInternet = findViewById(R.id.no_internet_view);
        backInternet = findViewById(R.id.back_internet);
        errorMessage = findViewById(R.id.error_message);
        emptyView = findViewById(R.id.empty_layout);
        emptyMessage = findViewById(R.id.empty_message);
        mEpisodesLoader = findViewById(R.id.progress_loader);
        videoCountTv = findViewById(R.id.video_count);
        playlistThumbImgview = findViewById(R.id.playlist_thumb_img);
        playListPlayImage = findViewById(R.id.playlist_play_image);
        backButton = findViewById(R.id.back_button);
        retryApiButton = findViewById(R.id.button_retry);
    }

    /**
     * Shorts and regular playlists take the same steps here: ask for terms, or show a progress
     * dialog and request playback data from the first video. The shorts flag only matters later,
     * in onWatchVideoSuccess.
     */
    public void onPlayBtnClicked() {
        if (iSShorts == 0) {
            if (isTermsVerified == 0) {
                showTermsPopup();
            } else {
                loadingProgress = new ProgressDialogDarkBackground(AdminPlaylistDetailActivity.this);
                loadingProgress.showProgress();
                adminPlaylistPresenter.onLoadPlaylistData(AdminPlaylistDetailActivity.this, firstVideoId, playlistId);
            }
        } else {
            if (isTermsVerified == 0) {
                showTermsPopup();
            } else {
                loadingProgress = new ProgressDialogDarkBackground(AdminPlaylistDetailActivity.this);
                loadingProgress.showProgress();
                adminPlaylistPresenter.onLoadPlaylistData(AdminPlaylistDetailActivity.this, firstVideoId, playlistId);
            }
        }
    }

    private void setDarkTheme() {
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
    }

    public void setAppTheme(int appTheme) {
        setTheme(appTheme);
    }


    /**
     * Builds a long Firebase dynamic link carrying Android and iOS app targets and a social
     * preview (title, image from videoString, description), then asks for its short form. The
     * completion listener is tied to the activity, and a failed task leaves shortLink as it was.
     */
    public void buildDeepLink(Uri deepLink, final Activity activity, String videoString, String videoTitle, String videoDescription) {
        String dynamicLinksDomain = activity.getString(R.string.dynamic_links_domain);
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(deepLink)
                .setDynamicLinkDomain(dynamicLinksDomain)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.dallevan").build())
                .setIosParameters(new DynamicLink.IosParameters.Builder(activity.getString(R.string.ios_bundle))
                        .setAppStoreId(activity.getString(R.string.ios_store_id)).build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(videoTitle)
                        .setImageUrl(Uri.parse(videoString))
                        .setDescription(videoDescription)
                        .build())
                .buildDynamicLink();

        Uri DynLinkUri = dynamicLink.getUri();
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(DynLinkUri)
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            shortLink = task.getResult().getShortLink();
                        }
                    }
                });

    }

    /**
     * Finishes the activity in a way that lets a shared-element return transition run.
     */
    void backClick() {
            supportFinishAfterTransition();

    }

    /**
     * Hides the no-internet overlay and repeats the request for mCurrentPage, which is still the
     * page that was not loaded.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        backInternet.setVisibility(View.GONE);
        adminPlaylistPresenter.onGetPlayListDetail(this, mCurrentPage, playlistId);

    }

    /**
     * Hides the error view and requests the same page again, as retryInternet does.
     */
    public void retryApi() {
        errorMessage.setVisibility(View.GONE);
        backIcon.setVisibility(View.GONE);
        adminPlaylistPresenter.onGetPlayListDetail(this, mCurrentPage, playlistId);
    }

    /**
     * Runs for every page, so the header, counts and share link are reset each time while videos
     * are appended.
     */
    @Override
    public void onDetailPresenterSuccess(Boolean result, Response<UserResponse> response) throws IOException {
        mShimmer.stopShimmer();
        rootLay.setVisibility(View.VISIBLE);
        mShimmer.setVisibility(View.GONE);
        mEpisodesLoader.setVisibility(View.GONE);
        mIsStillLoading = false;

        PlaylistInfo playlistInfo = response.body().getUserDetails().getPlaylistInfo();
        int totalCount = playlistInfo.getPlaylistVideos().getTotal();
        // Stores the page after the one just received, so the next scroll asks for new data.
        mCurrentPage = playlistInfo.getPlaylistVideos().getCurrentPage() + 1;
        mLastPage = playlistInfo.getPlaylistVideos().getLastPage();
        videoAdapter.getTotalCount(totalCount);
        videoTitle = playlistInfo.getName();
        txtTitle.setText(playlistInfo.getName());
        // This count comes from the user details, while the share text uses the paginated total.
        videoCountTv.setText(response.body().getUserDetails().getPlaylistVideosTotalCount() + " " + getString(R.string.videos_text));
        String releasedDate = playlistInfo.getCreatedAt();
        if (releasedDate != null) {
            // Converts the stored "yyyy-MM-dd HH:mm:ss" text to "MMM dd, yyyy". English locale
            // keeps the month names and parsing the same in every app language. If parsing fails,
            // the error is logged and the publish text is left unchanged.
            SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date = null;
            try {
                date = sdff.parse(releasedDate);
                SimpleDateFormat sdfk = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
                String date1 = sdfk.format(date);
                txtPublishValue.setText(date1);
            } catch (ParseException e) {
                Logger.logError(e);
            }


        }
        String playListImg = playlistInfo.getPlaylistImage();
        // A null or empty image goes through the default blur loader; any other value uses the
        // normal blurred poster.
        if(playlistInfo.getPlaylistImage() == null || playlistInfo.getPlaylistImage().equalsIgnoreCase(""))
            Utils.glideLoadBlurPosterImageDefault(getApplicationContext(), playlistInfo.getPlaylistImage(), seriesImageview);
        else{
            Utils.glideLoadBlurPosterImage(getApplicationContext(), playlistInfo.getPlaylistImage(), seriesImageview);
        }
        Utils.glideLoadImageWithRoundedCorners(getApplicationContext(), playlistInfo.getPlaylistImage(), playlistThumbImgview);

        // Appends rather than replaces, so scrolled pages add up until onActivityResult clears the
        // list.
        videoList.addAll(playlistInfo.getPlaylistVideos().getData());
        if (!videoList.isEmpty()) {
            firstVideoId = videoList.get(0).getId();
            isWebSeries = videoList.get(0).getIsWebSeries();
        }
        // With no videos at all, the empty message replaces the grid and mCurrentPage is set back
        // to 1.
        if (videoList.isEmpty()) {
            emptyMessage.setText(getString(R.string.no_search_videos));
            videoAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            videoRecyclerview.setVisibility(View.GONE);
            mCurrentPage = 1;

        } else {
            emptyView.setVisibility(View.GONE);
            videoRecyclerview.setVisibility(View.VISIBLE);
            videoAdapter.notifyDataSetChanged();

        }

        // The share link is built from the playlist id and slug, with a preview description such
        // as "12 videos" taken from totalCount; it is rebuilt after every page.
        final Uri uriString = Utils.createPlaylistShareUri(String.valueOf(playlistId), playlistInfo.getSlug(), this);
        String sharingString = totalCount +" " + getString(R.string.videos_text);
        buildDeepLink(uriString, this, playListImg, videoTitle, sharingString);
    }

    /**
     * Builds the playback queue: index 0 holds the requested episode object and the playlist's
     * other videos follow, in a raw List so both kinds fit.
     */
    @Override
    public void onWatchVideoSuccess(Boolean result, Response<UserResponse> body) {
        User user = body.body().getUserDetails();
        EpidsodeVideo episodeVideo = user.getEpisodeVideos();
        List<VideoDetails> videoDetailsList = episodeVideo.getPlaylistVideos();

        List videoDetails = new ArrayList();
        videoDetails.add(user.getEpisodeVideos());
        videoDetails.addAll(videoDetailsList);

        // Purchase details are copied to the head item only when payment info exists, the price is
        // not zero and the video is marked bought.
        if (user.getVideoPaymentInfo() != null && user.getEpisodeVideos().getVideoPrice().doubleValue() != 0.0) {
            if (user.getVideoPaymentInfo().isVideoBought() == 1) {
                ((VideoDetails) videoDetails.get(0)).setUserViewCount(user.getVideoPaymentInfo().getUserViewCount());
                ((VideoDetails) videoDetails.get(0)).setTransaction(user.getVideoPaymentInfo().getTransactionId());
                ((VideoDetails) videoDetails.get(0)).setIsVideoBought(user.getVideoPaymentInfo().isVideoBought());
            }
        }

        // Queue index i matches videoDetailsList index i - 1 because the head takes slot 0. With 3
        // playlist videos, the queue has 4 items and i runs from 1 to 3 over list items 0 to 2.
        // Items with transaction data are marked bought, with view count, transaction id and
        // amount as price.
        for (int i = 1; i < videoDetails.size(); i++) {
            if (videoDetailsList.get(i - 1).getVideoTransactionData() != null) {
                ((VideoDetails) videoDetails.get(i)).setUserViewCount(videoDetailsList.get(i - 1).getVideoTransactionData().getViewCount());
                ((VideoDetails) videoDetails.get(i)).setTransaction(videoDetailsList.get(i - 1).getVideoTransactionData().getTransactionId());
                ((VideoDetails) videoDetails.get(i)).setIsVideoBought(1);
                ((VideoDetails) videoDetails.get(i)).setVideoPrice(videoDetailsList.get(i - 1).getVideoTransactionData().getAmount()
                );
            }
        }
        // The pass phrase decrypts to a hex-encoded timestamp that starts the player timer
        byte[] epid = DetailPageActivity.getDecryptData(user.getEpisodeVideos().getPassPhrase());
        // The decrypted bytes are read as a hex string and turned back into bytes. Those bytes are
        // decoded as UTF-8 text, parsed as a long and passed to Util.startTimer.
        byte[] timestampData = Utils.fromHexString(new String(epid));
        try {
            strTimeStamp = Long.parseLong(new String(timestampData, "UTF8"));
            Util.startTimer(strTimeStamp);

        } catch (UnsupportedEncodingException e) {
            Logger.logError(e);
        }
        // Closes the progress dialog opened by the play button or a grid selection.
        loadingProgress.dismiss();
        if (iSShorts == 0) {
            // Regular playlists open PlayerPlaylistActivity with request code 345, and
            // onActivityResult reloads the list when it returns RESULT_OK.
            Intent i = new Intent(AdminPlaylistDetailActivity.this, PlayerPlaylistActivity.class);
            i.putExtra(getResources().getString(R.string.video_id), episodeVideo.getId());
            i.putExtra("uri", episodeVideo.getHlsPlayListUrl());
            i.putExtra("imageUrl", episodeVideo.getPosterImage());
            i.putExtra("playlist_videos", (Serializable) videoDetails);
            startActivityForResult(i, 345);

        } else {
            // Before the shorts screen opens, the app-wide playlist is cleared and MusicService
            // playback stops. Autoplay follows the "autoplay" preference, default true, and
            // request code 101 is used.
            AppController.setPlayLists(null);
            MusicService.stopPlay(this);
            Intent shorts_intent = new Intent(this, MainActivityShots.class);
            shorts_intent.putExtra(getResources().getString(R.string.video_id), episodeVideo.getId());
            shorts_intent.putExtra("url", episodeVideo.getHlsPlayListUrl());
            shorts_intent.putExtra(getResources().getString(R.string.bitmap_images), episodeVideo.getPosterImage());
            shorts_intent.putExtra("video_id", String.valueOf(episodeVideo.getId()));
            shorts_intent.putExtra(getResources().getString(R.string.premium_text), episodeVideo.getIsPremium());
            shorts_intent.putExtra(getResources().getString(R.string.play_all), AppController.getBooleanPreference("autoplay", true));
            shorts_intent.putExtra(getResources().getString(R.string.is_play_list), true);
            shorts_intent.putExtra("playlist_videos", (Serializable) videoDetails);
            startActivityForResult(shorts_intent, 101);
        }
    }

    /**
     * All three branches reload the same way: hide the content, show the shimmer, clear videoList
     * and request page 1. A server reply of page 1 then sets mCurrentPage to 2. Codes 121, 182 and
     * 921 reload whatever the request code was; 345 reloads only with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 345 && resultCode == Activity.RESULT_OK) {
            rootLay.setVisibility(View.GONE);
            mShimmer.setVisibility(View.VISIBLE);
            mShimmer.startShimmer();
            videoList.clear();
            mCurrentPage = 1;
            adminPlaylistPresenter.onGetPlayListDetail(this, 1, playlistId);

        } else if (resultCode == 121 || resultCode == 182) {
            rootLay.setVisibility(View.GONE);
            mShimmer.setVisibility(View.VISIBLE);
            mShimmer.startShimmer();
            videoList.clear();
            mCurrentPage = 1;
            adminPlaylistPresenter.onGetPlayListDetail(this, 1, playlistId);
        } else if (resultCode == 921) {
            rootLay.setVisibility(View.GONE);
            mShimmer.setVisibility(View.VISIBLE);
            mShimmer.startShimmer();
            videoList.clear();
            mCurrentPage = 1;
            adminPlaylistPresenter.onGetPlayListDetail(this, 1, playlistId);
        }
    }

    @Override
    public void onPresenterSuccess(Boolean result, Response<UserResponse> response) throws IOException {

    }

    /**
     * Shows the no-internet overlay; retryInternet hides it again and resends the request.
     */
    @Override
    public void onInternetFailure(String error) {
        noInternet.setVisibility(View.VISIBLE);
        backInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void favouriteOrUnfavouriteVideos(int mId, boolean isLiked) {

    }

    /**
     * Every failure shows the error view. A 404 also shows a centred toast and, after 3000 ms,
     * opens MainActivity with "refreshApi" set, sets RESULT_OK and finishes this screen.
     */
    @Override
    public void onApiFailure(String errorBody, int statusCode) {
        errorMessage.setVisibility(View.VISIBLE);
        backIcon.setVisibility(View.VISIBLE);
        if (statusCode == 404) {
            Toast toast = Toast.makeText(this, R.string.redirect_home_page, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            new Handler().postDelayed(() -> {
                Intent homeRedirect = new Intent(AdminPlaylistDetailActivity.this, MainActivity.class);
                homeRedirect.putExtra("refreshApi", true);
                setResult(Activity.RESULT_OK, homeRedirect);
                startActivity(homeRedirect);
                finish();

            }, 3000);
        }

    }

    /**
     * Saves the server's terms flag to the "terms" preference, so later launches read it in
     * onCreate. Playback is not restarted; the user taps again.
     */
    @Override
    public void onPostTermsBooleanSuccess(Response<UserResponse> body) {
        dialogCreatePopUp.dismiss();
        isTermsVerified = body.body().getUserDetails().getTerms().getIsTermsVerified();
        AppController.storeIntegerPreference("terms", isTermsVerified);
    }

    /**
     * Called when a video in the grid is chosen. It follows the same terms check as
     * onPlayBtnClicked but requests data for the chosen id; from and isEpisodeVideo are not read.
     */
    @Override
    public void onVideoChanged(String from, int id, int isEpisodeVideo) {
        if (iSShorts == 0) {
            if (isTermsVerified == 0) {
                showTermsPopup();
            } else {
                loadingProgress = new ProgressDialogDarkBackground(AdminPlaylistDetailActivity.this);
                loadingProgress.showProgress();
                adminPlaylistPresenter.onLoadPlaylistData(AdminPlaylistDetailActivity.this, id, playlistId);
            }
        } else {
            if (isTermsVerified == 0) {
                showTermsPopup();
            } else {
                loadingProgress = new ProgressDialogDarkBackground(AdminPlaylistDetailActivity.this);
                loadingProgress.showProgress();
                adminPlaylistPresenter.onLoadPlaylistData(AdminPlaylistDetailActivity.this, id, playlistId);
            }
        }
    }
    /**
     * Opens a new dialog that the back key and outside taps cannot close. Submit posts acceptance
     * only when the checkbox is ticked, and cancel closes the dialog and leaves the screen through
     * onBackPressed.
     */
    private void showTermsPopup() {
        dialogCreatePopUp = new Dialog(this, R.style.DialogPlaylist);
        dialogCreatePopUp.setContentView(R.layout.dialog_terms);
        dialogCreatePopUp.setCancelable(false);
        dialogCreatePopUp.setCanceledOnTouchOutside(false);
        dialogCreatePopUp.show();
        AppCompatCheckBox termsCheckBox = dialogCreatePopUp.findViewById(R.id.terms_checkbox);
        TextView termsConditionText = dialogCreatePopUp.findViewById(R.id.terms_condition_text);
        TextView privacyPolicyText = dialogCreatePopUp.findViewById(R.id.privacy_policy_text);
        Button submitButton = dialogCreatePopUp.findViewById(R.id.button_submit);
        Button cancelButton = dialogCreatePopUp.findViewById(R.id.button_cancel);
        // The terms and privacy labels open their pages in whatever app handles ACTION_VIEW for a
        // web address.
        termsConditionText.setOnClickListener(view -> {
            Uri webpage = Uri.parse("https://media-portal.example/content/terms-and-conditions");
            Intent i = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(i);
        });

        privacyPolicyText.setOnClickListener(view -> {
            Uri webpage = Uri.parse("https://media-portal.example/content/privacy-policy");
            Intent i = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(i);
        });
        submitButton.setOnClickListener(view -> {
            if (termsCheckBox.isChecked()) {
                adminPlaylistPresenter.onPostTermsCondition(AdminPlaylistDetailActivity.this);
            } else {
                Logger.showShortMessage(AdminPlaylistDetailActivity.this, "Please Check Terms Of Use to Continue");
            }
        });
        cancelButton.setOnClickListener(view -> {
            dialogCreatePopUp.dismiss();
            AdminPlaylistDetailActivity.this.onBackPressed();
        });
    }
}

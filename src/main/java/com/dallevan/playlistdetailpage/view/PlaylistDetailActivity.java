/*
 * Shows the videos of one playlist as a paged grid and lets the user re-sort, reorder, favourite,
 * remove and play them. onCreate builds the grid and asks CreatePlaylistPresenter for page 1. The
 * presenter then calls back into the view methods here, and onSuccessGetVideosPlayList fills
 * videoList, which the adapter also holds. Scrolling asks for later pages and appends them, while
 * a sort choice or a retry sets flag so the next reply replaces the list instead. Favourite
 * toggles and removals store the affected id or position in a field before the request, and the
 * matching callback reads it back; a reorder posts the move and renumbers video_order locally on
 * success.
 */
package com.dallevan.playlistdetailpage.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alsavio.audioplayer.MusicService;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dallevan.R;
import com.dallevan.Radio.ScroollistnerGrid;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.model.PlaylistVideoData;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.morevideodetails.presenter.MoreVideoPresenter;
import com.dallevan.morevideodetails.view.IMoreVideoView;
import com.dallevan.playlist.presenter.CreatePlaylistPresenter;
import com.dallevan.playlist.view.ICreatePlaylistView;
import com.dallevan.playlistdetailpage.presenter.PlaylistDetailAdapter;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.views.GridSpaceItemDecoration;
import com.dallevan.views.ProgressDialogDarkBackground;

import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view for two presenters and as the listener for the adapter's load-more, favourite
 * and removal callbacks, so most public methods here are entry points called from outside rather
 * than by this class.
 */
public class PlaylistDetailActivity extends AppCompatActivity implements ICreatePlaylistView, PlaylistDetailAdapter.LoadMoreListener, FavouriteVideo, IMoreVideoView, PlaylistDetailAdapter.RemovePlaylistVideo {

    /**
     * True while a page request is in flight. The scroll listener reads it so it does not fire a
     * second request, and a successful reply clears it.
     */
    public boolean mIsStillLoading = false;
    private MoreVideoPresenter moreVideoPresenter;
    private Activity context;
    private CreatePlaylistPresenter createPlaylistPresenter;
    /**
     * Every loaded page accumulates here. The adapter gets this same list object, so changes made
     * in place show after a notify call.
     */
    private List<PlaylistVideoData> videoList;
    /**
     * Holds only the items of the latest reply: it is cleared and refilled on each success, and
     * the removed item is taken out on removal.
     */
    private List<PlaylistVideoData> copyVideoList;
    /**
     * Position of the item whose removal is pending. It is written before the request and read
     * back in onSuccessRemoveVideo.
     */
    private int adapterPosition;
    /**
     * Page to request next; each successful reply overwrites it with the current page the server
     * reports.
     */
    private int mCurrentPage = 1;
    private int mLastPage;
    private ProgressDialogDarkBackground loadingProgress;
    /**
     * Static, so the chosen sort outlives this activity and is reused by the next instance opened;
     * the dialog treats null and the empty string both as the default order.
     */
    private static String sortby;
    /**
     * Id of the most recently toggled video. The follow and unfollow callbacks apply their change
     * to this id only.
     */
    private int isFavouriteVideoId;
    private String language;
    PlaylistDetailAdapter playlistDetailAdapter;
    private int isTermsVerified = 0;
    private String firstVideoId;
    private long strTimeStamp;
    ItemTouchHelper touchHelper;
    private boolean isFromHome = false;
    private String playlistId;
    /**
     * Set to 1 to make the next successful page reply replace videoList instead of appending to
     * it.
     */
    int flag = 0;

    RecyclerView videoRecyclerview;
    RelativeLayout shareLayout;
    RelativeLayout sortByLayout;
    TextView txtTitle;
    TextView txtPublishValue;
    TextView txtPublishLabel;
    ImageView seriesImageview;
    ShimmerFrameLayout mShimmer;
    ConstraintLayout rootLay;
    ImageView playlistThumbImgview;
    View noInternet;
    ImageView backInternet;
    View errorMessage;
    ProgressBar mEpisodesLoader;
    TextView videoCountTv;
    View emptyView;
    TextView emptyMessage;
    ImageView backButton;
    ImageView backIcon;
    Button retryApi;
    Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme has to be applied before super.onCreate and before any view is inflated, or
        // the chosen style would not take effect on this screen.
        setDarkTheme();
        super.onCreate(savedInstanceState);

        language = Utils.loadLocale();
        // Runs before setContentView, so the layout is inflated after whatever locale change this
        // makes.
        Utils.changeLocale(language, getApplicationContext(), this);

        setContentView(R.layout.activity_playlist_detailpage);

        context = this;

        ButterKnife.bind(this);

        // Must follow setContentView, since each lookup searches the inflated layout.
        bindView();

        isTermsVerified = AppController.getIntegerPreferences("terms", 0);

        isFromHome = getIntent().getBooleanExtra("isFromHome", false);

        playlistId = getIntent().getStringExtra("playlistId");

        moreVideoPresenter = new MoreVideoPresenter(this);
        createPlaylistPresenter = new CreatePlaylistPresenter(this, false);

        videoList = new ArrayList<>();
        copyVideoList = new ArrayList<>();
        int spanCount = Utils.setSpanCount(this);
        GridLayoutManager glm = new GridLayoutManager(this, spanCount);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);

        // The shimmer fills the screen until the first page arrives; rootLay stays hidden until
        // then.
        mShimmer.startShimmer();
        rootLay.setVisibility(View.GONE);

        // Both lists are handed over by reference, so this class changes them in place and then
        // notifies the adapter.
        playlistDetailAdapter = new PlaylistDetailAdapter(this, videoList, this, this, this, getIntent().getStringExtra("playlistName"), isFromHome, copyVideoList);
        videoRecyclerview.addItemDecoration(new GridSpaceItemDecoration(spanCount, spacing, true, 0));
        videoRecyclerview.setLayoutManager(glm);
        videoRecyclerview.setHasFixedSize(true);
        videoRecyclerview.setNestedScrollingEnabled(false);

        videoRecyclerview.setAdapter(playlistDetailAdapter);
        // Attaching an ItemTouchHelper built from the adapter lets the helper handle touch
        // gestures on grid items, as ItemGirdMoveCallback defines them.
        ItemTouchHelper.Callback callback = new ItemGirdMoveCallback(playlistDetailAdapter);
        new ItemTouchHelper(callback).attachToRecyclerView(videoRecyclerview);

        // Playlists opened from home use a different request for the first page; later pages come
        // from getVideosPlaylist in both cases.
        if (isFromHome) {
            createPlaylistPresenter.getCommonPlaylistVideos(this, mCurrentPage, playlistId);
        } else {
            // Marks the first request as loading so the scroll listener waits for its reply.
            mIsStillLoading = true;
            createPlaylistPresenter.getVideosPlaylist(this, mCurrentPage, playlistId, sortby);
        }

        videoRecyclerview.addOnScrollListener(new ScroollistnerGrid(glm) {
            @Override
            protected void loadMoreItems() {
                // Set before the request so further scroll events do not ask for the same page
                // again; the success callback clears it and writes back the page the server
                // returned.
                mIsStillLoading = true;
                mCurrentPage++;
                mEpisodesLoader.setVisibility(View.VISIBLE);
                createPlaylistPresenter.getVideosPlaylist(PlaylistDetailActivity.this, mCurrentPage, playlistId, sortby);
            }

            @Override
            public boolean isLastPage() {
                // Paging stops once the page counter equals the last page the server reported.
                // Before the first reply mLastPage is 0, so this stays false.
                return mLastPage == mCurrentPage;
            }

            @Override
            public boolean isLoading() {

                // While the grid is in the selected state, the listener is told nothing is
                // loading, whatever mIsStillLoading holds.
                if (videoRecyclerview.isSelected()) {
                    return false;
                }

                return mIsStillLoading;
            }
        });

        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryApi();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryInternet();
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });

        sortByLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reuses a shared bottom-sheet layout: the share, add-to-playlist and download
                // rows are hidden and the four sort rows are shown.
                final BottomSheetDialog dialog = new BottomSheetDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                dialog.setContentView(R.layout.layout_bottom_dialog);
                RelativeLayout shareLayout = dialog.findViewById(R.id.shareRl);
                shareLayout.setVisibility(View.GONE);
                RelativeLayout addPlayListLayout = dialog.findViewById(R.id.addToPlaylistRl);
                addPlayListLayout.setVisibility(View.GONE);
                RelativeLayout downloadLayout = dialog.findViewById(R.id.download);
                downloadLayout.setVisibility(View.GONE);
                RelativeLayout pub_date_layout = dialog.findViewById(R.id.publish_date_layout);
                pub_date_layout.setVisibility(View.VISIBLE);
                TextView pub_date = dialog.findViewById(R.id.tvPublishDate);
                pub_date.setText("Playlist Order");
                RelativeLayout pub_date_layout2 = dialog.findViewById(R.id.publish_date_layout2);
                pub_date_layout2.setVisibility(View.VISIBLE);
                TextView pub_date2 = dialog.findViewById(R.id.tvPublishDate2);
                pub_date2.setText(R.string.oldest_first);
                RelativeLayout alphabetically_layout = dialog.findViewById(R.id.alphabetically_layout_asc);
                alphabetically_layout.setVisibility(View.VISIBLE);
                RelativeLayout alphabetically_layout_d = dialog.findViewById(R.id.alphabetically_layout_desc);
                alphabetically_layout_d.setVisibility(View.VISIBLE);

                final RadioButton alphaRadio_asc = dialog.findViewById(R.id.alphabet_radioasc);
                final RadioButton publishRadio = dialog.findViewById(R.id.publish_radio);
                final RadioButton publishRadio2 = dialog.findViewById(R.id.publish_radio2);
                final RadioButton alphaRadio_dsc = dialog.findViewById(R.id.alphabet_radiodesc);

                // Pre-checks the radio for the current sort. Any other value, including the
                // initial null and the empty string, checks the default order option.
                if (sortby == "alphabet_asc") {
                    alphaRadio_asc.setChecked(true);

                } else if (sortby == "alphabet_desc") {
                    alphaRadio_dsc.setChecked(true);

                } else if (sortby == "published_asc") {
                    publishRadio2.setChecked(true);

                } else {
                    publishRadio.setChecked(true);
                }
                alphaRadio_asc.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Each sort option follows the same steps: store the key, restart at page
                        // 1, set flag so the reply replaces the list, request, set the four radio
                        // states by hand and close the sheet.
                        sortby = "alphabet_asc";
                        mCurrentPage = 1;
                        flag = 1;
                        createPlaylistPresenter.getVideosPlaylist(context, mCurrentPage, playlistId, sortby);
                        alphaRadio_asc.setChecked(true);
                        publishRadio.setChecked(false);
                        publishRadio2.setChecked(false);
                        alphaRadio_dsc.setChecked(false);
                        dialog.dismiss();
                    }
                });

                alphaRadio_dsc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sortby = "alphabet_desc";
                        mCurrentPage = 1;
                        flag = 1;
                        createPlaylistPresenter.getVideosPlaylist(context, mCurrentPage, playlistId, sortby);
                        alphaRadio_asc.setChecked(false);
                        alphaRadio_dsc.setChecked(true);
                        publishRadio.setChecked(false);
                        publishRadio2.setChecked(false);
                        dialog.dismiss();
                    }
                });

                publishRadio.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The empty key selects the default playlist order.
                        sortby = "";
                        mCurrentPage = 1;
                        flag = 1;
                        createPlaylistPresenter.getVideosPlaylist(context, mCurrentPage, playlistId, sortby);
                        alphaRadio_asc.setChecked(false);
                        publishRadio.setChecked(true);
                        alphaRadio_dsc.setChecked(false);
                        publishRadio2.setChecked(false);
                        dialog.dismiss();
                    }
                });

                publishRadio2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        sortby = "published_asc";
                        mCurrentPage = 1;
                        flag = 1;
                        createPlaylistPresenter.getVideosPlaylist(context, mCurrentPage, playlistId, sortby);
                        alphaRadio_asc.setChecked(false);
                        publishRadio2.setChecked(true);
                        alphaRadio_dsc.setChecked(false);
                        publishRadio.setChecked(false);
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backClick();
            }
        });

        shareLayout.setVisibility(View.GONE);

        View playIcon = findViewById(R.id.playlist_play_image);
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playing requires the stored subscription flag to be 1; otherwise the
                // subscription page opens instead.
                if (AppController.getIntegerPreferences("is_subscribed", 0) == 1) {
                    if (videoList != null && !videoList.isEmpty()) {
                        // Clears any app-wide playlist and stops background audio before video
                        // playback starts.
                        AppController.setPlayLists(null);
                        MusicService.stopPlay(PlaylistDetailActivity.this);
                        Intent playerIntent = new Intent(PlaylistDetailActivity.this, DetailPageActivity.class);
                        // The whole loaded list goes to the player, and its first item supplies
                        // the starting video id, stream url, poster and playlist id.
                        playerIntent.putExtra("videoList", (Serializable) videoList);
                        playerIntent.putExtra(getResources().getString(R.string.video_id), videoList.get(0).getVideo().getId());
                        playerIntent.putExtra("url", videoList.get(0).getVideo().getHlsPlaylistUrl());
                        playerIntent.putExtra(getResources().getString(R.string.bitmap_images), videoList.get(0).getVideo().getPosterImage());
                        playerIntent.putExtra(getResources().getString(R.string.bitmap_images), videoList.get(0).getVideo().getPosterImage());
                        playerIntent.putExtra(getResources().getString(R.string.playlist_id), videoList.get(0).getPlaylistId());
                        playerIntent.putExtra(getResources().getString(R.string.play_all), true);

                        // If the first item's web-series flag is 1, is_play_list is sent as false;
                        // any other value sends true.
                        if (videoList.get(0).getVideo().getIsWebSeries() == 1) {
                            playerIntent.putExtra(getResources().getString(R.string.is_play_list), false);
                        } else {
                            playerIntent.putExtra(getResources().getString(R.string.is_play_list), true);
                        }
                        playerIntent.putExtra(getString(R.string.play_list_title), getIntent().getStringExtra("playlistName"));

                        // Started for a result with request code 902.
                        startActivityForResult(playerIntent, 902);
                    }

                } else {
                    // Show Subscription Page
                    Intent subIntent = new Intent(PlaylistDetailActivity.this, SubscriptionActivity.class);
                    subIntent.putExtra("title", getString(R.string.subscription_details));
                    startActivity(subIntent);
                }

            }
        });

        // Same as the play icon: tapping the thumbnail plays the whole list from its first item,
        // or opens the subscription page.
        playlistThumbImgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppController.getIntegerPreferences("is_subscribed", 0) == 1) {
                    if (videoList != null && !videoList.isEmpty()) {
                        AppController.setPlayLists(null);
                        MusicService.stopPlay(PlaylistDetailActivity.this);
                        Intent playerIntent = new Intent(PlaylistDetailActivity.this, DetailPageActivity.class);
                        playerIntent.putExtra("videoList", (Serializable) videoList);
                        playerIntent.putExtra(getResources().getString(R.string.video_id), videoList.get(0).getVideo().getId());
                        playerIntent.putExtra("url", videoList.get(0).getVideo().getHlsPlaylistUrl());
                        playerIntent.putExtra(getResources().getString(R.string.bitmap_images), videoList.get(0).getVideo().getPosterImage());
                        playerIntent.putExtra(getResources().getString(R.string.bitmap_images), videoList.get(0).getVideo().getPosterImage());
                        playerIntent.putExtra(getResources().getString(R.string.playlist_id), videoList.get(0).getPlaylistId());
                        playerIntent.putExtra(getResources().getString(R.string.play_all), true);

                        if (videoList.get(0).getVideo().getIsWebSeries() == 1) {
                            playerIntent.putExtra(getResources().getString(R.string.is_play_list), false);
                        } else {
                            playerIntent.putExtra(getResources().getString(R.string.is_play_list), true);
                        }
                        playerIntent.putExtra(getString(R.string.play_list_title), getIntent().getStringExtra("playlistName"));

                        startActivityForResult(playerIntent, 902);
                    }

                } else {
                    // Show Subscription Page
                    Intent subIntent = new Intent(PlaylistDetailActivity.this, SubscriptionActivity.class);
                    subIntent.putExtra("title", getString(R.string.subscription_details));
                    startActivity(subIntent);
                }
            }

        });
    }

    /**
     * Looks up every view field by id after ButterKnife.bind has run.
     */
    private void bindView() {
        sortByLayout = findViewById(R.id.sort_by_layout);
        videoRecyclerview = findViewById(R.id.episode_recyclerView);
        txtTitle = findViewById(R.id.txt_title);
        shareLayout = findViewById(R.id.share_layout);
        txtPublishValue = findViewById(R.id.publish_value);
        txtPublishLabel = findViewById(R.id.publish_on);
        seriesImageview = findViewById(R.id.series_imageview);
        mShimmer = findViewById(R.id.shimmer);
        backIcon = findViewById(R.id.title_bar_back);
        rootLay = findViewById(R.id.root_Lay);
        playlistThumbImgview = findViewById(R.id.playlist_thumb_img);
        noInternet = findViewById(R.id.no_internet_view);
        backInternet = findViewById(R.id.back_internet);
        errorMessage = findViewById(R.id.error_message);
        mEpisodesLoader = findViewById(R.id.progress_loader);
        videoCountTv = findViewById(R.id.video_count);
        emptyView = findViewById(R.id.empty_layout);
        emptyMessage = findViewById(R.id.empty_message);
        backButton = findViewById(R.id.back_button);
        retryApi = findViewById(R.id.button_retry);
        retryButton = findViewById(R.id.retry_button);
    }

    private void setDarkTheme() {

        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
    }

    void onBackPress() {
        onBackPressed();
    }

    /**
     * Finishes through supportFinishAfterTransition, so any shared-element return transition
     * plays; the title bar back button uses it.
     */
    void backClick() {
        supportFinishAfterTransition();
    }

    /**
     * Restarts at page 1 with the current sort. flag is set, so the reply replaces whatever
     * videoList already holds.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        backInternet.setVisibility(View.GONE);
        mCurrentPage = 1;
        flag = 1;
        createPlaylistPresenter.getVideosPlaylist(this, 1, playlistId, sortby);
    }

    /**
     * Does the same for the API error view: hides it and the back icon that onApiFailure showed,
     * then reloads page 1 with flag set so the list is replaced.
     */
    public void retryApi() {
        errorMessage.setVisibility(View.GONE);
        backIcon.setVisibility(View.GONE);
        mCurrentPage = 1;
        flag = 1;
        createPlaylistPresenter.getVideosPlaylist(this, 1, playlistId, sortby);
    }

    /**
     * Holds a single drag event, null until it is assigned.
     */
    public static class DragEventHolder {

        DragEvent mStartDrag = null;
    }

    @Override
    public void onSuccessGetVideosPlayList(boolean status, Response<UserResponse> response) throws IOException {
        // A false status leaves the screen unchanged, so the shimmer keeps running.
        if (status) {
            mShimmer.stopShimmer();
            rootLay.setVisibility(View.VISIBLE);
            mShimmer.setVisibility(View.GONE);
            mEpisodesLoader.setVisibility(View.GONE);
            mIsStillLoading = false;
            // Total count, current page and last page come from the paging block of the reply, and
            // the adapter is told the total.
            int total = response.body().getUserDetails().getPlaylistVideos().getTotal();
            mCurrentPage = response.body().getUserDetails().getPlaylistVideos().getCurrentPage();
            mLastPage = response.body().getUserDetails().getPlaylistVideos().getLastPage();
            playlistDetailAdapter.getTotalCount(total);
            txtTitle.setText(response.body().getUserDetails().getPlaylistInfo().getName());
            videoCountTv.setText(total + " " + getString(R.string.videos_text));
            // createdAt is cut at the first space and then split at hyphens, read as year, month
            // and day. Month n maps to getMonths()[n - 1], so 3 gives the third month name of the
            // default locale, shown as day, month name, year.
            String date = response.body().getUserDetails().getPlaylistInfo().getCreatedAt();
            if (date != null) {
                String lastDate = (date.split(" ")[0]);
                String[] publishDate = lastDate.split("-");
                DateFormatSymbols dfs = new DateFormatSymbols();
                String monthName = "";
                int month = Integer.parseInt(publishDate[1]);
                try {
                    monthName = publishDate[2] + " " + dfs.getMonths()[month - 1] + " " + publishDate[0];
                } catch (Exception ex) {
                    monthName = (publishDate[2] + " " + dfs.getMonths()[month - 1] + " " + publishDate[0]);
                    ex.printStackTrace();
                }
                txtPublishValue.setText(monthName);
                txtPublishLabel.setText("Created On");
            }
            String avatarUrl = response.body().getUserDetails().getPlaylistInfo().getPlaylistImage();
            // A missing or empty image url loads the default blurred poster instead; the rounded
            // thumbnail gets the url either way.
            if (avatarUrl != null && !avatarUrl.isEmpty()) {
                Utils.glideLoadBlurPosterImage(getApplicationContext(), avatarUrl, seriesImageview);
            } else {
                Utils.glideLoadBlurPosterImageDefault(getApplicationContext(), avatarUrl, seriesImageview);
            }
            Utils.glideLoadImageWithRoundedCorners(getApplicationContext(), avatarUrl, playlistThumbImgview);
            copyVideoList.clear();
            // flag is 1 only after a sort choice or a retry. It makes this reply replace the loaded
            // videos instead of appending to them, and it is cleared so later pages append again.
            if (flag == 1) {
                videoList.clear();
                flag = 0;
            }
            // The page is first copied into copyVideoList and then appended to videoList, after
            // any reset done above.
            copyVideoList.addAll(response.body().getUserDetails().getPlaylistVideos().getData());
            videoList.addAll(copyVideoList);
            // An empty result shows the empty view, hides the grid and resets the page counter to
            // 1.
            if (videoList.isEmpty()) {
                emptyMessage.setText(getString(R.string.no_search_videos));
                playlistDetailAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                videoRecyclerview.setVisibility(View.GONE);
                mCurrentPage = 1;
            } else {
                firstVideoId = videoList.get(0).getId();
                emptyView.setVisibility(View.GONE);
                videoRecyclerview.setVisibility(View.VISIBLE);
                playlistDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onInternetFailure(String failure) {
        // Shows the no-internet view and its back button; retryInternet hides both again.
        noInternet.setVisibility(View.VISIBLE);
        backInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiFailure(String failure) {
        errorMessage.setVisibility(View.VISIBLE);
        backIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
        // Asks for the current page again without advancing it, and only while that page does not
        // exceed the last page.
        if (mCurrentPage <= mLastPage) {
            createPlaylistPresenter.getVideosPlaylist(this, mCurrentPage, playlistId, sortby);
        }
    }

    @Override
    public void favouriteOrUnfavouriteVideos(int videoId, boolean isAddToFav) {
        // Stored so that the follow or unfollow callback can update the adapter for this video.
        isFavouriteVideoId = videoId;
        if (isAddToFav) {
            moreVideoPresenter.followVideo(this, videoId);
        } else {
            moreVideoPresenter.unfollowVideo(this, videoId);
        }
    }

    @Override
    public void onFollowSuccessPresenter(String message) throws IOException {
        // Marks the video as favourite in the adapter and redraws all items.
        playlistDetailAdapter.addToFavouriteVideo(isFavouriteVideoId);
        playlistDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUnfollowSuccessPresenter(String message) throws IOException {
        playlistDetailAdapter.removeFromFavouriteVideo(isFavouriteVideoId);
        playlistDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoveVideoFromPlaylist(String videoId, String playlistId, int position) {
        // Only one pending removal is tracked: the position is kept here and used when the server
        // confirms.
        adapterPosition = position;
        createPlaylistPresenter.removeVideosPlaylist(this, videoId, playlistId, "video");
    }

    /**
     * The album, audio, create, playlist and the remaining presenter callbacks below are required
     * by the interfaces but have no work on this screen.
     */
    @Override
    public void onAlbumPresenterSuccess(Boolean isFetchData, Response<UserResponse> response) throws IOException {

    }

    @Override
    public void onAudioPresenterSuccess(Boolean isFetchData, Response<UserResponse> response) throws IOException {

    }

    @Override
    public void onSuccessCreatePlayList(boolean status, Response<UserResponse> response, boolean IsCreate) throws IOException {

    }

    @Override
    public void onSuccessGetPlayList(boolean status, Response<UserResponse> response) throws IOException {

    }

    @Override
    public void onSuccessRemoveVideo(boolean status, Response<UserResponse> userResponse) throws IOException {
        if (status) {
            // Shows the server's message before the list is updated.
            Logger.showShortMessage(this, userResponse.body().getMessage());
            // Removes the item from videoList by index and from copyVideoList by identity.
            PlaylistVideoData removed = videoList.remove(adapterPosition);
            copyVideoList.remove(removed);
            // After the removal, the range notify refreshes the items from the removed position
            // onward, since each of them moved down one slot.
            playlistDetailAdapter.notifyItemRemoved(adapterPosition);
            playlistDetailAdapter.notifyItemRangeChanged(adapterPosition, videoList.size());
            if (videoList.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                videoRecyclerview.setVisibility(View.GONE);
            }
            // RESULT_OK tells the calling screen that the playlist changed.
            setResult(Activity.RESULT_OK);
        }

    }

    @Override
    public void onSuccessRemovePlaylist(boolean status, Response<UserResponse> userResponse) throws IOException {

    }

    public void setAppTheme(int appTheme) {
        setTheme(appTheme);
    }

    @Override
    public void onApiFailure() {

    }

    @Override
    public void onNetworkFailure() {

    }

    @Override
    public void onFailureResponse(String message) {

    }

    @Override
    public void onPresenterSuccess(Boolean isFetchData, Response<VideoViewAllResponse> response) throws IOException {

    }

    @Override
    public void onDropDownSuccess(Response<UserResponse> response) {

    }

    /**
     * Posts a reorder to the server, with the old and new index sent as strings. The request is
     * enqueued only if the network check returns true. On a success status, the local video_order
     * values are renumbered to match and both lists are re-sorted.
     */
    public void updatePlaylistOrder(final int oldIndex, final int newIndex) {

        Call<UserResponse> responseCall = AppController.getRestClient().getVplayServices().updatePlaylistOrder("video", playlistId, "" + oldIndex, "" + newIndex);

        if (Utils.checkNetworkAndShowDialog(this)) {
            responseCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null) {
                        try {
                            if (response != null) {
                                if (response.body().getStatus().equals("success")) {
                                    // Example: with oldIndex 2 and newIndex 5, orders 3, 4 and 5
                                    // shift down to 2, 3 and 4, and the item at 2 takes 5; items
                                    // outside the range keep their order.
                                    if (oldIndex < newIndex) { //Moving up
                                        for (int i = 0; i < videoList.size(); i++) {
                                            if (videoList.get(i).getVideo_order() <= newIndex && videoList.get(i).getVideo_order() >= oldIndex) {
                                                if (videoList.get(i).getVideo_order() == oldIndex) {
                                                    videoList.get(i).setVideo_order(newIndex);
                                                } else {
                                                    videoList.get(i).setVideo_order(videoList.get(i).getVideo_order() - 1);
                                                }
                                            }
                                        }
                                    } else if (oldIndex > newIndex) { //Moving Down
                                        // Example: with oldIndex 5 and newIndex 2, orders 2, 3 and
                                        // 4 shift up to 3, 4 and 5, and the item at 5 takes 2.
                                        for (int i = 0; i < videoList.size(); i++) {
                                            if (videoList.get(i).getVideo_order() >= newIndex && videoList.get(i).getVideo_order() <= oldIndex) {
                                                if (videoList.get(i).getVideo_order() == oldIndex) {
                                                    videoList.get(i).setVideo_order(newIndex);
                                                } else {
                                                    videoList.get(i).setVideo_order(videoList.get(i).getVideo_order() + 1);
                                                }
                                            }
                                        }
                                    }

                                    // Comparing o2 with o1 sorts by video_order in descending
                                    // order, highest first.
                                    Collections.sort(copyVideoList, new Comparator<PlaylistVideoData>() {
                                        @Override
                                        public int compare(PlaylistVideoData o1, PlaylistVideoData o2) {
                                            return Integer.valueOf(o2.getVideo_order()).compareTo(o1.getVideo_order());
                                        }
                                    });

                                    // videoList is sorted the same way, so every loaded page keeps
                                    // its items after a move.
                                    Collections.sort(videoList, new Comparator<PlaylistVideoData>() {
                                        @Override
                                        public int compare(PlaylistVideoData o1, PlaylistVideoData o2) {
                                            return Integer.valueOf(o2.getVideo_order()).compareTo(o1.getVideo_order());
                                        }
                                    });
                                    playlistDetailAdapter.notifyDataSetChanged();

                                }
                            }

                        } catch (Exception e) {
                            // Any exception while reading the reply or renumbering is logged, and
                            // the adapter is not notified.
                            Logger.logError(e);
                        }
                    } else {
                        // A reply without a body is handed to Utils.onSuccessError.
                        Utils.onSuccessError(PlaylistDetailActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // Network failures are only logged; the lists and the adapter are left
                    // unchanged.
                    Logger.logInfo(t.getMessage());
                }
            });
        }
    }
}

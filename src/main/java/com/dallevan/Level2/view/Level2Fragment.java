/*
 * Activity that shows one category's screen. It reads a category id and title from the launching
 * intent and asks the ILevel2Presenter for that category's data. getLevel2Response then fills up
 * to three sections from the reply: a horizontal row from the first main-data entry, a two-column
 * grid of subcategories, and a one-column recommended list. Each section's adapter is built on its
 * first non-empty reply and reused later, so pull-to-refresh and both retry buttons just repeat
 * the same request. The "add more" button asks MoreVideoPresenter for the next recommended page,
 * and onPresenterSuccess appends that page to dataList and advances currentPage. A separate
 * authProfile call stores the profile status preference, and bottom-navigation taps either restart
 * MainActivity or set a Constants flag and close this screen.
 */
package com.dallevan.Level2.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsavio.PlayerFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.dallevan.Level2.presenter.ILevel2Presenter;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.home.presenter.HomeVideosAdapter;
import com.dallevan.model.HomePageData;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.morevideodetails.presenter.MoreVideoPresenter;
import com.dallevan.morevideodetails.view.IMoreVideoView;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.views.LoadingProgressDialog;
import com.dallevan.views.TypefaceTextView;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ILevel2View for the category request and IMoreVideoView for paged recommended videos,
 * so both presenters call back into this same instance.
 */
public class Level2Fragment extends AppCompatActivity implements ILevel2View, PlayerFragment.SeekPercentageUpddateListener, IMoreVideoView {
    RecyclerView liveVideosRecycler, recommendRecycler, upcomingVideos;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    private LoadingProgressDialog loadingProgressDialog;
    private ILevel2Presenter level2Presenter;
    private MoreVideoPresenter moreVideoPresenter;
    private int ProfileStatus;
    private boolean isFullScreen;
    ImageView homeButton;
    private static RelativeLayout toolbarLayout;
    HomeVideosAdapter homeVideosAdapter, favouriteVideosAdapter, recommendVideosAdapter;
    private Fragment playerFrag;
    NestedScrollView parentLayout;
    TextView isPremium;
    ImageView tittle_back;
    private Activity context;
    TypefaceTextView add_more;
    /**
     * Replaced in onCreate by the intent extra "type", which falls back to the same 23 when the
     * extra is absent.
     */
    int categoryId = 23;
    String serverTime;
    TextView toolbarTitle;
    TextView title_tv, title2_tv;
    RelativeLayout liveNowRelativeLayout, upcomingRelativeLayout, recommendRelativeLayout;
    TextView recommendTitleTextView;
    View noInternet, errorMessage;
    Button retryButton, retryApi;
    FrameLayout rootLayout;
    SwipeRefreshLayout swipeLive;
    BottomNavigationView bottomNavigationView;
    /**
     * Recommended videos from the latest category reply; each reply replaces it, and
     * onPresenterSuccess appends later pages to it before asking the adapter to redraw.
     */
    List<HomePageData> dataList;
    private boolean isLoading = true;
    private int lastPage;
    private boolean isTabClicked = false;

    /**
     * Recommended-list page counter; it starts at 1 and each loaded "add more" page raises it,
     * so the first tap asks for page 2.
     */
    private int currentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated layout
        // picks it up.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        Log.d("level 3", "onCreate: level 2");
        setContentView(R.layout.fragment_level_2);
        // Views must be bound before anything below touches toolbarTitle, swipeLive or the
        // buttons.
        bindView();
        bottomNavigationView = findViewById(R.id.navigation_subcategory);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // authProfile's callbacks run after onCreate returns, so context and
        // loadingProgressDialog, assigned below, are already set when its callbacks use them.
        authProfile();
        context = this;
        level2Presenter = new ILevel2Presenter(this);
        moreVideoPresenter = new MoreVideoPresenter(this);
        loadingProgressDialog = new LoadingProgressDialog(this, R.style.DialogThemeProgress, true);
        Intent intent = getIntent();
        categoryId = intent.getIntExtra("type", 23);
        Log.d("check", "onCreate: " + categoryId);
        String title = intent.getStringExtra("title");
        Log.d("check", "onCreate: " + title);
        toolbarTitle.setText(title);
        // First load asks for page 0 of the category; later refreshes and retries send the same
        // arguments.
        level2Presenter.getLevel2Api(context, 0, categoryId);
        // A refresh just repeats the initial request; getLevel2Response or onApiFailure turn the
        // spinner off again.
        swipeLive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                level2Presenter.getLevel2Api(context, 0, categoryId);
            }
        });
        // Both selecting and reselecting a tab go through setTabs, so tapping the tab that is
        // already highlighted still navigates.
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                setTabs(item.getItemId());
                Log.d("tabid", "onNavigationItemSelected: " + item.getItemId());
                return true;
            }
        });
        bottomNavigationView.setOnItemReselectedListener(new NavigationBarView.OnItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                setTabs(item.getItemId());
            }
        });
        tittle_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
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
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHomeIconClick();
            }
        });
    }

    private void bindView() {
        liveVideosRecycler = findViewById(R.id.live_videos_recycler);
        toolbarTitle = findViewById(R.id.toolbar_title);
        upcomingVideos = findViewById(R.id.upcoming_live_videos_recycler);
        recommendRecycler = findViewById(R.id.recommend_recycler);
        add_more = findViewById(R.id.add_more);
        parentLayout = findViewById(R.id.parent_layout_live);
        title_tv = findViewById(R.id.title_tv);
        title2_tv = findViewById(R.id.title2_tv);
        liveNowRelativeLayout = findViewById(R.id.live_now);
        upcomingRelativeLayout = findViewById(R.id.upcoming_live_now);
        recommendRelativeLayout = findViewById(R.id.recommend_rl);
        recommendTitleTextView = findViewById(R.id.recommend_title_tv);
        noInternet = findViewById(R.id.no_internet_view);
        errorMessage = findViewById(R.id.error_message);
        swipeLive = findViewById(R.id.swipe_live);
        isPremium = findViewById(R.id.premium_text);
        tittle_back = findViewById(R.id.title_bar_back);
        retryButton = findViewById(R.id.retry_button);
        retryApi = findViewById(R.id.button_retry);
        homeButton = findViewById(R.id.home);
    }

    private void setPosterImage(HomePageData posterImages) {
        // Only a value of exactly 1 shows the premium label; 0 or any other value hides it.
        if (posterImages.getIsPremium() == 1) {
            isPremium.setVisibility(View.VISIBLE);
        } else {
            isPremium.setVisibility(View.GONE);
        }
    }

    void onBackPress() {
        onBackPressed();
    }


    /**
     * Hides the no-internet view before asking again; if the retry fails, onApiFailure shows the
     * error message view instead.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        level2Presenter.getLevel2Api(this, 0, categoryId);
    }

    /**
     * Hides the error view and repeats the category request; a further failure makes onApiFailure
     * show the view again.
     */
    public void retryApi() {
        errorMessage.setVisibility(View.GONE);
        level2Presenter.getLevel2Api(this, 0, categoryId);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void updateSeekPercent(int seekPercent) {

    }

    @Override
    public void updateSeekPosition(double seekPosition, int videoId, double startPosition, double endPosition) {

    }

    public boolean getIsFullScreen() {
        return isFullScreen;
    }


    /**
     * The call is built first but only enqueued when the network check passes; with no network
     * nothing is sent and the stored ProfileStatus is left as it was.
     */
    public void authProfile() {
        Call<UserResponse> call = AppController.getRestClient()
                .getVplayServices().authProfile();
        if (Utils.checkNetworkAndShowDialog(this)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // With Retrofit, an unsuccessful HTTP status yields a null body, so that case
                    // goes to Utils.onSuccessError instead of being read.
                    if (response.body() != null) {
                        if (response != null) {
                            // A missing user-details object or status throws here; the exception
                            // is logged and the preference keeps its old value.
                            try {
                                ProfileStatus = response.body().getUserDetails().getProfileStatus();
                                AppController.storeIntegerPreference("ProfileStatus", ProfileStatus);
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        }
                    } else {
                        Utils.onSuccessError(context, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // Only the progress dialog is dismissed on a transport failure; no error view
                    // is shown for this call.
                    loadingProgressDialog.dismiss();
                }

            });
        }
    }

    /**
     * Each of the three blocks below decides its own section independently, so a reply can show
     * any mix of them. For example, an empty main-data list with three subcategories hides the
     * live row and shows the grid.
     */
    @Override
    public void getLevel2Response(Response<UserResponse> response) {
        // The refresh spinner stops first, whatever the reply holds.
        swipeLive.setRefreshing(false);
        // The checks short-circuit left to right: a null response, a null or empty main-data list,
        // or an empty video list in entry 0 all hide the row. Only entry 0 of the list is ever
        // displayed.
        if (response != null && response.body().getUserDetails().getCategoryMainDataList() != null && !response.body().getUserDetails().getCategoryMainDataList().isEmpty() && response.body().getUserDetails().getCategoryMainDataList().get(0).getVideoList().getData().size() > 0) {
            liveNowRelativeLayout.setVisibility(View.VISIBLE);
            title_tv.setText(response.body().getUserDetails().getCategoryMainDataList().get(0).getTitle());
            // The adapter and layout are set up once; later replies only hand new data to the
            // existing adapter.
            if (homeVideosAdapter == null) {
                linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                homeVideosAdapter = new HomeVideosAdapter(context);
                homeVideosAdapter.clear();
                liveVideosRecycler.setLayoutManager(linearLayoutManager);
                liveVideosRecycler.setHasFixedSize(true);
                liveVideosRecycler.setNestedScrollingEnabled(false);
                liveVideosRecycler.setAdapter(homeVideosAdapter);
            }
            // The first entry's category type goes with its videos so the adapter can render that
            // kind of tile.
            homeVideosAdapter.notifyAdapter(response.body().getUserDetails().getCategoryMainDataList().get(0).getVideoList().getData(), response.body().getUserDetails().getCategoryMainDataList().get(0).getCategoryType());
        } else {
            liveNowRelativeLayout.setVisibility(View.GONE);
        }


        if (response != null && response.body().getUserDetails().getSubCategories() != null && response.body().getUserDetails().getSubCategories().getData().size() > 0) {
            upcomingRelativeLayout.setVisibility(View.VISIBLE);
            title2_tv.setText(response.body().getUserDetails().getSubCategories().getTitle());
            if (favouriteVideosAdapter == null) {
                linearLayoutManager = new LinearLayoutManager(context);
                // The subcategory section is laid out as a two-column grid.
                gridLayoutManager = new GridLayoutManager(context, 2);
                favouriteVideosAdapter = new HomeVideosAdapter(context);
                favouriteVideosAdapter.clear();
                upcomingVideos.setLayoutManager(gridLayoutManager);
                upcomingVideos.setHasFixedSize(true);
                upcomingVideos.setNestedScrollingEnabled(false);
                upcomingVideos.setAdapter(favouriteVideosAdapter);
            }

            List<HomePageData> favVideo = response.body().getUserDetails().getSubCategories().getData();
            // Subcategories are always rendered with the fixed "tile_playlist" type, not a type
            // from the reply.
            favouriteVideosAdapter.notifyAdapter(favVideo, "tile_playlist");
        } else {
            upcomingRelativeLayout.setVisibility(View.GONE);
        }

        if (response != null && response.body().getUserDetails().getRecommendedCategoryVideos() != null && response.body().getUserDetails().getRecommendedCategoryVideos().getVideoList().getData().size() > 0) {
            recommendRelativeLayout.setVisibility(View.VISIBLE);
            recommendTitleTextView.setText(response.body().getUserDetails().getRecommendedCategoryVideos().getTitle());
            if (recommendVideosAdapter == null) {
                // A one-column grid, so recommended items stack vertically.
                gridLayoutManager = new GridLayoutManager(context, 1);
                recommendVideosAdapter = new HomeVideosAdapter(this);
                recommendVideosAdapter.clear();
                recommendRecycler.setLayoutManager(gridLayoutManager);
                recommendRecycler.setHasFixedSize(true);
                recommendRecycler.setNestedScrollingEnabled(true);
                recommendRecycler.setAdapter(recommendVideosAdapter);
            }
            dataList = response.body().getUserDetails().getRecommendedCategoryVideos().getVideoList().getData();
            // Paging restarts with every fresh reply. For example, after two taps have loaded
            // pages 2 and 3, currentPage is 3; a refresh sets it back to 1, so the next tap asks
            // for page 2 again.
            currentPage = 1;
            recommendVideosAdapter.notifyAdapter(dataList, response.body().getUserDetails().getRecommendedCategoryVideos().getCategoryType());
            add_more.setVisibility(View.VISIBLE);
            // The listener is replaced on every reply and captures that reply, so the next-page
            // request always uses the latest reply's category type.
            add_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isLoading = true;
                    // currentPage only advances in onPresenterSuccess, so repeated taps before a
                    // reply arrives all request the same page.
                    moreVideoPresenter.onGetVideos(context, response.body().getUserDetails().getRecommendedCategoryVideos().getCategoryType(), currentPage + 1);
                }
            });
        } else {
            recommendRelativeLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDropDownSuccess(Response<UserResponse> userResponse) {

    }

    @Override
    public void onAudioPresenterSuccess(Boolean isResume, Response<UserResponse> userFavouritesResponse) throws IOException {

    }

    @Override
    public void onAlbumPresenterSuccess(Boolean isResume, Response<UserResponse> userFavouritesResponse) throws IOException {

    }

    @Override
    public void onFollowSuccessPresenter(String follow) throws IOException {

    }

    @Override
    public void onUnfollowSuccessPresenter(String unfollow) throws IOException {

    }

    /**
     * Forces portrait, then handles one tab per branch; an id that matches no branch does nothing.
     * Apart from home, each tab sets a static flag in Constants and finishes, and the flag stays
     * set after this activity is gone.
     */
    public void setTabs(int id) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.d("tabid", "setTabs: "+id);
        if (id == R.id.home) {
            Intent intent = new Intent(Level2Fragment.this, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK discards the whole back stack, so Back from the
            // new MainActivity will not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Log.d("check", "setTabs: getting called");
            startActivity(intent);

        } else if (id == R.id.audio) {
            Constants.IS_AUDIO_TAB_CLICKED = true;
            finish();
        } else if (id == R.id.live) {
            Constants.IS_LIVE_TAB_CLICKED = true;
            finish();
        } else if (id == R.id.categories) {
            Constants.IS_CATEGORY_TAB_CLICKED = true;
            finish();
        } else if (id == R.id.playlist) {
            Constants.IS_PLAYLIST_TAB_CLICKED = true;
            finish();
        } else if (id == R.id.more) {
            Constants.IS_MENU_TAB_CLICKED = true;
            finish();
        }
    }

    void onHomeIconClick() {
        // Unlike the home tab, this keeps the task. CLEAR_TOP returns to an existing MainActivity
        // and closes activities above it, and the extra marks the return as coming from a
        // subcategory.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromSubCategory",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void checkForStopPlayer() {
    }

    /**
     * It must be called before setContentView for the theme to affect inflated views, which is why
     * onCreate calls it first.
     */
    public void setAppTheme(int themeId) {
        setTheme(themeId);
    }

    /**
     * Sections filled by an earlier reply stay as they were; only the error view is added, and its
     * retry button calls retryApi.
     */
    @Override
    public void onApiFailure(String message, int errorCode) {
        loadingProgressDialog.dismiss();
        swipeLive.setRefreshing(false);
        Logger.logInfo(message);
        errorMessage.setVisibility(View.VISIBLE);
    }

    /**
     * The counter rises before the new items are appended. For example, after page 2 arrives
     * currentPage becomes 2, so the next tap asks for page 3. isResume is not used.
     */
    @Override
    public void onPresenterSuccess(Boolean isResume, Response<VideoViewAllResponse> userFavouritesResponse) throws IOException {
        currentPage++;
        dataList.addAll(userFavouritesResponse.body().getUserDetails().getData());
        // The redraw is skipped only when both the old and the new items are empty.
        if (!dataList.isEmpty()) {
            recommendVideosAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This failure comes from the more-videos request and is only logged; currentPage is
     * unchanged, so the next tap asks for the same page again.
     */
    @Override
    public void onApiFailure() {
        Log.d("level 3", "onApiFailure: level 2");
    }

    @Override
    public void onNetworkFailure() {
        // Only logged; the screen shows no message for a network failure of the more-videos
        // request.
        Log.d("level 3", "onNetworkFailure:  level 2 ");
    }
}

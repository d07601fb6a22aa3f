/*
 * Screen with two horizontal lists, one of videos live now and one of upcoming live videos, filled
 * from results that LivePresenter returns through the ILiveView callbacks. Each full reload (view
 * creation, resume, un-hide, swipe, either retry button) ends in onSuccess, which rebuilds both
 * lists and adapters and decides which sections show. Upcoming videos are paged: onSuccess and
 * onSuccessLoadMore set the next page and last page, and onLoadMore asks only while pages remain.
 * Tapping a live video puts a player fragment in the R.id.transaction container. Full-screen mode
 * resizes that container and hides the toolbar and bottom bar, which come from static fields that
 * newInstance must set first.
 */
package com.dallevan.livevideos.view;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.alsavio.PlayerFragment;
import com.alsavio.PlayerFragmentLive;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.livevideos.presenter.LivePresenter;
import com.dallevan.livevideos.presenter.LiveVideosAdapter;
import com.dallevan.livevideos.presenter.UpcomingLiveVideosAdapter;
import com.dallevan.model.HomePageData;
import com.dallevan.model.HomePageResponse;
import com.dallevan.model.SubtitleList;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.views.LoadingProgressDialog;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveVideosFragment extends Fragment implements ILiveView, LiveVideosAdapter.LoadMoreListener,
        LiveVideosAdapter.OnPlayClicked, PlayerFragmentLive.FullScreenInterface, UpcomingLiveVideosAdapter.LoadMoreListener,
        PlayerFragment.SeekPercentageUpddateListener {

    TextView emptyMessage;
    View emptyView;
    View noInternet, errorMessage;
    Button retryButton, retryApi;
    private ArrayList<HomePageData> liveVideosList;
    private LiveVideosAdapter liveVideosAdapter;
    private ArrayList<HomePageData> upcomingVideosList;
    private UpcomingLiveVideosAdapter upcomingLiveVideoAdapter;
    /**
     * Static, so every instance shares the views last given to newInstance; the full-screen
     * methods hide and show them.
     */
    private static RelativeLayout toolbarLayout;
    private static BottomNavigationView bottomBarLayout;
    /**
     * Next upcoming page to request: the server's current page plus one.
     */
    private int currentPageUpcoming;
    private int lastPageUpcoming;
    /**
     * Server clock from the last onSuccess, handed to both adapters.
     */
    String serverTime;
    RelativeLayout upcomingRelativeLayout;

    NestedScrollView parentLayout;

    RecyclerView liveVideosRecycler;
    RecyclerView upcomingVideos;


    /**
     * Position of the live item last played, set in onPlayLive.
     */
    private int adapterPosition;
    /**
     * Profile status from authProfile, also kept in preferences under "ProfileStatus".
     */
    private int ProfileStatus;

    private LoadingProgressDialog loadingProgressDialog;
    private LivePresenter livePresenter;

    ShimmerFrameLayout mShimmer;
    SwipeRefreshLayout swipeLive;

    /**
     * True between onFullscreenClickListener and cancelFullScreen; onBackClickListener only leaves
     * full screen while it is set.
     */
    private boolean isFullScreen;
    FrameLayout rootLayout;
    /**
     * Display size in pixels, read once in onViewCreated while portrait is requested; the
     * full-screen layout is worked out from these.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Player child fragment currently or last added; removePlayer only acts when it is non-null.
     */
    private Fragment playerFrag;
    boolean isVideoPlayed;

    /**
     * Requests portrait and starts the profile request before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        authProfile();
    }

    /**
     * Both branches inflate the same layout; only the theme on the cloned inflater differs, so the
     * theme reaches this fragment's views without changing the activity's theme.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (Utils.isDarkThemeEnabled()) {
            LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemeDark));
            View v = themedInflater.inflate(R.layout.fragment_live, container, false);
            ButterKnife.bind(this, v);
            return v;
        } else {
            LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
            View v = themedInflater.inflate(R.layout.fragment_live, container, false);
            ButterKnife.bind(this, v);
            return v;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sensor portrait still lets the device turn upside down, unlike the fixed portrait set in
        // onCreate.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // Views must be bound before the listeners below are attached to them.
        bindView(view);
        // The presenter must exist before the refresh and retry listeners can call it.
        livePresenter = new LivePresenter(this);

        loadingProgressDialog = new LoadingProgressDialog(getActivity(), R.style.DialogThemeProgress, true);

        swipeLive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh first drops any running player so the rebuilt lists are not covered by
                // it.
                removePlayer();
                livePresenter.onLiveResult(getContext());
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryInternet();
            }
        });

        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryApi();
            }
        });

        // The shimmer shows until onSuccess or a failure callback stops and hides it.
        mShimmer.startShimmer();
        livePresenter.onLiveResult(getContext());
        // Lists start empty so onSuccessLoadMore has something to append to; onSuccess swaps in
        // new lists on each full load.
        liveVideosList = new ArrayList<>();
        upcomingVideosList = new ArrayList<>();
        rootLayout = view.findViewById(R.id.transaction);
        // Kept for full screen: on a 1080x2160 portrait display, screenWidth is 1080 and
        // screenHeight is 2160.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;


        Utils.setSpanCount(getActivity());

        // Live list scrolls sideways; the upcoming list gets its own horizontal manager in
        // onSuccess.
        LinearLayoutManager mgr = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        int spacingInPixel = getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        liveVideosRecycler.setLayoutManager(mgr);
        liveVideosRecycler.setHasFixedSize(true);


        removePlayer();
    }

    /**
     * Looks each view up by id and stores it in the fields the callbacks use.
     */
    private void bindView(View view) {
        liveVideosRecycler = view.findViewById(R.id.live_videos_recycler_main);
        upcomingVideos = view.findViewById(R.id.upcoming_live_videos_recycler);
        parentLayout = view.findViewById(R.id.parent_layout_live);
        upcomingRelativeLayout = view.findViewById(R.id.upcoming_live_now);
        emptyView = view.findViewById(R.id.empty_layout);
        emptyMessage = view.findViewById(R.id.empty_message);
        noInternet = view.findViewById(R.id.no_internet_view);
        errorMessage = view.findViewById(R.id.error_message);
        swipeLive = view.findViewById(R.id.swipe_live);
        mShimmer = view.findViewById(R.id.shimmer);
        retryButton = view.findViewById(R.id.retry_button);
        retryApi = view.findViewById(R.id.button_retry);

    }


    public void setVideoPlayed(boolean videoPlayed) {
        isVideoPlayed = videoPlayed;
    }

    /**
     * Rebuilds both lists from scratch, so repeated reloads never duplicate items; it reads
     * response.body() without a null check. If both lists are empty, only the empty view with its
     * message shows; otherwise each section is shown or hidden on its own, e.g. zero live and five
     * upcoming videos hide the live list but show the upcoming section.
     */
    @Override
    public void onSuccess(boolean status, Response<UserResponse> response) {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);

        swipeLive.setRefreshing(false);
        User userDetails = response.body().getUserDetails();
        serverTime = userDetails.getServerTime();
        liveVideosList = new ArrayList<>();
        upcomingVideosList = new ArrayList<>();
        liveVideosList.addAll(userDetails.getCurrentLiveVideos());
        upcomingVideosList.addAll(userDetails.getUpcomingLiveVideos().getData());
        if (liveVideosList.isEmpty() && upcomingVideosList.isEmpty()) {
            liveVideosRecycler.setVisibility(View.GONE);
            upcomingRelativeLayout.setVisibility(View.GONE);
            upcomingVideos.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyMessage.setText(R.string.no_live_videos);
            parentLayout.setVisibility(View.GONE);

        } else {
            if (!liveVideosList.isEmpty()) {
                parentLayout.setVisibility(View.VISIBLE);
                liveVideosRecycler.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // This fragment is passed twice, to receive both the load-more and the play
                // callbacks.
                liveVideosAdapter = new LiveVideosAdapter(getActivity(), liveVideosList, true, serverTime, this, this);
                liveVideosRecycler.setAdapter(liveVideosAdapter);
                liveVideosRecycler.setNestedScrollingEnabled(false);
            } else {
                // A later non-empty result makes this recycler visible again.
                liveVideosRecycler.setVisibility(View.GONE);
            }

            if (!upcomingVideosList.isEmpty()) {
                upcomingRelativeLayout.setVisibility(View.VISIBLE);
                upcomingVideos.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                upcomingLiveVideoAdapter = new UpcomingLiveVideosAdapter(getActivity(), upcomingVideosList, false, serverTime, this);
                LinearLayoutManager mgr = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                upcomingVideos.setLayoutManager(mgr);
                upcomingVideos.setFocusable(false);
                upcomingVideos.setHasFixedSize(true);
                upcomingVideos.setAdapter(upcomingLiveVideoAdapter);
                // Example: the server reports page 1 of 3, so currentPageUpcoming becomes 2 and
                // lastPageUpcoming 3; onLoadMore then asks for pages 2 and 3 and stops once the
                // counter reaches 4.
                upcomingLiveVideoAdapter.getTotalCount(userDetails.getUpcomingLiveVideos().getTotal());
                currentPageUpcoming = userDetails.getUpcomingLiveVideos().getCurrentPage() + 1;
                lastPageUpcoming = userDetails.getUpcomingLiveVideos().getLastPage();
                upcomingVideos.setNestedScrollingEnabled(false);
            } else {
                upcomingRelativeLayout.setVisibility(View.GONE);
                upcomingVideos.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Page counters move on even when status is false; items are only added when it is true.
     * Loading is cleared only if the list is non-empty after the append, and notifyDataSetChanged
     * rebinds every item rather than just the new page.
     */
    @Override
    public void onSuccessLoadMore(boolean status, Response<UserResponse> response) throws IOException {
        HomePageResponse data = response.body().getUserDetails().getUpcomingLiveVideos();
        currentPageUpcoming = data.getCurrentPage() + 1;
        lastPageUpcoming = data.getLastPage();
        if (status) {
            upcomingVideosList.addAll(data.getData());
            if (!upcomingVideosList.isEmpty()) {
                upcomingLiveVideoAdapter.setLoading(false);
                upcomingLiveVideoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(String message) {
        // Clears the adapter's loading state so a later scroll can ask again, then shows the
        // message.
        upcomingLiveVideoAdapter.setLoading(false);
        Logger.showShortMessage(getContext(), message);
    }

    /**
     * Ends every loading indicator and shows the no-internet view, whose retry button calls
     * retryInternet.
     */
    @Override
    public void onInternetFailure(String errMsg) {
        loadingProgressDialog.dismiss();
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        swipeLive.setRefreshing(false);
        noInternet.setVisibility(View.VISIBLE);
    }

    /**
     * Same as onInternetFailure but shows the API error view, whose button calls retryApi.
     */
    @Override
    public void onApiFailure(String errMsg) {
        loadingProgressDialog.dismiss();
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        swipeLive.setRefreshing(false);
        errorMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the error view before the reload so a success is not left under it; a new failure
     * shows it again.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        livePresenter.onLiveResult(getContext());
    }

    public void retryApi() {
        errorMessage.setVisibility(View.GONE);
        livePresenter.onLiveResult(getContext());
    }

    /**
     * Called by the upcoming adapter near the end of its list; nothing is requested once every
     * page has been fetched.
     */
    @Override
    public void onLoadMore() {
        if (currentPageUpcoming <= lastPageUpcoming) {
            this.livePresenter.onLiveLoadMore(getActivity(), currentPageUpcoming);
        }
    }

    @Override
    public void onPlayLive(int adapterPos, HomePageData homePageData) {
        // Stores the id as a string in preferences under "video_id" before the player starts.
        AppController.storeStringPreferences("video_id", String.valueOf(homePageData.getId()));
        adapterPosition = adapterPos;
        ArrayList<SubtitleList> subtitleList = new ArrayList<>();
        // Free rotation is only allowed when the system auto-rotate setting is on (value 1).
        if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        // Any earlier player is removed first, so only one player sits in the container.
        removePlayer();
        // Most arguments are empty strings, nulls, zeros or false; the subtitle list is empty.
        playerFrag = PlayerFragment.newInstance(homePageData.getHlsPlaylistUrl(),
                "com.google.android.exoplayer.demo.action.VIEW", homePageData.getIsDemo(), homePageData.getId(), homePageData.getTitle(), homePageData.getPosterImage(), "",
                false, homePageData.getIsPremium(), homePageData.getDescription(),
                "", subtitleList, true, null, "", null, this, false, "", false, null, false, null,
                0, null, 0.0, false);


        addFragment(playerFrag);
        isVideoPlayed = true;
    }

    @Override
    public void onDetailClick() {
        // Runs the same remove-and-pop steps as removePlayer.
        removePlayerTwice();
    }

    /**
     * Stores the toolbar and bottom bar in static fields before creating the fragment; the
     * full-screen methods depend on them.
     */
    public static Fragment newInstance(RelativeLayout toolbar, BottomNavigationView bottomBar) {
        toolbarLayout = toolbar;
        bottomBarLayout = bottomBar;
        return new LiveVideosFragment();
    }

    /**
     * Replaces whatever is in R.id.transaction and records the change on the child back stack,
     * which removePlayer later pops.
     */
    public void addFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.transaction, fragment, getResources().getString(R.string.fragment)).
                setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .addToBackStack(null).commit();
    }


    /**
     * Swipe refresh is turned off so a drag in full screen cannot start a reload.
     */
    @Override
    public void onFullscreenClickListener() {
        isFullScreen = true;
        toolbarLayout.setVisibility(View.GONE);
        bottomBarLayout.setVisibility(View.GONE);
        swipeLive.setEnabled(false);
        swipeLive.setRefreshing(false);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        // isInMultiWindowMode exists only from API 24, so the check runs only above 23; in a split
        // window the stored portrait size is kept.
        if (Util.SDK_INT > 23 && getActivity().isInMultiWindowMode()) {
            params.width = screenWidth;
            params.height = screenHeight;
        } else {
            // Portrait dimensions swapped for landscape, widened by the navigation bar if present
            params.height = screenWidth;
            Resources resources = getResources();
            // Looks up the framework's navigation bar height; an id of 0 means it is missing.
            // Example: 1080x2160 with a 126-pixel bar gives a container 2286 wide and 1080 high.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                int height = resources.getDimensionPixelSize(resourceId);
                params.width = screenHeight + height;
            } else {
                params.width = screenHeight;
            }
        }
        params.leftMargin = 0;
        // Forces landscape before the new size is applied.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        rootLayout.setLayoutParams(params);
        rootLayout.invalidate();
        if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            // After five seconds, with auto-rotate on, full sensor rotation returns; the null
            // check covers a fragment detached during the wait.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (getActivity() != null)
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }, 5000);
        }
    }

    /**
     * Removes the player and pops the back stack entry that addFragment added.
     */
    public void removePlayer() {
        if (playerFrag != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.beginTransaction().remove(playerFrag).commit();
            fragmentManager.popBackStack();
        }
    }

    /**
     * Same steps as removePlayer.
     */
    public void removePlayerTwice() {
        if (playerFrag != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.beginTransaction().remove(playerFrag).commit();
            fragmentManager.popBackStack();
        }
    }

    /**
     * Seek, stop and progress callbacks are left empty on this screen.
     */
    @Override
    public void updateSeekPosition(double pos, int vid, double startDuration, double watchedDuration) {

    }

    @Override
    public void checkForStopPlayer() {

    }

    @Override
    public void updateSeekPercent(int position) {
    }


    /**
     * Hiding drops the player; showing makes every section visible and reloads, and onSuccess then
     * hides whatever is empty.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            removePlayer();

        } else {
            liveVideosRecycler.setVisibility(View.VISIBLE);
            upcomingRelativeLayout.setVisibility(View.VISIBLE);
            upcomingVideos.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            parentLayout.setVisibility(View.VISIBLE);
            livePresenter.onLiveResult(getContext());

        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRemoveFullScreenListener() {
        cancelFullScreen();
    }

    /**
     * Each resume starts a full reload, as onViewCreated does.
     */
    @Override
    public void onResume() {
        super.onResume();
        livePresenter.onLiveResult(getContext());
    }

    /**
     * Back only leaves full screen when the device is landscape and full screen is active;
     * otherwise nothing happens here.
     */
    @Override
    public void onBackClickListener() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isFullScreen) {
                cancelFullScreen();
            }
        }
    }

    public boolean getIsFullScreen() {
        return this.isFullScreen;
    }

    /**
     * Undoes onFullscreenClickListener and expects liveVideosAdapter to have been built by
     * onSuccess. Width comes from fresh display metrics because orientation changed; height
     * returns to R.dimen.view_pager_height.
     */
    void cancelFullScreen() {
        toolbarLayout.setVisibility(View.VISIBLE);
        bottomBarLayout.setVisibility(View.VISIBLE);
        liveVideosAdapter.notifyDataSetChanged();
        swipeLive.setEnabled(true);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isFullScreen = false;
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        params.width = metrics.widthPixels;
        params.height = getResources().getDimensionPixelSize(R.dimen.view_pager_height);
        params.leftMargin = 0;
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        rootLayout.setLayoutParams(params);
        rootLayout.invalidate();
        // As on entering full screen, free rotation comes back after five seconds only with
        // auto-rotate on.
        if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (getActivity() != null)
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }, 5000);
        }

    }


    /**
     * The request is sent only if the network check passes.
     */
    public void authProfile() {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().authProfile();
        if (Utils.checkNetworkAndShowDialog(getActivity())) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // On a body, the profile status goes to the field and to preferences, and any
                    // exception is logged.
                    if (response.body() != null) {
                        if (response != null) {
                            try {
                                ProfileStatus = response.body().getUserDetails().getProfileStatus();
                                AppController.storeIntegerPreference("ProfileStatus", ProfileStatus);
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        }
                    } else {
                        // A missing body is handed to Utils.onSuccessError along with the whole
                        // response.
                        Utils.onSuccessError(getActivity(), response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    loadingProgressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Left empty; this screen does nothing when cast playback ends.
     */
    @Override
    public void onCastMediaPlayFinished() {

    }
}

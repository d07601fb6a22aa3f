/*
 * Shows the home screen as one vertical list: a banner and several video rows built from a single
 * user object. Data comes from HomePresenter over the network. When the stored app version matches
 * the installed one, it first comes from a JSON copy kept in preferences. The success callbacks
 * store the user in the static homepageUser and call renderView, which rebuilds the parallel row
 * lists and gives them to MainRecyclerAdapter. Failures go through failureCases to a no-internet
 * or API-error view whose retry buttons clear and reload. Row paging runs from onLoadMore through
 * MoreVideoPresenter back to onPresenterSuccess.
 */
package com.dallevan.home.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.home.model.HomeBannerResponse;
import com.dallevan.home.model.HomeCategoryInfo;
import com.dallevan.home.presenter.HomePresenter;
import com.dallevan.home.presenter.HomeVideosAdapter;
import com.dallevan.home.presenter.IHomePresenter;
import com.dallevan.home.presenter.MainRecyclerAdapter;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.model.Example;
import com.dallevan.model.HomePageData;
import com.dallevan.model.HomePageResponse;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.morevideodetails.presenter.MoreVideoPresenter;
import com.dallevan.morevideodetails.view.IMoreVideoView;
import com.dallevan.navigationdrawer.view.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HomeFragment extends Fragment implements IHomeView, FavouriteVideo, IMoreVideoView, HomeVideosAdapter.LoadMoreListener {

    private Activity activity;

    private IHomePresenter homePresenter;
    /**
     * One response per shown category, in row order. New videos are added even when their total is
     * zero, so this list can hold one entry more than the two lists below.
     */
    private List<HomePageResponse> homePageData = new ArrayList<>();
    /**
     * Item list of each shown row. renderView always adds to this list and to homeCategoryInfoList
     * together, so index i in both describes the same row.
     */
    private List<List> homeCategoryModels = new ArrayList<>();
    private List<HomeCategoryInfo> homeCategoryInfoList = new ArrayList<>();
    private List<HomePageData> bannerData = new ArrayList<>();

    public RecyclerView.LayoutManager mainVideoLayout;
    public RecyclerView mainHomeRecycler;
    private MainRecyclerAdapter recyclerViewAdapter;
    /**
     * Layout manager scroll state: saved in onSaveInstanceState, read back in onViewCreated and
     * applied in onResume.
     */
    private Parcelable recyclerViewState;

    private User getUser;
    /**
     * Status of the last loadResponse call; renderView passes it to failureCases when no user is
     * held.
     */
    private String status;

    /**
     * Static, so the last loaded user is shared by every HomeFragment instance and outlives this
     * one; onApiFailure re-renders it.
     */
    public static User homepageUser;
    static Fragment fragment;

    private int lastFirstVisiblePosition = 0;

    TextView new_name;

    View noInternetAvailable;

    View apiErrorMessage;

    SwipeRefreshLayout swipeHome;

    ShimmerFrameLayout mShimmer;

    ShimmerFrameLayout mShimmered;

    static Response<UserResponse> userResponseResponse;

    private int statusCode;
    /**
     * Row position and child adapter of the latest onLoadMore call. onPresenterSuccess delivers
     * the next page to them, so only the row of the most recent request is remembered.
     */
    private int adapterPosition;

    Button retryButton;
    Button retryApi;

    private HomeVideosAdapter adapter;

    private MoreVideoPresenter moreVideoPresenter;

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    //Initializing Listeners.

    private HomeFragmentToMainActivity itemClickInterfaces;

    //Initializing Listeners ends.

    public interface HomeFragmentToMainActivity {
        /**
         * Receives the notification count from the loaded user's statistics after a successful
         * load.
         */
        void onGetNotificationCount(int count);
    }

    /**
     * Keeps the host activity and casts it to MainActivity for the notification callback. If the
     * host is another activity, the cast fails, is logged, and itemClickInterfaces stays null. If
     * the context is not an Activity, activity is null and the cast leaves null too.
     */
    @Override
    public void onAttach(Context contexts) {
        super.onAttach(contexts);
        if (contexts instanceof Activity) {
            this.activity = (Activity) contexts;
            Log.d("check_lifecycle", "onAttach: ");
        }
        try {
            itemClickInterfaces = (MainActivity) activity;
            Log.d("check_lifecycle", "onAttach: item interfaces");
        } catch (ClassCastException classCastException) {
            Logger.logInfo(String.valueOf(classCastException));
            Log.d("check_lifecycle", "onAttach:exception " + classCastException);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //When visit the screen at that time portrait mode is only visible.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The retained instance keeps its fields, including recyclerViewAdapter, when the activity
        // is recreated. renderView updates that adapter in place while its list view lasts, and
        // builds a new one for a recreated view.
        setRetainInstance(true);
        Log.d("check_lifecycle", "onCreate: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // The same layout is inflated under the dark or light theme chosen by
        // Utils.isDarkThemeEnabled. Cloning the inflater with a ContextThemeWrapper themes only
        // this view tree.
        if (Utils.isDarkThemeEnabled()) {
            LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemeDark));
            view = themedInflater.inflate(R.layout.home, container, false);
            Log.d("check_lifecycle", "onCreateView: ");


        } else {
            LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
            view = themedInflater.inflate(R.layout.home, container, false);
            Log.d("check_lifecycle", "onCreateView: ");

        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("check_lifecycle", "onViewCreated: ");

        bindView(view);
        // A fresh layout manager is made for each new view, since a LayoutManager can belong to
        // only one RecyclerView and the retained fragment outlives its views.
        mainVideoLayout = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        if (savedInstanceState != null) {
            recyclerViewState = savedInstanceState.getParcelable("recyclerViewState");
        }

        // Ensure mainHomeRecycler is not null before setting the layout manager
        if (mainHomeRecycler != null) {
            mainHomeRecycler.setLayoutManager(mainVideoLayout);
        } else {
            Toast.makeText(getActivity(), "RecyclerView is Null", Toast.LENGTH_LONG).show();
        }

        homePresenter = new HomePresenter(this);
        moreVideoPresenter = new MoreVideoPresenter(this);

        PackageInfo packageInfo = null;
        try {
            // Reads this app's package info, whose versionCode decides below whether the cached
            // home response may be shown. A lookup failure is rethrown unchecked.
            packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 1);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        // Restore the serialized user from the saved state.
        if (savedInstanceState != null) {
            String serializeUser = savedInstanceState.getString("homepageUser");
            if (serializeUser != null) {
                homepageUser = new Gson().fromJson(serializeUser, User.class);
            }
        }

        // Show the cached home page response when the app version is unchanged.
        if (packageInfo != null) {
            // Cache rule: with an unchanged versionCode, the JSON stored under
            // homePageResponseBanner is parsed and shown at once through loadResponse. If parsing
            // yields null, nothing is shown from cache.
            if (packageInfo.versionCode == AppController.getIntegerPreferences("versionCode", 0)) {
                String preferenceString = AppController.getStringPreference("homePageResponseBanner", "");
                //Convert json data into UserResponse object.
                UserResponse userResponse = new Gson().fromJson(preferenceString, UserResponse.class);
                if (userResponse != null) {
                    try {
                        getUser = userResponse.getUserDetails();
                        loadResponse(getUser, "Success");
                    } catch (Exception e) {
                        try {
                            if (getActivity() != null) {
                                Logger.logError(e);
                                startActivity(new Intent(getActivity(), MainActivity.class));
                            }
                        } catch (Exception e1) {
                            Logger.logError(e1);
                        }
                    }
                }
            } else {
                // After a version change the cache is skipped once and the new versionCode is
                // recorded, so a later start with this version can use the cache.
                AppController.storeIntegerPreference("versionCode", packageInfo.versionCode);
            }
        }

        // The network load runs on every view creation, even after the cached copy was shown.
        clearView();
        homePresenter.onLoadHomePageResult(getActivity());

        // Pull to refresh repeats the same clear-and-load and restarts the loading shimmer.
        swipeHome.setOnRefreshListener(() -> {
            clearView();
            homePresenter.onLoadHomePageResult(getActivity());
            mShimmer.startShimmer();
        });

        //If there is no internet connection.
        retryButton.setOnClickListener(v -> retryInternet());

        //If api not fetched.
        retryApi.setOnClickListener(v -> retryApi());
    }

    //Binding Views.
    private void bindView(View view) {
        mainHomeRecycler = view.findViewById(R.id.main_recycler);
        new_name = view.findViewById(R.id.new_name);
        noInternetAvailable = view.findViewById(R.id.no_internet_view);
        apiErrorMessage = view.findViewById(R.id.error_message);
        swipeHome = view.findViewById(R.id.swipe_home);
        mShimmer = view.findViewById(R.id.shimmer_home);
        mShimmered = view.findViewById(R.id.shimmered_home);
        retryButton = view.findViewById(R.id.retry_button);
        retryApi = view.findViewById(R.id.button_retry);
    }


    /**
     * Replaces the four lists with new empty ones instead of clearing the existing objects; runs
     * before every load request.
     */
    public void clearView() {
        homePageData = new ArrayList<>();
        homeCategoryModels = new ArrayList<>();
        homeCategoryInfoList = new ArrayList<>();
        bannerData = new ArrayList<>();
    }

    /**
     * Rebuilds the rows from homepageUser in a fixed order: new videos, most popular, shorts, tile
     * playlist, recommended. Each row is added only when it has items, and each adds its
     * HomeCategoryInfo and item list together. The banner list is taken as is.
     */
    public void renderView() {

        if (homepageUser != null) {
            Log.d("check_lifecycle", "renderView: ");

            homePageData.clear();
            homeCategoryModels.clear();
            homeCategoryInfoList.clear();
            bannerData.clear();

            homePageData.add(homepageUser.getNewVideos());
            if (homepageUser.getNewVideos().getTotal() >= 1) {
                // The page stored is currentPage + 1, the next page to request: a response on page
                // 1 gives 2.
                HomeCategoryInfo newVideoCategoryInfo = new HomeCategoryInfo(homepageUser.getNewVideos().getTotal(), homepageUser.getNewVideos().getCurrentPage() + 1,
                        homepageUser.getNewVideos().getLastPage(), homepageUser.getNewVideos().getCategoryName(), homepageUser.getNewVideos().getCategoryType(),
                        homepageUser.getNewVideos().getCategoryId());
                homeCategoryInfoList.add(newVideoCategoryInfo);
                homeCategoryModels.add(homepageUser.getNewVideos().getData());
            }
            // bannerData is replaced by the banner's own list rather than filled, so the list
            // cleared above is dropped.
            bannerData = homepageUser.getBanner().getData();
            if (homepageUser.getMostPopular().getData() != null && !homepageUser.getMostPopular().getData().isEmpty()) {
                homePageData.add(homepageUser.getMostPopular());
                HomeCategoryInfo popularVideo = new HomeCategoryInfo(homepageUser.getMostPopular().getTotal(), homepageUser.getMostPopular().getCurrentPage() + 1,
                        homepageUser.getMostPopular().getLastPage(), homepageUser.getMostPopular().getCategoryName(), homepageUser.getMostPopular().getCategoryType(),
                        homepageUser.getMostPopular().getCategoryId());
                homeCategoryInfoList.add(popularVideo);
                homeCategoryModels.add(homepageUser.getMostPopular().getData());
            }
        } else {
            // With no user, the failure view for the last status is shown. The rows below are
            // skipped by their null checks, but the adapter is still created or updated with the
            // current lists.
            failureCases(status);
        }

        if (homepageUser != null && homepageUser.getShorts() != null) {
            if (homepageUser.getShorts().getData().size() >= 1) {
                homePageData.add(homepageUser.getShorts());
                HomeCategoryInfo shortsVideos = new HomeCategoryInfo(homepageUser.getShorts().getTotal(), homepageUser.getShorts().getCurrentPage() + 1,
                        homepageUser.getShorts().getLastPage(), homepageUser.getShorts().getCategoryName(), homepageUser.getShorts().getCategoryType(),
                        homepageUser.getShorts().getCategoryId());
                homeCategoryInfoList.add(shortsVideos);
                homeCategoryModels.add(homepageUser.getShorts().getData());
            }
        }

        if (homepageUser != null && homepageUser.getTilePlaylist() != null) {
            if (homepageUser.getTilePlaylist().getData().size() >= 1) {
                homePageData.add(homepageUser.getTilePlaylist());
                HomeCategoryInfo tilePlaylist = new HomeCategoryInfo(homepageUser.getTilePlaylist().getTotal(), homepageUser.getTilePlaylist().getCurrentPage() + 1,
                        homepageUser.getTilePlaylist().getLastPage(), homepageUser.getTilePlaylist().getCategoryName(), homepageUser.getTilePlaylist().getCategoryType(),
                        homepageUser.getTilePlaylist().getCategoryId());
                homeCategoryInfoList.add(tilePlaylist);

                List<HomePageData> originalPlaylist = homepageUser.getTilePlaylist().getData();

                // Extra item with id -1 appended after the playlist entries.
                HomePageData lastItem = new HomePageData();
                lastItem.setId(-1);
                originalPlaylist.add(lastItem);

                // homePageDataList is the same list object as originalPlaylist, so the row holds
                // the playlist entries plus the -1 item.
                List<HomePageData> homePageDataList = originalPlaylist;

                homeCategoryModels.add(homePageDataList);
            }
        }
        if (homepageUser != null && homepageUser.getRecommendedVideos() != null) {
            if (homepageUser.getRecommendedVideos().getData().size() >= 1) {
                homePageData.add(homepageUser.getRecommendedVideos());
                HomeCategoryInfo recommendedVideos = new HomeCategoryInfo(homepageUser.getRecommendedVideos().getTotal(), homepageUser.getRecommendedVideos().getCurrentPage() + 1,
                        homepageUser.getRecommendedVideos().getLastPage(), homepageUser.getRecommendedVideos().getCategoryName(), homepageUser.getRecommendedVideos().getCategoryType(),
                        homepageUser.getRecommendedVideos().getCategoryId());
                homeCategoryInfoList.add(recommendedVideos);
                homeCategoryModels.add(homepageUser.getRecommendedVideos().getData());
            }
        }
        // The first render on a view creates and attaches the adapter. Later renders pass the new
        // lists through updateData on the same adapter.
        if (mainHomeRecycler.getAdapter() == null) {
            recyclerViewAdapter = new MainRecyclerAdapter(getActivity(), this, this,
                    bannerData, homeCategoryModels, homeCategoryInfoList);
            mainHomeRecycler.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.notifyDataSetChanged();
        } else {
            recyclerViewAdapter.clearData();
            recyclerViewAdapter.updateData(bannerData, homeCategoryModels, homeCategoryInfoList);
            recyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the scroll position only when the list and its layout manager exist; nothing is
        // written otherwise.
        if (mainHomeRecycler != null && mainHomeRecycler.getLayoutManager() != null) {
            recyclerViewState = mainHomeRecycler.getLayoutManager().onSaveInstanceState();
            outState.putParcelable("recyclerViewState", recyclerViewState);
        }
    }
    /**
     * Shows the shimmer, clears and reloads, and stamps lastFetchTime when the request is sent,
     * whereas loadResponse stamps it on success.
     */
    private void fetchData() {
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        clearView();
        homePresenter.onLoadHomePageResult(getActivity());
        AppController.storeLongPreference("lastFetchTime", System.currentTimeMillis());
    }

    /**
     * True when more than 5000 ms have passed since lastFetchTime: a fetch at 10,000 ms checked at
     * 16,000 gives 6000, which is stale. With no stored time, the default 0 makes any check stale.
     */
    private boolean dataIsStale() {
        long lastFetchTime = AppController.getLongPreferences("lastFetchTime", 0);
        Log.d("home_frag", "lastFetchTime: " + lastFetchTime);
        long currentTimeMillis = System.currentTimeMillis();
        long timeElapsed = currentTimeMillis - lastFetchTime;
        Log.d("home_frag", "timeElapsed: " + timeElapsed + ", isDataEmpty: " + homePageData.isEmpty());
        return timeElapsed > 5000;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.itemClickInterfaces = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the saved scroll position on each resume while a saved state is held.
        if (recyclerViewState != null && mainHomeRecycler.getLayoutManager() != null) {
             mainHomeRecycler.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        }
    }

    /**
     * Entry point for a loaded user from the cache or onSuccessLoadBanner. It stops the
     * pull-to-refresh spinner first, then records user and status. A user counts only with status
     * Success, in any letter case; it is then stored in homepageUser, both shimmers are hidden,
     * lastFetchTime is stamped and the rows are rendered. Any other combination hides the main
     * shimmer and goes to failureCases.
     */
    public void loadResponse(User getUser, String status) {
        Log.d("check_lifecycle", "loadResponse: ");
        swipeHome.setRefreshing(false);
        this.getUser = getUser;
        this.status = status;
        if (getUser != null && "Success".equalsIgnoreCase(status)) {
            homepageUser = this.getUser;
            mShimmer.stopShimmer();
            mShimmer.setVisibility(View.GONE);

            mShimmered.stopShimmer();
            mShimmered.setVisibility(View.GONE);
            AppController.storeLongPreference("lastFetchTime", System.currentTimeMillis());
            renderView();
        } else {
            mShimmer.stopShimmer();
            mShimmer.setVisibility(View.GONE);
            failureCases(status);
        }

    }

    /**
     * Maps a failure status to a view: null does nothing, and InternetFailure in any case shows
     * the no-internet view. Any other status shows the API error view, then reads the status code
     * kept by HomeBannerResponse; 403 logs the user out.
     */
    private void failureCases(String status) {
        if (status != null) {
            if ("InternetFailure".equalsIgnoreCase(status)) {
                onInternetFailure(status);
            } else {
                onApiFailure(status, null);
                statusCode = HomeBannerResponse.getStatusCode();
                if (statusCode == 403) {
                    Utils.logOut(getActivity());
                }
            }
        }
    }

    /**
     * Replaces this fragment in its container with a new HomeFragment and puts the old one on the
     * back stack; the new one sees the same static homepageUser.
     */
    private void restartFragment() {
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(getId(), new HomeFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }
    
    @Override
    public void onFavouriteSuccess(String message, boolean isResult, int position) {
        // Shows the favourite result message as a short message.
        Logger.showShortMessage(getActivity(), message);
    }

    //Method not use.
    @Override
    public void onFavouriteCategorySuccess(String message, boolean isResult, int position) {

    }

    // Not use in this class.
    @Override
    public void getFavouriteResponse(Response<Example> response) {

    }

    @Override
    public void onSendToModel(boolean isResult, UserResponse userResponse) {
        // Full success path: it sends the notification count to MainActivity first, which needs
        // onAttach to have found a MainActivity host. It then stores the user, hides both shimmers
        // and renders. A subscribed plan's name is saved and is_subscribed is set to 1; without a
        // plan, neither preference is changed.
        User user = userResponse.getUserDetails();
        itemClickInterfaces.onGetNotificationCount(user.getStatistics().getNotificationCount());
        homepageUser = user;
        mShimmered.stopShimmer();
        mShimmered.setVisibility(View.GONE);

        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        renderView();


        if (user.getStatistics().getSubscribedPlan() != null) {
            String s = user.getStatistics().getSubscribedPlan().getName();
            AppController.storeStringPreferences(activity.getString(R.string.subscribed_plan), s);
            if (user.getStatistics().getSubscribedPlan() != null) {
                AppController.storeIntegerPreference("is_subscribed", 1);
            } else {
                AppController.storeIntegerPreference("is_subscribed", 0);
            }
        }
    }

    @Override
    public void onSuccessLoadBanner(boolean isResult, UserResponse userResponse) {
        try {
            // Reads the user and passes it to loadResponse as Success before sending the
            // notification count, so the rows are already rendered if the count step throws. Any
            // exception is logged and, while attached, MainActivity is started again.
            User user = userResponse.getUserDetails();
            getUser = user ;
            loadResponse(getUser, "Success");
            itemClickInterfaces.onGetNotificationCount(user.getStatistics().getNotificationCount());
        }catch (Exception e){
            if (getActivity() != null) {
                Logger.logError(e);
                startActivity(new Intent(getActivity(), MainActivity.class));
            }
        }
    }

    /**
     * Stops the refresh spinner and main shimmer and shows the no-internet view; mShimmered is
     * left as it is, unlike in onApiFailure.
     */
    @Override
    public void onInternetFailure(String message) {
        swipeHome.setRefreshing(false);
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        noInternetAvailable.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiFailure(String message, Response<UserResponse> response) {
        swipeHome.setRefreshing(false);
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        apiErrorMessage.setVisibility(View.VISIBLE);

        mShimmered.stopShimmer();
        mShimmered.setVisibility(View.GONE);
        // The rows are rendered again after an API failure, so any user already held in
        // homepageUser stays visible behind the error view. Without one, renderView would come
        // back here through failureCases.
        if (homepageUser != null) {
            renderView();
        }

    }

    // no used
    @Override
    public void onNetworkFailure() {

    }

    /**
     * Hides the no-internet view and reloads from empty lists with the shimmer running; retryApi
     * does the same for the API error view.
     */
    public void retryInternet() {
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        noInternetAvailable.setVisibility(View.GONE);
        clearView();
        homePresenter.onLoadHomePageResult(getActivity());
        mShimmer.startShimmer();

    }

    public void retryApi() {
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        apiErrorMessage.setVisibility(View.GONE);
        clearView();
        homePresenter.onLoadHomePageResult(getActivity());
        mShimmer.startShimmer();

    }

    @Override
    public void favouriteOrUnfavouriteVideos(int videoId, boolean isFavourite) {
        // Sends the favourite change straight to the presenter; the list isn't changed here.
        homePresenter.addToFavouriteApiRequest(getActivity(), videoId, isFavourite);
    }

    @Override
    public void onAudioPresenterSuccess(Boolean isResults, Response<UserResponse> response) throws IOException {

    }

    @Override
    public void onAlbumPresenterSuccess(Boolean isResults, Response<UserResponse> response) throws IOException {

    }

    @Override
    public void onFollowSuccessPresenter(String message) throws IOException {

    }

    @Override
    public void onUnfollowSuccessPresenter(String message) throws IOException {

    }

    @Override
    public void onPresenterSuccess(Boolean isResults, Response<VideoViewAllResponse> response) throws IOException {
        // The next page of a row arrives here and goes to the row position and child adapter
        // stored by the latest onLoadMore call.
        HomePageResponse homePageResponse = response.body().getUserDetails();
        recyclerViewAdapter.setLoadMoreData(homePageResponse, adapterPosition, adapter);
    }

    @Override
    public void onApiFailure() {

    }

    @Override
    public void onFollowSuccess(String messages, int positions) {

    }

    @Override
    public void onUnFollowSuccess(String messages, int positions) {

    }

    @Override
    public void onDropDownSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onLoadMore(String subCategoryName, int pageNo, int position, int total, HomeVideosAdapter adapter) {
        this.adapterPosition = position;
        this.adapter = adapter;
        // Requests a page only while pageNo is at most total: pageNo 3 with total 5 loads, while
        // pageNo 6 does nothing. Position and adapter are stored even when no request is made.
        if (pageNo <= total) {
            moreVideoPresenter.onGetVideos(getActivity(), subCategoryName, pageNo);
        }
    }
}

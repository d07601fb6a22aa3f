/*
 * Shows a paged list of entries fetched through the presenter's getLevel2Api. A three-way
 * segmented button group switches modes: positions 0 and 2 request with flag 0 or 1, and position
 * 1 shows a horizontal feed-type strip plus a FeedFragment in the activity's fragment manager. The
 * static position_tab records the chosen mode and picks the flag for every later request, whether
 * it comes from unhiding, refresh, retry or paging. getLevel2Response and the scroll listener
 * share currentPage, lastPage and isLoading to append pages. onCreate also fetches the user's
 * profile status and stores it as a preference.
 */
package com.dallevan.socialmedia.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.alsavio.PlayerFragment;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.home.presenter.HomeVideosAdapter;
import com.dallevan.home.presenter.SocialMediaAdapter;
import com.dallevan.home.view.SeeAllScrollListener;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.HomePageData;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.feedsAdapter.FeedsTypeAdapter;
import com.dallevan.socialmedia.view.fragment.FeedFragment;
import com.dallevan.views.LoadingProgressDialog;
import com.zires.switchsegmentedcontrol.ZiresSwitchSegmentedControl;

import java.util.ArrayList;
import java.util.List;

import me.ibrahimsn.lib.SmoothBottomBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the presenter's view callback and as the feed-type strip's selection listener. Most
 * presenter callbacks are empty here; only getLevel2Response and onApiFailure change the screen.
 */
public class SocialMediaFragmentL2 extends Fragment implements ISocialMediaView, PlayerFragment.SeekPercentageUpddateListener,FeedsTypeAdapter.OnPositionChangeListener {
    Button retryButton,retryApi;
    List<HomePageData> dataList;
    HomeVideosAdapter homeVideosAdapter;
    SocialMediaAdapter socialMediaAdapter;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    String serverTime;
    @BindView(R.id.recommend_recycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.no_internet_view)
    View noInternet;
    @BindView(R.id.feed_type)
    RecyclerView recyclerView;
    @BindView(R.id.error_message)
    View errorMessage;
    @BindView(R.id.swipe_live)
    SwipeRefreshLayout swipeLive;
    @BindView(R.id.premium_text)
    TextView isPremium;
    FeedsTypeAdapter feedsTypeAdapter;
    FragmentManager fragmentManager;
    FrameLayout rootLayout;
    private ISocialMediaPresenter socialMediaPresenter;
    private Fragment playerFrag;
    /**
     * Static, so newInstance sets these for every instance, not just the one it returns.
     */
    private static RelativeLayout toolbarLayout;
    private static SmoothBottomBar bottomBarLayout;
    private final FragmentManager.OnBackStackChangedListener backStackListener = this::onBackStackChanged;
    private SeeAllScrollListener scrollListener;
    private boolean isFullScreen;
    @BindView(R.id.buttonGroup_roundSelectedButton)
    SegmentedButtonGroup buttonGroup;


    private LoadingProgressDialog loadingProgressDialog;

    /**
     * Static mode shared by all instances: 0 and 2 mean a list request with flag 0 or 1, and 1
     * means the feed tab. Requests made outside the button listener read it to choose the flag.
     */
    public static int position_tab;

    private int ProfileStatus;
    @BindView(R.id.zires_switch)
    ZiresSwitchSegmentedControl zires_switch;
    /**
     * Replaced by the "type" argument when arguments exist. It is only read in onHiddenChanged,
     * where a non-zero value allows a reload.
     */
    int categoryId=23;
    /**
     * Starts true so the scroll listener cannot ask for more before the first response arrives and
     * clears it.
     */
    private boolean isLoading = true;
    /**
     * Pages are 1-based. Page 1 replaces dataList and later pages append to it.
     */
    private int currentPage = 1;
    /**
     * Set from each response. The scroll listener stops paging once currentPage equals it.
     */
    private int lastPage;
    @BindView(R.id.empty_txt)
    LinearLayout empty_txt;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    @BindView(R.id.progress_loader2)
    ProgressBar progressBar2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks portrait while the fragment is created. onViewCreated later relaxes this to sensor
        // portrait.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Bundle bundle = this.getArguments();
        if(bundle!=null) {
            Log.d("shorts", "onCreate: ");
            categoryId = bundle.getInt("type",23);
        }
        dataList = new ArrayList<>();
        // Runs before any view exists. Its callbacks only store a preference or show errors.
        authProfile();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Bundle bundle = this.getArguments();
            if(bundle!=null)
                categoryId = bundle.getInt("type",23);
            // The default of 23 passes this check, so a reload only fails to happen if the
            // argument is explicitly 0.
            if(categoryId!=0){
                if(position_tab==2){
                    Log.d("shorts", "onHiddenChanged: 1"+currentPage);
                    socialMediaPresenter.getLevel2Api(getContext(),currentPage,1);
                }
                else
                {
                    Log.d("shorts", "onHiddenChanged: 0"+currentPage);
                    socialMediaPresenter.getLevel2Api(getContext(),currentPage,0);
                }


            }


        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if(bundle!=null)
            categoryId = bundle.getInt("type",23);
        // Both branches inflate the same layout. They differ only in the theme wrapped around the
        // inflater, so styled attributes resolve against the dark or the light theme.
        if (Utils.isDarkThemeEnabled()) {
            LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemeDark));
            View view = localInflater.inflate(R.layout.fragment_social_media, container, false);
            ButterKnife.bind(this, view);
            return view;
        } else {
            LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
            View view = localInflater.inflate(R.layout.fragment_social_media, container, false);
            ButterKnife.bind(this, view);
            return view;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // Looks the views up again by id. This also assigns the two retry buttons, which have no
        // @BindView.
        bindView(view);
        // The presenter is created only here, so every getLevel2Api call in this class needs
        // onViewCreated to have run first.
        socialMediaPresenter = new ISocialMediaPresenter(this);
        loadingProgressDialog = new LoadingProgressDialog(getActivity(), R.style.DialogThemeProgress, true);
        Bundle bundle = this.getArguments();

        // The first load happens only when arguments were set. A fragment from newInstance has
        // none, so it waits for a tab change, refresh or unhide.
        if(bundle!=null) {
            categoryId = bundle.getInt("type",23);
            if(position_tab==2){
                Log.d("shorts", "onViewCreated: 1"+currentPage);
                socialMediaPresenter.getLevel2Api(getContext(),currentPage,1);

            }
            else {
                Log.d("shorts", "onViewCreated: 0"+currentPage);
                socialMediaPresenter.getLevel2Api(getContext(), currentPage, 0);
            }
        }
        swipeLive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes getLevel2Response clear dataList and rebuild the
                // adapter instead of appending.
                currentPage = 1;
                if(position_tab==2){
                    Log.d("shorts", "onRefresh: 1"+currentPage);
                    socialMediaPresenter.getLevel2Api(getContext(),currentPage,1);
                }
                else
                {
                    Log.d("shorts", "onRefresh: 0"+currentPage);
                    socialMediaPresenter.getLevel2Api(getContext(),currentPage,0);
                }

            }
        });
        buttonGroup.setOnPositionChangedListener(position -> {
            Log.d("switch", "onViewCreated: "+position);
            String positionText = buttonGroup.getButtons().get(position).getText();

            // The list modes reset to page 1 and show progressBar2 until the response or
            // onApiFailure hides it.
            if (position == 0) {
                empty_txt.setVisibility(View.GONE);
                currentPage = 1;
                Log.d("shorts", "onViewCreated:button 0"+currentPage);
                socialMediaPresenter.getLevel2Api(getContext(),currentPage,0);
                progressBar2.setVisibility(View.VISIBLE);
                position_tab = 0;

            } else if (position == 1){
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                String[] feedItems = {"News","Photos","Videos","More"};
                // Uses the activity's fragment manager, not the child manager. Its listener
                // therefore outlives this view and must be removed in onDestroyView.
                fragmentManager = getActivity().getSupportFragmentManager();
                feedsTypeAdapter = new FeedsTypeAdapter(getContext(),feedItems,fragmentManager ,this);
                recyclerView.setAdapter(feedsTypeAdapter);
                // Add a listener to detect back stack changes.
                fragmentManager.removeOnBackStackChangedListener(backStackListener);
                fragmentManager.addOnBackStackChangedListener(backStackListener);
                // This savedInstanceState is captured from onViewCreated. FeedFragment is placed
                // and chip 0 selected only on a fresh creation, so a restored state keeps whatever
                // the container already holds.
                if (savedInstanceState == null) {
                    Fragment feedFragment = new FeedFragment();
                    fragmentManager.beginTransaction()
                            .replace(R.id.feed_fragment_container, feedFragment, "FeedFragment")
                            .commit();
                    feedsTypeAdapter.setSelectedPosition(0);

                }
                empty_txt.setVisibility(View.VISIBLE);

                position_tab = 1;

            }



            else {
                Log.d("shorts", "onViewCreated:button 1"+currentPage);
                empty_txt.setVisibility(View.GONE);
                currentPage = 1;
                progressBar2.setVisibility(View.VISIBLE);
                socialMediaPresenter.getLevel2Api(getContext(),currentPage,1);
                position_tab = 2;
            }



        });


        zires_switch.setOnToggleSwitchChangeListener(new ZiresSwitchSegmentedControl.OnSwitchChangeListener() {
            @Override
            public void onToggleSwitchChangeListener(boolean isChecked) {
                // Unchecking only shows the empty view. Checking hides it and requests the current
                // page with flag 0 whatever the current mode.
                if(!isChecked){
                    empty_txt.setVisibility(View.VISIBLE);

                }else
                {
                    empty_txt.setVisibility(View.GONE);
                    socialMediaPresenter.getLevel2Api(getContext(),currentPage,0);
                }

            }
        });

        // Both retry buttons come from bindView and re-request the current page after hiding their
        // own error view.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryInternet();
            }
        });

        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryApi();
            }
        });

    }

    private void bindView(View view) {
        recommendRecycler = view.findViewById(R.id.recommend_recycler);
        noInternet = view.findViewById(R.id.no_internet_view);
        recyclerView = view.findViewById(R.id.feed_type);
        errorMessage = view.findViewById(R.id.error_message);
        swipeLive = view.findViewById(R.id.swipe_live);
        zires_switch = view.findViewById(R.id.zires_switch);
        buttonGroup = view.findViewById(R.id.buttonGroup_roundSelectedButton);
        isPremium = view.findViewById(R.id.premium_text);
        empty_txt = view.findViewById(R.id.empty_txt);
        progress_loader = view.findViewById(R.id.progress_loader);
        progressBar2 = view.findViewById(R.id.progress_loader2);
        retryButton = view.findViewById(R.id.retry_button);
        retryApi = view.findViewById(R.id.button_retry);
    }

    /**
     * Keeps the feed-type strip in step with the back stack by mapping the tag of the fragment now
     * in the container to a chip index. For example, "VideoFeedFragment" selects 2 and an unknown
     * tag gives -1. No chip changes when the container is empty or the fragment has no tag.
     */
    private void onBackStackChanged() {
        int selectedPosition;
        Fragment feedFragment = fragmentManager.findFragmentById(R.id.feed_fragment_container);
        if (feedFragment != null) {
            String tag = feedFragment.getTag();
            if (tag != null) {
                switch(tag) {
                    case "FeedFragment":
                        selectedPosition = 0;
                        break;
                    case "PhotoFeedsFragment":
                        selectedPosition = 1;
                        break;
                    case "VideoFeedFragment":
                        selectedPosition = 2;
                        break;
                    case "AudioFeedFragment":
                        selectedPosition = 3;
                        break;
                    case "ShortFeedFragment":
                        selectedPosition = 4;
                        break;
                    default:
                        selectedPosition = -1;
                        break;
                }
                feedsTypeAdapter.setSelectedPosition(selectedPosition);
                feedsTypeAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Hides the no-internet view and requests the same page again with the current mode's flag.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        if(position_tab==2){
            Log.d("shorts", "retryInternet:1 "+currentPage);
            socialMediaPresenter.getLevel2Api(getContext(),currentPage,1);
        }
        else
        {
            Log.d("shorts", "retryInternet:0 "+currentPage);
            socialMediaPresenter.getLevel2Api(getContext(),currentPage,0);
        }
    }
    /**
     * Hides the API error view shown by onApiFailure and repeats the request for currentPage.
     * After a failed page-load this is the page that failed, because loadMoreItems had already
     * advanced it.
     */
    public void retryApi() {
        errorMessage.setVisibility(View.GONE);
        if(position_tab==2){
            Log.d("shorts", "retryApi: 1"+currentPage);
            socialMediaPresenter.getLevel2Api(getContext(),currentPage,1);
        }
        else
        {
            Log.d("shorts", "retryApi: 0"+currentPage);
            socialMediaPresenter.getLevel2Api(getContext(),currentPage,0);
        }
    }

    /**
     * Stores the toolbar and bottom bar statically and returns an instance without arguments.
     */
    public static Fragment newInstance(RelativeLayout toolbar, SmoothBottomBar bottomBar) {
        toolbarLayout = toolbar;
        bottomBarLayout = bottomBar;
        return new SocialMediaFragmentL2();
    }

    /**
     * Does nothing while playerFrag is null. Otherwise it removes the fragment from the child
     * manager and pops the child back stack.
     */
    public void removePlayer() {
        if(playerFrag!=null){
            FragmentManager fm = getChildFragmentManager();
            fm.beginTransaction().remove(playerFrag).commit();
            fm.popBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // fragmentManager is only set once the feed tab has been chosen, hence the null check. The
        // listener is removed because the activity's manager outlives this view and would
        // otherwise call back into released views.
        if (fragmentManager != null) {
            fragmentManager.removeOnBackStackChangedListener(backStackListener);
        }
        super.onDestroyView();
    }

    public boolean getIsFullScreen() {
        return isFullScreen;
    }



    /**
     * The call is built before the network check but enqueued only when the check passes. The
     * check can also show a dialog, going by its name.
     */
    public void authProfile() {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().authProfile();
        if(Utils.checkNetworkAndShowDialog(getActivity())){

            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // A body is required before the status is read. A null user detail inside it
                    // throws and is only logged, so no preference is stored in that case.
                    if (response.body() != null) {
                        try {
                            if (response != null) {
                                ProfileStatus = response.body().getUserDetails().getProfileStatus();
                                // The status is kept in a preference under "ProfileStatus" as well
                                // as in this field.
                                AppController.storeIntegerPreference("ProfileStatus", ProfileStatus);
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                    } else {
                        // Responses without a body, such as error codes, go to the shared error
                        // handler.
                        Utils.onSuccessError(getActivity(), response);
                    }
                }
                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    // loadingProgressDialog is created in onViewCreated, so this relies on the
                    // view having been created by the time a failure arrives.
                    loadingProgressDialog.dismiss();
                }
            });

        }
    }
    @Override
    public void updateSeekPercent(int progress) {}

    @Override
    public void getFeedResponse(Response<FeedResponse> response) {

    }

    /**
     * Handles every list response, first page or later. It stops all loaders, records lastPage and
     * clears isLoading so the scroll listener may load again, then merges the data into dataList.
     * Example: page 1 returns 10 items with lastPage 3, so the adapter is built; scrolling loads
     * page 2, giving 20 items and a notify; at page 3 isLastPage turns true and paging stops.
     */
    @Override
    public void getLevel2Response(Response<UserResponse> response) {
        swipeLive.setRefreshing(false);
        User user = response.body().getUserDetails();
        lastPage = user.getLastPage();
        isLoading = false;
        loadingProgressDialog.dismiss();
        progress_loader.setVisibility(View.GONE);
        progressBar2.setVisibility(View.GONE);
        // Only page 1 clears the list. Refresh, tab changes and the first load all set currentPage
        // to 1, and paging moves past it.
        if(dataList!=null && currentPage==1)
        dataList.clear();
        dataList.addAll(user.getYoutubeData().getData());
        if (!dataList.isEmpty()) {
            if(currentPage==1) {
                // A grid with a span of 1 lays items out as a single column.
                gridLayoutManager = new GridLayoutManager(getContext(), 1);
                // The adapter is built with 2 in the flag-1 mode and 1 otherwise, matching the
                // request flag that was used.
                if (position_tab == 2) {
                    Log.d("short", "getLevel2Response: 2"+position_tab);
                    socialMediaAdapter = new SocialMediaAdapter(getActivity(), dataList, "recommended", 2);
                } else {
                    Log.d("short", "getLevel2Response: 2"+position_tab);
                    socialMediaAdapter = new SocialMediaAdapter(getActivity(), dataList, "recommended", 1);
                }
                recommendRecycler.setLayoutManager(gridLayoutManager);
                recommendRecycler.setHasFixedSize(true);
                recommendRecycler.setAdapter(socialMediaAdapter);
                // This listener drives paging. It sets isLoading before asking for currentPage +
                // 1, and getLevel2Response clears it, so a scroll during a pending request starts
                // no second load. It replaces the previous one on every page-1 response with data.
                if (scrollListener != null) {
                    recommendRecycler.removeOnScrollListener(scrollListener);
                }
                scrollListener = new SeeAllScrollListener(gridLayoutManager) {
                    @Override
                    protected void loadMoreItems() {
                        isLoading = true;
                        // The page number is advanced before the request, so when the response
                        // arrives currentPage is above 1 and the data is appended.
                        currentPage++;
                        progress_loader.setVisibility(View.VISIBLE);
                        if (position_tab == 2) {
                            socialMediaPresenter.getLevel2Api(getContext(), currentPage, 1);
                        } else {
                            socialMediaPresenter.getLevel2Api(getContext(), currentPage, 0);
                        }

                    }

                    @Override
                    public boolean isLastPage() {
                        // Equality rather than greater-than. Starting at page 1 and incrementing
                        // once per load, paging stops when currentPage reaches lastPage, e.g. at 3
                        // when lastPage is 3.
                        return lastPage == currentPage;
                    }

                    @Override
                    public boolean isLoading() {
                        return isLoading;
                    }
                };
                recommendRecycler.addOnScrollListener(scrollListener);
            }
            else
            {
                // Later pages were appended to the same dataList the adapter holds, so a notify is
                // enough to show them.
                socialMediaAdapter.notifyDataSetChanged();
                Log.d("shorts", "getLevel2Response: notify_adapter");
            }
        } else if (socialMediaAdapter != null) {
            // An empty first page has already cleared dataList, so notifying an existing adapter
            // empties the visible list.
            socialMediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response,int feedType) {

    }

    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> response,int feedType) {

    }

    @Override
    public void getCommentResponse(Response<CommentResponseModel> response, int flag) {

    }

    @Override
    public void getAlbumResponse(Response<SeeAllAlbumResponse> response,int flag) {

    }

    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> response,int flag) {
        
    }

    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> response,int flag) {

    }

    @Override
    public void updateSeekPosition(double seekPosition, int videoId, double startPosition, double endPosition) {

    }

    @Override
    public void onPositionChanged(int selectedPosition) {

    }



    /**
     * Resets every loading indicator and clears isLoading so scrolling can trigger paging again.
     * It then shows the error view, whose retry button calls retryApi for the same currentPage.
     */
    @Override
    public void onApiFailure(String message,int flag) {
            loadingProgressDialog.dismiss();
        swipeLive.setRefreshing(false);
        progress_loader.setVisibility(View.GONE);
        progressBar2.setVisibility(View.GONE);
        isLoading = false;
        Logger.logInfo(message);
            errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkForStopPlayer() {

    }


}

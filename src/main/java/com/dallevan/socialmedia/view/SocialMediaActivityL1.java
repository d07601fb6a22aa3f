/*
 * Pages social media items from the presenter's level-2 endpoint into a single-column list, or, on
 * tab 1, shows a horizontal strip of feed types above a FeedFragment. The "position" extra picks
 * the tab into the static position_tab, and the tab decides whether 0 or 1 is passed as the last
 * argument of each getLevel2Api call. Requests go out through ISocialMediaPresenter and come back
 * through getLevel2Response or onApiFailure. Those two callbacks share currentPage, lastPage and
 * isLoading with the scroll listener, pull-to-refresh and the two retry buttons. A page-1 response
 * replaces the list and, when it has rows, rebuilds the adapter and listener; later pages append
 * and notify. A separate profile call stores the user's profile status as a preference.
 */
package com.dallevan.socialmedia.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsavio.PlayerFragment;
import com.alsavio.audioplayer.ui.BaseActivity;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the presenter's view, as a player seek listener and as the feed-type strip's position
 * listener; only that last role changes the UI, by toggling the search icon.
 */
public class SocialMediaActivityL1 extends BaseActivity implements ISocialMediaView, PlayerFragment.SeekPercentageUpddateListener, FeedsTypeAdapter.OnPositionChangeListener {
    private ISocialMediaPresenter socialMediaPresenter;
    List<HomePageData> dataList;
    /**
     * Starts true and is cleared by every response or failure; the scroll listener asks for more
     * only while it is false, so scrolling does not request a new page while one is pending.
     */
    private boolean isLoading = true;
    /**
     * currentPage is the last page requested and is reset to 1 on create and on refresh; lastPage
     * is replaced by each response and ends paging once the two are equal.
     */
    private int currentPage = 1, lastPage;
    /**
     * Static, so it is shared by every instance of this activity and keeps the last launch's value
     * after the activity is gone.
     */
    public static int position_tab;
    private LoadingProgressDialog loadingProgressDialog;
    HomeVideosAdapter homeVideosAdapter;
    RecyclerView recommendRecycler;
    SocialMediaAdapter socialMediaAdapter;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    View noInternet;
    ImageView search;
    SearchView searchView;
    ImageView back_button, close_search;
    RecyclerView recyclerView;
    FrameLayout rootLayout;
    String serverTime;
    View errorMessage;
    SwipeRefreshLayout swipeLive;
    TextView isPremium;
    int categoryId = 23;
    LinearLayout empty_txt;
    ProgressBar progress_loader, progressBar2;
    private boolean isFullScreen;
    Button retryButton, retryApi;
    private int ProfileStatus;
    private String language;
    /**
     * Kept so that a later page-1 response can remove this listener before adding its replacement.
     */
    private SeeAllScrollListener scrollListener;

    private void loadLocale() {
        // Falls back to "en" when no language preference is stored.
        language = AppController.getStringPreference("language", "en");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView for the inflated views to use it.
        if (Utils.isDarkThemeEnabled()) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }

        loadLocale();
        Utils.changeLocale(language, getApplicationContext(), SocialMediaActivityL1.this);
        setContentView(R.layout.fragment_social_media);
        // The view fields stay null until bindView runs, so it must come before any view access
        // below.
        bindView();
        search.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, position_tab keeps whatever value the static field already held and
        // categoryId stays 23.
        if (bundle != null) {
            position_tab = bundle.getInt("position", 0);
            categoryId = bundle.getInt("type", 23);
        }
        dataList = new ArrayList<>();
        // Runs alongside the list requests; its result only feeds a stored preference, not this
        // screen.
        authProfile();

        socialMediaPresenter = new ISocialMediaPresenter(this);
        loadingProgressDialog = new LoadingProgressDialog(this, R.style.DialogThemeProgress, true);
        if (bundle != null) {
            categoryId = bundle.getInt("type", 23);
            if (position_tab == 2) {
                socialMediaPresenter.getLevel2Api(SocialMediaActivityL1.this, currentPage, 1);
            } else {
                socialMediaPresenter.getLevel2Api(SocialMediaActivityL1.this, currentPage, 0);
            }
        }


        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SocialMediaActivityL1.this, SocialSearchActivity.class);
                startActivity(intent);
            }
        });
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Reloads from page 1. getLevel2Response clears the list only when that is page 1.
        swipeLive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                if (position_tab == 2) {
                    socialMediaPresenter.getLevel2Api(SocialMediaActivityL1.this, currentPage, 1);
                } else {
                    socialMediaPresenter.getLevel2Api(SocialMediaActivityL1.this, currentPage, 0);
                }
            }
        });
        // Tab 0, and any tab other than 1, loads the paged list with a visible loader; tab 1
        // builds the feed-type strip instead.
        if (position_tab == 0) {
            empty_txt.setVisibility(View.GONE);
            currentPage = 1;
            socialMediaPresenter.getLevel2Api(SocialMediaActivityL1.this, currentPage, 0);
            progressBar2.setVisibility(View.VISIBLE);
        } else if (position_tab == 1) {
            // On tab 1, recyclerView is reused as a horizontal strip of four feed-type labels, and
            // its adapter gets this activity as its position listener.
            recyclerView.setLayoutManager(new LinearLayoutManager(SocialMediaActivityL1.this, LinearLayoutManager.HORIZONTAL, false));
            String[] feed_type = {getResources().getString(R.string.Posts), getResources().getString(R.string.Photos), getResources().getString(R.string.Videos), getResources().getString(R.string.More)};

            FragmentManager fragmentManager = getSupportFragmentManager();
            recyclerView.setAdapter(new FeedsTypeAdapter(this, feed_type, fragmentManager, this));

            FeedFragment feedFragment = new FeedFragment();
            // FeedFragment fills feed_fragment_container as the initial content under the strip.
            fragmentManager.beginTransaction().replace(R.id.feed_fragment_container, feedFragment).commit();

            empty_txt.setVisibility(View.VISIBLE);
        } else {
            empty_txt.setVisibility(View.GONE);
            currentPage = 1;
            progressBar2.setVisibility(View.VISIBLE);
            socialMediaPresenter.getLevel2Api(SocialMediaActivityL1.this, currentPage, 1);
        }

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

    }

    private void bindView() {
        recommendRecycler = findViewById(R.id.recommend_recycler);
        noInternet = findViewById(R.id.no_internet_view);
        search = findViewById(R.id.img_search);
        searchView = findViewById(R.id.search_bar);
        close_search = findViewById(R.id.img_remove_search);
        recyclerView = findViewById(R.id.feed_type);
        back_button = findViewById(R.id.title_bar_back);
        errorMessage = findViewById(R.id.error_message);
        swipeLive = findViewById(R.id.swipe_live);
        isPremium = findViewById(R.id.premium_text);
        empty_txt = findViewById(R.id.empty_txt);
        progress_loader = findViewById(R.id.progress_loader);
        progressBar2 = findViewById(R.id.progress_loader2);
        retryButton = findViewById(R.id.retry_button);
        retryApi = findViewById(R.id.button_retry);
    }

    /**
     * Re-requests currentPage rather than page 1, so a load that failed on a later page resumes
     * where it stopped.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        if (position_tab == 2) {
            socialMediaPresenter.getLevel2Api(SocialMediaActivityL1.this, currentPage, 1);
        } else {
            socialMediaPresenter.getLevel2Api(SocialMediaActivityL1.this, currentPage, 0);
        }
    }

    /**
     * Makes the same request as retryInternet but hides the error overlay instead; with lastPage
     * 5, a failed scroll load has already set currentPage to 3, so this asks for page 3 again.
     */
    public void retryApi() {
        errorMessage.setVisibility(View.GONE);
        if (position_tab == 2) {
            socialMediaPresenter.getLevel2Api(SocialMediaActivityL1.this, currentPage, 1);
        } else {
            socialMediaPresenter.getLevel2Api(SocialMediaActivityL1.this, currentPage, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public boolean getIsFullScreen() {
        return isFullScreen;
    }

    public void authProfile() {
        Call<UserResponse> responseCall = AppController.getRestClient().getVplayServices().authProfile();
        // The request is enqueued only when checkNetworkAndShowDialog returns true; otherwise
        // nothing is fetched and the stored status is left as it was.
        if (Utils.checkNetworkAndShowDialog(this)) {
            responseCall.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null && response != null) {
                        // Any exception while reading the nested user details is swallowed, so the
                        // preference keeps its previous value.
                        try {
                            ProfileStatus = response.body().getUserDetails().getProfileStatus();
                            AppController.storeIntegerPreference("ProfileStatus", ProfileStatus);
                        } catch (Exception ignored) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    Toast.makeText(SocialMediaActivityL1.this, "Failed to load profile", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void updateSeekPosition(double seekPosition, int videoId, double startPosition, double endPosition) {
    }

    @Override
    public void getFeedResponse(Response<FeedResponse> response) {

    }

    @Override
    public void getLevel2Response(Response<UserResponse> response) {
        // Each response first ends the refresh spinner, the dialog and both loaders and clears
        // isLoading, before any list work is done.
        swipeLive.setRefreshing(false);
        User user = response.body().getUserDetails();
        // lastPage is taken from every response, so isLastPage always compares against the most
        // recent total.
        lastPage = user.getLastPage();
        isLoading = false;
        loadingProgressDialog.dismiss();
        progress_loader.setVisibility(View.GONE);
        progressBar2.setVisibility(View.GONE);

        // On page 1 (first load or pull-to-refresh), the old rows are dropped before appending, so
        // a refresh that returns nothing leaves the existing adapter showing an empty list.
        if (dataList != null && currentPage == 1) {
            dataList.clear();
            if (socialMediaAdapter != null) {
                socialMediaAdapter.notifyDataSetChanged();
            }
        }
        // For pages after the first, new rows are added after the ones already shown.
        dataList.addAll(user.getYoutubeData().getData());

        // An empty result creates no new adapter.
        if (!dataList.isEmpty()) {
            if (currentPage == 1) {
                // Layout manager set
                gridLayoutManager = new GridLayoutManager(this, 1);
                // Adapter set
                if (position_tab == 2) {
                    Log.d("short", "getLevel2Response: 2" + position_tab);
                    socialMediaAdapter = new SocialMediaAdapter(this, dataList, "recommended", 2);
                } else {
                    Log.d("short", "getLevel2Response: 2" + position_tab);
                    socialMediaAdapter = new SocialMediaAdapter(this, dataList, "recommended", 1);
                }
                // Set layout manager and adapter
                recommendRecycler.setLayoutManager(gridLayoutManager);
                // A span count of 1 makes the grid a single column; fixed size tells the
                // RecyclerView that adapter changes do not alter its own size.
                recommendRecycler.setHasFixedSize(true);
                recommendRecycler.setAdapter(socialMediaAdapter);

                // Replaces the previous listener on every page-1 response that has data.
                if (scrollListener != null) {
                    recommendRecycler.removeOnScrollListener(scrollListener);
                }
                // The anonymous listener reads and writes the activity's currentPage, lastPage and
                // isLoading, so the paging state lives in the activity rather than in the
                // listener.
                scrollListener = new SeeAllScrollListener(gridLayoutManager) {
                    @Override
                    protected void loadMoreItems() {
                        // Set before the request so that further scrolling cannot trigger another
                        // page until a response or failure clears it.
                        isLoading = true;
                        // The page number moves forward before the call, and a failure leaves it
                        // there, so a retry re-requests that same page.
                        currentPage++;
                        progress_loader.setVisibility(View.VISIBLE);
                        if (position_tab == 2) {
                            socialMediaPresenter.getLevel2Api(SocialMediaActivityL1.this, currentPage, 1);
                        } else {
                            socialMediaPresenter.getLevel2Api(SocialMediaActivityL1.this, currentPage, 0);
                        }
                    }

                    @Override
                    public boolean isLastPage() {
                        // With lastPage 4, paging stops once the fourth page has been requested
                        // and currentPage is 4; the test is equality, not greater-or-equal.
                        return lastPage == currentPage;
                    }

                    @Override
                    public boolean isLoading() {
                        return isLoading;
                    }
                };
                recommendRecycler.addOnScrollListener(scrollListener);
            } else {
                // Pages after the first reuse the adapter built for page 1 and only notify it of
                // the appended rows.
                socialMediaAdapter.notifyDataSetChanged();
                Log.d("shorts", "getLevel2Response: notify_adapter");
            }
        }
    }

    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> response, int method_type) {

    }

    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> response, int method_type) {

    }

    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> response, int method_type) {

    }

    @Override
    public void getAlbumResponse(Response<SeeAllAlbumResponse> response, int method_type) {

    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response, int method_type) {

    }

    @Override
    public void getCommentResponse(Response<CommentResponseModel> response, int method_type) {

    }

    /**
     * Shows the error overlay; its retry button calls retryApi. The refresh spinner and loaders
     * are hidden, and scroll paging may ask again.
     */
    @Override
    public void onApiFailure(String message, int method_type) {
        loadingProgressDialog.dismiss();
        swipeLive.setRefreshing(false);
        progress_loader.setVisibility(View.GONE);
        progressBar2.setVisibility(View.GONE);
        isLoading = false;
        Logger.logInfo(message);
        errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPositionChanged(int position) {
        // The search icon shows only while position 0 of the feed-type strip is selected.
        if (position == 0) {
            search.setVisibility(View.VISIBLE);
        } else {
            search.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSeekPercent(int seekPercentage) {

    }

    @Override
    public void checkForStopPlayer() {

    }
}

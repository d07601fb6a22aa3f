/*
 * Lists short videos in sections, shown as rows of a vertical RecyclerView and fetched through
 * ShortsPresenter on start, on pull-to-refresh and from either retry button. Each section reply
 * rebuilds three index-aligned lists (section responses, paging info and item lists) and a new
 * ShortsRecyclerAdapter over them. When a section needs more items, the adapter calls onLoadMore,
 * which stores the section position and its inner ShortsVideosAdapter in fields.
 * onGetStorySectionMoreSuccess later passes the page to the recycler adapter with those stored
 * values. Failures hide the loading shimmer and show a no-internet or API-error view.
 */
package com.dallevan.shorts.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.home.model.HomeCategoryInfo;
import com.dallevan.model.HomePageData;
import com.dallevan.model.HomePageResponse;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.shorts.presenter.ShortsPresenter;
import com.dallevan.shorts.presenter.ShortsRecyclerAdapter;
import com.dallevan.shorts.presenter.ShortsVideosAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ShortActivity extends Activity implements IShortsView, ShortsRecyclerAdapter.LoadMoreListener {

    SwipeRefreshLayout swipeHome;
    ShimmerFrameLayout mShimmer;
    ShimmerFrameLayout mShimmered;

    private User getUser;
    RecyclerView mainHomeRecycler;
    private RecyclerView.LayoutManager mainVideoLayout;
    ShortsRecyclerAdapter storyRecyclerAdapter;
    /**
     * Item list of each section, at the same index as its entry in homePageData and
     * homeCategoryInfoList; a raw List because it holds each section's data list.
     */
    private List<List> homeCategoryModels = new ArrayList<>();
    private List<HomeCategoryInfo> homeCategoryInfoList = new ArrayList<>();
    /**
     * Section position of the latest onLoadMore call, paired with the adapter field below; a
     * more-items reply is routed to whichever section called last.
     */
    private int adapterPosition;
    List<HomePageResponse> homePageData ;
    ShortsPresenter storyPresenter;

    View noInternetAvailable;
    View apiErrorMessage;

    private String status;

    TextView toolbarTitleCat;

    Button retryApi;
    Button retryButton;
    ImageView backIV;
    ShortsVideosAdapter adapter ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView, because Android applies a theme only to views
        // inflated after setTheme.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_short);
        bindView();
        ButterKnife.bind(ShortActivity.this);
        // The title comes from the launching intent's "title" extra.
        toolbarTitleCat.setText(getIntent().getStringExtra("title"));
        mainVideoLayout = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        mainHomeRecycler.setLayoutManager(mainVideoLayout);

        // The refresh listener reloads every section; storyPresenter is assigned just below,
        // before onCreate returns and any gesture can be delivered.
        swipeHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                storyPresenter.onGetStorySections(ShortActivity.this);
            }
        });

        storyPresenter = new ShortsPresenter(this);
        storyPresenter.onGetStorySections(this);

        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });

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

    @Override
    protected void onDestroy() {
        // The adapter exists only after a first successful load, hence the null check before
        // releasing its download receivers.
        if (storyRecyclerAdapter != null) {
            storyRecyclerAdapter.releaseDownloadReceivers();
        }
        super.onDestroy();
    }

    private void bindView() {
        swipeHome = findViewById(R.id.swipe_home);
        mShimmer = findViewById(R.id.shimmer);
        mShimmered = findViewById(R.id.shimmered);
        mainHomeRecycler = findViewById(R.id.main_recycler);
        noInternetAvailable = findViewById(R.id.no_internet_view);
        apiErrorMessage = findViewById(R.id.error_message);
        toolbarTitleCat = findViewById(R.id.toolbar_title);
        retryApi = findViewById(R.id.button_retry);
        retryButton = findViewById(R.id.retry_button);
        backIV = findViewById(R.id.title_bar_back);
    }
    @Override
    public void onGetStoryBannerSuccess(Response<UserResponse> response) {

    }

    /**
     * Net effect of the shimmer steps: both placeholders end stopped and hidden, and the refresh
     * spinner stops.
     */
    @Override
    public void onGetStorySectionSuccess(Response<UserResponse> response) {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        mShimmered.setVisibility(View.VISIBLE);
        mShimmered.startShimmer();

        swipeHome.setRefreshing(false);
        mShimmered.stopShimmer();
        mShimmered.setVisibility(View.GONE);
        ArrayList<HomePageData> mList = new ArrayList<>();
        // Each success builds a fresh list and a fresh adapter, so paging state from earlier loads
        // is discarded, and the old adapter's download receivers are unregistered.
        if (storyRecyclerAdapter != null) {
            storyRecyclerAdapter.releaseDownloadReceivers();
        }
        homePageData = new ArrayList<>();
        // section lists must stay index-aligned with homePageData on refresh
        homeCategoryInfoList.clear();
        homeCategoryModels.clear();
        storyRecyclerAdapter = new ShortsRecyclerAdapter(this, homePageData, mList, homeCategoryModels, homeCategoryInfoList,this);
        mainHomeRecycler.setAdapter(storyRecyclerAdapter);
        User user = response.body().getUserDetails();

        // The new and popular sections are added only when they hold items, while every section in
        // the all list is added, even an empty one. Example: new with 5 items, two all sections
        // and an empty popular give three sections at indices 0 to 2.
        if (!user.getNewShortSectionData().getData().isEmpty()) {
                homePageData.add(user.getNewShortSectionData());
                // Paging info stores the next page to fetch, so a reply on page 1 of 4 records 2
                // and 4.
                HomeCategoryInfo itemInfoModel = new HomeCategoryInfo(user.getNewShortSectionData().getTotal(), user.getNewShortSectionData().getCurrentPage() + 1, user.getNewShortSectionData().getLastPage(), user.getNewShortSectionData().getCategoryName(), user.getNewShortSectionData().getCategoryType(), user.getNewShortSectionData().getCategoryId());
                homeCategoryInfoList.add(itemInfoModel);
                homeCategoryModels.add(user.getNewShortSectionData().getData());
            }
        if (user.getAllShortSectionData().size() > 0) {
            for (int i = 0; i < user.getAllShortSectionData().size(); i++) {
                homePageData.add(user.getAllShortSectionData().get(i));
                HomeCategoryInfo itemInfoModel = new HomeCategoryInfo(user.getAllShortSectionData().get(i).getTotal(), user.getAllShortSectionData().get(i).getCurrentPage() + 1, user.getAllShortSectionData().get(i).getLastPage(), user.getAllShortSectionData().get(i).getCategoryName(), user.getAllShortSectionData().get(i).getCategoryType(), user.getAllShortSectionData().get(i).getCategoryId());
                homeCategoryInfoList.add(itemInfoModel);
                homeCategoryModels.add(user.getAllShortSectionData().get(i).getData());
            }
        }
        if (!user.getPopularShortSectionData().getData().isEmpty()) {
            homePageData.add(user.getPopularShortSectionData());
            HomeCategoryInfo itemInfoModel = new HomeCategoryInfo(user.getPopularShortSectionData().getTotal(), user.getPopularShortSectionData().getCurrentPage() + 1, user.getPopularShortSectionData().getLastPage(), user.getPopularShortSectionData().getCategoryName(), user.getPopularShortSectionData().getCategoryType(), user.getPopularShortSectionData().getCategoryId());
            homeCategoryInfoList.add(itemInfoModel);
            homeCategoryModels.add(user.getPopularShortSectionData().getData());
        }
        storyRecyclerAdapter.notifyDataSetChanged();
        storyRecyclerAdapter.clearTimer();
    }

    /**
     * Hands the page to the recycler adapter together with the position and inner adapter saved by
     * the last onLoadMore.
     */
    @Override
    public void onGetStorySectionMoreSuccess(Response<VideoViewAllResponse> response) {
        HomePageResponse user = response.body().getUserDetails();
        storyRecyclerAdapter.setLoadMoreData(user, adapterPosition,adapter);
    }

    /**
     * Both failure handlers stop the shimmer and spinner and show their own error view; the retry
     * buttons hide that view again.
     */
    @Override
    public void onInternetFailure() {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        swipeHome.setRefreshing(false);
        noInternetAvailable.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiFailure() {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        swipeHome.setRefreshing(false);
        apiErrorMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Retry restarts the shimmer and refetches all sections, which rebuilds the adapter on
     * success.
     */
    public void retryInternet() {
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        noInternetAvailable.setVisibility(View.GONE);
        storyPresenter.onGetStorySections(this);
    }

    void onBackPress() {
        onBackPressed();
    }

    public void retryApi() {
        mShimmer.setVisibility(View.VISIBLE);
        mShimmer.startShimmer();
        apiErrorMessage.setVisibility(View.GONE);
        storyPresenter.onGetStorySections(this);
    }

    public void setAppTheme(int theme) {
        setTheme(theme);
    }


    /**
     * Saves position and inner adapter even when no request is sent; a request goes out only while
     * currentPage is at most lastPage, so page 5 with last page 4 sends nothing.
     */
    @Override
    public void onLoadMore(String slug, int currentPage, int position, int lastPage,ShortsVideosAdapter adapters) {
        adapterPosition = position;
        adapter =adapters;
        if (currentPage <= lastPage) {
            storyPresenter.onGetStorySectionsMore(ShortActivity.this, slug, currentPage);
        }
    }
}
